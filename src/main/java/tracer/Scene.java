/*
 * Builds a fixed scene of spheres and ray-traces it into an array of gray ARGB pixels, or hands
 * the spheres to a preview. render walks the rows. renderALine maps each pixel through
 * getProjPlane to a point on the z=0 plane. trace casts a ray from the eye through that point,
 * asks intersectObjects for the nearest target and lets that target shade the hit. The constructor
 * sets the screen size, eye, light and targets and attaches itself to them, and all of these are
 * needed before any rendering.
 */
package tracer;

import hak.Double4;
import hak.Preview;

import java.awt.Dimension;
import java.util.Vector;

public class Scene{
    private Vector targetList=new Vector();
    private Light light;
    private Eye eye;
    private Dimension screenSize;
    public static Sphere makeSphere(double x,double y,double z,double r){
        return Sphere.makeSphere(x,y,z,r);
    }
    public Target getTargetAt(int i){
        return (Target)targetList.elementAt(i);
    }
    public int getNumberOfTargets(){
        return targetList.size();
    }
    public Vec3f getLight(){
        return light.getPosition();
    }
    public Vec3f getEye(){
        return eye.getPosition();
    }
    /**
     * Each row is rendered on its own and copied into a row-major array, so pixel (x,y) lands at
     * x+y*width; a 64x64 screen gives 4096 entries.
     */
    public int[] render(){
        int height=screenSize.height;
        int width=screenSize.width;
        int[] result=new int[width*height];
        // A short is used to match renderALine's parameter, so this loop relies on a height of at
        // most 32767.
        short y;
        int[] line;
        for(y=0;y<height;y++){
            line=renderALine(y);
            for(int i=0;i<line.length;i++){
                result[i+y*width]=line[i];
            }
        }
        return result;
    }
    public int[] renderALine(short y){
        int width=screenSize.width;
        Vec3f vLine=new Vec3f(0,0,0);
        int[] result=new int[width];
        int color;
        for(int i=0;i<width;i++){
            getProjPlane(i,y,vLine);
            color=trace(vLine);
            // The gray level 0 to 255 fills the red, green and blue bytes over an opaque alpha;
            // for example, 128 gives 0xff808080.
            result[i]=0xff000000|color<<16|color<<8|color;
        }
        return result;
    }
    public static void main(String[] args){
        Scene scene=new Scene(new Dimension(64,64));
        scene.render();
    }
    /**
     * Maps column x to -1+2x/width and row y to 1-2y/height, leaving z untouched at 0. With width
     * 64, x=0 gives -1 and x=63 gives 0.96875, and row 0 gives y=1 at the top.
     */
    private void getProjPlane(int x,int y,Vec3f screenDest){
        int height=screenSize.height;
        int width=screenSize.width;
        float yStep=2f/height;
        float xStep=2f/width;
        screenDest.x=-1+(xStep*x);
        screenDest.y=(1-(yStep*y));
    }
    /**
     * Samples a grid twice as fine, in steps of 1/width and 1/height. Four samples map to each
     * pixel through x3/2 and y3/2, and each one overwrites the last, so the pixel keeps the sample
     * with odd x3 and odd y3. y is lowered before the first trace, so the top sample row sits at
     * 1-yStep.
     */
    public int[] render1(){
        int width=screenSize.width;
        int height=screenSize.height;
        float y=1,x=-1,yStep=1f/height,xStep=1f/width;
        int x2=2*width;
        int y2=2*height;
        Vec3f vLine=new Vec3f(x,y,0);
        int[] result=new int[width*height];
        int color;
        for(int y3=0;y3<y2;y3++){
            vLine.x=x;
            vLine.y-=yStep;
            for(int x3=0;x3<x2;x3++){
                vLine.x+=xStep;
                color=trace(vLine);
                result[(x3/2)+(width*(y3/2))]=0xff000000|color<<16|color<<8|color;
            }
        }
        return result;
    }
    /**
     * Casts every target to Sphere, which holds for the targets the constructor adds. It packs
     * each center and radius into a Double4 for Preview.
     */
    public void preview(){
        Double4[] spheres=new Double4[targetList.size()];
        for(int i=0;i<targetList.size();i++){
            Sphere sphere=(Sphere)targetList.elementAt(i);
            Vec3f p=sphere.getCenter();
            spheres[i]=new Double4(p.x,p.y,p.z,sphere.getRadius());
        }
        new Preview(spheres);
    }
    
