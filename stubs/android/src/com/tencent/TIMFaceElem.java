// Stand-in for the Tencent IM SDK: a face (emoticon) element.
package com.tencent;

/**
 * Emoticon part of a message, given by its index.
 */
public class TIMFaceElem extends TIMElem {
    private int index;

    public TIMFaceElem() {
        super(TIMElemType.Face);
    }

    public int getIndex() {
        return index;
    }
}
