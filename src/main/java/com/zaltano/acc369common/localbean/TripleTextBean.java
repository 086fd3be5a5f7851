/*
 * Holds three independent observable strings for binding; each starts out holding null.
 */
package com.zaltano.acc369common.localbean;

import android.databinding.ObservableField;

public class TripleTextBean
{
	public ObservableField<String> first = new ObservableField<>();
	public ObservableField<String> second = new ObservableField<>();
	public ObservableField<String> third = new ObservableField<>();
}
