/*
 * Number formatting runs through two private cores: trimmed rounds half up and strips trailing
 * zeros, while fixed rounds half up and keeps them. The many public format names are just preset
 * decimal counts over these two. Both build the BigDecimal from String.valueOf(value), the
 * double's shortest decimal text, so 2.675 rounds to "2.68" instead of the binary value's 2.67.
 * The URL checks all go through isHttpUrl. readStream takes over the stream and closes it.
 */
package com.zaltano.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * String helpers: number, score and size formatting, URL checks and building, HTML detection
 * and reading a stream into a string.
 */
public class StringUtils {

    /**
     * A tag must start with a letter after the optional slash, so text such as "a < b" or "<3" is
     * not taken for HTML.
     */
    private static final Pattern HTML_TAG = Pattern.compile("<\\s*/?\\s*[a-zA-Z][^>]*>");

    /**
     * Anchored at both ends: exactly 11 digits with a leading 1. A "+86" prefix or inner spaces do
     * not match; only the ends are trimmed.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    /**
     * Rounds half up to at most the given number of decimals and drops trailing zeros, so 2.50
     * gives "2.5" and 3.0 gives "3". NaN and infinities are written as Double.toString does.
     */
    private static String trimmed(double value, int decimals) {
        // new BigDecimal would throw NumberFormatException on "NaN" or "Infinity", hence the early
        // return.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        BigDecimal decimal = new BigDecimal(String.valueOf(value)).setScale(decimals, RoundingMode.HALF_UP);
        // For whole tens the scale turns negative: 100 becomes 1E+2 with scale -2, which the scale
        // check below sets back to 0.
        decimal = decimal.stripTrailingZeros();
        // -0.001 with 2 decimals rounds to 0.00; this returns plain "0" for it.
        if (decimal.signum() == 0) {
            return "0";
        }
        if (decimal.scale() < 0) {
            decimal = decimal.setScale(0);
        }
        return decimal.toPlainString();
    }

    /**
     * Rounds half up to exactly the given number of decimals, so 25.5 with 2 gives "25.50".
     */
    private static String fixed(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // setScale pads with zeros as well as rounding, so 15 with 2 decimals gives "15.00".
        return new BigDecimal(String.valueOf(value)).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /** At most 2 decimals, trailing zeros dropped: 3.0 gives "3", 2.456 gives "2.46". */
    public static String format(double value) {
        return trimmed(value, 2);
    }

    /** At most the given number of decimals, trailing zeros dropped. */
    public static String format(double value, int decimals) {
        return trimmed(value, decimals);
    }

    /** At most 2 decimals, trailing zeros dropped. */
    public static String formatDouble(double value) {
        return trimmed(value, 2);
    }

    /** At most the given number of decimals, trailing zeros dropped: 25.0 with 2 gives "25". */
    public static String formatDouble(double value, int decimals) {
        return trimmed(value, decimals);
    }

    /** At most 2 decimals, trailing zeros dropped. */
    public static String formatNumber(double value) {
        return trimmed(value, 2);
    }

    /** At most the given number of decimals, trailing zeros dropped: 87.5 with 0 gives "88". */
    public static String formatNumber(double value, int decimals) {
        return trimmed(value, decimals);
    }

    /** Exactly the given number of decimals: 85.672 with 2 gives "85.67", 15 gives "15.00". */
    public static String formatDecimal(double value, int decimals) {
        return fixed(value, decimals);
    }

    /** A score with at most 2 decimals, trailing zeros dropped: 87.0 gives "87". */
    public static String formatScore(double score) {
        return trimmed(score, 2);
    }

    /** A percentage value (already scaled by 100) with at most 2 decimals, no "%" sign. */
    public static String formatPercent(double percent) {
        return trimmed(percent, 2);
    }

    /**
     * A byte count in B, KB, MB or GB with at most 2 decimals, e.g. 1536 gives "1.5KB".
     */
    public static String formatSize(long size) {
        if (size < 1024L) {
            // Counts below 1024 are printed whole with no decimals; negative counts also land
            // here.
            return size + "B";
        } else if (size < 1024L * 1024L) {
            // 1 048 575 bytes is 1023.999 KB, which rounds to "1024KB" rather than moving up to
            // MB.
            return trimmed(size / 1024.0, 2) + "KB";
        } else if (size < 1024L * 1024L * 1024L) {
            return trimmed(size / (1024.0 * 1024.0), 2) + "MB";
        }
        // GB is the largest unit, so 2 TB prints as "2048GB".
        return trimmed(size / (1024.0 * 1024.0 * 1024.0), 2) + "GB";
    }

    /** A byte count in B, KB, MB or GB, as formatSize. */
    public static String formatFileSize(long size) {
        return formatSize(size);
    }

    /**
     * Plain question text for a TextView: null gives "", the common HTML entities are turned
     * back into characters and surrounding whitespace is removed.
     */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        // "&amp;" is replaced last, so "&amp;lt;" decodes once to "&lt;" and not on to "<".
        String result = text.replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
        // Trimming after the replacements also removes the spaces that came from &nbsp; at the
        // ends.
        return result.trim();
    }

    /** Adds "http://" to an address that has no scheme. */
    public static String formatUrl(String url) {
        if (url == null) {
            return null;
        }
        String result = url.trim();
        if (!result.contains("://")) {
            result = "http://" + result;
        }
        return result;
    }

    /**
     * Appends the parameters to the URL's query, each as key=value with the value URL-encoded
     * in UTF-8; a null value is sent empty.
     */
    public static String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        // A URL that already has a query gets '&' before the first new parameter, and one without
        // gets '?'.
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        if (url.endsWith("?") || url.endsWith("&")) {
            // Zero marks "no separator" for the first parameter: "a?x=1&" with y="a b" gives
            // "a?x=1&y=a+b", since URLEncoder writes a space as '+'.
            separator = 0;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (separator != 0) {
                sb.append(separator);
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            try {
                // Only the value is encoded; the key is appended as given.
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(entry.getKey()).append('=').append(value);
            }
            // Parameters follow the map's iteration order, so pass an ordered map when order
            // matters.
            separator = '&';
        }
        return sb.toString();
    }

    /** True when the text holds an HTML tag such as &lt;p&gt; or &lt;img ...&gt;. */
    public static boolean isHtml(String text) {
        return text != null && HTML_TAG.matcher(text).find();
    }

    /** True for an address starting with http:// or https:// (any case). */
    public static boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /** True for an http or https address, that is, one loaded over the network. */
    public static boolean isNetworkUrl(String url) {
        return isHttpUrl(url);
    }

    /** True for an http or https address, that is, one not on the device. */
    public static boolean isRemoteUrl(String url) {
        return isHttpUrl(url);
    }

    /** True for an http or https address with something after the scheme. */
    public static boolean isValidUrl(String url) {
        if (!isHttpUrl(url)) {
            return false;
        }
        String rest = url.trim().substring(url.trim().indexOf("://") + 3);
        return rest.length() > 0;
    }

    /** True for an 11-digit mainland mobile number starting with 1. */
    public static boolean isPhoneNumber(String number) {
        return number != null && PHONE_NUMBER.matcher(number.trim()).matches();
    }

    /**
     * Reads the stream to its end and closes it. A null charset means UTF-8.
     */
    public static String readStream(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // read blocks until data or end of stream, so this returns only once the sender closes
            // its end.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding the whole buffer at the end keeps a multi-byte character intact when a read
            // splits it across two chunks.
            return out.toString(charset == null ? "UTF-8" : charset);
        } finally {
            // The stream is closed on every path, including when reading or decoding throws.
            in.close();
        }
    }
}
