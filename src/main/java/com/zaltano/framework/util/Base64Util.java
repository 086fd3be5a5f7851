package com.zaltano.framework.util;

/**
 * Base64 codec. Used for encode and decode base64 code
 */
public class Base64Util {

	/**
	 * Encode table
	 */
	private static char[] ENCODE_TABLE = new char[64];

	/**
	 * Decode table
	 */
	private static byte[] DECODE_TABLE;

	static {
		// Build the encode character table
		int idx = 0;
		// Alphabet order: A-Z are 0-25, a-z 26-51, 0-9 52-61, '+' is 62 and '/' is 63.
		for (char ch = 'A'; ch <= 'Z'; ch++) {
			ENCODE_TABLE[idx++] = ch;
		}
		for (char ch = 'a'; ch <= 'z'; ch++) {
			ENCODE_TABLE[idx++] = ch;
		}
		for (char ch = '0'; ch <= '9'; ch++) {
			ENCODE_TABLE[idx++] = ch;
		}
		ENCODE_TABLE[idx++] = '+';
		ENCODE_TABLE[idx++] = '/';

		// Build the decode character table
		DECODE_TABLE = new byte[128];
		// Every char outside the alphabet, '=' included, maps to -1, which the decoder rejects.
		// The table covers only 0-127, so chars above 127 must be filtered before indexing.
		for (int i = 0; i < DECODE_TABLE.length; ++i) {
			DECODE_TABLE[i] = (byte) (-1);
		}
		// A byte index suffices because the alphabet has 64 entries.
		for (byte i = 0; i < ENCODE_TABLE.length; ++i) {
			DECODE_TABLE[ENCODE_TABLE[i]] = i;
		}
	}

	/**
	 * Line separator used by the chunked encoding
	 */
	private static final String LINE_SEPARATOR = System
			.getProperty("line.separator");

	private Base64Util() {
	}

	/**
	 * Like {@link #encodeBase64(byte[])} but takes a String as an argument and
	 * uses the given alphabet.
	 * 
	 * @param copyFromStringForEncoding
	 *            a String to encode
	 * @param alphabet
	 *            a 64-character array containing the characters to use for encoding
	 * @return an Base64 encoded String
	 */
	public static String encodeBase64WithAlphabet(
			String copyFromStringForEncoding, char[] alphabet) {

		// getBytes() and new String use the platform default charset, so results for non-ASCII
		// text depend on the device.
		String s = new String(encodeBase64(copyFromStringForEncoding.getBytes(),
				alphabet));
		return s;
	}

	/**
	 * Like {@link #encodeBase64(byte[])} but takes a String as an argument.
	 * 
	 * @param copyFromStringForEncoding
	 * @return an Base64 encoded String
	 */
	public static String encodeBase64String(String copyFromStringForEncoding) {
		// Uses the platform default charset, as above.
		String s = new String(encodeBase64(copyFromStringForEncoding.getBytes()));
		return s;
	}

	/**
	 * Like {@link #encodeBase64(byte[])}, but breaks lines into lines of 76
	 * characters.
	 * 
	 * @see #encodeBase64(byte[])
	 * 
	 * @param input
	 *            an array containing binary data to encode
	 * @return An Base64 encoded, 76-character per line long String
	 */
	public static String encodeBase64Chunked(byte[] input) {
		return encodeBase64Chunked(input, 0, input.length, 76, LINE_SEPARATOR);
	}

