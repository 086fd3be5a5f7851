package com.zaltano.framework.util;

import java.io.UnsupportedEncodingException;

/**
 * Simple URL encoder.
 */
public class UrlCodec {
	private UrlCodec() {
	}

	/**
	 * Upper-case hexadecimal digits used for percent escapes.
	 */
	final static String HEX_DIGITS = "0123456789ABCDEF";

	/**
	 * Encode url string using the platform default charset.
	 * @param   sUrl  url to be encoded
	 * @return  string Encoded url
	 *
	 * @deprecated prefer {@link #encodeUrlWithCharset(String, String)}
	 **/
	@Deprecated
	public static String encodeUrl(String sUrl) {
		// Letters, digits and .-*_:=/?&% pass unchanged and a space becomes '+'. Any other char is
		// escaped byte by byte in the platform default charset, so the output can differ between
		// devices.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < sUrl.length(); i++) {
			char ch = sUrl.charAt(i);
			if (ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z' || ch >= '0' && ch <= '9'
					|| ".-*_:=/?&%".indexOf(ch) > -1) {
				sb.append(ch);
			} else if (ch == ' ') {
				sb.append('+');
			} else {
				String s = new String(new char[] { ch });
				byte[] bytes = s.getBytes();
				for (int j = 0; j < bytes.length; j++) {
					sb.append('%');
					// Masking with 0xf0 before the shift drops the byte's sign extension: 0xC8
					// (-56) gives 'C' then '8'.
					sb.append(HEX_DIGITS.charAt((bytes[j] & 0xf0) >> 4));
					sb.append(HEX_DIGITS.charAt(bytes[j] & 0xf));
				}
			}
		}
		// '%' was copied as is above. Here a '%' not followed by two hex digits becomes "%25", so
		// "50%" ends as "50%25".
		String result = repairPercentEscapes(sb.toString());
		return result;
	}

	/**
	 * Encode url string with charsetName
	 * @param   sUrl        url to be encoded
	 * @param   charsetName charset used for the escaped bytes
	 * @return  string Encoded url
	 *
	 * @throws  UnsupportedEncodingException
	 **/
	public static String encodeUrlWithCharset(String sUrl, String charsetName) throws UnsupportedEncodingException {
		if (sUrl == null || charsetName == null) {
			throw new NullPointerException();
		}

		String tmp = ""; // Encoding an empty string verifies that charsetName is supported
		// Without this call, a URL with no char to escape would return normally even for an
		// unknown charset.
		tmp.getBytes(charsetName);
		
		StringBuffer sb = new StringBuffer();

		// i0 marks the start of the current run of chars that need escaping, or -1 when there is
		// none. A whole run goes through one getBytes call, so a surrogate pair stays together and
		// becomes one multi-byte sequence.
		int i0 = -1;
		for (int i = 0; i < sUrl.length(); i++) {
			char ch = sUrl.charAt(i);
			if (ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z' || ch >= '0' && ch <= '9'
					|| " .-*_:=/?&%;+".indexOf(ch) > -1) {
				if (i0 >= 0) {
					appendEncodedBytes(sUrl.substring(i0, i), sb, charsetName);
					i0 = -1;
				}

				if (ch != ' ') {
					sb.append(ch);
				} else {
					sb.append('+');
				}
			} else if (i0 < 0) {
				i0 = i;
			}
		}
		// Flush a run that reaches the end of the string.
		if (i0 >= 0) {
			appendEncodedBytes(sUrl.substring(i0, sUrl.length()), sb, charsetName);
		}
		String result = repairPercentEscapes(sb.toString());
		return result;
	}

	/**
	 * Append encoded bytes to StringBuffer
	 * @param   sUrl        text to encode
	 * @param   sb          StringBuffer to append
	 * @param   charsetName charset used for the escaped bytes
	 *
	 * @throws  UnsupportedEncodingException
	 **/
	private static void appendEncodedBytes(String sUrl, StringBuffer sb, String charsetName)
	throws UnsupportedEncodingException {
		byte[] bytes = sUrl.getBytes(charsetName);
		for (int j = 0; j < bytes.length; j++) {
			sb.append('%');
			sb.append(HEX_DIGITS.charAt((bytes[j] & 0xf0) >> 4));
			sb.append(HEX_DIGITS.charAt(bytes[j] & 0xf));
		}
	}

	/**
	 * Decode UTF8 characters
	 * @param   bUrl    byte[] to be decoded
	 * @param   start  start index
	 * @param   length number to be decoded
	 * @return      decoded string
	 **/
	public static String decodeUtf8(byte[] bUrl, int start, int length) {
		StringBuffer sb = new StringBuffer();
		char c;
		for (int i = start; i < start + length; ++i) {
			// Continuation bytes are consumed with ++i, so i moves past the whole sequence. For
			// example, 0xC3 0xA9 gives (0x03 << 6) | 0x29 = 0xE9. Continuation bytes are not
			// checked for the 10xxxxxx pattern.
			if ((bUrl[i] & 0x80) == 0) {
				// 1-byte sequqnce
				c = (char) bUrl[i];
			} else if ((bUrl[i] & 0xE0) == 0xC0) {
				// 2-bytes sequqnce
				c = (char) ((bUrl[i] & 0x1F) << 6 | (bUrl[++i] & 0x3F) << 0);
			} else if ((bUrl[i] & 0xF0) == 0xE0) {
				// 3-bytes sequqnce
				c = (char) ((bUrl[i] & 0x0F) << 12 | (bUrl[++i] & 0x3F) << 6 | (bUrl[++i] & 0x3F) << 0);
			} else if ((bUrl[i] & 0xF8) == 0xF0) {
				// 4-bytes sequqnce
				int cp = (bUrl[i] & 0x07) << 18 | (bUrl[++i] & 0x3F) << 12 | (bUrl[++i] & 0x3F) << 6 | (bUrl[++i] & 0x3F) << 0;
				if (Character.isValidCodePoint(cp)) {
					sb.appendCodePoint(cp);
					continue;
				}
				c = '?';
			} else {
				// illegal sequence
				c = '?';
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Transforms a byte to hex digits.
	 * Example: 200 => "C8"
	 * 
	 * @param   b char byte to produce into hex string
	 * @return  string
	 **/
	public static String toHexPair(final char b) {
		StringBuffer sb = new StringBuffer();
		// Only the low 8 bits of b are used: '%' (0x25) gives "25".
		sb.append(HEX_DIGITS.charAt((b & 0xF0) >> 4));
		sb.append(HEX_DIGITS.charAt((b & 0x0F)));
		return sb.toString();
	}
	
	/**
	 * Escapes every % that is not followed by two hex digits as "%25",
	 * leaving valid percent escapes untouched.
	 */
	public static String repairPercentEscapes (String argURLString) {
	    if (argURLString == null) {
	        return argURLString;
	    }
	    
	    // Scanning starts at the first '%'. Chars before it are copied unchanged later through
	    // validAfterIndex.
	    int percentIndex = argURLString.indexOf('%');
		if (percentIndex < 0) {
			// quick test don't proceed if one valid percent escape is not found
			return argURLString;
		}
	    
	    // Created only once some '%' needs escaping, so input without a bad escape is returned as
	    // the same instance.
	    StringBuilder mutableString = null;
	    // Start of the input not yet copied into mutableString.
	    int validAfterIndex = 0;

	    // Step through the string, converting relevant escapes. Any unrecognized % escapes (ones that aren't
	    // followed by two hex digits) will be converted to "%25" and copied.
	    int searchIndex = 0;
	    int searchLimit = argURLString.length();
	    char c, c1, c2;
	    
	    while (percentIndex < searchLimit) {
	        c = argURLString.charAt(percentIndex);
	        if (c == '%') {
	            // We've arrived at a % escape sequence. 
	            // Is there room for two more digits? If not, escape the % character.
	            if (percentIndex + 2 > searchLimit - 1) {
	                if (mutableString == null) {
	                	mutableString = new StringBuilder();
	                }
	                // Copies up to and including the '%', then appends "25" for it, so "a%4"
	                // becomes "a%254".
	                mutableString.append(argURLString.substring(validAfterIndex, percentIndex + 1));
	                mutableString.append(toHexPair(c));
	                searchIndex = percentIndex + 1;
	                validAfterIndex = searchIndex;
	                percentIndex = searchIndex;
	                continue;
	            }
	            c1 = argURLString.charAt(percentIndex + 1);
	            c2 = argURLString.charAt(percentIndex + 2);

	            // If the next two characters aren't hex digits, we need to escape the % character!
	            if (!((c1 >= '0' && c1 <= '9')||(c1 >= 'a' && c1 <= 'f')||(c1 >= 'A' && c1 <= 'F'))
	            		||
	                !((c2 >= '0' && c2 <= '9')||(c2 >= 'a' && c2 <= 'f')||(c2 >= 'A' && c2 <= 'F'))){
	                if (mutableString == null) {
	                	mutableString = new StringBuilder();
	                }
	                mutableString.append(argURLString.substring(validAfterIndex, percentIndex + 1));
	                mutableString.append(toHexPair(c));
	                searchIndex = percentIndex + 1;
	                validAfterIndex = searchIndex;
	                percentIndex = searchIndex;
	                continue;
	            }
	            // The next two characters are hex - we're OK!
	            searchIndex = percentIndex + 2;
	        } 
	        else { // this char is not a percent 
	            searchIndex = percentIndex + 1;
	        }

	        // Set up for the next iteration
	        percentIndex = searchIndex;
	    } 
	    if (mutableString != null) {
			// Copy the tail after the last escaped '%'.
			return mutableString.append(argURLString.substring(validAfterIndex)).toString();
	    } else {
	    	return argURLString;
	    }
	}
}