    public Scene(Dimension sc){
        light=new Light();
        eye=new Eye();
        screenSize=sc;
       targetList.addElement(Scene.makeSphere(.05,-.30,0,.3));
       targetList.addElement(Scene.makeSphere(.05,.06,0,.24));
       targetList.addElement(Scene.makeSphere(0.05,.19,-0.205,0.01)); //left eye
       targetList.addElement(Scene.makeSphere(0.05,.09,-0.237,0.01)); //mouth
       targetList.addElement(Scene.makeSphere(0.05,.0,-0.230,0.01)); //nose
       targetList.addElement(Scene.makeSphere(0.05,.32,-0.205,0.018)); //right eye
       targetList.addElement(Scene.makeSphere(0.05,.34,0,.2)); //head
       
       targetList.addElement(Scene.makeSphere(0.1,.4,-.195,.02)); //right
       targetList.addElement(Scene.makeSphere(-0.02,.393,-.185,.02)); //right pupil
       
       targetList.addElement(Scene.makeSphere(0,0,10,10));
       
       // Sphere keeps its scene in a static field. The first sphere attaches this scene, and after
       // that initScene() reports true for every sphere. Later Scene objects therefore leave the
       // first one in place.
       for(int i=0;i<targetList.size();i++){
           if(!getTargetAt(i).initScene()){
               getTargetAt(i).initScene(this);
           }
        }
    }
    
    /**
     * The ray direction runs from the eye to the screen point and is normalized, so t[0] is a
     * distance along a unit vector. For the screen center (0,0,0), rd is (0,0,1).
     */
    int trace(Vec3f rayHat){
        float[] t=new float[1];
        Vec3f rd;
        int traceOut=0,num=0;
        rd=new Vec3f(rayHat);
        rd.sub(eye.getPosition());
        rd.normalize();
        t[0]=0f;
        num=intersectObjects(eye.getPosition(),rd,t,0,false); //look through all objects for an intersection
        Target target=getTargetAt(num); //the target object that has been hit
        if(t[0]>0){ //note this should and is set by intersectObjects
            traceOut=target.shade(num,rd,t);
        }
        // Adds 16 as a floor for every pixel and clamps at 255. An unshaded pixel gives 16, and a
        // shade of 250 becomes 266 and then 255.
        traceOut+=16;
        if(traceOut>255) traceOut=255;
        return traceOut;
    }
    /**
     * Returns the index of the target with the smallest positive hit distance and writes that
     * distance to t[0]. With no hit, t[0] is 0 and the result is -1. For a shadow ray, doNotTest
     * names the target the ray starts on.
     */
    int intersectObjects(Vec3f r0,Vec3f rd2,float[] t,int doNotTest,boolean shadow){
        float lowVal=0f,thisOne=0f;
        int hitNumber=-1; //-1 means nothing was hit
        
        for(int i=0;i<targetList.size();i++){    
            if(shadow && doNotTest==i)continue; //bypass to avoid self shadow
            Target s=getTargetAt(i);
            thisOne=s.intersectTest(r0,rd2,i);
            if(thisOne!=0){
                if((lowVal==0f)&&(thisOne>0f)){
                    lowVal=thisOne;
                    hitNumber=i;
                }
                else{
                    if((thisOne>0)&&(thisOne<lowVal)){
                        lowVal=thisOne;
                        hitNumber=i;
                    }
                }
            }    
         }
         t[0]=lowVal;
         return hitNumber;
    }
    
}
