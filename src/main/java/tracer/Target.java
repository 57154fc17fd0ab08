/*
 * Contract for scene objects: a ray hit distance, with 0 for a miss, a 0 to 255 gray shade, and
 * attaching a scene.
 */
package tracer;

interface Target{
    float intersectTest(Vec3f r0,Vec3f rd,int hitNumber);
    int shade(int hitNumber,Vec3f rd,float[] t);
    void initScene(Scene sc);
    boolean initScene();
    String toString();
}
