/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.zaltano.acc369common.ui.base;

public interface DialogMarker {
}
