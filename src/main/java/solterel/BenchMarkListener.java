/*
 * Callback interface that receives a measured speed as a float.
 */
package solterel;

public interface BenchMarkListener 
{
	public void setSpeed(float speed);

}
