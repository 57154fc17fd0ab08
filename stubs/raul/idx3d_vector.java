package raul;

/**
 * Stand-in for the idx3d engine, written for this project; it is not the engine.
 * A direction or point: the three floats idx3d_light reads.
 */
public class idx3d_vector {
  public float x, y, z;

  public idx3d_vector(float x, float y, float z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }
}
