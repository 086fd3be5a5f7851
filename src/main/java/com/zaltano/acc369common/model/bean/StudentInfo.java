/*
 * Student record for data binding. Only the no property raises change notifications, and the
 * record is Serializable, so it can be handed between components as a whole.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.zaltano.acc369common.AppConstants;

import java.io.Serializable;

public class StudentInfo extends BaseObservable implements Serializable {

    public long userId;
    public String userSno;
    public String nickname;
    //性别
    public String sex;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    private int no;

    @Bindable
    public int getNo() {
        return no;
    }

    /**
     * The change event under AppConstants.no is what makes bound views re-read getNo. Assigning
     * the public fields directly notifies nothing.
     */
    public void setNo(int no) {
        this.no = no;
        this.notifyPropertyChanged(AppConstants.no);
    }
}
