/*
 * Tests MyPanel inside ImageMorph: morphing a red image into a blue one gives frames from pure red
 * to pure blue with blended middles, painting steps through the frames, Morph waits for both
 * images, and the panel keeps a minimum size in a frame that is too small.
 */
package hak;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import javax.imageio.ImageIO;
import org.junit.Test;

public class ImageMorphTest {

    static String png(Color c) throws Exception {
        BufferedImage bi = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Graphics g = bi.getGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 40, 30);
        File f = File.createTempFile("morph", ".png");
        f.deleteOnExit();
        ImageIO.write(bi, "png", f);
        return f.getPath();
    }

    static int pixel(Image im) throws Exception {
        int[] p = new int[1];
        // Samples the pixel at (100, 100); both images are solid colours, so every frame is
        // uniform.
        new PixelGrabber(im, 100, 100, 1, 1, p, 0, 1).grabPixels();
        return p[0] & 0xffffff;
    }

    static void waitFor(java.util.function.BooleanSupplier ok) throws Exception {
        // Polls up to 100 times at 50 ms, then asserts, so a timeout fails on the condition's last
        // value.
        for(int i = 0; i < 100 && !ok.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(ok.getAsBoolean());
    }

    @Test
    public void morphPlaysFramesFromFirstToSecondImage() throws Exception {
        ImageMorph f = new ImageMorph("t");
        f.setVisible(true);
        try {
            MyPanel p = f.m;
            p.openImage(0, png(Color.red));
            p.openImage(1, png(Color.blue));
            // Calls the listener directly; MyPanel makes the frames on its own thread, so they are
            // awaited below.
            for(java.awt.event.ActionListener l : p.morphButton.getActionListeners()) {
                l.actionPerformed(new ActionEvent(p.morphButton, ActionEvent.ACTION_PERFORMED, "Morph"));
            }
            ImageComponent ic = p.ic;
            waitFor(() -> ic.imgs != null && !ic.flush);
            Image[] fr = ic.imgs;
            // Frame 0 is all first image and the last frame all second, since frame k weighs the
            // second by k / steps.
            assertEquals(0xff0000, pixel(fr[0]));
            assertEquals(0x0000ff, pixel(fr[fr.length - 1]));
            int mid = pixel(fr[fr.length / 2]);
            // The middle frame mixes both, with red and blue strictly between 0 and 255, and green
            // 0 since neither image has any.
            assertTrue(mid >> 16 > 0 && mid >> 16 < 255 && (mid & 255) > 0 && (mid & 255) < 255);
            assertEquals(0, mid >> 8 & 255);
            // painting steps through the frames
            Set<Integer> seen = new HashSet<>();
            waitFor(() -> { seen.add(ic.n); return seen.size() >= 4; });
        } finally {
            f.dispose();
        }
    }

    @Test
    public void morphDisabledUntilBothImagesOpen() throws Exception {
        ImageMorph f = new ImageMorph("t");
        try {
            MyPanel p = f.m;
            assertFalse(p.morphButton.isEnabled());
            p.openImage(1, png(Color.green));
            assertFalse(p.morphButton.isEnabled());
            p.openImage(0, png(Color.red));
            assertTrue(p.morphButton.isEnabled());
        } finally {
            f.dispose();
        }
    }

    @Test
    public void resizeBelowMinimumKeepsPanelAndPartsInside() throws Exception {
        ImageMorph f = new ImageMorph("t");
        f.setVisible(true);
        try {
            MyPanel p = f.m;
            p.setSize(900, 700);
            p.reLocate();
            f.setSize(300, 200);
            // Shrinking the frame to 300×200 leaves the panel at 600×400 rather than shrinking
            // with it.
            waitFor(() -> p.getSize().equals(new Dimension(600, 400)));
            // The further pause checks that the size stays put and does not just pass through
            // 600×400.
            Thread.sleep(300);
            assertEquals(new Dimension(600, 400), p.getSize());
            Rectangle r = new Rectangle(p.getSize());
            for(Component c : p.getComponents()) {
                // Every button and the image component must lie within the panel's bounds.
                assertTrue(c + "", r.contains(c.getBounds()));
            }
        } finally {
            f.dispose();
        }
    }
}
