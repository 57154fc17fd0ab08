/*
 * A polygon target that keeps a copied plane normal and a cloned vertex list. Its intersectTest
 * prints a message and returns 0, which callers read as a miss, and its shade returns 0.
 */
package tracer;

import java.util.Vector;

class Polygon implements Target{
    private Vector vertexList;
    private Vec3f planeNormal;
    private static Scene scene;
    public float intersectTest(Vec3f r0,Vec3f rd,int hitNumber){
        System.out.println("Polygon intersect Test");
        return 0;
    }
    public int shade(int hitNumber,Vec3f rd,float[] t){
        return 0;
    }
    public void initScene(Scene sc){
    }
    public boolean initScene(){
        return false;
    }
    public Polygon(Vector vertexList,Vec3f planeNormal){
        this.planeNormal=new Vec3f(planeNormal);
        this.vertexList=(Vector)vertexList.clone();
    }
}
