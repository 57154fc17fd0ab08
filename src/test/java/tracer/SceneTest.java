/*
 * Checks the tracer Scene: the pixels render returns for a 64-by-64 view, which objects eye rays
 * hit, Sphere's hit distance from outside, facing away and from inside, and that Scene's main
 * exits with status 0 in its own JVM.
 */
package tracer;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.io.File;
import org.junit.Test;

public class SceneTest {

    @Test
    public void rendersTheSnowmanInGrey() {
        Scene s=new Scene(new Dimension(64,64));
        int[] p=s.render();
        assertEquals(64*64,p.length);
        for(int c:p){
            int v=c&0xff;
            // Each pixel must be opaque grey with three equal channels and never darker than 16.
            assertEquals(0xff000000|v<<16|v<<8|v,c);
            assertTrue(v>=16);
        }
        float[] t=new float[1];
        // A ray straight ahead hits object 1, and a ray toward the upper left hits object 9.
        assertEquals(1,s.intersectObjects(s.getEye(),ray(0,0),t,0,false));
        assertEquals(9,s.intersectObjects(s.getEye(),ray(-1,1),t,0,false));
        assertTrue((p[32*64+32]&0xff)>100);
        // the backdrop left of the body lies in its shadow: ambient only, 25 + 16
        assertEquals(41,p[20*64+26]&0xff);
        assertTrue((p[0]&0xff)>100);
        assertEquals(64*64,s.render1().length);
    }

    /**
     * Unit direction toward (x, y, 1), looking along +z.
     */
    static Vec3f ray(float x,float y){
        Vec3f rd=new Vec3f(x,y,1);
        rd.normalize();
        return rd;
    }

    @Test
    public void spheresHitFromOutsideAndInside(){
        Sphere s=new Sphere(0,0,10,10);
        // The sphere has centre (0,0,10) and radius 10, so its near surface is at z=0, one unit
        // ahead of (0,0,-1). Looking away from it gives 0, meaning no hit.
        assertEquals(1f,s.intersectTest(new Vec3f(0,0,-1),new Vec3f(0,0,1),0),1e-5);
        assertEquals(0f,s.intersectTest(new Vec3f(0,0,-1),new Vec3f(0,0,-1),0),0);
        // From the centre, the surface lies one radius away: 10.
        assertEquals(10f,s.intersectTest(new Vec3f(0,0,10),new Vec3f(0,0,-1),0),1e-5);
        assertEquals(0f,s.intersectTest(new Vec3f(0,30,-1),new Vec3f(0,0,1),0),0);
    }

    @Test
    public void mainEndsWithoutError() throws Exception {
        Process p=new ProcessBuilder(new File(System.getProperty("java.home"),"bin/java").getPath(),
                "-cp",System.getProperty("java.class.path"),"tracer.Scene").inheritIO().start();
        assertEquals(0,p.waitFor());
    }
}
