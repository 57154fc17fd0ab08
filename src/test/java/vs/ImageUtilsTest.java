/*
 * Checks ImageUtils rotation and zoom on a 4-by-4 image holding the values 1 to 16 row by row. It
 * also checks BitUtils' bit counts and its low-byte-first word writing.
 */
package vs;

import static org.junit.Assert.*;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class ImageUtilsTest {
    @Test
    public void rotateZoomAndBits() throws Exception {
        int[] p = new int[16];
        for (int k = 0; k < 16; k++) p[k] = k + 1;
        ImageUtils u = new ImageUtils();
        // -1 fills every pixel that no source pixel maps to, so uncovered areas can be checked.
        u.bgColor = -1;
        int[] r = u.rotateImage(p, 4, 4, 90);
        // At 90 degrees, the source pixel at x=3, y=2 lands at x=2, y=3.
        assertEquals(p[2 * 4 + 3], r[3 * 4 + 2]); // right of centre goes below it
        assertEquals(-1, r[1 * 4 + 0]);
        assertArrayEquals(p, new ImageUtils().rotateImage(p, 4, 4, 360)); // a whole turn
        int[] z = u.zoomImage(p, 4, 4, 200); // half size: (0,0) moves to (1,1)
        assertEquals(p[0], z[1 * 4 + 1]);
        assertEquals(p[2 * 4 + 2], z[2 * 4 + 2]);
        assertEquals(-1, z[0]);
        assertEquals(-1, z[15]);
        z = u.zoomImage(p, 4, 4, 50); // twice the size: centre pixel spreads
        assertEquals(p[2 * 4 + 2], z[3 * 4 + 3]);
        assertEquals(p[1 * 4 + 1], z[0]);
        assertEquals(0, BitUtils.BitsNeeded(0));
        assertEquals(1, BitUtils.BitsNeeded(1));
        assertEquals(8, BitUtils.BitsNeeded(256));
        assertEquals(9, BitUtils.BitsNeeded(257));
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // The low byte comes first: 0xAB12 is written as 0x12 then 0xAB.
        BitUtils.WriteWord(o, (short)0xAB12);
        assertArrayEquals(new byte[] {0x12, (byte)0xAB}, o.toByteArray());
    }
}
