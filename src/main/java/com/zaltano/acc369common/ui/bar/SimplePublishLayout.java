/*
 * A text-only publish bar: a RelativeLayout with an input field and a send button whose visibility
 * and margins follow the field's focus. Sends reach the PublishCallback set through setInfo by two
 * paths: a click on the send view, throttled to one per 3 seconds, and release of key code 66 in
 * the field, which is not throttled. Input is capped at 300 characters, and reset collapses the
 * bar, empties the text and tries to hide the keyboard.
 */
package com.zaltano.acc369common.ui.bar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.click.DebouncedClickListener;
import com.zaltano.acc369common.R;
import com.zaltano.framework.util.DensityUtil;

public class SimplePublishLayout extends RelativeLayout {

    private Context context;
    private View rootView;
    private EditText contentEdit;
    private TextView sendView;
    /**
     * Null until setInfo is called; while null, sends are dropped, though the key handler still
     * consumes its key.
     */
    private PublishCallback listener;
    /**
     * Character cap enforced by lengthLimitWatcher.
     */
    private static final int maxLength = 300;

    public SimplePublishLayout(Context context) {
        this(context, null);
    }

    public SimplePublishLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here; the context is stored before initViews because inflation
     * reads it.
     */
    public SimplePublishLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
        initViews();
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    protected void initViews() {
        // Inflating with this view as root attaches the layout's children here and returns this
        // view.
        rootView = LayoutInflater.from(context).inflate(R.layout.common_view_simple_publish_component, this);
        contentEdit = (EditText) rootView.findViewById(R.id.et_publish_content);
        sendView = (TextView) rootView.findViewById(R.id.tv_send);
        // Start in the unfocused state: send button hidden, field without margins.
        setEditTextView(false);
        sendView.setOnClickListener(clickListener);
        contentEdit.addTextChangedListener(lengthLimitWatcher);
        contentEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setEditTextView(hasFocus);
            }
        });
        // Only the release of key code 66 is acted on and consumed; its press and all other keys
        // return false and go to the field's default handling.
        contentEdit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP){
                    switch (keyCode) {
                        case 66:
                            // Always true, so the release is consumed whether or not a listener is
                            // set.
                            boolean bSend = true;
                            if (listener != null){
                                listener.onSendClick(v,contentEdit);
                            }

                            return bSend;
                    }
                }

                return false;
            }
        });
    }

    public void setInfo(PublishCallback publishCallback) {
        listener = publishCallback;
    }

    public String getContent() {
        return contentEdit.getText().toString();
    }

    /**
     * Focused: a 45dp right margin leaves room for the visible send button; unfocused: the button
     * is gone and margins are zero.
     */
    private void setEditTextView(boolean hasFocus){
        if (hasFocus) {
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(0, 0, DensityUtil.dpToPx(context, 45), 0);
            contentEdit.setLayoutParams(layoutParams1);
            sendView.setVisibility(View.VISIBLE);
        } else {
            sendView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            contentEdit.setLayoutParams(layoutParams);
        }
    }

    TextWatcher lengthLimitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();

            // Example: text growing to 302 characters is cut back to the first 300 with the cursor
            // at the end; the nested call from setText sees 300 and stops.
            if (content.length() > maxLength) {
                String subString = content.substring(0, maxLength);
                contentEdit.setText(subString);
                contentEdit.setSelection(subString.length());
            }
        }
    };

    /**
     * lastClickTime starts at 0, so the first click passes; later clicks need a gap of more than
     * 3000 ms from the last accepted one, and dropped clicks do not reset the timer.
     */
    OnClickListener clickListener = new DebouncedClickListener() {
        private long lastClickTime = 0L;

        @Override
        public void onClick(View v) {
            long nowTime = System.currentTimeMillis();
            long delay = nowTime - lastClickTime;

            if (delay > 3 * 1000) {
                lastClickTime = nowTime;
                onNoDoubleClick(v);
            }

        }

        @Override
        public void onNoDoubleClick(View v) {
            if (v.getId() == R.id.iv_add_image) {
                if (listener != null) {
                    listener.onAddImageClick(v);
                }

            } else if (v.getId() == R.id.tv_send) {
                if (listener != null) {
                    listener.onSendClick(v,contentEdit);
                }
            }
        }
    };

    /**
     * Collapses the layout, clears focus, then empties the text; the callback is not told.
     */
    public void reset() {
        setEditTextView(false);
        clearFocus();
        contentEdit.setText("");
        // Any exception from looking up the service or hiding the keyboard is swallowed.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService( context.INPUT_METHOD_SERVICE);
            if(imm!=null){
                imm.hideSoftInputFromWindow(SimplePublishLayout.this.getApplicationWindowToken(), 0);
            }
        }catch (Exception e){
            // hiding the keyboard is best effort
        }
    }

}
