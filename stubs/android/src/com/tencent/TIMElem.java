// Stand-in for the Tencent IM SDK: one element of a message.
package com.tencent;

/**
 * Base of the message elements; the type tells which subclass an element is.
 */
public class TIMElem {
    private final TIMElemType type;

    protected TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }
}
