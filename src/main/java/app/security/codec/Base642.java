package app.security.codec;

public final class Base642 {
    public static final byte[] decodeTable = new byte[128]; // Map from ASCII chars to their Base64 values, -1 for non-Base64 chars
    public static final char[] encodeTable = new char[64];  // Map from values to Base64 chars

    //============================================================================
    /**
     * Test whether the character is a Base64 decodable character or not.
     * 
     * @param   c  The character to test
     * @return      true, if the character is a Base64 char; otherwise, false
     */
    public static boolean isBase64Char(char c) {
        return ((c < 128) && (decodeTable[c] != -1));
    }

    //============================================================================
    /**
     * Test whether the character is a Base64 padding char or not.
     * 
     * @param   c  The character to test
     * @return      true, if the character is a Base64 padding char; otherwise, false
     */
    public static boolean isPadding(char c) {
        return (c == '=');
    }

    //============================================================================
    /**
     * Encodes a binary array into a Base64 string.
     * 
     * @param   b     The binary data to encode
     * @return        A valid Base64 string containing the encoded bytes from 'b', an 
     *                  empty string ("") if 0 bytes were input, or null if 'b' is null
     */
    public static String encode(byte[] b) {
        if (b == null)
            return null;
        int bitlen = b.length * 8;    // Total number of bits
        if (bitlen == 0)
            return ""; // Zero-length unencoded, zero-length encoded (the empty string)
        int bitrem = bitlen % 24;   // Each group of 3 bytes (24 bits) becomes 4 chars
        int n = bitlen / 24;
        char[] c = new char[(bitrem != 0) ? (n + 1) * 4 : n * 4];  // length must be a multiple of 4
        int k = 0;  // index of the current 3-byte group
        int i = 0;  // character index in 'c'
        int j = 0;  // byte index in 'b' - Base64 uses 3 bytes to create 4 bytes
        while (k < n) {
            byte byte0 = b[j++];
            byte byte1 = b[j++];
            byte byte2 = b[j++];

            byte lbits;  // left bits  Bottom bits of 1st byte of 3
            byte mbits;  // middle bits
            byte rbits;  // right bits

            lbits = (byte) (byte1 & 0x0F);
            mbits = (byte) (byte0 & 0x03);
            rbits = (byte) ((byte2 & 0x80) == 0 ? (byte2 >> 6) : (byte2 >> 6) ^ 0xfc);
            c[i++] = encodeTable[(byte) ((byte0 & 0x80) == 0 ? (byte0 >> 2) : (byte0 >> 2) ^ 0xc0)];
            c[i++] = encodeTable[(mbits << 4) | (byte) ((byte1 & 0x80) == 0 ? (byte1 >> 4) : (byte1 >> 4) ^ 0xf0)];
            c[i++] = encodeTable[(lbits << 2) | rbits];
            c[i++] = encodeTable[(byte2 & 0x3F)];
            k++;
        }
        if (bitrem == 8) {
            char[] table = encodeTable;
            byte byte0 = b[j];
            byte mbits = (byte) (byte0 & 0x03);
            byte i0 = (byte) ((byte0 & 0x80) != 0 ? (byte0 >> 2) ^ 0xc0 : byte0 >> 2);
            c[i++] = table[i0];
            c[i++] = table[mbits << 4];
            c[i++] = '=';
            c[i] = '=';
        } else if (bitrem == 16) {
            char[] table = encodeTable;
            byte byte0 = b[j++];
            byte byte1 = b[j];
            byte lbits = (byte) (byte1 & 0x0F);
            byte mbits = (byte) (byte0 & 0x03);
            byte i0 = (byte) ((byte0 & 0x80) != 0 ? (byte0 >> 2) ^ 0xc0 : byte0 >> 2);
            byte i1 = (byte) ((byte1 & 0x80) != 0 ? (byte1 >> 4) ^ 0xf0 : byte1 >> 4);
            c[i++] = table[i0];
            c[i++] = table[i1 | (mbits << 4)];
            c[i++] = table[lbits << 2];
            c[i] = '=';
        }
        return new String(c);
    }