	/**
	 * Like {@link #encodeBase64Chunked(byte[])}, but allows specifying of
	 * parameters for the chunked output.
	 * 
	 * @param input
	 *            an array containing binary data to encode
	 * @param inputOffset
	 *            the starting position of the data
	 * @param inputLength
	 *            the number of bytes to encode
	 * @param lineLength
	 *            the size of a line
	 * @param lineSeparator
	 *            the string to insert between lines
	 * @return An Base64 encoded, line-chunked String
	 */
	public static String encodeBase64Chunked(byte[] input, int inputOffset,
			int inputLength, int lineLength, String lineSeparator) {

		// Number of input bytes that encode to one line of lineLength
		// characters
		int bytesPerLine = lineLength * 3 / 4;
		// A lineLength below 2 gives 0 bytes per line, and i would never advance. With 76,
		// bytesPerLine is 57, which is 19 groups of 3, so only the last line carries padding. A
		// lineLength whose 3/4 is not a multiple of 3 pads every line.
		if (bytesPerLine <= 0) {
			throw new IllegalArgumentException();
		}

		// Ceiling division. expectedLength only sizes the builder: 100 bytes at 57 per line gives
		// 2 lines and 136 chars plus 2 separators.
		int expectedLines = (inputLength + bytesPerLine - 1) / bytesPerLine;
		int expectedLength = (inputLength + 2) / 3 * 4
				+ (expectedLines * lineSeparator.length());
		StringBuilder outputBuffer = new StringBuilder(expectedLength);

		for (int i = 0; i < inputLength; i += bytesPerLine) {
			int lengthInLine = Math.min(inputLength - i, bytesPerLine);
			outputBuffer.append(encodeBase64Core(input, inputOffset + i,
					lengthInLine));
			// A separator follows every line, the last one included. Empty input yields an empty
			// string.
			outputBuffer.append(lineSeparator);
		}

		return outputBuffer.toString();
	}

	/**
	 * Returns a Base64 encoded character array, padded with '=' to a multiple
	 * of four characters.
	 * 
	 * @param input
	 *            The bytes to be encoded
	 * @param alphabet
	 *            The character array used for mapping.
	 * @return A char array containing the string encoded in Base64.
	 */
	public static char[] encodeBase64(byte[] input, char[] alphabet) {
		// alphabet needs at least 64 entries. Padding is always '=' whatever the alphabet.
		return encodeBase64(input, 0, input.length, alphabet);
	}

	/**
	 * Returns a Base64 encoded character array, padded with '=' to a multiple
	 * of four characters.
	 * 
	 * @param input
	 *            The bytes to be encoded
	 * @return A char array containing the string encoded in Base64.
	 */
	public static char[] encodeBase64(byte[] input) {
		return encodeBase64Core(input, 0, input.length);
	}

	/**
	 * Returns a Base64 encoded character array of the first inputLength
	 * bytes, padded with '=' to a multiple of four characters.
	 * 
	 * @param input
	 *            The bytes to be encoded
	 * @param inputLength
	 *            byte length to be encoded
	 * @return A char array containing the string encoded in Base64.
	 */
	public static char[] encodeBase64(byte[] input, int inputLength) {
		return encodeBase64Core(input, 0, inputLength);
	}

	/**
	 * Encode a byte array to base64
	 * 
	 * @param input
	 * @param startPos
	 * @param inputLength
	 * @return
	 */
	public static char[] encodeBase64Core(byte[] input, int startPos,
			int inputLength) {
		return encodeBase64(input, startPos, inputLength,
				ENCODE_TABLE);
	}

	public static char[] encodeBase64(byte[] input, int start, int length,
			char[] customTable) {
		// Determine the size of the output
		int outputLength = (length * 4 + 2) / 3;

		// The resulting array might be larger than the needed length, but this
		// is to avoid making two passes through all the data
		char output[] = new char[(length + 2) / 3 * 4];

		int inputElementIndex = start;
		int outputElementIndex = 0;
		int stopValue = start + length;
		while (inputElementIndex < stopValue) {
			int i0 = input[inputElementIndex++] & 0xff;
			int i1 = 0;
			int i2 = 0;
			int i3 = 0;

			// The second input may not have a corresponding output,
			// if it falls past the end of the array
			if (inputElementIndex < stopValue) {
				// Missing bytes count as 0, so the last group still yields two or three data
				// chars.
				i1 = input[inputElementIndex++] & 0xff;
			}

			// The third input may not have a corresponding output
			// if it falls past the end of the array
			if (inputElementIndex < stopValue) {
				i2 = input[inputElementIndex++] & 0xff;
			}

			// Process the 24-bit value into four 6-bit output values
			int o0 = i0 >>> 2;
			int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
			int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
			int o3 = i2 & 0x3f;

			output[outputElementIndex++] = customTable[o0];
			output[outputElementIndex++] = customTable[o1];

			char oc2;
			// Example: the single byte 0x4D gives o0 = 19 ('T') and o1 = 16 ('Q'). outputLength 2
			// is then reached, so the result is "TQ==".
			if (outputElementIndex < outputLength) {
				oc2 = customTable[o2];
			} else {
				// Pad the output since the input doesn't contain 3 characters
				oc2 = '=';
			}
			output[outputElementIndex++] = oc2;

			char oc3;
			if (outputElementIndex < outputLength) {
				oc3 = customTable[o3];
			} else {
				// Pad the output since the input doesn't contain 3 characters
				oc3 = '=';
			}
			output[outputElementIndex++] = oc3;
		}
		return output;
	}

