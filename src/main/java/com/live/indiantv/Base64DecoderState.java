/*
 * Runs android.util.Base64 on the given slice; a decoding error becomes a false return, and
 * otherwise the decoded bytes are appended to data at position.
 */
package com.live.indiantv;

import android.util.Base64;

/**
 * Decodes Base64 into data, from position on, with android.util.Base64's flags.
 */
class Base64DecoderState extends Base64Coder {

	Base64DecoderState(int flags, byte[] output) {
		this.flags = flags;
		data = output;
	}

	private final int flags;

	/**
	 * Answers false on malformed input. finish is always true here, so the input is decoded whole.
	 */
	boolean process(byte[] input, int offset, int len, boolean finish) {
		byte[] decoded;
		try {
			decoded = Base64.decode(input, offset, len, flags);
		} catch (IllegalArgumentException e) {
			return false;
		}
		// data needs room for position plus decoded.length, or arraycopy throws; for example,
		// "YWJj" adds 3 bytes and moves position on by 3.
		System.arraycopy(decoded, 0, data, position, decoded.length);
		position += decoded.length;
		return true;
	}
}
