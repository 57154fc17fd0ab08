package vs;

import java.util.HashMap;

/**
 * String table of the LZW encoder: each code stands for a prefix code followed by one pixel.
 */
class LZWStringTable {
    
    // key (prefix<<8)|pixel gives the code of that string
    HashMap<Integer, Short> strings=new HashMap<Integer, Short>();
    int nextCode; // next free code
    
    /* Leaves only the single-pixel codes, the clear code and the end-of-info code */
    public void ClearTable( int bitsPerPixel ) {
        strings.clear();
        nextCode=(1<<bitsPerPixel)+2;
    }
    
    /* Returns the code of prefix+pixel, the pixel's own code for an empty (-1) prefix, or -1 */
    public short FindCharString( short prefix, byte pixel ) {
        if ( prefix==-1 ) return (short)(pixel & 0xFF);
        Short code=strings.get( Integer.valueOf( (prefix<<8) | (pixel & 0xFF) ) );
        return code==null ? -1 : code.shortValue();
    }
    
    /* Adds prefix+pixel under the next free code and returns that code */
    public int AddCharString( short prefix, byte pixel ) {
        strings.put( Integer.valueOf( (prefix<<8) | (pixel & 0xFF) ), Short.valueOf( (short)nextCode ) );
        return nextCode++;
    }
}
