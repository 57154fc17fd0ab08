/*
 * Decodes LZWCompressor output with a GIF-style LZW reader written here and compares the result
 * with the input. The cases are a short run, 30000 random bytes that force table resets, and 1-bit
 * data. The exact bytes written for an empty input are also checked.
 */
package vs;

import static org.junit.Assert.*;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import org.junit.Test;

public class LZWCompressorTest {
    /**
     * Counts the clear codes roundTrip reads; the test resets it before the case it measures.
     */
    int clears;

    // Reads LSB-first codes, widening as the table fills, until the end-of-info code.
    byte[] roundTrip(int bpp, byte[] pix) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        LZWCompressor.LZWCompress(o, bpp, pix);
        byte[] d = o.toByteArray(), prev = null;
        byte[][] t = new byte[4097][];
        // The clear code is 2^bpp and the end code is clear+1. Codes start one bit wider than the
        // pixels: with bpp 8, clear is 256, end is 257 and codes are 9 bits wide.
        int clear = 1 << bpp, w = bpp + 1, next = 0, pos = 0;
        while (true) {
            int c = 0;
            // Bits are taken least significant first, both within each byte and across bytes.
            for (int b = 0; b < w; b++, pos++) c |= (d[pos >> 3] >> (pos & 7) & 1) << b;
            if (c == clear) {
                for (int k = 0; k < clear; k++) t[k] = new byte[] {(byte)k};
                next = clear + 2; w = bpp + 1; prev = null; clears++;
                continue;
            }
            if (c == clear + 1) break;
            // A code not yet in the table stands for the previous string plus that string's own
            // first byte.
            byte[] s = c < next ? t[c] : cat(prev, prev[0]);
            if (prev != null) t[next++] = cat(prev, s[0]);
            // The width grows once next reaches 2^w, and stops at 12 bits.
            if (next == 1 << w && w < 12) w++;
            out.write(s);
            prev = s;
        }
        // The end code must sit in the last byte of the stream, with no extra bytes after it.
        assertEquals(d.length, (pos + 7) / 8);
        return out.toByteArray();
    }

    static byte[] cat(byte[] a, byte b) {
        byte[] r = java.util.Arrays.copyOf(a, a.length + 1);
        r[a.length] = b;
        return r;
    }

    @Test
    public void decodesBack() throws Exception {
        byte[] s = {1, 1, 1, 1, 2, 1, 1, (byte)255};
        assertArrayEquals(s, roundTrip(8, s));
        Random r = new Random(1);
        byte[] l = new byte[30000], b = new byte[3000];
        r.nextBytes(l);
        clears = 0;
        assertArrayEquals(l, roundTrip(8, l));
        // 30000 random bytes fill the 12-bit code table repeatedly, so the encoder must emit more
        // than two clear codes.
        assertTrue(clears > 2);
        for (int i = 0; i < b.length; i++) b[i] = (byte)r.nextInt(2);
        assertArrayEquals(b, roundTrip(1, b));
    }

    @Test
    public void noPixels() throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        LZWCompressor.LZWCompress(o, 8, new byte[0]);
        // 256 then 257, nine bits each
        assertArrayEquals(new byte[] {0, 3, 2}, o.toByteArray());
    }
}
