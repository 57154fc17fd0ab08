/*
 * Remote interface through which clients call multiplyBench on each Server host.
 */
package solterel;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface BenchMark extends Remote 
{
	public void multiplyBench(long x) throws RemoteException;
}
