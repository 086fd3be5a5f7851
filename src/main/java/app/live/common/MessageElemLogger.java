/*
 * Writes one IM message element to the error-level log under the tag "jsonjson". It picks what to
 * print from the element's type: the text of a text element, the data and description of a custom
 * element, or the index of a face element.
 */
package app.live.common;

import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMFaceElem;
import com.tencent.TIMTextElem;
import com.zaltano.framework.util.AspLog;

public class MessageElemLogger {

    public static void logElement(TIMElem elem) {
        // A null element is skipped. Types other than the three handled fall to default and log
        // nothing.
        if (elem != null) {
            switch (elem.getType()) {
                //获取当前元素的类型
                case Text://文本元素
                    //处理文本消息
                    TIMTextElem textElem = (TIMTextElem) elem;
                    AspLog.e("jsonjson", " data:" + textElem.getText());
                    break;
                case Custom://自定义元素
                    //处理自定义消息
                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    AspLog.e("jsonjson", " data:" + customElem.getData().toString() + " desc:" + customElem.getDesc());
                    break;
                case Face://表情元素
                    //处理表情消息
                    TIMFaceElem faceElem = (TIMFaceElem) elem;
                    AspLog.e("jsonjson", " face:" + faceElem.getIndex());
                    break;
                default:
                    break;
            }
        }
    }
}
