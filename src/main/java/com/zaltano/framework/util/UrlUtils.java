package com.zaltano.framework.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlUtils {

    /**
     * Decodes a URL-encoded address such as http%3A%2F%2Fwww.example.com%2Fs.jpg;
     * addresses already starting with http:// or https:// are returned unchanged.
     */
    public static String decodeUrl(String url) {
        String imgUrl = "";
        if (url == null) {
            imgUrl = "";
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            imgUrl = url;
        } else {
            // URLDecoder also turns + into a space and throws IllegalArgumentException on a
            // malformed % escape; this overload uses the platform default charset.
            imgUrl = URLDecoder.decode(url).trim();
        }
        return imgUrl;
    }

    public static String decodeUrl(String url, String enc) throws UnsupportedEncodingException {
        String imgUrl = "";
        if (url == null) {
            imgUrl = "";
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            imgUrl = url;
        } else {
            imgUrl = URLDecoder.decode(url, enc).trim();
        }
        return imgUrl;
    }

}
