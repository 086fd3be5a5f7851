/*
 * Callback that reports whether a single character is accepted.
 */
package com.zaltano.framework.util;

public interface CharFilter {

    Boolean accept(char ch);

}
