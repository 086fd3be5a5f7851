/*
 * A comment-composer bar made of a text field, a send button, an add-image button and a removable
 * image preview. Focus changes on the field drive setEditTextView, which shows or hides the
 * buttons and resizes the field's margins, while a text watcher caps input at 300 characters.
 * Button clicks pass a shared 3-second throttle before reaching the PublishActionListener supplied
 * through setImageAndListener or setImageWithListener. The delete button clears the preview and
 * stored Uri locally. reset returns the bar to its unfocused, empty state and tries to hide the
 * keyboard.
 */
package com.zaltano.acc369common.ui.bar;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.click.DebouncedClickListener;
import com.zaltano.acc369common.R;
import com.zaltano.framework.util.BitmapUtils;
import com.zaltano.framework.util.DensityUtil;

import java.io.IOException;

public class PublishLayout extends LinearLayout {

    /**
     * Stored before initViews runs; used for inflation, dp conversion, the content resolver and
     * the input method service.
     */
    private Context context;
    private View rootView;
    private EditText contentEdit;
    private TextView sendView;
    private ImageView addImageView;
    private FrameLayout imageContainer;
    private ImageView publishImageView;
    private ImageView deleteImageView;
    private PublishActionListener listener;
    /**
     * Uri of the attached image, or null when none is attached; set by the two setters and cleared
     * by the delete button and by reset.
     */
    private Uri imageUri;
    /**
     * Read only inside setEditTextView, so a change made by setImageWithListener shows on the next
     * focus change, not at once.
     */
    private boolean addImageEnabled = true;
    /**
     * Character cap enforced by lengthLimitWatcher.
     */
    private static final int maxLength = 300;

    public PublishLayout(Context context) {
        this(context, null);
    }

    public PublishLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here; setContext must come before initViews because inflation
     * reads the context field.
     */
    public PublishLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
        initViews();
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    protected void initViews() {
        // Inflating with this view as root attaches the layout's children to this LinearLayout and
        // returns this view, so rootView is this instance.
        rootView = LayoutInflater.from(context).inflate(R.layout.common_view_publish_component, this);
        addImageView = (ImageView) rootView.findViewById(R.id.iv_add_image);
        contentEdit = (EditText) rootView.findViewById(R.id.et_publish_content);
        sendView = (TextView) rootView.findViewById(R.id.tv_send);
        imageContainer = (FrameLayout) rootView.findViewById(R.id.fl_publish_image);
        publishImageView = (ImageView) rootView.findViewById(R.id.iv_publish_image);
        deleteImageView = (ImageView) rootView.findViewById(R.id.iv_delete_image);
        // Start collapsed: no preview, both buttons hidden and the field without margins, matching
        // the unfocused state.
        imageContainer.setVisibility(View.GONE);
        setEditTextView(false);
        addImageView.setOnClickListener(clickListener);
        sendView.setOnClickListener(clickListener);
        deleteImageView.setOnClickListener(clickListener);

        // Added before any text is set, so every later change, including setText calls, passes
        // through the length cap.
        contentEdit.addTextChangedListener(lengthLimitWatcher);
        contentEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setEditTextView(hasFocus);
            }
        });
    }


    /**
     * Stores the add-image flag, then delegates; no layout is recalculated here.
     */
    public void setImageWithListener(boolean visiableImage,Uri imageUri,PublishActionListener listener) {
        this.addImageEnabled = visiableImage;
        setImageAndListener(imageUri,listener);

    }


    public void setImageAndListener(Uri imageUri, PublishActionListener listener) {
        this.imageUri = imageUri;
        this.listener = listener;
        // A null Uri hides the preview; otherwise the image is decoded on the calling thread
        // through the content resolver.
        if (this.imageUri == null) {
            imageContainer.setVisibility(View.GONE);
        } else {
            imageContainer.setVisibility(View.VISIBLE);
            try {
                publishImageView.setImageBitmap(BitmapUtils.decodeUri(context.getContentResolver(), this.imageUri));
            } catch (IOException exception) {
                // the preview stays empty if the image can't be read
            }
        }
    }


    /**
     * Same preview logic as setImageAndListener but keeps the current listener.
     */
    public void setImageUri(Uri originUri){
        imageUri = originUri;
        if (imageUri == null) {
            imageContainer.setVisibility(View.GONE);
        } else {
            imageContainer.setVisibility(View.VISIBLE);
            try {
                publishImageView.setImageBitmap(BitmapUtils.decodeUri(context.getContentResolver(), imageUri));
            } catch (IOException exception) {
                // the preview stays empty if the image can't be read
            }
        }
    }


    public Uri getImageUri() {
        return imageUri;
    }

    public String getContent() {
        return contentEdit.getText().toString();
    }

    /**
     * Focused: the field gets a 45dp right margin for the send button, plus a 35dp left margin
     * when the add-image button is shown; unfocused: both buttons are gone and all margins are
     * zero.
     */
    private void setEditTextView(boolean hasFocus){
        if (hasFocus) {
            if(this.addImageEnabled) {
                addImageView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DensityUtil.dpToPx(context, 35), 0, DensityUtil.dpToPx(context, 45), 0);
                contentEdit.setLayoutParams(layoutParams);
            } else {
                addImageView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(0, 0, DensityUtil.dpToPx(context, 45), 0);

                contentEdit.setLayoutParams(layoutParams1);
            }
            sendView.setVisibility(View.VISIBLE);

        } else {
            addImageView.setVisibility(View.GONE);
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

            // Example: pasting that brings the text to 305 characters replaces it with the first
            // 300 and puts the cursor at the end. The setText call runs this watcher again, but at
            // 300 characters the check fails, so it does not recurse further.
            if (content.length() > maxLength) {
                String subString = content.substring(0, maxLength);
                contentEdit.setText(subString);
                contentEdit.setSelection(subString.length());
            }
        }
    };

    /**
     * One instance serves all three buttons with a single lastClickTime, so a click on any button
     * within 3 seconds of the last accepted click on any of them is dropped.
     */
    OnClickListener clickListener = new DebouncedClickListener() {
        private long lastClickTime = 0L;

        @Override
        public void onClick(View v) {
            long nowTime = System.currentTimeMillis();
            long delay = nowTime - lastClickTime;

            // Example: lastClickTime starts at 0, so the first click passes. After an accepted
            // click at t=10000 ms, a click at 12500 (gap 2500) is ignored and leaves lastClickTime
            // unchanged; one at 13001 is accepted.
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
            } else if (v.getId() == R.id.iv_delete_image) {
                // Handled locally without notifying the listener; getImageUri returns null
                // afterwards.
                imageContainer.setVisibility(View.GONE);
                publishImageView.setImageBitmap(null);
                imageUri = null;
            }
        }
    };

    /**
     * The send callback gets the EditText itself, so the caller can read or clear the text.
     */
    public interface PublishActionListener {
        void onAddImageClick(View v);

        void onSendClick(View v,EditText contentEdit);
    }


    /**
     * Collapses the layout, then clears focus, which can invoke the focus listener again with
     * false, then drops the preview and empties the text.
     */
    public void reset() {
        setEditTextView(false);
        clearFocus();
        imageContainer.setVisibility(View.GONE);
        imageUri = null;
        contentEdit.setText("");

        // Any exception from looking up the service or hiding the keyboard is swallowed.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService( context.INPUT_METHOD_SERVICE);
            if(imm!=null){
                imm.hideSoftInputFromWindow(PublishLayout.this.getApplicationWindowToken(), 0);
            }
        }catch (Exception e){
            // hiding the keyboard is best effort
        }
    }

}
