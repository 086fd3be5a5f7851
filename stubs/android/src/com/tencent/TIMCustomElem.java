// Stand-in for the Tencent IM SDK: a custom element.
package com.tencent;

/**
 * App-defined part of a message: raw data with a description.
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data;
    private String desc;

    public TIMCustomElem() {
        super(TIMElemType.Custom);
    }

    public byte[] getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }
}
