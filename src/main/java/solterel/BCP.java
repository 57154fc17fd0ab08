/*
 * Supplies the frame's button strip: update and terminate buttons both report to this panel, which
 * forwards each click to the CPUArrayFrame it was built with.
 */
package solterel;

import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BCP extends Panel implements ActionListener
{
	Button updateButton, terminateButton;

	CPUArrayFrame display;

	BCP(CPUArrayFrame display)
	{
		this.display = display;
		setBackground(Color.white);
		updateButton = new Button("update");
		add(updateButton);
		terminateButton = new Button("terminate");
		add(terminateButton);
		updateButton.addActionListener(this);
		terminateButton.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		// The source is matched by identity against the two buttons, and clicks from any other
		// source are ignored.
		if (e.getSource() == updateButton)
			display.incrementCpus();
		else if (e.getSource() == terminateButton)
			display.terminateCpus();
	}
}
