/*
 * A subject selector built on TopbarChoice. setSubjectsWithTitle copies the subject list, builds a
 * filter adapter and a FilterPopupWindow around it, registers that popup as the title menu and
 * selects the current subject. This object is the popup's callback, so item clicks and dismissal
 * come back to pWindowItemClick and onDismiss. Each selection stores the id, shows its name as the
 * title and broadcasts the change with the id as an extra.
 */
package com.zaltano.acc369common.ui.bar.topbarChoice;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import app.popup.FilterPopupWindow;

import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.ui.adapter.RAdapterFilter;
import com.zaltano.acc369common.ui.adapter.RAdapterSubjectFilter;
import com.zaltano.acc369common.ui.base.BaseCallback;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TopbarSubject extends TopbarChoice implements BaseCallback {

    protected String subjectName;
    private int subjectId;
    protected List<SubjectBean> subjects = new ArrayList<SubjectBean>();
    protected FilterPopupWindow subjectPopup;
    protected RAdapterFilter subjectAdapter;

    public TopbarSubject(Context context) {
        // Delegates with a null AttributeSet to the two-argument chain, so, unlike TopbarChoice's
        // one-argument constructor, this one inflates the views.
        this(context, null);
    }

    public TopbarSubject(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //设置默认学科的名称和ID
    public void setDefaultSubject(String name, int id) {
        // Call before setSubjects: a positive id is kept there as the initial selection, and the
        // name is the title fallback when the subject list is empty.
        this.subjectName = name;
        this.subjectId = id;
    }

    //设置学科
    public <T extends SubjectBean> void setSubjects(List<T> subjects) {
        setSubjectsWithTitle(subjects, "");
    }

    public <T extends SubjectBean> void setSubjectsWithTitleRes(List<T> subjects, int titleRes) {
        setSubjectsWithTitle(subjects, context.getResources().getString(titleRes));
    }

    public <T extends SubjectBean> void setSubjectsWithTitle(List<T> subjects, String title) {
        // The given title stays only when the list is empty; otherwise selectSubject below
        // overwrites it with a subject name.
        setTitle(title);
        if (CollectionUtil.isEmpty(subjects)) {
            hideChoiceIcon();
        } else {
            this.subjects.clear();
            this.subjects.addAll(subjects);
            // A non-positive id means none was chosen, so the first subject becomes the default.
            if (subjectId <= 0) {
                subjectId = this.subjects.get(0).subjectId;
            }
            subjectAdapter = new RAdapterSubjectFilter(context, this.subjects);
            subjectPopup = new FilterPopupWindow(context, subjectAdapter, this);
            // setMenuPopup already toggles the arrow from the adapter count. The explicit show or
            // hide below repeats that decision and also marks the selected row.
            setMenuPopup(subjectPopup);
            subjectAdapter.notifyDataSetChanged();
            // This broadcasts even though the user picked nothing, so listeners learn the initial
            // subject. Example: with ids [3,7] and subjectId 0, 3 is selected; with subjectId 7,
            // the loop marks position 1. An id not in the list marks no row.
            selectSubject(subjectId);
            if (this.subjects.size() > 1) {
                showChoiceIcon();
                for (int i = 0; i < this.subjects.size(); i++) {
                    if (this.subjects.get(i).subjectId == subjectId) {
                        subjectAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            } else {
                hideChoiceIcon();
            }
        }
    }

    /**
     * Every selection, including the one made while loading, sends the same intent both through
     * the Context and through BroadcastUtil.
     */
    public void selectSubject(int id) {
        setCurrentSubjectId(id);
        Intent intent = new Intent("com.zaltano.school.subject_changed");
        intent.putExtra("subjectId", id);
        context.sendBroadcast(intent);
        BroadcastUtil.sendBroadcast(intent);
    }

    // 设置学科ID，并修改title
    public void setCurrentSubjectId(int id) {
        this.subjectId = id;
        setTitle(findSubjectName(subjectId, subjects));
    }

    /**
     * Falls back to the first subject's name when the id is absent, and to the default name (null
     * if never set) when the list is empty.
     */
    public String findSubjectName(int id, List<SubjectBean> subjects) {
        String name = subjectName;
        if (!CollectionUtil.isEmpty(subjects)) {
            name = subjects.get(0).subjectName;
            for (SubjectBean subjectBean : subjects) {
                if (subjectBean.subjectId == id) {
                    name = subjectBean.subjectName;
                    break;
                }
            }
        }
        return name;
    }

    @Override
    public void pWindowItemClick(RecyclerView.ViewHolder holder, int position) {
        // position indexes subjects, the same list passed to the adapter constructor. The
        // adapter's selected position is not updated here.
        selectSubject(subjects.get(position).subjectId);
    }


    @Override
    public void onDismiss() {
        // Pairs with the upward rotation made when the title opened the popup.
        rotateArrowDown();
    }

    //学科Id
    public int getSubjectId() {
        return subjectId;
    }
}
