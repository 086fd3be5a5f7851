/*
 * Describes one entry of a module grid: its label, icon resource, an optional target class and
 * whether tapping it jumps straight there. The icon drawable is loaded from resourceId at
 * construction. It can be swapped later through setIconDrawable, which notifies bound views via
 * BR.iconDrawable.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;

import com.zaltano.acc369common.BR;
import com.zaltano.framework.util.ResourceUtils;

public class ModuleInfoBean extends BaseObservable{

    public String name;

    public @LayoutRes int resourceId;

    public Class<?> clazz;

    public boolean directJump;

    /**
     * Observable holder bound directly by views and starting at false; setting it updates them
     * without notifyPropertyChanged.
     */
    public ObservableField<Boolean> showLiving = new ObservableField<>(false);


    public Drawable iconDrawable;


    /**
     * Leaves clazz null and directJump false.
     */
    public ModuleInfoBean(String name,  @LayoutRes int resourceId){
        this.name = name;
        this.resourceId = resourceId;
        this.iconDrawable = ResourceUtils.getDrawable(resourceId);
    }

    public ModuleInfoBean(String name, @LayoutRes int resourceId, Class<?> clazz){
        // Defaults directJump to true.
        this(name,resourceId,clazz,true);
    }

    public ModuleInfoBean(String name, @LayoutRes int resourceId, Class<?> clazz, boolean directJump){
        this.name = name;
        this.resourceId = resourceId;
        this.clazz = clazz;
        this.iconDrawable = ResourceUtils.getDrawable(resourceId);
        this.directJump = directJump;
    }

    public void setIconDrawable(Drawable iconDrawable){
        this.iconDrawable = iconDrawable;
        notifyPropertyChanged(BR.iconDrawable);
    }

    @Bindable
    public Drawable getIconDrawable(){
        return iconDrawable;
    }
}
