package gui;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * A Frame that listens to its own window events and disposes itself on closing.
 */
public class ClosableFrame extends Frame implements WindowListener {

  public ClosableFrame() {
    addWindowListener(this);
  }

  public ClosableFrame(String title) {
    super(title);
    addWindowListener(this);
  }

  public void windowClosing(WindowEvent we) {dispose();}

  public void windowClosed(WindowEvent we) {}
  public void windowDeiconified(WindowEvent we) {}
  public void windowIconified(WindowEvent we) {}
  public void windowActivated(WindowEvent we) {}
  public void windowDeactivated(WindowEvent we) {}
  public void windowOpened(WindowEvent we) {}
}
