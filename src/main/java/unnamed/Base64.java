/*
 * Encodes bytes as standard Base64 text with '=' padding, using the 64-character alphabet built
 * once in the static block. The public encode passes the whole array to the range encoder, which
 * turns each full 3-byte group into four characters and then handles a 1- or 2-byte tail.
 */
package unnamed;

public final class Base64 {
	private static final byte[] ALPHABET;

	private Base64() {
	}

	static {
		ALPHABET = new byte[] { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
				'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U',
				'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g',
				'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
				't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4',
				'5', '6', '7', '8', '9', '+', '/', };
	}

	/**
	 * Encode
	 */
	private static String encode(byte[] src, int start, int length) {
		int index = 0;
		// end stops the main loop before any group lacking three bytes: for 5 bytes from 0, end is
		// 3, so one group runs and two bytes go to the tail.
		int end = start + length - 2;
		// Rounds up to whole 4-character blocks, so 5 bytes give 8 characters.
		int dstLength = (length + 2) / 3 * 4;
		byte[] dst = new byte[dstLength];
		int i;
		for (i = start; i < end;) {
			dst[index++] = ALPHABET[(src[i] >> 2) & 0x3f];
			dst[index++] = ALPHABET[((src[i] & 3) << 4) | ((src[i + 1] >> 4) & 0xf)];
			dst[index++] = ALPHABET[((src[i + 1] & 0xf) << 2) | ((src[i + 2] >> 6) & 3)];
			dst[index++] = ALPHABET[(src[i + 2]) & 0x3f];
			i += 3;
		}
		if (i - start < length) {
			dst[index] = ALPHABET[(src[i] >> 2) & 0x3f];
			dst[index + 3] = '=';
			if (length + start - i == 1) {
				dst[index + 1] = ALPHABET[(src[i] & 3) << 4];
				dst[index + 2] = '=';
			} else {
				dst[index + 1] = ALPHABET[((src[i] & 3) << 4)
						| ((src[i + 1] >> 4) & 0xf)];
				dst[index + 2] = ALPHABET[(src[i + 1] & 0xf) << 2];
			}
		}
		return new String(dst);
	}

	/**
	 * Encode bytes in bytes array to a string.
	 * 
	 * @param src
	 *            bytes array.
	 * @return Base-64 encoded string data
	 */
	public static final String encode(byte[] src) {
		return encode(src, 0, src.length);
	}

}