	/**
	 * Decodes a Base64 encoded String with a custom decoding table and returns
	 * the result as a String in the default charset.
	 * 
	 * @param input
	 *            String containing the Base64 encoded data.
	 * @param payloadDecodeTable
	 *            custom table.
	 * @return A String built from the decoded data bytes.
	 * @exception IllegalArgumentException
	 *                if the input string contains invalid characters.
	 */
	public static String decodeBase64WithTable(String input,
			byte[] payloadDecodeTable) {
		String s = new String(decodeBase64WithTable2(input, payloadDecodeTable));
		return s;
	}

	/**
	 * Base64 encoded String is converted back to a regular character String
	 * 
	 * @param input
	 *            Base64 encoded String
	 * @return String Regular String
	 */
	public static String decodeBase64String(String input) {
		// Decoded bytes are turned into a String with the platform default charset.
		String s = new String(decodeBase64ToBytes(input));
		return s;
	}

	/**
	 * Base64 encoded String is converted back to a byte array, ignoring
	 * whitespace
	 * 
	 * @param input
	 *            Base64 encoded String
	 * @return byte array The decoded data bytes
	 */
	public static byte[] decodeBase64IgnoringWhitespace(String input) {
		char[] inputBuf = new char[input.length()];
		int iLi = 0;
		for (int i = 0; i < input.length(); ++i) {
			char c = input.charAt(i);
			// Space, CR, LF and tab are dropped before the length check, so chunked output with
			// either line separator decodes.
			if (c != ' ' && c != '\r' && c != '\n' && c != '\t') {
				inputBuf[iLi++] = c;
			}
		}
		return decodeBase64ToBytes(inputBuf, 0, iLi);
	}

	/**
	 * Returns a binary byte array decoded from a Base64 encoded String.
	 * 
	 * @see #decodeBase64String(String)
	 * 
	 * @param input
	 *            String containing the Base64 encoded data.
	 * @param payloadDecodeTable
	 *            decoding table.
	 * @return a byte array containing the decoded data bytes.
	 */
	public static byte[] decodeBase64WithTable2(String input,
			byte[] payloadDecodeTable) {
		return decodeBase64WithTable(input.toCharArray(), payloadDecodeTable);
	}

	/**
	 * Base64 encoded String is converted back to a byte array
	 * 
	 * @param input
	 *            Base64 encoded String
	 * @return byte array The decoded data bytes
	 */
	public static byte[] decodeBase64ToBytes(String input) {
		return decodeBase64ToBytes(input.toCharArray());
	}

	/**
	 * Returns a binary byte array <b>copied from</b> a Base64 encoded
	 * character array.
	 * 
	 * @see #decodeBase64String(String)
	 * 
	 * @param input
	 *            character array containing the Base64 encoded data.
	 * @param payloadDecodeTable
	 *            decoding table.
	 * @return a byte array containing the decoded data bytes.
	 */
	public static byte[] decodeBase64WithTable(char[] input,
			byte[] payloadDecodeTable) {
		return decodeBase64Core(input, 0, input.length,
				payloadDecodeTable);
	}

	/**
	 * Base64 encoded String is converted back to a byte array
	 * 
	 * @param input
	 *            Base64 encoded String
	 * @return byte array The decoded data bytes
	 */
	public static byte[] decodeBase64ToBytes(char[] input) {
		return decodeBase64ToBytes(input, 0, input.length);
	}

