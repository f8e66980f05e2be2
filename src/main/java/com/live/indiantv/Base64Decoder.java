/*
 * Decodes base-64 text into bytes through three overloads that narrow down to one byte range. The
 * last one sizes an output buffer and lets a Base64DecoderState fill it in a single process call
 * marked as final. It then returns that buffer, or a copy trimmed to the bytes actually written.
 */
package com.live.indiantv;

public class Base64Decoder {
    private Base64Decoder() {
    }

    public static byte[] decode(String encoded, int flags) {
        // The string is turned into bytes with the platform default charset before decoding.
        return decode(encoded.getBytes(), flags);
    }

    public static byte[] decode(byte[] input, int flags) {
        return decode(input, 0, input.length, flags);
    }

    public static byte[] decode(byte[] input, int offset, int len, int flags) 
    {
        // Three output bytes per four input characters is the most the input can yield, so 8
        // characters get a 6-byte buffer.
        Base64DecoderState decoder = new Base64DecoderState(flags, new byte[len * 3 / 4]);

        if (!decoder.process(input, offset, len, true)) { throw new IllegalArgumentException("bad base-64");
        }

        // If process wrote fewer bytes than the buffer holds, for example 4 of 6, only the first
        // position bytes are copied out.
        if (decoder.position == decoder.data.length) {
            return decoder.data;
        }
        else {
            byte[] temp = new byte[decoder.position];
            System.arraycopy(decoder.data, 0, temp, 0, decoder.position);
            return temp;
        }

    }
}
