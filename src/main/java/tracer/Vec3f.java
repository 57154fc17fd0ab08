/*
 * Mutable three-float vector whose add, sub, mult and normalize change it in place, so copy it
 * first with the copy constructor to keep the old value.
 */
package tracer;

public class Vec3f{
    public float x,y,z;
    public Vec3f(float x,float y,float z){
        this.x=x;
        this.y=y;
        this.z=z;
    }
    public Vec3f(Vec3f v){
        this(v.x,v.y,v.z);
    }
    public void add(Vec3f v){
        x+=v.x;
        y+=v.y;
        z+=v.z;
    }
    public void sub(Vec3f v){
        x-=v.x;
        y-=v.y;
        z-=v.z;
    }
    public void mult(float f){
        x*=f;
        y*=f;
        z*=f;
    }
    public float dotProduct(Vec3f v){
        return x*v.x+y*v.y+z*v.z;
    }
    /**
     * A zero vector stays zero.
     */
    public void normalize(){
        // Length is the root of the vector's dot product with itself; for example (3, 4, 0) gives
        // 5.
        float l=(float)Math.sqrt(dotProduct(this));
        if(l!=0){
            mult(1/l);
        }
    }
}
