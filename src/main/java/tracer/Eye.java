/*
 * Holds the fixed eye point (0,0,-1) from which traced rays start.
 */
package tracer;

public class Eye{
    private Vec3f p=new Vec3f(0,0,-1);
    public Eye(){}
    public Vec3f getPosition(){return p;}
}
