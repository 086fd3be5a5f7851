package com.zaltano.acc369common.localbean;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.zaltano.framework.util.AspireUtils;
import com.zaltano.framework.util.HashUtils;

/**
 * Holds the typed and confirmed input; a hash is produced only when they match.
 */
public class AnswerInputViewModel
{

	public ObservableField<String> input = new ObservableField<>();
	public ObservableField<String> answer = new ObservableField<>();

	public String getAnswerHash()
	{
		// Null when the input is empty or differs from the confirmation.
		return !TextUtils.isEmpty( input.get() ) && input.get().equals( answer.get() ) ?
				AspireUtils.hashString( input.get() ) : null;
	}

	public String getHashWithSuffix(String suffix )
	{
		// Hashes the input, appends the suffix, then hashes again, trimming each result.
		return HashUtils.hash( HashUtils.hash( input.get() ).toString().trim() + suffix ).toString().trim();
	}

}
