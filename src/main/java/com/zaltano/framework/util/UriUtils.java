/*
 * Builds a java.net.URI from a string, first trying it as given and, only if URI.create rejects
 * it, rebuilding the string with percent-encoding. The rebuild keeps letters, digits, the listed
 * legal characters and non-ASCII characters that are neither spaces nor controls. Valid %XX
 * escapes are copied as they are, while a stray % and every other character are encoded through
 * toHexPair.
 */
package com.zaltano.framework.util;

import java.net.URI;

public class UriUtils {

    final static String unreservedChars = "_-!.~'()*";

    final static String subDelimChars = ",;:$&+=";

    final static String reservedChars = subDelimChars + "?/[]@";

    final static String legalChars = unreservedChars + reservedChars;

    /**
     * Creates a URI; if the string cannot be parsed as is, illegal characters
     * are percent-encoded first.
     */
    public static URI createUriEncoded(String str) {
        URI retValue = null;
        try {
            retValue = URI.create(str);
        } catch (IllegalArgumentException e) {
            StringBuilder sb = new StringBuilder();
            int i = 0;

            while (i < str.length()) {
                char ch = str.charAt(i);

                // Handles a run of consecutive % signs; a % followed by two hex digits is copied
                // as an existing escape, so %41 stays %41.
                if (ch == '%') {
                    do {
                        sb.append(ch);

                        // Fewer than two characters follow this %, so it cannot start an escape
                        // and is written as %25; for example, 50% becomes 50%25.
                        if (i + 2 >= str.length()) {
                            String str2 = toHexPair(ch);
                            sb.append(str2);
                            i++;
                        } else {
                            int check1 = Character.digit(str.charAt(i + 1), 16);
                            int check2 = Character.digit(str.charAt(i + 2), 16);

                            if (check1 == -1 || check2 == -1) {
                                String str3 = toHexPair(ch);
                                sb.append(str3);
                                i++;
                            } else {
                                sb.append(str.charAt(i + 1));
                                sb.append(str.charAt(i + 2));
                                i += 3;
                            }
                        }
                    } while (i < str.length() && str.charAt(i) == '%');

                    continue;
                }

                if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || legalChars.indexOf(ch) > -1 || (ch > 127 && !Character.isSpaceChar(ch) && !Character.isISOControl(ch))) {
                    sb.append(ch);
                    ++i;
                    continue;
                }

                sb.append('%');

                String str4 = toHexPair(ch);
                sb.append(str4);

                ++i;
            }

            // If the rebuilt string is still rejected, URI.create's IllegalArgumentException
            // propagates to the caller.
            retValue = URI.create(sb.toString());
        }

        return retValue;
    }

    /**
     * Hex of the character code, padded to at least two digits: a tab (9) gives 09 and a space
     * (32) gives 20.
     */
    private static String toHexPair(char ch) {
        String str = Integer.toHexString(ch);
        StringBuilder sb = new StringBuilder();

        if (str.length() < 2) {
            sb.append('0');
            sb.append(str);
        } else {
            sb.append(str);
        }

        return sb.toString();
    }

}
