package vs;

import java.io.IOException;
import java.io.OutputStream;

class BitUtils {
    /* Returns the number of bits needed to represent values below n */
    public static byte BitsNeeded ( int n ) {
        byte   n_bits = 1;
        
        // n=1 gives 1 bit, 256 gives 8, 257 gives 9; 0 gives 0.
        if ( n-- == 0 ) return 0;
        
        while ( (n >>= 1) != 0 ) n_bits++; 
        
        return n_bits;
    }
    
    /* Writes the Word specified by word (16-bit) into the stream */
    public static void WriteWord( OutputStream output, short word )
    throws IOException {
        byte c;
        
        // Low byte first: 0x1234 is written as 0x34 then 0x12.
        c=(byte)(word & 0xFF);
        output.write(c);
        
        c = (byte)((word >> 8) & 0xFF);
        output.write(c);
    }
    
    
    /* Writes the (unterminated) string specified by str into the stream */
    static void WriteString( OutputStream output, String str )
    throws IOException {
        // Each char is cut to its low eight bits.
        for ( int i=0; i<str.length(); i++ )
            output.write( (byte)(str.charAt(i)) );
    }
}
