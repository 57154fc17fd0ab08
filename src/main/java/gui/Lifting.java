package gui;

/**
 * Integer Haar lifting along the second index of a short[first][second] array. After forwardHaar
 * each row holds the overall average at 0, then the details coarsest first, so second-index bands
 * [0,1), [1,2), [2,4), [4,8) ... are the levels. inverseHaar undoes it exactly.
 */
public class Lifting {

  public static void forwardHaar(short[][] data) {
    for(int i=0; i < data.length; i++) {
      forwardHaar(data[i]);
    }
  }

  public static void inverseHaar(short[][] data) {
    for(int i=0; i < data.length; i++) {
      inverseHaar(data[i]);
    }
  }

  /**
   * Each level splits the first len values into averages s = a + ((b - a) >> 1) in the first half
   * and details d = b - a in the second half, then goes on with the averages.
   */
  public static void forwardHaar(short[] x) {
    short[] t = new short[x.length];
    for(int len = x.length; len >= 2; len /= 2) {
      int h = len / 2;
      for(int k=0; k < h; k++) {
        int a = x[2*k];
        int d = x[2*k + 1] - a;
        t[k] = (short)(a + (d >> 1));
        t[h + k] = (short)d;
      }
      System.arraycopy(t, 0, x, 0, len);
    }
  }

  public static void inverseHaar(short[] x) {
    short[] t = new short[x.length];
    for(int len = 2; len <= x.length; len *= 2) {
      int h = len / 2;
      for(int k=0; k < h; k++) {
        int d = x[h + k];
        int a = x[k] - (d >> 1);
        t[2*k] = (short)a;
        t[2*k + 1] = (short)(a + d);
      }
      System.arraycopy(t, 0, x, 0, len);
    }
  }
}
