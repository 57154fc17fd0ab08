/*
 * Exercises HaarLiftingFrame on a 16×16 image: saving writes the lifting bands as five zip entries
 * that rebuild the image exactly, each Send shows a finer image in the receive frame, and the File
 * menu handles a cancelled open and quit.
 */
package hak;

import static org.junit.Assert.*;

import gui.Lifting;
import java.awt.*;
import java.awt.event.ActionEvent;
import java.awt.image.*;
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;
import javax.imageio.ImageIO;
import org.junit.*;

public class HaarLiftingFrameTest {
	@Rule public org.junit.rules.Timeout to = org.junit.rules.Timeout.seconds(30);
	Path tmp;
	/**
	 * Original pixels in row-major order, kept to compare against the rebuilt image.
	 */
	int[] orig = new int[256];
	HaarLiftingFrame h = new HaarLiftingFrame("t");

	// Opens a 16x16 PNG of varied colours.
	void open() throws Exception {
		tmp = Files.createTempDirectory("hlf");
		BufferedImage bi = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		for(int i=0; i < 256; i++) {
			bi.setRGB(i % 16, i / 16, orig[i] = 0xff000000 | i * 40503 & 0xffffff);
		}
		ImageIO.write(bi, "png", tmp.resolve("a.png").toFile());
		h.openImage(tmp.resolve("a.png").toString());
	}

	@After public void close() {
		if(h.rf != null) h.rf.dispose();
		h.dispose();
	}

	@Test public void openThenSaveGivesBands() throws Exception {
		open();
		assertTrue(h.svButton.isEnabled() && h.sdButton.isEnabled());
		String zip = tmp.resolve("a.lzc").toString();
		h.saveFile(zip);
		short[][][] c = new short[3][16][16];
		ZipInputStream zis = new ZipInputStream(new FileInputStream(zip));
		// Entry e holds second-index band [in, in + w) for red, green and blue in turn; the widths
		// 1, 1, 2, 4 and 8 add up to 16.
		for(int e=0, in=0; e < 5; e++) {
			assertEquals(h.makeName(e), zis.getNextEntry().getName());
			// A new ObjectInputStream is made per entry, because each entry is its own serialized
			// stream.
			ObjectInputStream ois = new ObjectInputStream(zis);
			int w = 0;
			for(short[][] c1 : c) {
				short[][] d = (short[][])ois.readObject();
				w = d[0].length;
				for(int x=0; x < 16; x++) System.arraycopy(d[x], 0, c1[x], in, w);
			}
			in += w;
		}
		assertNull(zis.getNextEntry());
		zis.close();
		// Coefficients are indexed [x][y], so the inverse runs down each column of pixels.
		for(short[][] c1 : c) Lifting.inverseHaar(c1);
		for(int i=0; i < 256; i++) {
			int p = orig[i];
			assertArrayEquals(new int[] {p >> 16 & 255, p >> 8 & 255, p & 255},
					new int[] {c[0][i % 16][i / 16], c[1][i % 16][i / 16], c[2][i % 16][i / 16]});
		}
	}

	@Test public void sendsGetFiner() throws Exception {
		open();
		for(int s=2; s <= 16; s *= 2) {
			h.actionPerformed(new ActionEvent(h.sdButton, ActionEvent.ACTION_PERFORMED, "Send"));
			int[] p = new int[256];
			new PixelGrabber(h.rf.img, 0, 0, 16, 16, p, 0, 16).grabPixels();
			// Rows come in blocks of 16/s equal rows, so they differ from the original until s = 16.
			for(int i=0; i < 256; i++) assertEquals(p[i % 16 + (i / 16 & -16 / s) * 16], p[i]);
			assertEquals(s == 16, java.util.Arrays.equals(orig, p));
			// After the last Send every band is shown and sdButton is disabled.
			assertEquals(s < 16, h.sdButton.isEnabled());
		}
	}

	@Test public void menuCancelAndQuit() throws Exception {
		h.setVisible(true);
		assertEquals("File", h.getMenuBar().getMenu(0).getLabel());
		// The FileDialog is modal, so a helper thread hides it with no file chosen, which open
		// treats as a cancel.
		new Thread(() -> {
			try {
				while(true) {
					for(Window w : Window.getWindows()) {
						if(w instanceof FileDialog && w.isShowing()) {
							Thread.sleep(200);
							w.setVisible(false);
							return;
						}
					}
					Thread.sleep(50);
				}
			} catch(InterruptedException e) {
			}
		}).start();
		h.actionPerformed(new ActionEvent(h.open_MI, ActionEvent.ACTION_PERFORMED, ""));
		assertTrue(h.img == null && h.rf == null && !h.svButton.isEnabled());
		h.actionPerformed(new ActionEvent(h.quit_MI, ActionEvent.ACTION_PERFORMED, ""));
		assertFalse(h.isDisplayable());
	}
}
