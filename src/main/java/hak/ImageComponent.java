/*
 * Plays an array of images as a looping animation. showImage draws the first frame into an
 * offscreen buffer. Each paint then shows that buffer, draws the next frame into it, advances n
 * modulo count, sleeps 100 ms and asks for another repaint, so the screen runs one frame behind
 * the buffer at about ten frames a second. Before showImage, paint draws a border and, while flush
 * is set by switchMessage, a "Wait..." label.
 */
package hak;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class ImageComponent extends Component {

  MyPanel mp;

  Image[] imgs;
  Image offscreen;
  Graphics og;

  int count;
  int n;
  boolean flush = false;

  public ImageComponent () {
  } 

  public ImageComponent (int x, int y, MyPanel mp) {
    this.mp = mp;
    setSize(x, y);
  }

  public ImageComponent (int x, int y, MyPanel mp, int n) {
    this.mp = mp;
    setSize(x, y);
  }

  public void switchMessage () {
    flush = !flush;
    repaint();
  }

  public void showImage(Image[] imgs, Dimension size) {

    this.imgs = imgs;
    count = imgs.length;

    offscreen = createImage(size.width, size.height);
    og = offscreen.getGraphics();

    Dimension ds = getSize();
    og.drawImage(this.imgs[0], 0, 0, ds.width, ds.height, this);

    n = 1;
  }

  public void paint(Graphics g) {
    super.paint(g);
    Dimension ds = getSize();
    setForeground(Color.black);
    if(imgs == null) {
      g.drawRect(1, 1, ds.width -2, ds.height - 2);  
      if(flush) {
        g.drawString("Wait...", ds.width/2 - 10, ds.height/2 - 5);
      }
    } else {
      g.drawImage(offscreen, 0, 0, ds.width, ds.height, this);
      og.drawImage(imgs[n], 0, 0, ds.width, ds.height, this);
      n++;
      n %= count;
      try {
        Thread.sleep(100);
        } catch(InterruptedException e) {
          System.out.println(e);
        } 
        repaint();
	}
  }

}