	/**
	 * Base64 encoded String is converted back to a byte array
	 * 
	 * @param input
	 *            Base64 encoded String
	 * @param inputOffset
	 *            offset
	 * @param inputLength
	 *            input string length
	 * @return byte array The decoded data bytes
	 */
	public static byte[] decodeBase64ToBytes(char[] input, int inputOffset,
			int inputLength) {
		return decodeBase64Core(input, inputOffset, inputLength,
				DECODE_TABLE);
	}

	/**
	 * Returns a binary byte array <b>copied from</b> a Base64 encoded
	 * character array.
	 * 
	 * @see #decodeBase64String(String)
	 * 
	 * @param input
	 *            character array containing the Base64 encoded data.
	 * @param inputOffset
	 *            The offset in the original array to start the decode.
	 * @param inputLength
	 *            The length of the data in the original array to decode.
	 * @param payloadDecodeTable
	 *            decoding table.
	 * @return a byte array containing the decoded data bytes.
	 * @exception IllegalArgumentException
	 *                if the input string contains invalid characters.
	 */
	public static byte[] decodeBase64Core(char[] input, int inputOffset,
			int inputLength, byte[] payloadDecodeTable) {

		// The input must contain a multiple of four bytes, since each four-byte
		// input group maps to a three-byte output group.
		if (inputLength % 4 != 0) {
			// Checked before padding is stripped, so unpadded input such as "TQ" is rejected.
			throw new IllegalArgumentException(
					"Length of Base64 encoded input string is not a multiple of 4.");
		}

		// Modify len to take into account the number of = characters at
		// the end
		while (inputLength > 0
				&& input[inputOffset + inputLength - 1] == '=') {
			// Only trailing '=' is stripped. An '=' elsewhere fails the table lookup below.
			inputLength--;
		}

		// Determine the biggest size the output could be
		int outputLength = inputLength * 3 / 4;

		byte[] output = new byte[outputLength];

		int inputElementIndex = inputOffset;
		int outputElementIndex = 0;
		int stopValue = inputOffset + inputLength;
		while (inputElementIndex < stopValue) {

			char i0 = input[inputElementIndex++];
			char i1 = input[inputElementIndex++];
			// 'A' decodes to 0, so missing chars of the last group add no bits.
			char i2 = 'A';
			char i3 = 'A';

			if (inputElementIndex < stopValue) {
				i2 = input[inputElementIndex++];
			}

			if (inputElementIndex < stopValue) {
				i3 = input[inputElementIndex++];
			}

			// Ensure that all the pieces were available and valid,
			// if not throw an exception
			if (i0 > 127 || i1 > 127 || i2 > 127 || i3 > 127) {
				throw new IllegalArgumentException(
						"Illegal character in Base64 encoded data." + "i1="
								+ (int) i1 + ",i2=" + (int) i2 + ",i3="
								+ (int) i3);
			}

			byte b0 = payloadDecodeTable[i0];
			byte b1 = payloadDecodeTable[i1];
			byte b2 = payloadDecodeTable[i2];
			byte b3 = payloadDecodeTable[i3];

			if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0) {
				throw new IllegalArgumentException(
						"Illegal character in Base64 encoded data." + "b0="
								+ (int) b0 + ",b1=" + (int) b1 + ",b2="
								+ (int) b2 + ",b3=" + (int) b3);
			}

			// Shift the bits, then mask off the bottom 8
			int o0 = (b0 << 2) | (b1 >>> 4);
			int o1 = ((b1 & 0xf) << 4) | (b2 >>> 2);
			int o2 = ((b2 & 3) << 6) | b3;

			output[outputElementIndex++] = (byte) o0;
			// Bytes built only from filler bits of stripped padding are dropped here.
			if (outputElementIndex < outputLength) {
				output[outputElementIndex++] = (byte) o1;
			}
			if (outputElementIndex < outputLength) {
				output[outputElementIndex++] = (byte) o2;
			}
		}

		return output;
	}

}
