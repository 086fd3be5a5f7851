/*
 * Contract for dropdowns that show at an anchor view and expose their adapter.
 */
package app.popup3;

import android.view.View;
import android.widget.BaseAdapter;

public interface PopupContent {
    void show(View anchor);
    BaseAdapter getAdapter();
}
