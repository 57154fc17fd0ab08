package solterel;

public class Compile
{
	/**
	 * Defaults to solterel.Server, the class that exports BenchMark.
	 */
	public static void rmic()
	{
		rmic("solterel.Server");
	}

	public static void rmic(String s)
	{
		String argv[] =
			{
			s };
		new sun.rmi.rmic.Main(System.out, "rmic").compile(argv);
	}
}
