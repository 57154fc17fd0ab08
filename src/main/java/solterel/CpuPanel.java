package solterel;

import java.awt.Checkbox;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * One CPU of the grid: its address, name and type, then a row with the select box, the light and
 * the measured speed.
 */
public class CpuPanel extends Panel implements BenchMarkListener
{
	Checkbox checkbox;

	RectangleComponent light;

	Label speedLabel;

	CpuPanel(String address, String name, String cpuType)
	{
		setLayout(new GridLayout(4, 1));
		add(new Label(address));
		add(new Label(name));
		add(new Label(cpuType));

		CpuControlPanel control = new CpuControlPanel();
		checkbox = new Checkbox();
		control.add(checkbox);
		light = new RectangleComponent(false);
		control.add(light);
		speedLabel = new Label("0");
		control.add(speedLabel);
		add(control);
	}

	public boolean getstate()
	{
		return checkbox.getState();
	}

	public void setLightOn(boolean on)
	{
		light.setState(on);
	}

	/**
	 * Shows the speed as whole milliseconds.
	 */
	public void setSpeed(float speed)
	{
		speedLabel.setText(String.valueOf(Math.round(speed)));
	}
}
