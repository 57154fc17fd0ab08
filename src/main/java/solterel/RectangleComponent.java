/*
 * Draggable 10 by 5 marker that paints solid when on and as an outline when off; setState repaints
 * so the change shows at once.
 */
package solterel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class RectangleComponent extends MovableComponent
{
	private boolean on = true;

	public RectangleComponent(boolean state)
	{
		on = state;
	}

	public void setState(boolean state)
	{
		on = state;
		repaint();
	}

	public void paint(Graphics g)
	{
		this.setBackground(Color.white);
		Point p = new Point(0, 0);
		Dimension d = this.getPreferredSize();
		if (on)
			g.fillRect(p.x, p.y, d.width, d.height);
		else
			g.drawRect(p.x, p.y, d.width, d.height);
	}
}
