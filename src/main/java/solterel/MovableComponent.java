/*
 * Base class for small components the user can drag with the mouse. Listener registration happens
 * in a field initializer, so it runs while every subclass is constructed, before the subclass
 * constructor body.
 */
package solterel;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public abstract class MovableComponent extends Component implements
	MouseMotionListener,
	MouseListener
{
	private int w = 10;

	private int h = 5;

	private boolean initialized = init();

	private int x1, y1, x2, y2;

	private boolean init()
	{
		addMouseMotionListener(this);
		addMouseListener(this);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		return true;
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(w, h);
	}

	public void mouseReleased(MouseEvent event)
	{
	}

	public void mouseEntered(MouseEvent event)
	{
	}

	public void mouseExited(MouseEvent event)
	{
	}

	public void mouseClicked(MouseEvent event)
	{
	}

	public void mouseDragged(MouseEvent event)
	{
		event.consume();

		x2 = event.getX();
		y2 = event.getY();

		// The press point stays fixed while the event coordinates are relative to the component,
		// which moves with the pointer. Pressing at (3,2) and dragging to (8,2) shifts the
		// component right by 5, after which the pointer sits at (3,2) again.
		setLocation(getX() + x2 - x1, getY() + y2 - y1);
		repaint();
	}

	public void mouseMoved(MouseEvent event)
	{
	}

	public void mousePressed(MouseEvent event)
	{
		event.consume();

		x1 = event.getX();
		y1 = event.getY();
		x2 = -1;
	}
}
