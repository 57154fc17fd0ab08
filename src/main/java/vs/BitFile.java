package vs;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes codes of a given width into a byte stream, least significant bit first, as GIF image
 * data is packed.
 */
class BitFile {
    
    OutputStream output;
    int bitBuffer; // bits not yet written, the oldest in the lowest bits
    int bitCount; // number of bits held in bitBuffer
    
    public BitFile( OutputStream output ) {
        this.output=output;
        bitBuffer=0;
        bitCount=0;
    }
    
    /* Appends the low numBits bits of code, writing every byte that fills up */
    public void WriteBits( int code, int numBits ) throws IOException {
        bitBuffer|=(code & ((1<<numBits)-1))<<bitCount;
        bitCount+=numBits;
        while ( bitCount>=8 ) {
            output.write( bitBuffer & 0xFF );
            bitBuffer>>>=8;
            bitCount-=8;
        }
    }
    
    /* Writes the last, partly filled byte, its unused high bits zero */
    public void Flush() throws IOException {
        if ( bitCount>0 ) {
            output.write( bitBuffer & 0xFF );
            bitBuffer=0;
            bitCount=0;
        }
    }
}
