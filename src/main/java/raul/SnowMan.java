/*
 * Shows a 3D scene from the idx3d engine in an AWT window and lets the user turn it with the
 * mouse. The initialize methods create the engine at the current window size, add a texture and
 * lights, and set initialized; the shape and field builders go through demo, so they must run
 * after that. A background thread calls repaint every 20 ms, and update renders the scene and
 * draws it. Key presses cycle the render mode, and dragging rotates the world.
 */
package raul;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class SnowMan extends Frame
                      implements Runnable,
                                 KeyListener,
                                 WindowListener,
                                 MouseListener,
                                 MouseMotionListener {

//-----------------------------------------------------------
//  Main method, if want to use directly as an application
//-----------------------------------------------------------

  public static void main(String[] args) {
    // Size is set and the window shown before initialize, because initialize builds the engine
    // from getSize().
    SnowMan ae = new SnowMan();  // Display test scene
    ae.setSize(400, 400);
    ae.setVisible(true);
    ae.initialize();
    ae.addSnowMan();
    for (int i = 1; i <= ae.demo.objects; i++) {  // Set curved surface render
      ae.demo.object[i].mode = 6;
    }
    ae.start();  // render only once the scene is built
  }

//-----------------------------------------------------------
//  Static call -- use this to create 3D array quickly
//-----------------------------------------------------------

  public static void image3D() {
    SnowMan ae = new SnowMan();  // Display test scene
    ae.setSize(400, 400);
    ae.setVisible(true);
    ae.initialize();
    ae.start();
    for (int i = 1; i <= ae.demo.objects; i++) {  // Set curved surface render
      ae.demo.object[i].mode = 6;
    }
  }

//-----------------------------------------------------------
//  Create 3D array layout
//-----------------------------------------------------------

  volatile Thread idx_Thread = null;  // The idx animation thread 
  boolean initialized = false;    // Variable flag to show if initialized

  public idx3d demo;              // This is the idx engine itself

  /**
   * oldx and oldy hold the last mouse position; dx and dy collect the drag amounts, wrapped into 0
   * to 359.
   */
  float oldx, oldy, xrot=64, yrot=32, zrot=17, dx=0, dy=0, dz=0;
  /**
   * Render mode passed to addObject for every new shape; it starts at 0 and is cycled by keyTyped.
   */
  int mode;
  /**
   * While true, each update turns the world 5 units about the y axis before rendering.
   */
  boolean autorot = true;

  /**
   * Builds a 40 by 40 height field from the gray image, with values scaled from 0..255 to 0..1.
   */
  void addImageField(short[][] gray) {
    int NG = 40;
    int rgb = demo.getIntColor(255, 96, 0);
  
    float[][] arr = new float[NG][NG];
    // Indices run 1 to 38, so the outer ring of the grid stays 0. For a 400-pixel image, xi = 10
    // samples column 400*10/40 = 100.
    for (int xi = 1; xi < NG-1; xi++)
      for (int yi = 1; yi < NG-1; yi++) {

        int x = (gray.length*xi)/NG;
        int y = (gray[0].length*yi)/NG;
        arr[xi][yi] = (float)(gray[x][y]/255.0);
      }
    demo.generateField(arr,NG,NG, mode, rgb);
    // Texture 1 goes to object 1; in the two-argument initialize the field is the first object
    // made on the fresh engine.
    demo.object[1].texture = 1;
  }

  public void initialize(Image image, short[][] gray) {
    addListeners();  // Monitor key presses
    demo = new idx3d(getSize().width, getSize().height);
    demo.addTexture(image);  // Add picture
    addImageField(gray);
    addLights();
    demo.reflectivity = 200;
    demo.setStatic();  // Speed up by preprocessing math
    demo.scaleWorld(1.6f);
    demo.rotateWorld(0.0f,0.0f,150.0f);
    demo.shiftObject(1, 0.0f,-0.8f,0.0f);
    initialized = true;
  }


  public static void image3D(Image image, short[][] gray) {
    SnowMan ae = new SnowMan();  // Display test scene
    ae.setSize(gray.length,gray[0].length);
    ae.setVisible(true);
    ae.initialize(image, gray);
    ae.start();
    for (int i = 1; i <= ae.demo.objects; i++) {  // Set curved surface render
      ae.demo.object[i].mode = 6;
    }
  }

  /**
   * Adds a sphere of radius Size centred at (X, Y, Z) as a new engine object, built as 8 rings of
   * nodes stacked from the bottom pole upward.
   */
  public void addSphere(double X, double Y, double Z, double Size, int texture){
     int rgb = demo.getIntColor(60, 255, 20);
     demo.addObject(mode, rgb);
     int i = demo.objects;

     int div1 = 8;
     int div2 = 8;

     //Amount to Add for each division
     float dbeta= 2*(float)Math.PI/(div1-1.0f);
     // Ring heights step from 0 to 2*Size; with Size 0.3, dh = 0.6/7 ≈ 0.086.
     float dh= (float)(2*Size/(div2-1.0f));

     // Add nodes to encode the spherical grid mesh.
     for (int k = 0; k<=div1; k++) {
      for (int j= 0; j<div2; j++)
       {
        // The height of the section above the bottom, h
        float h= j*dh;
        // Radius of the section, r
        float r= (float)Math.sqrt(h*(float)(2*Size-h));
         float x_new, y_new, z_new;
        // X Position (from rotation in x-z plane)
        x_new= (float)X+(float)(r*Math.sin(k*dbeta));
        // Make the y value the height of the section
        y_new= (float)Y-(float)Size+h;
        // Z Position (from rotation in x-z plane)
        z_new= (float)Z + (float)(r*Math.cos(k*dbeta));
        
        // Nodes go in column by column, div2 per angle k, the layout generateScanObject1 receives
        // as (div2, div1).
        demo.addNode(i, x_new, y_new, z_new);
      }
    }
    demo.generateScanObject1(i, div2, div1);
    demo.object[i].texture = texture;
  }
 
  /**
   * Adds a closed cylinder standing on (X, Y, Z) and reaching up Height, with 12 angle steps.
   */
  public void addCylinder(double X, double Y, double Z, double Radius, double Height, int texture){
     int rgb = demo.getIntColor(60, 255, 20);
     demo.addObject(mode, rgb);
     int i = demo.objects;

     int div1 = 12;
     int div2 = 2; //length, and if it is to have caps on it.

     //Amount to Add for each division
     float dalpha= 2*(float)Math.PI/(div1-1.0f);
     double dh= Height/(div2-1.0f);

     // Add nodes to encode the cylindrical grid mesh, with a center node at each cap.
     for (int k = 0; k<=div1; k++) {
      for (int j= 0; j<div2; j++)
       {
         float x_new, y_new, z_new;
        // X Position (from rotation in x-z plane)
        x_new= (float)X+(float)(Radius*Math.sin(k*dalpha));
        // Make the y value the height of the section
        y_new= (float)Y + (float)(j*dh);
        // Z Position (from rotation in x-z plane)
        z_new= (float)Z + (float)(Radius*Math.cos(k*dalpha));
        
        // Each column is bottom centre, bottom rim, top rim, top centre: four nodes, which is why
        // div2+2 is passed below.
        if(j==0) demo.addNode(i, (float)X, (float)Y, (float)Z);
        demo.addNode(i, x_new, y_new, z_new);
        if(j==div2-1) demo.addNode(i, (float)X, (float)(Y+Height), (float)Z);
      }
    }
    demo.generateScanObject1(i, div2+2, div1);
    demo.object[i].texture = texture;
  }
    /**
     * Adds a box centred at (X, Y, Z), with side lengths taken in the order X, Z, Y.
     */
    public void addParalelipiped(double X, double Y, double Z, double SideX, double SideZ, double SideY, int texture){
      int rgb = demo.getIntColor(60, 255, 20);
      demo.addObject(mode, rgb);
      int i = demo.objects;
      
      float x_pos = (float)X-(float)(SideX/2);
      float y_pos = (float)Y-(float)(SideY/2);
      float z_pos = (float)Z-(float)(SideZ/2);
      
      
      // Each four-node group is bottom centre, bottom corner, top corner, top centre; the corners
      // go (-x,-z), (+x,-z), (+x,+z), (-x,+z), then back to (-x,-z) to close the ring.
      demo.addNode(i, (float)X,(float)(Y-(SideY/2)),(float)Z); //f-side
           demo.addNode(i, x_pos, y_pos, z_pos);
           demo.addNode(i, x_pos,(float)Y+(float)(SideY/2),z_pos);
           demo.addNode(i, (float)X,(float)(Y+(SideY/2)),(float)Z);
      y_pos = (float)Y-(float)(SideY/2);
      x_pos = (float)X+(float)(SideX/2);
      z_pos = (float)Z-(float)(SideZ/2);
           demo.addNode(i, (float)X,(float)(Y-(SideY/2)),(float)Z); //r-side
           demo.addNode(i, x_pos, y_pos, z_pos);
           demo.addNode(i, x_pos,(float)Y+(float)(SideY/2),z_pos);
           demo.addNode(i, (float)X,(float)(Y+(SideY/2)),(float)Z);
      y_pos = (float)Y-(float)(SideY/2);
      x_pos = (float)X+(float)(SideX/2);
      z_pos = (float)Z+(float)(SideZ/2);
           demo.addNode(i, (float)X,(float)(Y-(SideY/2)),(float)Z); //fr-side
           demo.addNode(i, x_pos, y_pos, z_pos);
           demo.addNode(i, x_pos,(float)Y+(float)(SideY/2),z_pos);
           demo.addNode(i, (float)X,(float)(Y+(SideY/2)),(float)Z);
      y_pos = (float)Y-(float)(SideY/2);
      x_pos = (float)X-(float)(SideX/2);
      z_pos = (float)Z+(float)(SideZ/2);
           demo.addNode(i, (float)X,(float)(Y-(SideY/2)),(float)Z); //fl-side
           demo.addNode(i, x_pos, y_pos, z_pos);
           demo.addNode(i, x_pos,(float)Y+(float)(SideY/2),z_pos);
           demo.addNode(i, (float)X,(float)(Y+(SideY/2)),(float)Z);
      y_pos = (float)Y-(float)(SideY/2);
      x_pos = (float)X-(float)(SideX/2);
      z_pos = (float)Z-(float)(SideZ/2);
           demo.addNode(i, (float)X,(float)(Y-(SideY/2)),(float)Z); //f-side
           demo.addNode(i, x_pos, y_pos, z_pos);
           demo.addNode(i, x_pos,(float)Y+(float)(SideY/2),z_pos);
           demo.addNode(i, (float)X,(float)(Y+(SideY/2)),(float)Z);

        demo.generateScanObject1(i, 4, 4);
        demo.object[i].texture = texture;
    }

  /**
   * Sets up the engine with the NumImage texture and lights but no shapes, and turns off
   * auto-rotation.
   */
  public void initialize() {
    addListeners();  // Monitor key presses
    demo = new idx3d(getSize().width, getSize().height);
    demo.addTexture(NumImage.getImage());  // Add picture
    addLights();
    
    demo.reflectivity = 200;

    demo.setStatic();  // Speed up by preprocessing math
    autorot = false;
    initialized = true;
  }
  
  
  /**
   * Builds the figure from nine spheres with texture 0: three large ones (radius 0.3, 0.24, 0.2)
   * stacked up the y axis, and six small ones on the −z side of the upper two.
   */
  public void addSnowMan(){
      addSphere(0.05, -0.3, 0.0, 0.3, 0);
      addSphere(0.05, 0.06, 0.0, 0.24, 0);
      addSphere(0.05, 0.19, -0.205, 0.01, 0);
      addSphere(0.05, 0.09, -0.237, 0.01, 0);
      addSphere(0.05, 0.0, -0.23, 0.01, 0);
      addSphere(0.05, 0.32, -0.205, 0.018, 0);
      addSphere(0.05, 0.34, 0.0, 0.2, 0);
     addSphere(0.1, 0.4, -0.195, 0.02, 0);
     addSphere(-0.02, 0.393, -0.185, 0.02, 0);
  }

  public void paint(Graphics g) { // first time drawing, set up all
    g.setColor(Color.black);
    g.fillRect(0, 0, getSize().width, getSize().height);
    g.setColor(new Color(0, 255, 0));
  }

  public void start() {
    if (idx_Thread == null) {
      idx_Thread = new Thread(this);
      idx_Thread.start();
    }
  }

  public void stop() {
    if (idx_Thread != null) {
      // Clearing the field ends the run loop at its next check; volatile makes the change visible
      // to that thread.
      idx_Thread = null;
    }
  }

  public void run() {
    while (idx_Thread == Thread.currentThread()) {
      repaint();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        System.out.println("idx://interrupted");
      }
    }
  }

  public void update(Graphics g) {// only do below if initialized, 
    if (initialized) {
      if (autorot) demo.rotateWorld(0.0f, 5.0f, 0.0f);
      g.drawImage(demo.renderScene(), 0, 0, this);
    } else {
      paint(g);
      // Falls back to the no-argument initialize, which adds no shapes.
      initialize();
    }
  }
    
    /**
     * Builds a 20 by 20 height field from NumImage.gray; indices start at 2, so the first two rows
     * and columns stay 0.
     */
    void addImageField() {
         int NG = 20;
         int rgb = demo.getIntColor(255, 96, 0);
         float[][] arr = new float[NG][NG];
         for (int xi = 2; xi < NG; xi++)
           for (int yi = 2; yi < NG; yi++) {
                   int x = (NumImage.gray.length*xi)/NG;
                   int y = (NumImage.gray[0].length*yi)/NG;
        arr[xi][yi] = (float)(NumImage.gray[x][y]/255.0);
         }
         demo.generateField(arr,NG,NG, mode, rgb);
         demo.object[1].texture = 1;
                    // Turns object 1 by 180 about y and z and lifts it 0.5, assuming the field was
                    // the first object added.
                    demo.rotateObject(1, 0.0f, 180.0f, 180.0f);
                    demo.shiftObject(1, 0.0f, 0.5f, 0.0f);
    }
    
    
    /**
     * Sets ambient 48 and Phong 64, then adds two lights along the given directions, both mode 1,
     * with intensities 164 and 144.
     */
    void addLights() {
        demo.ambient = 48;
        demo.setPhong(64);
        demo.addLight(new idx3d_vector(0.0f,0.0f,-1.0f),1,164);
        demo.addLight(new idx3d_vector(2.0f,-4.0f,-1.0f),1,144);
    }

  /**
   * Blocks until the image under tracker ID 0 has loaded, prints a message if loading failed, and
   * returns quietly if interrupted.
   */
  private static void waitForImage(Component c, Image i) {
    MediaTracker tracker = new MediaTracker(c);
    try {
      tracker.addImage(i, 0);
      tracker.waitForID(0);
      if (!tracker.checkID(0)) {
        System.out.println("Load failure!");
      }
    } catch (InterruptedException e) {
    }
  }

