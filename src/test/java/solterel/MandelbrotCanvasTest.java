/*
 * Checks MandelbrotCanvas twice: first the byte array from generatePixels, then the same two
 * points read off the screen with a Robot once the canvas is shown in a frame.
 */
package solterel;

import static org.junit.Assert.*;

import gui.ClosableFrame;
import java.awt.Point;
import java.awt.Robot;
import org.junit.Test;

public class MandelbrotCanvasTest {

	@Test
	public void paintsTheSetInAFrame() throws Exception {
		MandelbrotCanvas c = new MandelbrotCanvas();
		c.setSize(300, 200);
		byte[] pixels = c.generatePixels(300, 200);
		// row 100 is y = 0: x = -1 (column 93) lies in the set, x = 1 (column 281) escapes
		assertEquals(0, pixels[100 * 300 + 93]);
		assertNotEquals(0, pixels[100 * 300 + 281]);
		assertNotEquals(0, pixels[0]);

		ClosableFrame f = new ClosableFrame("Mandelbrot");
		f.add(c);
		f.pack();
		f.setVisible(true);
		try {
			Robot r = new Robot();
			r.waitForIdle();
			// waitForIdle only drains the event queue; the pause gives the paint time to reach the
			// screen.
			Thread.sleep(300);
			Point p = c.getLocationOnScreen();
			// A point inside the set paints as opaque black.
			assertEquals(0xff000000, r.getPixelColor(p.x + 93, p.y + 100).getRGB());
			assertNotEquals(0xff000000, r.getPixelColor(p.x + 281, p.y + 100).getRGB());
		} finally {
			f.dispose();
		}
	}
}
