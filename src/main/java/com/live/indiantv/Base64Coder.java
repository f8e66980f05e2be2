/*
 * Shared state for a coder: an output byte buffer and the count of bytes written into it.
 */
package com.live.indiantv;

abstract class Base64Coder {

	public byte[] data;
    public int position;
}
