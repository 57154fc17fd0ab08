/*
 * Points env.class.path at the compiled classes, then checks that Compile.rmic prints nothing when
 * given no argument and reports a missing class by its name.
 */
package solterel;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

public class CompileTest
{
	@Test
	public void rmicChecksClass() throws Exception
	{
		// The code-source location of Server is the directory or jar holding the compiled classes.
		System.setProperty("env.class.path",
			new File(Server.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try
		{
			Compile.rmic();
			assertEquals("", out.toString());
			Compile.rmic("no.Such");
			assertTrue(out.toString(), out.toString().contains("Class no.Such not found"));
		}
		finally
		{
			System.setOut(old);
		}
	}
}
