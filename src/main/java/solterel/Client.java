/*
 * Looks up the remote benchmark servers for a chosen subset of positions and starts a timing
 * thread for each one that answered. Position i in serverNames is the same position used for the
 * CPU panels and for StartBenchmark's shared stub table. The constructor performs every lookup, so
 * connected is complete before Start is called.
 */
package solterel;

public class Client
{
	static String serverNames[] =
		{
			"rmi://203.0.113.221:1099/HelloServer",
			"rmi://203.0.113.222:1099/HelloServer",
			"rmi://203.0.113.223:1099/HelloServer",
			"rmi://203.0.113.224:1099/HelloServer",
			"rmi://203.0.113.225:1099/HelloServer",
			"rmi://203.0.113.226:1099/HelloServer",
			"rmi://203.0.113.227:1099/HelloServer",
			"rmi://203.0.113.228:1099/HelloServer",
			"rmi://203.0.113.229:1099/HelloServer",
			"rmi://203.0.113.230:1099/HelloServer",
			"rmi://203.0.113.231:1099/HelloServer",
			"rmi://203.0.113.80:1099/HelloServer",
			"rmi://203.0.113.81:1099/HelloServer",
			"rmi://203.0.113.82:1099/HelloServer",
			"rmi://203.0.113.83:1099/HelloServer",
			"rmi://203.0.113.84:1099/HelloServer",
			"rmi://203.0.113.85:1099/HelloServer",
			"rmi://203.0.113.86:1099/HelloServer",
			"rmi://203.0.113.87:1099/HelloServer",
			"rmi://203.0.113.88:1099/HelloServer",
			"rmi://203.0.113.89:1099/HelloServer",
			"rmi://203.0.113.92:1099/HelloServer",
			"rmi://203.0.113.93:1099/HelloServer",
			"rmi://203.0.113.94:1099/HelloServer",
			"rmi://203.0.113.95:1099/HelloServer",
			"rmi://203.0.113.96:1099/HelloServer",
			"rmi://203.0.113.97:1099/HelloServer",
			"rmi://203.0.113.98:1099/HelloServer" };

	/**
	 * The system property solterel.host, when set, replaces the address in every entry.
	 */
	static
	{
		String host = System.getProperty("solterel.host");
		if (host != null)
			for (int i = 0; i < serverNames.length; i++)
				serverNames[i] = serverNames[i].replaceFirst("//[^:]*", "//" + host);
	}

	StartBenchmark[] benchmark = new StartBenchmark[serverNames.length];

	boolean connected[] = new boolean[serverNames.length];

	public Client(int[] m)
	{
		for (int i = 0; i < serverNames.length; i++)
		{
			// m must be at least as long as serverNames; positions holding anything but 1 stay
			// unconnected.
			if (m[i] == 1)
			{
				connected[i] = StartBenchmark.checkServers(i, serverNames[i]);
			}
		}
	}
	
	public void Start(int i,CpuPanel cpu)
	{
	// connected[i] is true only when the lookup for position i succeeded, so the new thread finds
	// a stub in StartBenchmark.BM.
	if( connected[i] )
	{
		benchmark[i] = new StartBenchmark(i,cpu);
		benchmark[i].start();
	} 
	
	else
		System.out.println("Server " + serverNames[i] + " not found");
	}

	
}
