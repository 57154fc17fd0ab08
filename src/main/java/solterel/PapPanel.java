/*
 * Builds the fixed set of 28 CPU panels, and CPUArrayFrame reads them through cpuPanels. Their
 * order matters: index i here, index i of Client.serverNames and index i of StartBenchmark.BM all
 * refer to the same host.
 */
package solterel;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;

class PapPanel extends Panel
{

	CpuPanel cpuPanels[];

	PapPanel(int maxcount)
	{
		// The first argument of each entry is the host that Client.serverNames holds at the same
		// index. The solterel.host override changes only those URLs and leaves these labels as
		// they are.
		cpuPanels =
			new CpuPanel[]
			{
				new CpuPanel("203.0.113.221", "node1.example", "601/100Mhz"),
				new CpuPanel("203.0.113.222", "node2.example", "601/100Mhz"),
				new CpuPanel("203.0.113.223", "node3.example", "601/100Mhz"),
				new CpuPanel("203.0.113.224", "node4.example", "601/100Mhz"),
				new CpuPanel("203.0.113.225", "node5.example", "601/100Mhz"),
				new CpuPanel("203.0.113.226", "node6.example", "601/100Mhz"),
				new CpuPanel("203.0.113.227", "node7.example", "601/100Mhz"),
				new CpuPanel("203.0.113.228", "node8.example", "601/100Mhz"),
				new CpuPanel("203.0.113.229", "node9.example", "601/100Mhz"),
				new CpuPanel("203.0.113.230", "node10.example", "601/100Mhz"),
				new CpuPanel("203.0.113.231", "node11.example", "x486/66mhz"),
				new CpuPanel("203.0.113.80", "node12.example", "Sparc 5"),
				new CpuPanel("203.0.113.81", "node13.example", "Sparc 5"),
				new CpuPanel("203.0.113.82", "node14.example", "Sparc 5"),
				new CpuPanel("203.0.113.83", "node15.example", "Sparc 5"),
				new CpuPanel("203.0.113.84", "node16.example", "Sparc 5"),
				new CpuPanel("203.0.113.85", "node17.example", "Sparc 5"),
				new CpuPanel("203.0.113.86", "node18.example", "Sparc 5"),
				new CpuPanel("203.0.113.87", "node19.example", "Sparc 5"),
				new CpuPanel("203.0.113.88", "node20.example", "Sparc 5"),
				new CpuPanel("203.0.113.89", "node21.example", "Sparc 5"),
				new CpuPanel("203.0.113.92", "node22.example", "Sparc 5"),
				new CpuPanel("203.0.113.93", "node23.example", "Sparc 5"),
				new CpuPanel("203.0.113.94", "node24.example", "Sparc 5"),
				new CpuPanel("203.0.113.95", "node25.example", "Sparc 5"),
				new CpuPanel("203.0.113.96", "node26.example", "Sparc 5"),
				new CpuPanel("203.0.113.97", "node27.example", "Sparc 5"),
				new CpuPanel("203.0.113.98", "node28.example", "Sparc 5")
					};
		setBackground(Color.white);
		// With zero rows, GridLayout adds rows as needed, so 28 panels in 4 columns fill 7 rows.
		setLayout(new GridLayout(0, 4)); // 4 columns

		// Panels are added in array order, so grid position follows index from left to right, then
		// top to bottom.
		for (int i = 0; i < cpuPanels.length; i++)
		{
			add(cpuPanels[i]);
		}
	}
}
