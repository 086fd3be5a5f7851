/*
 * Groups the callback interfaces that dialogs use to report clicks, input and selections. Each one
 * passes the Dialog itself, so the receiver can dismiss or inspect it.
 */
package com.zaltano.acc369common.ui.base;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

public interface DialogUtil {
    /**
     * The two-button dialogs call clickLeft or clickRight depending on which view id was tapped.
     */
    interface ConfirmListener {
        void clickLeft(Dialog dialog);

        void clickRight(Dialog dialog);
    }

    interface CancelListener {
        void onClick(Dialog dialog);
    }

    interface OnAdapterItemClickListener {

        void onItemClick(Dialog dialog, AdapterView<?> parent, View view, int position, long id);
    }

    interface ItemClickCallback {
        void onItemClick(Dialog dialog, RecyclerView.ViewHolder holder, int position);
    }

    interface SaveCallback {
        void onSave(final Dialog dialog, View view, String string);
    }

    /**
     * The publish dialog calls this with the typed text, or with an empty string when the field
     * has no text.
     */
    interface PublishListener {
        void onPublish(Dialog dialog, String content);
    }

    interface DefinitionListener {
        void onSelected(final Dialog dialog,final Object object);
    }
}
