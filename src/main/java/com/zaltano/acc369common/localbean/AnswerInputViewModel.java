/*
 * Holds a password and its confirmation as observable fields and turns the typed password into
 * hash strings.
 */
package com.zaltano.acc369common.localbean;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.zaltano.framework.util.CommonUtils;
import com.zaltano.framework.util.DigestUtils;

public class AnswerInputViewModel
{

	public ObservableField<String> password = new ObservableField<>();
	public ObservableField<String> confirmPassword = new ObservableField<>();

	public String getAnswerHash()
	{
		// Null means the password is empty or the two entries differ; otherwise only the password
		// itself is hashed.
		return !TextUtils.isEmpty( password.get() ) && password.get().equals( confirmPassword.get() ) ?
				CommonUtils.hashString( password.get() ) : null;
	}

	public String getHashWithSuffix(String suffix )
	{
		// Hashes twice: the trimmed MD5 hex of the password, plus the suffix, is hashed again. The
		// confirmation is not checked here.
		return DigestUtils.md5Hex( DigestUtils.md5Hex( password.get() ).toString().trim() + suffix ).toString().trim();
	}

}
