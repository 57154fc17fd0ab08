/*
 * Tests the CPU array frame end to end through its BCP panel: the update button polls each ticked
 * CpuPanel's server over RMI, and the terminate button resets every panel. Standard output is
 * captured twice. First, with no server running, it is used to count lookup failures. Then a real
 * server is started through ServerTest, and the times it reports are matched against the panels'
 * speed labels.
 */
package solterel;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class CPUArrayFrameTest
{
	static
	{
		// Set in a static block so it is in place before the frame builds its RMI URLs, which then
		// name localhost.
		System.setProperty("solterel.host", "localhost");
	}

	static void press(BCP bcp, Button b)
	{
		// Calls the listener directly, with the button as source and its label as command, so the
		// event queue is bypassed.
		bcp.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	static void assertCpu(CpuPanel c, boolean on, String speed)
	{
		// Pixel (5,2) inside the light is red when the light is on and black when it is off.
		assertEquals(on ? 0xff0000 : 0, RectangleComponentTest.pixel(c.light, 5, 2));
		assertEquals(speed, c.speedLabel.getText());
	}

	@Test
	public void updateAndTerminate() throws Exception
	{
		CPUArrayFrame f = new CPUArrayFrame();
		f.setForeground(java.awt.Color.red);
		f.init();
		BCP bcp = (BCP) f.getComponent(1);
		CpuPanel[] c = f.cpus;
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try
		{
			press(bcp, bcp.updateButton);
			assertEquals("", out.toString());
			c[3].checkbox.setState(true);
			c[9].checkbox.setState(true);
			press(bcp, bcp.updateButton);
			// Two ticked CPUs give two failure messages, so splitting on the message yields three
			// pieces.
			assertEquals(3, out.toString().split("Server rmi://localhost:1099/HelloServer not found").length);
			press(bcp, bcp.terminateButton);

			out.reset();
			Process p = ServerTest.start();
			List<String> times = new ArrayList<String>(), shown = null;
			try
			{
				press(bcp, bcp.updateButton);
				// Polls for up to 400 × 50 ms = 20 s, until the printed times equal the labels of
				// CPUs 3 and 9. Both lists are sorted, so the order in which the replies arrive
				// does not matter.
				for (int i = 0; i < 400 && !times.equals(shown); i++)
				{
					Thread.sleep(50);
					times.clear();
					Matcher m = Pattern.compile("time taken is: (\\d+)").matcher(out.toString());
					while (m.find())
						times.add(m.group(1));
					shown = Arrays.asList(c[3].speedLabel.getText(), c[9].speedLabel.getText());
					Collections.sort(times);
					Collections.sort(shown);
				}
			}
			finally
			{
				ServerTest.stop(p);
			}
			assertEquals(2, times.size());
			assertEquals(times, shown);
			for (int i = 0; i < c.length; i++)
			{
				boolean selected = i == 3 || i == 9;
				// Unticked panels stay dark with speed 0; ticked panels stay lit and keep the time
				// they show.
				assertCpu(c[i], selected, selected ? c[i].speedLabel.getText() : "0");
			}
			press(bcp, bcp.terminateButton);
			for (CpuPanel cpu : c)
				assertCpu(cpu, false, "0");
		}
		finally
		{
			System.setOut(old);
			f.dispose();
		}
	}
}
