/*
 * Shows a MyPanel in a frame that starts at 600x400. On each resize the panel takes the frame's
 * size, but never less than 600x400; the frame is then packed again and the panel is told to
 * reLocate. Closing the window disposes the frame and ends the program with System.exit.
 */
package hak;

import gui.ClosableFrame;

import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;

public class ImageMorph extends ClosableFrame implements 
    ComponentListener {


   
    MyPanel m = new MyPanel(600, 400); 

    public static void main(String[] args) {
        new ImageMorph("Image Morph Frame").setVisible(true);
    }  

    public ImageMorph(String str) {
        super(str);
        add(m);
        pack();
        addComponentListener(this);
    }


    public void componentResized(ComponentEvent ce) {
        removeComponentListener(this);
        Dimension sz = getSize();
        if(sz.width < 600 || sz.height < 400) {
            m.setSize(600, 400);
        } else {
            m.setSize(sz.width, sz.height);
        }
        pack();
        m.reLocate();
        addComponentListener(this);
    } 

    public void windowClosing(WindowEvent we) {
        dispose();
        System.exit(0);
    }

    public void componentMoved(ComponentEvent ce) { 
    } 

    public void componentShown(ComponentEvent ce) { 
    }

    public void componentHidden(ComponentEvent ce) { 
    }
}