    //============================================================================
    /**
     * Decodes a Base64 string into a binary array of bytes. The Base64 string 
     * can contain spaces, tabs, carriage returns, and new line characters; they
     * will be stripped first by this method. 
     * 
     * @param   s1  A Base64 String to decode
     * @return      A binary array containing the decoded bytes; or null, if a decode
     *                  error occurred.
     */
    public static byte[] decode(String s1) {
        if (s1 == null)
            return null;
        char[] c = s1.toCharArray();
        int len = 0;    // Number of chars left after removing blanks
        if (c != null) {
            // Compact the array in place, removing any blanks, tabs, newlines, and carriage returns
            for (char char0 : c) {
                boolean delete = (char0 == ' ') || (char0 == '\r') || (char0 == '\n') || (char0 == '\t');
                if (!delete)
                    c[len++] = char0;
            }
        }
        if ((len % 4) != 0)
            return null;    // Invalid length
        int n = len / 4;
        if (n == 0)
            return new byte[0]; // Empty string is ""
        byte[] b = new byte[n * 3];
        int i = 0;  // index into b
        int j = 0;  // index into c
        for (int k = 0; k < (n - 1); k++) {     // For all but last 4 bytes of string
            char c0 = c[j++];
            if (!isBase64Char(c0))
                return null;
            char c1 = c[j++];
            if (!isBase64Char(c1))
                return null;
            char c2 = c[j++];
            if (!isBase64Char(c2))
                return null;
            char c3 = c[j++];
            if (!isBase64Char(c3))
                return null;
            byte byte0 = decodeTable[c0];  // 6 bits worth
            byte byte1 = decodeTable[c1];  // 6 bits worth
            byte byte2 = decodeTable[c2];  // 6 bits worth
            byte byte3 = decodeTable[c3];  // 6 bits worth
            b[i++] = (byte) ((byte0 << 2) | (byte1 >> 4));
            b[i++] = (byte) (((byte1 & 0x0f) << 4) | ((byte2 >> 2) & 0x0f));
            b[i++] = (byte) ((byte2 << 6) | byte3);
        }
        // Handle last 4 bytes of s - 3 cases:
        char c0 = c[j++];
        if (!isBase64Char(c0))
            return null;
        char c1 = c[j++];
        if (!isBase64Char(c1))
            return null;
        byte byte0 = decodeTable[c0];  // 6 bits worth
        byte byte1 = decodeTable[c1];  // 6 bits worth
        char c2 = c[j++];
        char c3 = c[j];
        if (!isBase64Char(c2) || !isBase64Char(c3)) {
            if (isPadding(c2) && isPadding(c3)) {              // Last 2 chars have padding - output just 1 byte  xx==
                if ((byte1 & 0x0f) != 0)
                    return null;                      // 2nd char must be 0 (xx00 0000)
                byte[] b2 = new byte[(n - 1) * 3 + 1];        // One byte is all we need...
                System.arraycopy(b, 0, b2, 0, (n - 1) * 3);
                b2[i] = (byte) ((byte0 << 2) | (byte1 >> 4));
                return b2;
            } else if (!isPadding(c2) && isPadding(c3)) {       // Last char has padding - output 2 bytes  xxx=
                byte byte2 = decodeTable[c2];              // 6 bits worth
                if ((byte2 & 0x03) != 0)
                    return null;                      // Last 2 bits of c2 must be 0    xxyy yy00
                byte[] b2 = new byte[(n - 1) * 3 + 2];        // Two bytes is all we need...
                System.arraycopy(b, 0, b2, 0, (n - 1) * 3);
                b2[i] = (byte) ((byte0 << 2) | (byte1 >> 4)); // byte 0  000000xx
                b2[i + 1] = (byte) ((((byte1 & 0x0f) << 4) | ((byte2 >> 2) & 0x0f)) & 0xff);  // byte 1   xxxx1111
                return b2;
            }
            return null;                                              // Invalid last group
        } else {                                                // No padding
            byte byte2 = decodeTable[c2];
            byte byte3 = decodeTable[c3];
            b[i] = (byte) ((byte0 << 2) | (byte1 >> 4));
            b[i + 1] = (byte) (((byte1 & 0x0f) << 4) | ((byte2 >> 2) & 0x0f));
            b[i + 2] = (byte) ((byte2 << 6) | byte3);
            return b;
        }
    }

    //============================================================================
    static {
        int i=0;
        int j;
        
        for (i=0; i<128; i++)
            decodeTable[i] = -1;
        
        for (i='Z'; i>='A'; i--)    decodeTable[i] = (byte) (i-'A');
        for (i='z'; i>='a'; i--)    decodeTable[i] = (byte) (i-'a' + 26);
        for (i='9'; i>='0'; i--)    decodeTable[i] = (byte) (i-'0' + 52);
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        for (i= 0; i<= 25; i++) encodeTable[i] = (char) ('A'+i);
        for (i=26, j=0; i<= 51; i++, j++) encodeTable[i] = (char) ('a'+j);
        for (i=52, j=0; i<= 61; i++, j++) encodeTable[i] = (char) ('0'+j);
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

}
