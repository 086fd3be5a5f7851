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
			setDescription( "" );
		notifyPropertyChanged(BR.title);
	}

	@Bindable
	public String getDescription()
	{
		return desc;
	}

	public void setDescription( String desc )
	{
		this.desc = desc;
		notifyPropertyChanged(BR.description);
	}
}
