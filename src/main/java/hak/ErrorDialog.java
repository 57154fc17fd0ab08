/*
 * Shows a modal dialog with one message line and an OK button that disposes it; the constructor
 * blocks in setVisible until then. Width is six pixels per character plus 20, so a 30-character
 * message gives 200, with OK at x 80.
 */
package hak;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ErrorDialog extends ClosableDialog implements ActionListener {

	Button okButton;
	String m = null;
	
	Label lb;

	public ErrorDialog(Frame f, String title, String mes) {
		super(f, title, true);
		m = mes;
		init();
		setVisible(true);
	}
	
	public void init() {
		setLayout(null);
		
		int l = m.length();
		int d = l * 6 + 20;
		setSize(d, 100);
		lb = new Label(m);
		lb.setSize(l*6, 20);
		lb.setLocation(10, 35);
		add(lb);
		
		okButton = new Button("OK");
		okButton.setSize(40, 20);
		okButton.setLocation((d - 40)/2, 70);
		add(okButton);
		okButton.addActionListener(this);
	}

	public void actionPerformed(ActionEvent ae) {
		if(ae.getSource() == okButton) {
			dispose();
		}
	}
}
