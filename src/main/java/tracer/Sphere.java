/*
 * A sphere target. intersectTest finds where a ray meets the sphere by geometry, and shade turns
 * the hit into a gray level from diffuse light, ambient light and a shadow ray. The owning Scene
 * sits in a static field that all spheres share. initScene(Scene) sets it, and shade needs it for
 * the eye, the light and the other targets.
 */
package tracer;

class Sphere implements Target{
    private Vec3f  sPos;
    private float  sRad;
    /**
     * The squared radius is cached because intersectTest compares squared lengths against it.
     */
    private float sRad2;
    private static Scene scene;
    public static Sphere makeSphere(double x,double y,double z,double r){
        return new Sphere((float)x,(float)y,(float)z,(float)r);
    }
    public Vec3f getCenter(){
        return sPos;
    }
    public float getRadius(){
        return sRad;
    }
    public final static float sqrt(float value){
        return (float)Math.sqrt(value);
    }
    public final static float sqrt(double value){
        return (float)Math.sqrt(value);
    }
    public Sphere(float x,float y,float z,float radius){
        sPos=new Vec3f(x,y,z);
        sRad=radius;
        sRad2=radius*radius;
    }
    public Sphere(Vec3f center,float radius){
        sPos=new Vec3f(center);
        sRad=radius;
        sRad2=radius*radius;
    }
    public void initScene(Scene sc){
        scene=sc;
    }
    public boolean initScene(){
        return scene!=null;
    }
    
    /**
     * With vecL from the ray origin to the center and tca its projection on the unit direction rd,
     * the hit distance is tca minus or plus the half-chord. Example: origin (0,0,-1), rd (0,0,1),
     * center (0,0,10), radius 10 gives |vecL|²=121, tca=11, thc=100 and t=1, a hit at z=0. A
     * return of 0 means a miss.
     */
    public float intersectTest(Vec3f r0,Vec3f rd,int hitNumber){
        float tca;
        float thc;
        boolean inside=false;
        Vec3f vecL;
        vecL=new Vec3f(sPos);
        vecL.sub(r0);
        
        float lengthVecLsq=vecL.dotProduct(vecL);
        
        if(lengthVecLsq<=sRad2){
           inside=true; //inside of the Ball ...
        }
        
        tca=vecL.dotProduct(rd);
        
        // From outside, a center level with or behind the origin means the ray moves away and
        // cannot hit.
        if(!inside&&(tca<=0)){
            return 0;
        }
        // thc equals the squared radius minus the squared distance from the center to the ray's
        // line, so a negative value means the line passes outside the sphere.
        thc=(tca*tca)+(sRad2)-lengthVecLsq;
        if(thc<0){
            return 0;
        }
        else{
            // Inside, the ray can only leave, so the far root is taken; outside, the near root is
            // the first contact.
            if(inside)
                tca=tca+sqrt(thc);
            else
                tca=tca-sqrt(thc);
        }
        return tca;
    }
    /**
     * Does the same nearest-positive search as Scene.intersectObjects, but through the static
     * scene; shade calls it for shadow rays.
     */
    int intersectObjects(Vec3f r0,Vec3f rd2,float[] t,int doNotTest,boolean shadow){
        float lowVal=0f,thisOne=0f;
        int hitNumber=-1; //-1 means nothing was hit
        
        for(int i=0;i<scene.getNumberOfTargets();i++){    
            if(shadow && doNotTest==i)continue; //bypass to avoid self shadow
            Target s=scene.getTargetAt(i);
            thisOne=s.intersectTest(r0,rd2,i);
            if(thisOne!=0){
                if((lowVal==0f)&&(thisOne>0f)){
                    lowVal=thisOne;
                    hitNumber=i;
                }
                else{
                    if((thisOne>0f)&&(thisOne<lowVal)){
                        lowVal=thisOne;
                        hitNumber=i;
                    }
                }
            }    
         }
         t[0]=lowVal;
         return hitNumber;
    }
    public int shade(int hitNumber,Vec3f rd,float[] t){
        Vec3f rp;
        float[] t2=new float[1];
        t2[0]=0;
        Vec3f N;
        Vec3f L;
        
        // The hit point is eye + rd*t, which holds because trace casts the ray from the eye along
        // a unit rd.
        rp=new Vec3f(rd);
        rp.mult(t[0]);
        rp.add(scene.getEye());
        N=new Vec3f(rp);
        N.sub(sPos);
        N.normalize();
        L=new Vec3f(scene.getLight());
        L.sub(rp);
        L.normalize();
        
        
        // The shadow ray starts on this sphere's surface, so this sphere's own index is skipped.
        // Any other target with a positive distance counts as a blocker, even one beyond the
        // light.
        intersectObjects(rp,L,t2,hitNumber,true);
        
        /* L is a unit vector normalized above */
        float Il=L.dotProduct(N);
        if (Il<0.0f) Il=0.0f;
        
        // A shadowed point scales the diffuse term by Gs, and ambient adds 0.1. Example: L·N of
        // 0.5 gives 0.6 and 153 when lit, but 0.10025 and 25 when shadowed.
        float cal=(t2[0]>0f)?(SceneConsts.Gs*Il):Il;
        Il=(SceneConsts.GKd*cal)+(SceneConsts.GKa*SceneConsts.GIa);
        if(Il>1){
            Il=1;
        }
        
        return (int)(Il*255);
    }
}
