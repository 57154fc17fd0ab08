/*
 * Times one remote multiplyBench call per thread. checkServers must succeed for an index first,
 * because it stores the looked-up stub in the static BM table that all threads share, and run
 * reads BM at its servernumber.
 */
package solterel;

import java.rmi.Naming;

class StartBenchmark extends Thread
{
	int servernumber;

	static BenchMark BM[] = new BenchMark[Client.serverNames.length];

	CpuPanel cpu[] = new CpuPanel[Client.serverNames.length];

	public static boolean checkServers(int i, String url)
	{
		try
		{
			System.out.println("Looking up servers...");
			System.out.println("Checking server " + url);
			BenchMark benchmark = (BenchMark) Naming.lookup(url);
			BM[i] = benchmark;
			System.out.println("Server checked!");
			return true;
		}

		catch (Exception me)
		{
			System.out.println("The exception in checking server: " + me);
			return false;
		}
	}

	public StartBenchmark(int s, CpuPanel cpu)
	{
		servernumber = s;
		this.cpu[s] = cpu;
	}

	public void run()
	{
		try
		{
			long end = 0;
			long t = 0;
			long start = System.currentTimeMillis();

			// The elapsed milliseconds cover the network round trip as well as the remote loop of
			// 999999 steps, and that figure is handed to the panel as its speed.
			BM[servernumber].multiplyBench(999999);

			end = System.currentTimeMillis();
			t = end - start;
			System.out.println("The time taken is: " + t);
			cpu[servernumber].setSpeed(t);
		}

		catch (Exception e)
		{
			System.out.println(e);
		}
	}
}
