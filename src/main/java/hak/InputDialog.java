package hak;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Modal dialog that shows the source and destination folders and asks which file to edit, its new
 * name, the text to find and its replacement. The constructor returns only after OK, Cancel or
 * close disposes it; getInput then gives those four strings, or null for Cancel or close.
 */
public class InputDialog extends ClosableDialog implements ActionListener {

	String[] ifiles;
	String sd;
	String dd;
	String[] input = null;

	Choice fileChoice;
	TextField nameField;
	TextField findField;
	TextField replField;
	Button okButton;
	Button cancelButton;

	public InputDialog(Frame f, String title, boolean modal, String[] files, String s, String d) {
		super(f, title, modal);
		ifiles = files;
		sd = s;
		dd = d;
		init();
		setVisible(true);
	}

	public void init() {
		setLayout(null);
		setSize(420, 250);

		addLabel("Source: " + sd, 10, 35, 400);
		addLabel("Destination: " + dd, 10, 60, 400);

		addLabel("File to edit", 10, 90, 100);
		fileChoice = new Choice();
		for(int i=0; i < ifiles.length; i++) {
			fileChoice.add(ifiles[i]);
		}
		fileChoice.setSize(290, 20);
		fileChoice.setLocation(120, 90);
		add(fileChoice);

		nameField = addField("New name", 115);
		findField = addField("Find", 140);
		replField = addField("Replace with", 165);

		okButton = new Button("OK");
		okButton.setSize(60, 20);
		okButton.setLocation(130, 205);
		add(okButton);
		okButton.addActionListener(this);

		cancelButton = new Button("Cancel");
		cancelButton.setSize(60, 20);
		cancelButton.setLocation(230, 205);
		add(cancelButton);
		cancelButton.addActionListener(this);
	}

	void addLabel(String str, int x, int y, int w) {
		Label lb = new Label(str);
		lb.setSize(w, 20);
		lb.setLocation(x, y);
		add(lb);
	}

	TextField addField(String str, int y) {
		addLabel(str, 10, y, 100);
		TextField tf = new TextField();
		tf.setSize(290, 20);
		tf.setLocation(120, y);
		add(tf);
		return tf;
	}

	public String[] getInput() {
		return input;
	}

	public void actionPerformed(ActionEvent ae) {
		if(ae.getSource() == okButton) {
			input = new String[] {fileChoice.getSelectedItem(), nameField.getText(),
					findField.getText(), replField.getText()};
			dispose();
			return;
		}

		if(ae.getSource() == cancelButton) {
			dispose();
		}
	}
}
