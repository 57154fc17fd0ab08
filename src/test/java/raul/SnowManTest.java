/*
 * Drives SnowMan windows through their static entry points and checks the scenes they build. Each
 * test opens a window with main, image3D or Scene.preview, finds it with shown, and reads its
 * rendered picture as an ARGB array with pixels. The @After step closes that window with a
 * window-closing event, then requires that it is no longer displayable and that its render thread
 * has ended. Every test must therefore leave a SnowMan open, or close fails on a null window.
 */
package raul;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Test;

public class SnowManTest {

  /**
   * Takes the first frame that is a SnowMan and still displayable, so windows disposed by earlier
   * tests are skipped; returns null when none is open.
   */
  static SnowMan shown() {
    for (Frame f : Frame.getFrames())
      if (f instanceof SnowMan && f.isDisplayable()) return (SnowMan)f;
    return null;
  }

  static int[] pixels(SnowMan s) {
    // Renders a fresh image from the window's scene instead of reading the screen, so the check
    // does not wait on painting.
    BufferedImage b = (BufferedImage)s.demo.renderScene();
    return b.getRGB(0, 0, b.getWidth(), b.getHeight(), null, 0, b.getWidth());
  }

  @After public void close() throws InterruptedException {
    SnowMan s = shown();
    // Read before the window closes, so the thread can still be joined afterwards.
    Thread t = s.idx_Thread;
    s.dispatchEvent(new WindowEvent(s, WindowEvent.WINDOW_CLOSING));
    assertFalse(s.isDisplayable());
    t.join(1000);
    assertFalse(t.isAlive());  // the render thread ends with the window
  }

  @Test public void mainShowsUprightSnowMan() {
    SnowMan.main(new String[0]);
    SnowMan s = shown();
    assertEquals(9, s.demo.objects);
    int[] p = pixels(s);
    // Builds the bounding box of non-black pixels and finds the row with the widest lit span,
    // assuming a 400-by-400 image.
    int top = 400, bottom = 0, left = 400, right = 0, widest = 0, wy = 0;
    for (int y = 0; y < 400; y++) {
      int l = 400, r = -1;
      for (int x = 0; x < 400; x++)
        if ((p[y*400+x] & 0xffffff) != 0) { l = Math.min(l, x); r = x; }
      if (r < 0) continue;
      top = Math.min(top, y); bottom = y;
      left = Math.min(left, l); right = Math.max(right, r);
      if (r-l > widest) { widest = r-l; wy = y; }
    }
    // Taller than wide means the figure stands upright.
    assertTrue(bottom-top > right-left);
    assertTrue(wy > (top+bottom)/2);  // the body is the widest, below the middle
  }

  @Test public void dragTurnsIt() {
    SnowMan.main(new String[0]);
    SnowMan s = shown();
    int[] before = pixels(s);
    // A press at (100,100) and a drag to (130,110) move the mouse 30 right and 10 down, which must
    // change the picture.
    s.dispatchEvent(new MouseEvent(s, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 100, 1, false));
    s.dispatchEvent(new MouseEvent(s, MouseEvent.MOUSE_DRAGGED, 0, 0, 130, 110, 0, false));
    assertFalse(java.util.Arrays.equals(before, pixels(s)));
  }

  @Test public void keySetsNextMode() {
    SnowMan.main(new String[0]);
    SnowMan s = shown();
    s.dispatchEvent(new KeyEvent(s, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a'));
    assertEquals(1, s.mode);
    for (int i = 1; i <= 9; i++) assertEquals(1, s.demo.object[i].mode);
  }

  @Test public void image3DShowsField() {
    // A 200-by-150 ramp indexed [x][y]: column x has gray x*255/199, so x=0 gives 0 and x=199
    // gives 255.
    short[][] gray = new short[200][150];
    for (int x = 0; x < 200; x++)
      for (int y = 0; y < 150; y++) gray[x][y] = (short)(x*255/199);
    SnowMan.image3D(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), gray);
    SnowMan s = shown();
    assertEquals(new Dimension(200, 150), s.getSize());
    assertEquals(1, s.demo.objects);
    assertEquals(1, s.demo.object[1].texture);
    int orange = 0;
    for (int c : pixels(s)) if ((c & 0xffffff) == 0xff6000) orange++;
    assertTrue(orange > 0);
  }

  @Test public void scenePreviewHasOneObjectPerSphere() {
    new tracer.Scene(new Dimension(8, 8)).preview();
    assertEquals(10, shown().demo.objects);
  }
}
