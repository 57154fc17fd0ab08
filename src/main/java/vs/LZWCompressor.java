package vs;

import java.io.IOException;
import java.io.OutputStream;

/**
 * LZW encoder with clear and end-of-info codes and a variable code width capped at 12 bits.
 */
class LZWCompressor {
    
    /* There are two strings we define and make use of during the
     * searches within this method:
     * 1. CurrentPrefix
     * 2. CurrentSuffix
     */
    public static void LZWCompress(OutputStream stream, int bitsPerPixel, byte[]
    pixels) throws IOException {
        // Code for prefix plus pixel, or -1 when that string is not yet in the table.
        short saveCombo;
        
        int i; // loops over pixels
        
        // -1 marks an empty prefix; pixel codes are masked with 0xFF, so byte 0xFF becomes 255 and
        // never reads as -1.
        short   prefixString; // searching LZWStringTable for CurrentPrefix
        byte pixel;
        BitFile output;
        
        LZWStringTable stringTable; // stringTable instance
        int maxLZWCode; //maximum code of the lzw, used in deciding to
        // increase number of bits to be written to file
        // based on LZW Compression Encoder logic
        int clearCode; // this code is used to reset the string table
        int endOfInfoCode; // this code represents the end of the
        // bytes that need to be en-coded
        
        int numBitsToSendToFile; // this value grows and is used to set the
        // number of bits to be written to file
        // based on the dictionary size/code
        prefixString=-1; // set as empty initially
        
        /* Initialize the file object for writing to compression file
         * and initialize the string table object */
        output=new BitFile(stream);
        stringTable=new LZWStringTable();
        
        /* Setup proper variable values before compression begins */
        clearCode=1<<bitsPerPixel;
        // For 8 bits per pixel: clear 256, end-of-info 257. Pixel values must stay below the clear
        // code.
        endOfInfoCode=clearCode+1;
        /* LZW codes start one bit wider than the color codes */
        
        numBitsToSendToFile=(bitsPerPixel+1);
        // Example: 8 bits per pixel starts at 9-bit codes, max 511.
        maxLZWCode=(1<<numBitsToSendToFile)-1;
        /* maxLZWCode represents the maximum code that fits in the
         * current code width. */
        
        /* Flush the string Lookup table before compression begins */
        stringTable.ClearTable( bitsPerPixel );
        
        /* Lempel-Ziv Welch algorithm allows more colors than what is
         * there in the colormap. This is done using Variable bit number
         * instead of an absolute number of bits representing the number
         * of colors)
         *
         * Write out a clearCode to reset the string table on the decoder */
        output.WriteBits( clearCode, numBitsToSendToFile );
        
        /* Start encoding the pixels in the image file */
        
        for ( i=0; i<pixels.length; i++ ) {
            
            /* Fetch next pixel from those supplied by image file */
            pixel=pixels[i];
            
            /* Check if the string was in the table set up above */
            
            if ( ((saveCombo=stringTable.FindCharString( prefixString, pixel))!=-1
            )) {
                
                /* The new string was found in the table, so get the code
                 * CurPrefix, and append to new CurrentPrefix */
                
                prefixString=saveCombo;
                
            }
            else {
                /* The new string was not found in the table */
                
                /* Write the last CurPrefixts code to the output stream as a
                 * PACKED (variable bit number) because that is what was found */
                
                output.WriteBits( prefixString, numBitsToSendToFile );
                
                /* Add new String to the string table */
                
                if ( stringTable.AddCharString( prefixString, pixel ) > maxLZWCode ) {
                    
                    // A new code above the max widens the codes, e.g. code 512 moves from 9 to 10
                    // bits. Past 12, the clear goes out at 12 bits, the width the decoder still
                    // reads.
                    if( ++numBitsToSendToFile > 12 ) { // codes are limited to 12 bits
                        /* Write out a clearCode to reset the string table */
                        output.WriteBits( clearCode, numBitsToSendToFile-1
                        );
                        
                        // Table and width reset together so encoder and decoder rebuild the same
                        // table.
                        stringTable.ClearTable( bitsPerPixel );
                        numBitsToSendToFile=bitsPerPixel+1;
                    }
                    maxLZWCode=(1<<numBitsToSendToFile)-1;
                    
                }
                
                /* Set the CurrentPrefix to the CurrentSuffix which was found in
                 * the colormap, since if a code is found there */
                
                prefixString=(short)(pixel&0xFF);
            }
        }
        
        /* Write the last cached code of the current prefix
         */
        
        if ( prefixString != -1 ) {
            // With no pixels the prefix stays -1, so only the clear and end-of-info codes are
            // written.
            output.WriteBits( prefixString, numBitsToSendToFile );
        }
        
        /* Write out the end-of-info code marking the end of the data
         * bytes for the current color map image
         */
        output.WriteBits( endOfInfoCode, numBitsToSendToFile );
        
        /* Flush any remaining buffered bits to the stream */
        output.Flush();
    }
}