//-------------------------------------------------------
//  Listen for window, mouse and key events
//-------------------------------------------------------

  public void addListeners() {
    addWindowListener(this);
    addMouseListener(this);
    addMouseMotionListener(this);
    addKeyListener(this);
  }

  public void keyTyped(KeyEvent ke) {  // Render type
    // Cycles through modes 0 to 7; the new mode applies to existing objects here and to any shape
    // added later.
    mode = (mode+1) % 8;    // Change rendering style
    for (int i = 1; i <= demo.objects; i++) {  // Apply it to all objects
      demo.object[i].mode = mode;   
    }
  }

  public void keyPressed(KeyEvent ke) { }
  public void keyReleased(KeyEvent ke) { }

  public void mousePressed(MouseEvent me) {
    // Stops auto-rotation for the drag and records its start point.
    autorot = false;
    oldx = me.getX();
    oldy = me.getY();
  }

  public void mouseReleased(MouseEvent me) {
    autorot = true;
    oldx = me.getX();
    oldy = me.getY();
  }

  public void mouseDragged(MouseEvent me) {
    int x = me.getX();
    int y = me.getY();
    // Vertical movement turns about x and horizontal movement about y, by the pixel difference;
    // dragging left 10 pixels gives a y turn of 10.
    demo.rotateWorld(oldy-y, oldx-x, 0.0f);
    // Adding 360 keeps the sum non-negative before the remainder: dx = 5 with a step of -10 gives
    // 355.
    dx = (dx+oldx-x+360)%360;
    dy = (dy+oldy-y+360)%360;
    oldx = x; oldy = y;
  }

  public void mouseMoved(MouseEvent me) { }

  public void mouseClicked(MouseEvent me) {}
  public void mouseEntered(MouseEvent me) {}
  public void mouseExited(MouseEvent me) {}

  public void windowClosing(WindowEvent we) {stop(); this.dispose();} 

  public void windowClosed(WindowEvent we) {}
  public void windowDeiconified(WindowEvent we) {}
  public void windowIconified(WindowEvent we) {}
  public void windowActivated(WindowEvent we) {}
  public void windowDeactivated(WindowEvent we) {}
  public void windowOpened(WindowEvent we) {}

}
