/*
 * Computes a two-dimensional discrete Hartley transform of a square float array. DHT1D transforms
 * one array in place with a radix-4 fast algorithm. DHT2D applies it to every row, transposes,
 * applies it again so the original columns are transformed, and then combines mirrored entries
 * into a new result array. forwardDHT2D divides that result by the element count while
 * inverseDHT2D does not, since applying the Hartley transform twice returns the input times that
 * count. The input array is modified: its rows are transformed and then replaced during the
 * transpose.
 */
package hak;

public class DHT2D {


    /**
     * main only prints a title and runs no transform.
     */
    public static void main(String[] args) {
		System.out.println("Discrete Hartley Transform");

    }

    /**
     * dim is taken to be a power of four. n is log base 4 of dim truncated to int, and it counts
     * the radix-4 stages.
     */
    public static void DHT1D(float[] f, int dim) {
        int n = (int)(Math.log(dim) / Math.log(4));
        int m;
        // scale factor of the odd butterfly terms: the square root of two
        float s = (float)Math.sqrt(2.0);
        int m0, m1, m2, m3, m4, m5, m6, m7;
        int jk0, jk1, jk2, jk3;
        int ji0, ji1, ji2, ji3;
        float t;

        // bit reversal permutation
        int i = 0;
        int j = 1;
        // i and j are 1-based, and j walks the base-4 digit reversal of i. For dim 16, index 1
        // (digits 01) swaps with 4 (digits 10) and 2 with 8. The i < j test swaps each pair only
        // once.
        do {
            ++i;

            if( i < j) {
                t = f[j-1];
                f[j-1] = f[i-1];
                f[i-1] = t;
            }

            // Carry in reversed digit order: while the digit worth m is 3, it is cleared and m
            // moves to the next lower power of four; then that digit is incremented by adding m.
            for(m = dim /4; 3*m < j; j-= 3*m, m/=4);
            j+=m;   
        } while(i < dim - 1);


        // First stage: each group of four gets a 4-point butterfly made only of sums and
        // differences, with no rotation factors.
        for(i=0; i < dim; i+=4) {
            float p1 = f[i]   + f[i+1];
            float p2 = f[i]   - f[i+1];
            float p3 = f[i+2] + f[i+3];
            float p4 = f[i+2] - f[i+3];

            f[i]   = p1 + p3;
            f[i+1] = p1 - p3;
            f[i+2] = p2 + p4;
            f[i+3] = p2 - p4;
        }

        for(m=2; m <= n; m++) {

            // m0 is 2 to the power 2m-3, so a block is m7 = 8*m0 = 4^m long; stage 2 gives m0 2
            // and blocks of 16. m1, m3 and m5 mark the block's quarter points.
            m0 = (int)Math.pow(2.0, (m + m) - 3);
            m1= m0 + m0;
            m2 = m1 + m0;
            m3 = m2 + m0;
            m4 = m3 + m0;
            m5 = m4 + m0;
            m6 = m5 + m0;
            m7 = m6 + m0;

            for(i=0; i < dim; i+=m7) {
                // Offset 0 of each quarter has angle zero, so it is combined with sums and
                // differences only.
                float p1 = f[i] + f[i+m1];
                float p2 = f[i] - f[i+m1];
                float p3 = f[i+m3] + f[i+m5];
                float p4 = f[i+m3] - f[i+m5];
                f[i] = p1 + p3;
                f[i+m1] = p1 - p3;
                f[i+m3] =p2 + p4;
                f[i+m5] =p2 - p4;

                // Offset m0 of each quarter (m0, m2, m4, m6) gives angles that are multiples of a
                // quarter pi. These are handled with the constant s instead of calls to cos and
                // sin.
                float beta1f = f[i+m0];
                float beta2f = f[i+m2] * s;
                float gamma1f = f[i+m4];
                float gamma2f = f[i+m6] * s;

                f[i+m0] = beta1f + beta2f + gamma1f;
                f[i+m2] = beta1f - gamma1f + gamma2f;
                f[i+m4] = beta1f - beta2f + gamma1f;
                f[i+m6] = beta1f - gamma1f  - gamma2f;

                // Offsets j and m1-j in a quarter are processed together because the Hartley
                // butterfly mixes each entry with its mirror. With m0 2, j 1 pairs with 3. Offsets
                // 0 and m0 are left to the code above.
                for(j=1; j < m0; j++) {
                    jk0 = i + j;
                    jk1 = jk0 + m1;
                    jk2 = jk0 + m3;
                    jk3 = jk0 + m5;

                    ji0 = i + m1 - j;
                    ji1 = ji0 + m1;
                    ji2 = ji0 + m3;
                    ji3 = ji0 + m5;

                    // theta is 2*pi*j over the block length m7, which equals pi*j/m3. The second,
                    // third and fourth quarters rotate by theta, 2*theta and 3*theta.
                    double theta = Math.PI*j/m3;
                    double theta1 = theta +theta;
                    double theta2 = theta +theta1;

                    double cos1 = Math.cos(theta);
                    double cos2 = Math.cos(theta1);
                    double cos3 = Math.cos(theta2);
                    double sin1 = Math.sin(theta);
                    double sin2 = Math.sin(theta1);
                    double sin3 = Math.sin(theta2);

                    double alpha1 = f[jk1] * cos1 + f[ji1] * sin1;
                    double alpha2 = f[jk2] * cos2 + f[ji2] * sin2;
                    double alpha3 = f[jk3] * cos3 + f[ji3] * sin3;
                    double beta1 = f[ji1] * cos1 - f[jk1] * sin1;
                    double beta2 = f[ji2] * cos2 - f[jk2] * sin2;
                    double beta3 = f[ji3] * cos3 - f[jk3] * sin3;

                    double gamma1 = f[ji0] - beta2;
                    double gamma2 = f[ji0] + beta2;
                    double gamma3 = alpha1 - alpha3;
                    double gamma4 = -beta1 - beta3;

                    // Sums are formed in double and narrowed back to float on store.
                    f[ji0] = (float)(gamma1 + gamma3);
                    f[ji1] = (float)(gamma2 + gamma4);
                    f[ji2] = (float)(gamma1 - gamma3);
                    f[ji3] = (float)(gamma2 - gamma4);

                    double delta1 = f[jk0] + alpha2;
                    double delta2 = f[jk0] - alpha2;
                    double delta3 = alpha1 + alpha3;
                    double delta4 = beta1 - beta3;

                    f[jk0] = (float)(delta1 + delta3);
                    f[jk1] = (float)(delta2 + delta4);
                    f[jk2] = (float)(delta1 - delta3);
                    f[jk3] = (float)(delta2 - delta4);
                }
            }
        }
    }

