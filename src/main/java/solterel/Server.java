/*
 * Runs the benchmark host. main installs an RMI security manager, creates a registry on port 1099
 * in this JVM and binds a Server under HelloServer, the name every Client URL ends with.
 * multiplyBench loops x times, so the time a client measures grows with x and with this host's
 * speed.
 */
package solterel;

import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

public class Server extends UnicastRemoteObject implements BenchMark
{
	private String name;

	public Server(String s) throws RemoteException
	{
		super();
		name = s;
	}

	public void multiplyBench(long x) throws RemoteException
	{
		int y = 2;
		int z = 3;
		for (long i = 0; i < x; i = i + 1)
		{
			long w = y * z;
		}
	}

	public static void run()
	{
		// Passes a single empty argument, and main reads none.
		main(new String[] { "" });
	}

	public static void main(String args[])
	{
		System.setSecurityManager(new RMISecurityManager());
		try
		{
			Server obj = new Server("HelloServer");
			Registry r = null;
			try
			{
				r = LocateRegistry.createRegistry(1099);
			}

			catch (Exception e)
			{
				System.out.println(e);
			}

			try
			{
				r.rebind("HelloServer", obj);
				System.out.println("HelloServer bound in registry");
			}

			catch (Exception em)
			{
				System.out.println(em);
			}
		}

		catch (Exception e)
		{
			System.out.println("Server err: " + e.getMessage());
			e.printStackTrace();
		}
	}
}
