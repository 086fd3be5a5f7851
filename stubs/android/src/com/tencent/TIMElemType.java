// Stand-in for the Tencent IM SDK: kinds of message elements.
package com.tencent;

/**
 * Kind of a message element.
 */
public enum TIMElemType {
    Text,
    Custom,
    Face
}
