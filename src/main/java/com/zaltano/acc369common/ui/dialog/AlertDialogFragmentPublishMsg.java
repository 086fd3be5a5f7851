/*
 * Bottom-anchored dialog for typing a message of up to 300 characters. initView sizes the window,
 * finds the field and the send view, and wires a text watcher, a key listener and a click
 * listener. Releasing Enter or tapping send both call submit, which hands the text and the dialog
 * to the PublishListener. The watcher trims anything past MAX_LENGTH, and send taps are accepted
 * at most once every three seconds.
 */
package com.zaltano.acc369common.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.DialogPublishBinding;
import app.ui.click.DebouncedClickListener;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.base.YsDataBindingDialogFragment;
import com.zaltano.framework.util.DensityUtil;

/**
 * 发布留言弹窗
 */
public class AlertDialogFragmentPublishMsg extends YsDataBindingDialogFragment<DialogPublishBinding> {
    /**
     * This may stay null; submit then does nothing.
     */
    private DialogUtil.PublishListener listener;
    //留言
    private EditText contentEdit;
    private TextView sendView;
    private static final int MAX_LENGTH = 300;

    public static AlertDialogFragmentPublishMsg newInstance() {
        return new AlertDialogFragmentPublishMsg();
    }

    public AlertDialogFragmentPublishMsg() {

    }

    public void setListener(DialogUtil.PublishListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_publish;
    }

    @Override
    public int getDialogStyle() {
        return R.style.YsLiveDialog;
    }

    @Override
    protected void initView(View contentView) {
        // setDialogLayout reads mDialog's window, so the dialog must already exist when initView
        // runs.
        setDialogLayout();
        contentEdit = (EditText) contentView.findViewById(R.id.et_publish_content);
        sendView = (TextView) contentView.findViewById(R.id.tv_send);
        sendView.setOnClickListener(sendClickListener);
        contentEdit.addTextChangedListener(textWatcher);
        contentEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter submits and consumes the event. The key-down of Enter
                // and every other key return false and go on to the field's own handling. This
                // path does not go through the send view's time gate.
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_ENTER:
                                submit();
                                return true;
                            default:
                                return false;
                        }
                    default:
                        return false;
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * When the send view is shown, the field gets a 45 dp right margin to leave room for it; when
     * hidden, the margin is 0. Either way, new RelativeLayout params replace any rules the field
     * had.
     */
    private void setSendVisible(boolean isVisible) {
        if (isVisible) {
            RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            editParams.setMargins(0, 0, DensityUtil.dip2px(mActivity, 45), 0);
            contentEdit.setLayoutParams(editParams);
            sendView.setVisibility(View.VISIBLE);
        } else {
            sendView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            editParams.setMargins(0, 0, 0, 0);
            contentEdit.setLayoutParams(editParams);

        }
    }

    /**
     * submit neither clears the field nor dismisses the dialog. It passes mDialog so the listener
     * can do either.
     */
    private void submit() {
        if (listener != null) {
            String s = "";
            if (contentEdit.getText() != null) {
                s = contentEdit.getText().toString();
            }
            listener.onPublish(mDialog, s);
        }
    }

    private void setDialogLayout() {
        // The window spans the full width, wraps its content and sits at the bottom of the screen.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(params);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: pasting 60 characters into 250 gives 310, which is cut to the first 300
            // with the cursor moved to the end. The setText call fires this method again, but 300
            // is not above MAX_LENGTH, so it stops there.
            String content = s.toString();
            if (content.length() > MAX_LENGTH) {
                String newContent = content.substring(0, MAX_LENGTH);
                contentEdit.setText(newContent);
                contentEdit.setSelection(newContent.length());
            }
        }
    };

    View.OnClickListener sendClickListener = new DebouncedClickListener() {
        // 记录上一次的点击时间
        private long lastClickTime = 0;

        // This replaces the inherited onClick with its own time gate. lastClickTime starts at 0,
        // so the first tap passes. With the first tap at t, a tap at t+2000 ms is dropped and one
        // at t+3500 ms passes. The gate is per listener, so each dialog instance has its own.
        @Override
        public void onClick(View v) {
            // 获取当前系统时间
            long currentTime = System.currentTimeMillis();
            // 判断点击间隔时间是否大于3000ms（即3秒）
            if (currentTime - lastClickTime > 3000) {
                // 更新上一次点击时间
                lastClickTime = currentTime;
                // 点击事件，这里默认代理给onNoDoubleClick方法
                onNoDoubleClick(v);
            }
        }


        @Override
        public void onNoDoubleClick(View v) {
            // The id is checked, so only the tv_send view triggers submit.
            int id = v.getId();
            if (id == R.id.tv_send) {
                submit();
            }
        }
    };

}
