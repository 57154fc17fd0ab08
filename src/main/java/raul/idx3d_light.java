/*
 * Stores a light's direction scaled by 255 to integers, with its mode and intensity.
 */
package raul;

class idx3d_light {
  int x, y, z;       // Light direction
  int mode = 0;      // Render mode
  int intensity = 255;
 
  public idx3d_light(idx3d_vector dir, int m, int i) {
    x=(int)(dir.x*255);
    y=(int)(dir.y*255);
    z=(int)(dir.z*255);
    mode = m;
    intensity = i;
  }
    
}
