/*
 * Tests a CpuPanel's indicator light. Its colour when off and when on is painted off-screen by
 * pixel, a helper CPUArrayFrameTest also uses, and a mouse drag must move the light by the mouse's
 * offset.
 */
package solterel;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class RectangleComponentTest
{
	/** Paints the light's cell row and returns the pixel at (dx, dy) from the light's corner. */
	static int pixel(RectangleComponent light, int dx, int dy)
	{
		Container cell = light.getParent();
		// The whole parent is painted so that the light is drawn at its real offset; the lookup
		// then adds the light's position.
		BufferedImage i = new BufferedImage(cell.getWidth(), cell.getHeight(), BufferedImage.TYPE_INT_RGB);
		cell.paint(i.getGraphics());
		return i.getRGB(light.getX() + dx, light.getY() + dy) & 0xffffff;
	}

	@Test
	public void lightShowsAndDrags()
	{
		Frame f = new Frame();
		CpuPanel cpu = new CpuPanel("127.0.0.1", "node", "x86");
		f.add(cpu);
		f.pack();
		f.setVisible(true);
		try
		{
			RectangleComponent light = cpu.light;
			light.setForeground(Color.red);
			assertTrue(light.getX() > 0);
			// When the light is off, the inside at (5,2) is black while the edge column x=0 is
			// already red, so the outline is drawn in both states.
			assertEquals(0, pixel(light, 5, 2));
			assertEquals(0xff0000, pixel(light, 0, 2));
			cpu.setLightOn(true);
			assertEquals(0xff0000, pixel(light, 5, 2));

			Point p = light.getLocation();
			light.dispatchEvent(new MouseEvent(light, MouseEvent.MOUSE_PRESSED, 0, 0, 2, 2, 1, false));
			light.dispatchEvent(new MouseEvent(light, MouseEvent.MOUSE_DRAGGED, 0, 0, 7, 5, 0, false));
			// A press at (2,2) and a drag to (7,5) move the light by (5,3).
			assertEquals(new Point(p.x + 5, p.y + 3), light.getLocation());
		}
		finally
		{
			f.dispose();
		}
	}
}
