/*
 * Pairs an observable text value with an observable flag that starts as false, not null.
 */
package com.zaltano.acc369common.localbean;

import android.databinding.ObservableField;

public class TextFlagBean
{

	public ObservableField<String> text = new ObservableField<>();
	public ObservableField<Boolean> flag = new ObservableField<>( false );
}
