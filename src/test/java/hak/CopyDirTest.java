/*
 * Runs CopyDir end to end on temporary folders: a helper thread answers each dialog CopyDir opens,
 * and the tests check which files land in the destination, how find and replace edited the chosen
 * file, and the summary text.
 */
package hak;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.*;
import java.nio.file.*;
import java.util.Arrays;
import org.junit.*;

public class CopyDirTest {
	@Rule public org.junit.rules.Timeout to = org.junit.rules.Timeout.seconds(30);
	String src;
	String dst;
	String summary;

	@Before public void setUp() throws Exception {
		src = Files.createTempDirectory("src").toString();
		dst = Files.createTempDirectory("dst").toString();
		for(String s : new String[] {"a.txt", "b.txt", "c.txt"}) {
			Files.writeString(Paths.get(src, s), "aXa\nb\nab\n");
		}
	}

	static void press(Button b) {
		b.getActionListeners()[0].actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, ""));
	}

	// Runs init, answering each dialog in turn: a folder (null cancels) for a FileDialog, the four
	// strings (null cancels) for the InputDialog; the summary is read and closed.
	void run(Object... answers) throws Exception {
		summary = null;
		Thread t = new Thread(() -> {
			try {
				for(int n=0; ; Thread.sleep(50)) {
					for(Window w : Window.getWindows()) {
						// Only showing dialogs count, and n advances once per answered dialog, so
						// answers must follow the order CopyDir opens them.
						if(!(w instanceof Dialog && w.isShowing())) continue;
						// The pause gives the dialog time to finish showing before it is answered.
						Thread.sleep(200);
						if(w instanceof FileDialog) {
							// A null answer hides the dialog with no file chosen, which cancels
							// it.
							if(answers[n] != null) {
								((FileDialog)w).setDirectory(answers[n] + "/");
								((FileDialog)w).setFile("x");
							}
							w.setVisible(false);
						} else if(w instanceof InputDialog) {
							InputDialog d = (InputDialog)w;
							String[] a = (String[])answers[n];
							if(a == null) {
								press(d.cancelButton);
							} else {
								d.fileChoice.select(a[0]);
								d.nameField.setText(a[1]);
								d.findField.setText(a[2]);
								d.replField.setText(a[3]);
								press(d.okButton);
							}
						} else if(w instanceof ErrorDialog) {
							summary = ((ErrorDialog)w).lb.getText();
							press(((ErrorDialog)w).okButton);
						}
						n++;
					}
				}
			} catch(InterruptedException e) {
			}
		});
		t.start();
		// The constructor returns only after the last dialog closes; the thread is then
		// interrupted to end its polling loop.
		new CopyDir("t").dispose();
		t.interrupt();
	}

	String read(String s) throws Exception {
		return Files.readString(Paths.get(dst, s));
	}

	String[] list() {
		String[] ss = Paths.get(dst).toFile().list();
		Arrays.sort(ss);
		return ss;
	}

	@Test public void copyWithReplacement() throws Exception {
		run(src, dst, new String[] {"b.txt", "n.txt", "a", "b"});
		assertArrayEquals(new String[] {"a.txt", "c.txt", "n.txt"}, list());
		// a.txt and c.txt are copied unchanged.
		assertEquals("aXa\nb\nab\naXa\nb\nab\n", read("a.txt") + read("c.txt"));
		// Each file has three a's on two lines; only the first a on each line is replaced, so two
		// replacements are counted.
		assertEquals("bXa\nb\nbb\n", read("n.txt"));
		assertEquals("Total 2 string(s) replaced", summary);
	}

	@Test public void cancelInputCopiesAll() throws Exception {
		run(src, dst, null);
		assertArrayEquals(new String[] {"a.txt", "b.txt", "c.txt"}, list());
		assertEquals("aXa\nb\nab\n", read("b.txt"));
		assertEquals("Total 0 string(s) replaced", summary);
	}

	@Test public void cancelFolderCopiesNothing() throws Exception {
		// Cancelling either folder choice stops before any copy or summary.
		run(null, dst);
		run(src, null);
		assertEquals(0, list().length);
		assertNull(summary);
	}
}
