/*
 * Runs solterel.Server in a separate JVM and calls it over RMI. The start and stop helpers are
 * shared with CPUArrayFrameTest.
 */
package solterel;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.rmi.Naming;

import org.junit.Test;

public class ServerTest
{
	/** Starts the server the README's way and waits for its bound message. */
	static Process start() throws Exception
	{
		String cp = new File(Server.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// The child JVM gets the test classpath, an allowed security manager with the project's
		// policy file, and localhost as its RMI host name. Its stderr is merged into stdout so one
		// reader sees all output.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
			"-Djava.security.manager=allow", "-Djava.security.policy=src/main/resources/solterel/server.policy",
			"-Djava.rmi.server.hostname=localhost", "-cp", cp, "solterel.Server").redirectErrorStream(true).start();
		BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
		String line;
		// Blocks reading lines until the bound message appears. A null line means the output ended
		// first, so the process is stopped before the assertion fails.
		while ((line = r.readLine()) != null && !line.equals("HelloServer bound in registry"))
			;
		if (line == null)
			stop(p);
		assertNotNull("no bound message", line);
		return p;
	}

	static void stop(Process p) throws Exception
	{
		p.destroy();
		// waitFor returns only once the process has ended, so the caller does not go on while the
		// server still runs.
		p.waitFor();
	}

	@Test
	public void boundServerRunsBenchmark() throws Exception
	{
		Process p = start();
		try
		{
			((BenchMark) Naming.lookup("rmi://localhost:1099/HelloServer")).multiplyBench(999999);
		}
		finally
		{
			stop(p);
		}
	}
}
