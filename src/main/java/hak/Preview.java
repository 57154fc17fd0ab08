package hak;

import raul.SnowMan;

/**
 * Shows spheres as a 3D view in a raul.SnowMan, one sphere object per Double4.
 */
public class Preview {

  public Preview(Double4[] spheres) {
    SnowMan ae = new SnowMan();
    // The size must be set before initialize, because the engine is built from getSize().
    ae.setSize(400, 400);
    ae.setVisible(true);
    ae.initialize();
    for (int i = 0; i < spheres.length; i++) {
      ae.addSphere(spheres[i].x, spheres[i].y, spheres[i].z, spheres[i].r, 0);
    }
    for (int i = 1; i <= ae.demo.objects; i++) {  // Set curved surface render
      ae.demo.object[i].mode = 6;
    }
    ae.start();
  }
}
