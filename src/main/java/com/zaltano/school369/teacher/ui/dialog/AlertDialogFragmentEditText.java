/*
 * Shows a full-width dialog with a title bar, a text field and a running "length/max" counter, and
 * passes the edited text to a SaveCallback when Save is pressed. setData must be called before the
 * dialog is created, because initViews reads every field it sets. A TextWatcher removes surrogate
 * characters from each edit, refreshes the counter and cuts the text down to maxLength. The dialog
 * cannot be closed by touching outside it or by the back key. Only the title bar's back icon
 * dismisses it here.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltano.acc369common.ui.base.DialogUtil.SaveCallback;
import com.zaltano.acc369common.ui.dialog.YsDialogFragment;
import com.zaltano.framework.util.CharFilter;
import com.zaltano.school369.teacher.R;
import ui.TitleBarHelper;

public class AlertDialogFragmentEditText extends YsDialogFragment {
    protected Activity activity;
    protected Dialog dialog;
    protected TextView wordCountView;
    protected EditText editText;

    protected String initialText;
    protected String hintText;
    protected int maxLength;
    protected SaveCallback saveCallback;

    public static AlertDialogFragmentEditText newInstance() {
        return new AlertDialogFragmentEditText();
    }

    /**
     * initialText becomes the title bar text, and hintText becomes the starting content of the
     * field and the starting counter value.
     */
    public void setData(final String initialText, final String hintText, final int maxLength, final SaveCallback saveCallback) {
        this.initialText = initialText;
        this.hintText = hintText;
        this.maxLength = maxLength;
        this.saveCallback = saveCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        View titleView = activity.getLayoutInflater().inflate(R.layout.dialog_edittext, null);
        dialog = new Dialog(activity, R.style.Theme_dialog);
        // The content takes the full display width.
        dialog.setContentView(titleView, new ViewGroup.LayoutParams(activity.getWindowManager()
                .getDefaultDisplay().getWidth(), WindowManager.LayoutParams.MATCH_PARENT));

        initViews(titleView);
        dialog.show();
        // With both settings off, the left icon's listener is the only path in this class that
        // dismisses the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    private void initViews(View dialogView) {
        TitleBarHelper.setLeftIconResource(dialogView, R.drawable.selector_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TitleBarHelper.setMenuTitle(dialogView, initialText);
        TitleBarHelper.setRightText(dialogView, R.string.save, saveClickListener);

        editText = (EditText) dialogView.findViewById(R.id.et_content);
        wordCountView = (TextView) dialogView.findViewById(R.id.tv_word_count);
        // The watcher is added before updateViews, so the starting text from setText also passes
        // through the surrogate filter and the length limit.
        editText.addTextChangedListener(textWatcher);
        updateViews();
    }

    private void updateViews() {
        editText.setText(hintText);
        wordCountView.setText(hintText.length() + "/" + maxLength);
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
            // Surrogate halves are removed one char at a time by filterText.
            String sResult = filterText(s.toString(), new CharFilter() {
                @Override
                public Boolean accept(char ch) {
                    // Drops emoji and other characters outside the basic plane (surrogate halves).
                    return !Character.isSurrogate(ch);
                }
            });
            // The Editable is rewritten only when characters were removed. The clear and insert
            // calls re-enter this watcher, but on that pass the lengths match, so it does not
            // recurse further.
            if (sResult.length() != s.length()) {
                s.clear();
                s.insert(0, sResult);
            }
            // The counter shows the filtered length before truncation. With maxLength 100, a paste
            // that makes 105 chars briefly shows "105/100" until the truncating setText below
            // re-enters the watcher and shows "100/100".
            wordCountView.setText(s.length() + "/" + maxLength);
            if (sResult.length() > maxLength) {
                // The text is cut to its first maxLength chars, and the cursor moves to the end of
                // the kept text.
                editText.setText(sResult.substring(0, maxLength));
                editText.setSelection(maxLength);
            }
        }
    };

    View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The callback gets the dialog, the clicked view and the current text, and any
            // dismissal is left to the callback.
            saveCallback.onSave(dialog, v, editText.getText().toString());
        }
    };

    /**
     * 过滤输入内容
     */
    public static String filterText(String content, CharFilter filter) {
        int len = content.length();
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            char c = content.charAt(i);
            if (filter.accept(c)) {
                sb.append(c);
            }
        }

        return sb.toString();
    }
}
