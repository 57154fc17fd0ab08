/*
 * Holds a point light at (16,8,-16) with color (1,1,1).
 */
package tracer;

public class Light{
    private Vec3f p=new Vec3f(16,8,-16);
    private Vec3f c=new Vec3f(1,1,1);
    public Light(){}
    public Vec3f getPosition(){return p;}
    public Vec3f getColor(){return c;}
}
