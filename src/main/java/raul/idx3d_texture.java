package raul;

class idx3d_texture {
  /**
   * Width and height of the bitmap held in pixel.
   */
  int w, h;           // Texture size
  int[][] pixel; // Texture bitmap
}