    // image must be dim x dim square image
    public static float[][] DHT2D(float[][] image) {
        // Only the row count and the first row's length are compared; a mismatch prints a message
        // and returns null.
        if(image.length != image[0].length) {
            System.out.println("Image should be square!");
            return null;
        }

        int dim = image.length;

        for(int i=0; i < dim; i++) {
            DHT1D(image[i], dim);  // row first
        }

        // After transposing, the second row pass runs over the original columns, so image ends up
        // holding the separable row-column transform.
        transpose(image);

        for(int i=0; i< dim; i++) {
            DHT1D(image[i], dim);  // column
        }

        // Each output adds an entry and its two single mirrors and subtracts the double mirror,
        // with -i taken as (dim-i)%dim. For dim 4, dst[1][1] is image[1][1] + image[3][1] +
        // image[1][3] - image[3][3], halved.
        float[][] dst = new float[dim][dim];
        for(int i=0; i < dim; i++) {
            for(int j=0; j < dim; j++) {
                dst[i][j] = 0.5F * (image[i][j] + image[(dim-i)%dim][j] + image[i][(dim-j)%dim] - image[(dim-i)%dim][(dim-j)%dim]);
            }
        }
        return dst;
    }

    public static void transpose(float[][] f) {
        // Rows are built in fresh arrays and then swapped into f, so f must be square. The row
        // arrays f held before are not written to.
        float[][] tmp = new float[f.length][f[0].length];
        for(int i=0; i < f.length; i++) {
            for(int j=0; j < f[0].length; j++) {
                tmp[i][j] = f[j][i];
            }
        }
        for(int i=0; i < f.length; i++) {
            f[i] = tmp[i];
        }
    }

    public static void normalize(float[][] f, int size) {
        for(int i=0; i < f.length; i++) {
            for(int j=0; j < f[0].length; j++) {
                f[i][j] /= size;
            }
        }
    }

    public static float[][] forwardDHT2D(float[][] image) {
        float[][] tmp = DHT2D(image);
        // Dividing by dim*dim here, 16 for a 4x4 image, lets inverseDHT2D apply the same unscaled
        // transform and get back the original values.
        normalize(tmp, tmp.length * tmp[0].length);
        return tmp;

    }

    public static float[][] inverseDHT2D(float[][] image) {
        // No scaling here: the 1/(dim*dim) factor was already applied by forwardDHT2D.
        return DHT2D(image);
    }
}
