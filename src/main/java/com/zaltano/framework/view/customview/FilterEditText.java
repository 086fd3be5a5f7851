/*
 * Edit text that, after every change, can trim its content, drops each character that a registered
 * CharFilter rejects, and cuts the text to maxLength. The work happens in afterTextChanged: the
 * filtered string replaces the Editable only when its length changed, and the length cap then
 * deletes from the Editable directly. Subclasses add filters in initAttributes, which runs during
 * construction, and can override trimsInput.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.zaltano.acc369common.R;

import java.util.LinkedList;
import java.util.List;

public class FilterEditText extends AppCompatEditText {
    private List<CharFilter> filters = new LinkedList<>();
    //最大输入长度，0为不限制
    private int maxLength;

    public FilterEditText(Context context) {
        this(context, null);
    }

    public FilterEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }


    public FilterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    protected void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            Context context = getContext();
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FilterEditText);
            // Reads the maxNum attribute; 0, or no attributes at all, means no length limit.
            maxLength = array.getInt(R.styleable.FilterEditText_maxNum, 0);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming happens before any filter runs.
                String filtered = trimsInput() ? s.toString().trim() : s.toString();
                for (CharFilter f : filters) {
                    // Null entries in the list are skipped; the others run in the order they were
                    // added.
                    filtered = f != null ? applyFilter(filtered, f) : filtered;
                }
                // Filters and trimming only remove characters, so an equal length means the text
                // is unchanged. The clear and insert re-enter this watcher, which then finds no
                // change, so the recursion ends.
                if (filtered.length() != s.length()) {
                    s.clear();
                    s.insert(0, filtered);
                }
                if (maxLength > 0) {
                    // For example, maxLength 10 with 14 characters deletes positions 10 to 14; the
                    // nested callback then sees length 10 and leaves it alone.
                    if (maxLength < s.length()) {
                        s.delete(maxLength, s.length());
                    }
                }
            }
        });
    }

    /** Password fields keep trimming, as login trims the password that it sends. */
    protected boolean trimsInput() {
        // The default is false; overriding with true trims leading and trailing whitespace before
        // filtering.
        return false;
    }

    public void addFilter(CharFilter f) {
        // A filter applies from the next edit on; text already in the field is not filtered again
        // until it changes.
        filters.add(f);
    }


    /**
     * Package-private, so only code in this package can implement it.
     */
    interface CharFilter {
        /**
         * 可以接受该字符，则返回true
         */
        Boolean accept(char c);
    }

    /**
     * 过滤掉不符合要求的字符
     */
    public static String applyFilter(String raw, CharFilter filter) {
        // Keeps accepted characters in their order; for example, a digits-only filter turns "a1b2"
        // into "12".
        int len = raw.length();
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            char c = raw.charAt(i);
            if (filter.accept(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
