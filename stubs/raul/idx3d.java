package raul;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;

/**
 * Stand-in for the idx3d engine, written for this project; it is not the engine.
 * It keeps only what SnowMan calls. renderScene draws every node as a dot in its
 * object's colour on black (no faces, lights, textures or modes), after the object's
 * turns and shifts and then the world's turns and scale, looking down -z with y up.
 * Angles are in degrees. Objects and textures count from 1.
 */
public class idx3d {

  /** One object: its nodes and its own turns and shifts. */
  public static class Object3D {
    public int mode;
    public int texture;
    int color;
    float[] node = new float[48];  // x, y, z per node
    int nodes;
    float[][] matrix = unit();

    Object3D(int mode, int color) {
      this.mode = mode;
      this.color = color;
    }
  }

  public int objects;
  public Object3D[] object = new Object3D[16];
  public int ambient;
  public int reflectivity;

  int width, height;
  int phong;
  int textures;
  idx3d_texture[] texture = new idx3d_texture[4];
  int lights;
  idx3d_light[] light = new idx3d_light[4];
  float[][] world = unit();

  public idx3d(int w, int h) {
    width = w;
    height = h;
  }

  public int getIntColor(int r, int g, int b) {
    return (r << 16) | (g << 8) | b;
  }

  /** Keeps the picture's pixels as texture number textures, [x][y] ARGB. */
  public synchronized void addTexture(Image image) {
    PixelGrabber pg = new PixelGrabber(image, 0, 0, -1, -1, true);
    try {
      pg.grabPixels();
    } catch (InterruptedException e) {
    }
    idx3d_texture t = new idx3d_texture();
    t.w = pg.getWidth();
    t.h = pg.getHeight();
    int[] p = (int[])pg.getPixels();
    t.pixel = new int[t.w][t.h];
    for (int x = 0; x < t.w; x++)
      for (int y = 0; y < t.h; y++)
        t.pixel[x][y] = p[y*t.w+x];
    textures++;
    if (textures == texture.length) texture = java.util.Arrays.copyOf(texture, 2*textures);
    texture[textures] = t;
  }

  public synchronized void addLight(idx3d_vector dir, int mode, int intensity) {
    lights++;
    if (lights == light.length) light = java.util.Arrays.copyOf(light, 2*lights);
    light[lights] = new idx3d_light(dir, mode, intensity);
  }

  public void setPhong(int p) {
    phong = p;
  }

  /** The engine precomputes here; the stand-in has nothing to precompute. */
  public void setStatic() {
  }

  public synchronized void addObject(int mode, int rgb) {
    objects++;
    if (objects == object.length) object = java.util.Arrays.copyOf(object, 2*objects);
    object[objects] = new Object3D(mode, rgb);
  }

  public synchronized void addNode(int i, float x, float y, float z) {
    Object3D o = object[i];
    if (3*o.nodes+3 > o.node.length) o.node = java.util.Arrays.copyOf(o.node, 2*o.node.length);
    o.node[3*o.nodes] = x;
    o.node[3*o.nodes+1] = y;
    o.node[3*o.nodes+2] = z;
    o.nodes++;
  }

  /** The engine meshes the node grid here; the stand-in draws nodes only. */
  public void generateScanObject1(int i, int rows, int columns) {
  }

  /**
   * Adds an object with one node per cell of height[nx][ny]: x and y run from -1 to 1,
   * z is the height.
   */
  public synchronized void generateField(float[][] height, int nx, int ny, int mode, int rgb) {
    addObject(mode, rgb);
    for (int x = 0; x < nx; x++)
      for (int y = 0; y < ny; y++)
        addNode(objects, 2f*x/(nx-1)-1, 2f*y/(ny-1)-1, height[x][y]);
  }

  public synchronized void scaleWorld(float s) {
    for (int r = 0; r < 3; r++)
      for (int c = 0; c < 4; c++)
        world[r][c] *= s;
  }

  public synchronized void rotateWorld(float dx, float dy, float dz) {
    world = turn(world, dx, dy, dz);
  }

  public synchronized void rotateObject(int i, float dx, float dy, float dz) {
    object[i].matrix = turn(object[i].matrix, dx, dy, dz);
  }

  public synchronized void shiftObject(int i, float dx, float dy, float dz) {
    object[i].matrix[0][3] += dx;
    object[i].matrix[1][3] += dy;
    object[i].matrix[2][3] += dz;
  }

  /** A frame-sized image; the unit length is half the shorter side, centred. */
  public synchronized Image renderScene() {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    float s = Math.min(width, height)/2f;
    for (int i = 1; i <= objects; i++) {
      Object3D o = object[i];
      float[][] m = times(world, o.matrix);
      g.setColor(new Color(o.color));
      for (int n = 0; n < o.nodes; n++) {
        float x = o.node[3*n], y = o.node[3*n+1], z = o.node[3*n+2];
        float sx = m[0][0]*x + m[0][1]*y + m[0][2]*z + m[0][3];
        float sy = m[1][0]*x + m[1][1]*y + m[1][2]*z + m[1][3];
        g.fillRect(Math.round(width/2f + sx*s) - 1, Math.round(height/2f - sy*s) - 1, 3, 3);
      }
    }
    g.dispose();
    return image;
  }

  static float[][] unit() {
    return new float[][] {{1, 0, 0, 0}, {0, 1, 0, 0}, {0, 0, 1, 0}};
  }

  /** a after b: a's 3x3 part times b, plus a's shift. */
  static float[][] times(float[][] a, float[][] b) {
    float[][] m = new float[3][4];
    for (int r = 0; r < 3; r++) {
      for (int c = 0; c < 4; c++)
        m[r][c] = a[r][0]*b[0][c] + a[r][1]*b[1][c] + a[r][2]*b[2][c];
      m[r][3] += a[r][3];
    }
    return m;
  }

  /** m followed by turns about x, then y, then z, by the given degrees. */
  static float[][] turn(float[][] m, float dx, float dy, float dz) {
    double a = Math.toRadians(dx), b = Math.toRadians(dy), c = Math.toRadians(dz);
    float ca = (float)Math.cos(a), sa = (float)Math.sin(a);
    float cb = (float)Math.cos(b), sb = (float)Math.sin(b);
    float cc = (float)Math.cos(c), sc = (float)Math.sin(c);
    m = times(new float[][] {{1, 0, 0, 0}, {0, ca, -sa, 0}, {0, sa, ca, 0}}, m);
    m = times(new float[][] {{cb, 0, sb, 0}, {0, 1, 0, 0}, {-sb, 0, cb, 0}}, m);
    return times(new float[][] {{cc, -sc, 0, 0}, {sc, cc, 0, 0}, {0, 0, 1, 0}}, m);
  }
}
