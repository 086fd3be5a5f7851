/*
 * Receives a publish bar's add-image and send clicks, with its text field.
 */
package com.zaltano.acc369common.ui.bar;

import android.view.View;
import android.widget.EditText;

public interface PublishCallback {

     void onAddImageClick(View v);

     void onSendClick(View v, EditText editText);

}
