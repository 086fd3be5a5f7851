// Stand-in for the Tencent IM SDK: a text element.
package com.tencent;

/**
 * Text part of a message.
 */
public class TIMTextElem extends TIMElem {
    private String text;

    public TIMTextElem() {
        super(TIMElemType.Text);
    }

    public String getText() {
        return text;
    }
}
