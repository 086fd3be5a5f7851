/*
 * Bottom-sheet dialog with two linked pickers that choose a province and one of its cities by
 * index, and report both indices to a listener on confirm. setData supplies the list, the starting
 * indices and the listener, and it must run before the view is built. Moving the province picker
 * stores the new index in selectedProvince and rebuilds the city picker's range. cityFormatter
 * reads that same field to produce its labels.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.ProvinceInfo;
import com.zaltano.acc369common.ui.base.YsDataBindingDialogFragment;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.common.MyNumberPicker;

import databinding2.DialogAddressBinding;

import java.util.List;

public class AlertDialogAddress extends YsDataBindingDialogFragment<DialogAddressBinding> implements View.OnClickListener {
    private AddressSelectListener addressListener;
    private MyNumberPicker provincePicker, cityPicker;
    private TextView confirmButton;
    private List<ProvinceInfo> provinces;
    private int selectedProvince, selectedCity;
    /**
     * These starting indices are used only for the first setup. Negative values become 0, and each
     * index is reset to 0 once applied, so a later province change starts the city picker at its
     * first row. For example, setData(l, 3, 5, list) opens on province 3 and city 5, and switching
     * to province 4 then shows city 0.
     */
    private int initialProvince, initialCity;

    public void setData(AddressSelectListener addressListener, int initialProvince, int initialCity, List<ProvinceInfo> provinces) {
        this.addressListener = addressListener;
        this.initialProvince = initialProvince;
        this.initialCity = initialCity;
        this.provinces = provinces;

        // Places the dialog at the bottom of the screen.
        this.gravity = Gravity.BOTTOM;
    }

    /**
     * Maps a picker index directly to the name of the province at that position in provinces.
     */
    MyNumberPicker.PickerFormatter provinceFormatter = new MyNumberPicker.PickerFormatter() {
        @Override
        public String format(int value) {
            return provinces.get(value).provinceName;
        }
    };

    /**
     * Reads selectedProvince when formatting, so the city labels change as soon as the province
     * changes; a province with no cities shows a single blank row: a space, since the picker
     * does not write an empty label over the number it shows.
     */
    MyNumberPicker.PickerFormatter cityFormatter = new MyNumberPicker.PickerFormatter() {
        @Override
        public String format(int value) {
            ProvinceInfo provinceInfo = provinces.get(selectedProvince);
            if (CollectionUtil.isEmpty(provinceInfo.citys)) {
                return " ";
            }
            return provinceInfo.citys.get(value).cityName;
        }
    };

    MyNumberPicker.PickerValueChangedListener valueChangedListener = new MyNumberPicker.PickerValueChangedListener() {
        @Override
        public void onValueChange(MyNumberPicker picker, int oldVal, int newVal) {
            selectedProvince = newVal;
            updateCityPicker();
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_address;
    }

    @Override
    protected void initView(View view) {
        confirmButton = getContentViewBinding().confirmView;
        confirmButton.setOnClickListener(this);

        provincePicker = getContentViewBinding().provincePicker;
        cityPicker = getContentViewBinding().cityPicker;
        setupPickers();
        // A plain background: the theme's inset one would cut the full-width sheet off at the right.
        mDialog.getWindow().setBackgroundDrawableResource(R.color.bg_color_white);
    }

    private void setupPickers() {
        // With no provinces the pickers are left unconfigured, and confirm reports whatever values
        // they hold.
        if (CollectionUtil.isEmpty(provinces)) {
            return;
        }
        provincePicker.setFormatter(provinceFormatter);
        cityPicker.setFormatter(cityFormatter);

        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(provinces.size() - 1);
        provincePicker.setOnValueChangedListener(valueChangedListener);
        initialProvince = initialProvince < 0 ? 0 : initialProvince;
        selectedProvince = initialProvince;
        provincePicker.setValue(selectedProvince);
        initialProvince = 0;

        // The city range depends on selectedProvince, so it is built only after that field is set.
        updateCityPicker();
    }

    private void updateCityPicker() {
        ProvinceInfo provinceInfo = provinces.get(selectedProvince);
        cityPicker.setMinValue(0);
        if (CollectionUtil.isEmpty(provinceInfo.citys)) {
            // An empty city list still gets one row, index 0, which cityFormatter shows as blank.
            cityPicker.setMaxValue(0);
        } else {
            cityPicker.setMaxValue(provinceInfo.citys.size() - 1);
        }
        initialCity = initialCity < 0 ? 0 : initialCity;
        cityPicker.setValue(initialCity);
        initialCity = 0;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        // Without a listener the confirm button does nothing and the dialog stays open. Otherwise
        // the current picker indices, not names, are passed on before the dialog is dismissed.
        if (addressListener != null) {
            addressListener.onAddressSelected(provincePicker.getValue(), cityPicker.getValue());
            dismiss();
        }
    }

    public interface AddressSelectListener {
        void onAddressSelected(int selectedProvince, int selectedCity);
    }

}
