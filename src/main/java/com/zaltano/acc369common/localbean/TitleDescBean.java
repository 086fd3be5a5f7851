package com.zaltano.acc369common.localbean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.zaltano.acc369common.BR;

public class TitleDescBean extends BaseObservable
{


	private String title;


	private String desc;

	public TitleDescBean( String title, String desc )
	{
		this.title = title;
		this.desc = desc;
	}

	@Bindable
	public String getTitle()
	{
		return title;
	}

	// clearing the title also clears the description
	public void setTitle( String title )
	{
		this.title = title;
		if ( TextUtils.isEmpty( title ) )
			setDesc( "" );
		notifyPropertyChanged(BR.title);
	}

	@Bindable
	public String getDesc()
	{
		return desc;
	}

	public void setDesc( String desc )
	{
		this.desc = desc;
		notifyPropertyChanged(BR.description);
	}

	/** On the login screen the title holds the account. */
	public String getAccount()
	{
		return title;
	}

	/** On the login screen the description holds the password. */
	public String getPassword()
	{
		return desc;
	}
}
