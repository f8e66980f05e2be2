package com.live.indiantv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Base64DecoderTest {

	@Test
	public void decodesWithAndWithoutPaddingInEachForm() {
		assertArrayEquals("abc".getBytes(), Base64Decoder.decode("YWJj", 0));
		assertArrayEquals("ab".getBytes(), Base64Decoder.decode("YWI=", 0));
		assertArrayEquals("ab".getBytes(), Base64Decoder.decode("YWI".getBytes(), 0));
		assertArrayEquals("a".getBytes(), Base64Decoder.decode("..YQ==..".getBytes(), 2, 4, 0));
	}

	@Test
	public void malformedTextThrowsIllegalArgumentException() {
		assertThrows(IllegalArgumentException.class, () -> Base64Decoder.decode("YQ=Y", 0));
		assertThrows(IllegalArgumentException.class, () -> Base64Decoder.decode("Y", 0));
	}
}
