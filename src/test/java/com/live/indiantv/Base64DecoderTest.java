/*
 * Checks Base64Decoder's String, whole byte-array and byte-slice overloads against known text, and
 * checks that malformed input throws IllegalArgumentException.
 */
package com.live.indiantv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Base64DecoderTest {

	@Test
	public void decodesWithAndWithoutPaddingInEachForm() {
		assertArrayEquals("abc".getBytes(), Base64Decoder.decode("YWJj", Base64.DEFAULT));
		assertArrayEquals("ab".getBytes(), Base64Decoder.decode("YWI=", Base64.DEFAULT));
		// Padding is optional, so "YWI" gives the same two bytes as "YWI=".
		assertArrayEquals("ab".getBytes(), Base64Decoder.decode("YWI".getBytes(), Base64.DEFAULT));
		// Offset 2 and length 4 select "YQ==", so the dots on either side are never read.
		assertArrayEquals("a".getBytes(), Base64Decoder.decode("..YQ==..".getBytes(), 2, 4, Base64.DEFAULT));
	}

	@Test
	public void malformedTextThrowsIllegalArgumentException() {
		// "YQ=Y" has data after its padding, and "Y" alone holds 6 bits, too few to make a byte.
		assertThrows(IllegalArgumentException.class, () -> Base64Decoder.decode("YQ=Y", Base64.DEFAULT));
		assertThrows(IllegalArgumentException.class, () -> Base64Decoder.decode("Y", Base64.DEFAULT));
	}
}
