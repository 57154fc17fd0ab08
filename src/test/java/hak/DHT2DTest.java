/*
 * Checks DHT2D against direct cas sums, where cas(a) = cos a + sin a: the 2D forward result scaled
 * by 1 / (n·n), an exact inverse, and the unscaled 1D transform for lengths 16 and 64.
 */
package hak;

import static org.junit.Assert.*;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Random;
import org.junit.Test;

public class DHT2DTest {
    static double cas(double a) {
        return Math.cos(a) + Math.sin(a);
    }

    @Test
    public void roundTripAndDirectSums() {
        int n = 16;
        Random r = new Random(3);
        float[][] a = new float[n][n], b = new float[n][n];
        for (int i = 0; i < n; i++)
            for (int j = 0; j < n; j++) b[i][j] = a[i][j] = r.nextInt(256);
        float[][] f = DHT2D.forwardDHT2D(b);
        double sum = 0;
        for (int x = 0; x < n; x++)
            for (int y = 0; y < n; y++) sum += a[x][y] * cas(2 * Math.PI * (3 * y + 5 * x) / n);
        // Coefficient [3][5] pairs 3 with y and 5 with x, and the forward transform divides by n·n
        // = 256.
        assertEquals(sum / (n * n), f[3][5], 1e-4);
        float[][] g = DHT2D.inverseDHT2D(f);
        for (int i = 0; i < n; i++) assertArrayEquals(a[i], g[i], 1e-4f);
        // Multiplying by 4 gives only the lengths 16 and 64.
        for (int m = 16; m <= 64; m *= 4) {
            float[] v = new float[m];
            for (int k = 0; k < m; k++) v[k] = r.nextFloat();
            float[] w = v.clone();
            DHT2D.DHT1D(w, m);
            for (int k = 0; k < m; k++) {
                sum = 0;
                for (int i = 0; i < m; i++) sum += v[i] * cas(2 * Math.PI * i * k / m);
                assertEquals(sum, w[k], 1e-4);
            }
        }
    }

    @Test
    public void mainAndNonSquare() {
        PrintStream old = System.out;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        System.setOut(new PrintStream(o, true));
        try {
            DHT2D.main(new String[0]);
            // A 4×16 array is not square, so the call prints a message and returns null.
            assertNull(DHT2D.DHT2D(new float[4][16]));
        } finally {
            System.setOut(old);
        }
        String s = System.lineSeparator();
        // The output holds only the title line from main and the non-square message.
        assertEquals("Discrete Hartley Transform" + s + "Image should be square!" + s, o.toString());
    }
}
