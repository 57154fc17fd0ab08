/*
 * Empty AWT panel whose children fill three-column rows, with rows added as needed.
 */
package solterel;

import java.awt.GridLayout;
import java.awt.Panel;

class CpuControlPanel extends Panel
{
	CpuControlPanel()
	{
		setLayout(new GridLayout(0, 3)); // 3 columns
	}
}
