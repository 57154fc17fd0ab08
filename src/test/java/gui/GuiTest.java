/*
 * Drives ArrayDialog through its main, its size prompt and its message box, then checks ColorGrid
 * pixels and Cint comparisons; helpers poll for showing windows, collect components of a type
 * through nested containers and press buttons by label.
 */
package gui;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GuiTest {

	static Window waitFor(Class<?> type) throws InterruptedException {
		// Polls up to 100 times at 50 ms, about five seconds, before failing.
		for (int i = 0; i < 100; i++, Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing()) return w;
		throw new AssertionError("no " + type.getSimpleName());
	}

	static <T> List<T> all(Container c, Class<T> type, List<T> found) {
		// Matching components are not searched inside; other containers are walked depth first.
		for (Component k : c.getComponents())
			if (type.isInstance(k)) found.add(type.cast(k));
			else if (k instanceof Container) all((Container) k, type, found);
		return found;
	}

	static void press(Container c, String label) {
		// Each listener runs on a new thread, since pressing OK may open or close a modal dialog
		// that would block the caller.
		for (Button b : all(c, Button.class, new ArrayList<>()))
			if (b.getLabel().equals(label))
				for (ActionListener l : b.getActionListeners())
					new Thread(() -> l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label))).start();
	}

	@Test
	public void mainTakesAGridAndPrintsItOnSet() throws Exception {
		ArrayDialog.main(new String[0]);
		ArrayDialog d = (ArrayDialog) waitFor(ArrayDialog.class);
		List<TextField> fields = all(d, TextField.class, new ArrayList<>());
		assertEquals(9, fields.size());
		assertArrayEquals(new String[] {"", "", ""}, d.getUserInput()[2]);
		for (int i = 0; i < 9; i++) fields.get(i).setText("" + i);
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Captures System.out to read what Set prints, restoring it even if the action throws.
		System.setOut(new PrintStream(buf, true));
		try {
			d.actionPerformed(new ActionEvent(d.setButton, ActionEvent.ACTION_PERFORMED, "Set"));
		} finally {
			System.setOut(out);
		}
		// Values print row by row, each followed by a space; carriage returns are stripped so
		// Windows line ends match too.
		assertEquals("0 1 2 \n3 4 5 \n6 7 8 \n", buf.toString().replace("\r", ""));
		// getUserInput is indexed [row][column]: row 1, column 2 holds the sixth value, 5.
		assertEquals("5", d.getUserInput()[1][2]);
		d.actionPerformed(new ActionEvent(d.cancelButton, ActionEvent.ACTION_PERFORMED, "Cancel"));
		assertFalse(d.isVisible());
		d.dispose();
	}

	@Test
	public void zeroRowsAsksUntilTheSizesAreNumbers() throws Exception {
		// With zero rows the constructor prompts for sizes, so it runs off the test thread.
		Thread t = new Thread(() -> new ArrayDialog(null, "t", null, 0, 0, 4));
		t.start();
		Window ask = waitFor(ArrayDialog.RowColLog.class);
		List<TextField> rc = all((Container) ask, TextField.class, new ArrayList<>());
		rc.get(0).setText("x");
		rc.get(1).setText("2");
		press((Container) ask, "OK");
		Window message = waitFor(ArrayDialog.MessageLog.class);
		assertEquals("Please enter a valid integer at: For input string: \"x\"",
				all((Container) message, Label.class, new ArrayList<>()).get(0).getText());
		press((Container) message, "OK");
		// An entry that is not a number leaves the size prompt open for another try.
		assertTrue(ask.isShowing());
		rc.get(0).setText("1");
		press((Container) ask, "OK");
		t.join(5000);
		ArrayDialog d = (ArrayDialog) waitFor(ArrayDialog.class);
		assertEquals(1, d.getUserInput().length);
		assertEquals(2, d.getUserInput()[0].length);
		d.dispose();
	}

	@Test
	public void colorGridAndCint() {
		ColorGrid g = new ColorGrid(20);
		g.setSize(160, 20);
		for (int i = 0; i < 20; i++) g.setColor(i, i * 10);
		assertEquals(30, g.getRGB(35, 5));
		assertEquals(170, g.getRGB(15, 15));
		assertEquals(190, g.getRGB(155, 15));
		// isGreater is strict, so equal values give false, and equals compares by value.
		assertTrue(new Cint(1).isLess(new Cint(2)));
		assertFalse(new Cint(2).isGreater(new Cint(2)));
		assertEquals(new Cint(3), new Cint(3));
	}
}
