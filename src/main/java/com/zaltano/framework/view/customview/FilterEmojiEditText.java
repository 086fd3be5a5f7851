/*
 * Edit text that adds EmojiCharFilter to FilterEditText's filters, so every edit removes
 * characters outside the accepted ranges while the parent's trimming and length cap still apply.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.util.AttributeSet;

//限制输入emoji表情和输入字符总数的输入框
public class FilterEmojiEditText extends FilterEditText {

    public FilterEmojiEditText(Context context) {
        this(context, null);
    }

    public FilterEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }


    public FilterEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        // Calls super first so the parent's watcher and maxLength are set up; this runs inside the
        // parent constructor, so the filter is active before any user input.
        super.initAttributes(attrs);
        addFilter(new EmojiCharFilter());
    }


    class EmojiCharFilter implements CharFilter {

        @Override
        public Boolean accept(char c) {
            // A char is one UTF-16 unit, so surrogate halves (0xD800 to 0xDFFF), which encode
            // characters above 0xFFFF such as most emoji, match no range and are removed. 0xFFFE,
            // 0xFFFF and control characters other than tab, newline and carriage return are
            // dropped too.
            return (c == 0x0)
                    || (c == 0x9) || (c == 0xA) || (c == 0xD) ||
                    ((c >= 0x20) && (c <= 0xD7FF)) ||
                    ((c >= 0xE000) && (c <= 0xFFFD)) ||
                    ((c >= 0x10000) && (c <= 0x10FFFF));
        }
    }
}
