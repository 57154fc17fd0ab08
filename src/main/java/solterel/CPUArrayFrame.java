/*
 * Shows a grid of CPU panels above a button strip and runs or clears remote benchmarks for them.
 * init must come first: it fills cpus, zeroes every speed, shows the frame and only then listens
 * for resizes. The update button calls incrementCpus, which looks up the selected hosts through a
 * Client and starts one timing thread per reachable host.
 */
package solterel;

import gui.ClosableFrame;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

public class CPUArrayFrame extends ClosableFrame implements ComponentListener
{

	CpuPanel[] cpus;

	public void componentShown(ComponentEvent e)
	{
	}

	public void componentMoved(ComponentEvent e)
	{
	}

	public void componentHidden(ComponentEvent e)
	{
	}

	public void componentResized(ComponentEvent e)
	{
		// Repacking snaps the frame back to its preferred size after each resize.
		pack();
	}

	public CPUArrayFrame()
	{
		super();
	}

	public CpuPanel[] addCpus(int maxcount)
	{
		setLayout(new GridLayout(2, 1));

		setBackground(Color.white);

		PapPanel papPanel = new PapPanel(maxcount);
		add(papPanel);
		add(new BCP(this));
		pack();
		return papPanel.cpuPanels;
	}

	public void incrementCpus()
	{
		// Each position is marked 1 if its panel is selected and -1 otherwise; Client reads only
		// the positions marked 1.
		int arr[] = new int[cpus.length];

		for (int k = 0; k < cpus.length; k++)
		{
			arr[k] = -1;
		}

		for (int j = 0; j < cpus.length; j++)
		{
			if (cpus[j].getstate())
			{
				arr[j] = 1;
			}
		}

		// The constructor does the lookups for the positions marked 1, so it must run before
		// Start.
		Client client = new Client(arr);

		for (int i = 0; i < cpus.length; i++)
		{
			if (cpus[i].getstate())
			{
				System.out.println("From CPUArrayframe!");
				cpus[i].setLightOn(true);
				client.Start(i, cpus[i]);
			}
		}
	}

	public void terminateCpus()
	{
		for (int i = 0; i < cpus.length; i++)
		{
			cpus[i].setSpeed(0);
			cpus[i].setLightOn(false);
		}
	}

	public void init()
	{
		cpus = addCpus(20);

		// reset all the speeds
		for (int i = 0; i < cpus.length; i++)
			cpus[i].setSpeed(0);
		this.setVisible(true);
		this.addComponentListener(this);
	}

	public static void main(String argv[])
	{
		CPUArrayFrame frame = new CPUArrayFrame();
		frame.init();
	}
}
