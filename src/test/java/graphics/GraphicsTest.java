/*
 * Tests in the graphics package: StockFrame's grid of ten panels, Vec2d arithmetic,
 * WildCardFilter's case-sensitive suffix match and String2d painting through the Shape type.
 */
package graphics;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class GraphicsTest {

	@Test
	public void stockFrameShowsTenPanelsInTwoRowsOfFive() {
		StockFrame.main(new String[0]);
		StockFrame f = null;
		// Picks the StockFrame that main made visible; if several show, the last one in getFrames
		// order wins.
		for (Frame fr : Frame.getFrames())
			if (fr instanceof StockFrame && fr.isShowing()) f = (StockFrame) fr;
		try {
			assertEquals(10, f.getComponentCount());
			for (int i = 0; i < 10; i++) {
				Component[] labels = ((Container) f.getComponent(i)).getComponents();
				assertEquals("b 100$", ((Label) labels[0]).getText());
				assertEquals("a 150$", ((Label) labels[1]).getText());
				// Panel i shares x with panel i % 5 and y with panel i / 5 * 5; for example, panel
				// 7 lines up with panel 2 and with panel 5.
				assertEquals(f.getComponent(i % 5).getX(), f.getComponent(i).getX());
				assertEquals(f.getComponent(i / 5 * 5).getY(), f.getComponent(i).getY());
			}
			assertTrue(f.getComponent(5).getY() > f.getComponent(0).getY());
		} finally {
			f.dispose();
		}
	}

	@Test
	public void vectorsFiltersAndShapes() {
		Vec2d v = new Vec2d(3, 4);
		assertEquals(11.0, v.dot(1, 2), 0);
		assertEquals("[3.0, 7.0]", new Vec2d(1, 2).linearComb(3, new Vec2d(0, 1)).toString());
		v.normalize();
		// Floating rounding of 3 / 5 shows in the string, so the expected text is exact.
		assertEquals("[0.6000000000000001, 0.8]", v.toString());
		Vec2d zero = new Vec2d(0, 0);
		zero.normalize();
		assertEquals(0.0, zero.length(), 0);

		WildCardFilter gif = new WildCardFilter(".gif");
		assertTrue(gif.accept(null, "a.gif"));
		assertFalse(gif.accept(null, "a.GIF"));

		BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		Shape s = new String2d(2, 15, "W");
		s.paint(img.getGraphics());
		boolean drawn = false;
		// The image starts all black, so any non-black pixel in column 4 or 6 shows the W was
		// drawn.
		for (int y = 0; y < 20; y++)
			drawn |= img.getRGB(4, y) != 0xff000000 || img.getRGB(6, y) != 0xff000000;
		assertTrue(drawn);
	}
}
