package hak;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A Dialog that disposes itself when its window is closed.
 */
public class ClosableDialog extends Dialog {

	public ClosableDialog(Frame f, String title, boolean modal) {
		super(f, title, modal);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				dispose();
			}
		});
	}
}
