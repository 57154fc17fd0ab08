package vs;

public class ImageUtils {

    int centerX;
    int centerY;
    int[] pixArray;
    int bgColor=0;

    public int[] rotateImage(int[] pixels, int width, int height, double angle) {
        if ((angle%360)!=0) {
            centerX = Math.round(width/2);
            centerY = Math.round(height/2);
            pixArray= new int[width*height];
            // Degrees to radians, negated: each output pixel samples the source rotated the other
            // way about the centre.
            double radAngle = -angle/(360.0d/(2*Math.PI));
            double sinAngle = Math.sin(radAngle);
            double cosAngle = Math.cos(radAngle);
            int pixelX;
            int pixelY;
            int counter=0;
            // Output is filled in order by counter, so width and height must be even to fill
            // exactly width*height entries.
            for (int i=-centerY; i< centerY; i++) {
                for (int j=-centerX; j< centerX; j++) {
                    pixelX = (int)(j*cosAngle - i*sinAngle) + centerX;
                    pixelY = (int)(i*cosAngle + j*sinAngle) + centerY;
                    if ( (pixelX>=0) && (pixelX<width) && (pixelY>=0) &&
                    (pixelY<height)) pixArray[counter++]= pixels[(pixelY*width) +
                    pixelX];
                    else pixArray[counter++]=bgColor;
                }//end for (int j=-centerX; j< centerX; j++)
            }//end for (int i=-centerY; i< centerY; i++)
        }//end if
        else return pixels;
        return pixArray;
    }//end rotateImage(int pixels[], int width, int height, double angle)
    public int[] zoomImage(int[] pixels, int width, int height, int
    zoomPercent) {
        centerX = Math.round(width/2);
        centerY = Math.round(height/2);
        pixArray= new int[width*height];
        int pixelX;
        int pixelY;
        int counter=0;
        for (int i=-centerY; i< centerY; i++) {
            for (int j=-centerX; j< centerX; j++) {
                // Each output pixel reads zoomPercent/100 times further from the centre: 200
                // shrinks the image by half, 50 enlarges it twice.
                pixelX = (j*zoomPercent)/100 + centerX;
                pixelY = (i*zoomPercent)/100 + centerY;
                if ( (pixelX>=0) && (pixelX<width) && (pixelY>=0) &&
                (pixelY<height)) pixArray[counter++]= pixels[(pixelY*width) +
                        pixelX];
                else pixArray[counter++]=bgColor;
            }//end for (int j=-centerX; j< centerX; j++)
        }//end for (int i=-centerY; i< centerY; i++)
        return pixArray;
    }//end zoomImage(int pixels[], int width, int height, int zoomPercent)
}//end public class ImageUtils
