/*
 * Selection callback taking AdapterView listener arguments, plus a no-argument nothing-selected
 * case.
 */
package app.popup;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemSelectedCallback {
	void onItemSelected(AdapterView<?> parent, View view, int position, long id);
	void onNothingSelected();
}
