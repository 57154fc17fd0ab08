package raul;

import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * The picture SnowMan puts on as texture 1, as [x][y] grey levels 0..255.
 * Its art is missing: gray is a blank (all black) placeholder.
 */
public class NumImage {

  public static short[][] gray = new short[16][16];

  /** The image of gray. */
  public static Image getImage() {
    BufferedImage image = new BufferedImage(gray.length, gray[0].length, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < gray.length; x++)
      for (int y = 0; y < gray[0].length; y++)
        image.setRGB(x, y, gray[x][y] << 16 | gray[x][y] << 8 | gray[x][y]);
    return image;
  }
}
