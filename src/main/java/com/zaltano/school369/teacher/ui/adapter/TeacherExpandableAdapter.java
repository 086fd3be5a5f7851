/*
 * Groups teachers under their subjects in an expandable list. Group rows show the subject name,
 * and child rows show a teacher's name with two badges. One badge marks the signed-in user, whose
 * id is read from UserInfoPrefs when the adapter is created, and the other marks the head teacher
 * id passed to the constructor. Each subject's teacherList must be non-null, because counts and
 * children read it directly.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.ui.base.BaseExpandableAdapter;
import com.zaltano.school369.teacher.R;
import app.dao.UserInfoPrefs;

import java.util.List;

public class TeacherExpandableAdapter extends BaseExpandableAdapter<SubjectBean>{

    /**
     * Read once at construction, so a later change of the stored user is not reflected until a new
     * adapter is created.
     */
    private long currentTeacherId = UserInfoPrefs.getInstance().getUserId();
    private long headTeacherId;
    
    public TeacherExpandableAdapter(Context context, List<SubjectBean> list,long headTeacherId) {
        super(context, list);
        this.headTeacherId = headTeacherId;
    }
    
    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).teacherList.size();
    }
    
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).teacherList.get(childPosition);
    }
    
    
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_expand_subject_parent, parent, false);
        }
        TextView tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
        tv_subject.setText(list.get(groupPosition).subjectName);
        
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                    ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_expand_subject_child, parent, false);
        }
        long teacherId = list.get(groupPosition).teacherList.get(childPosition).teacherUserId;
        ImageView iv_me = (ImageView) convertView.findViewById(R.id.iv_me);
        ImageView iv_head_teacher = (ImageView) convertView.findViewById(R.id.iv_head_teacher);
        // Both badges are set in every branch so a recycled row does not keep another teacher's
        // badges. A teacher who is both the current user and the head teacher shows both badges.
        if (teacherId == currentTeacherId) {
            iv_me.setVisibility(View.VISIBLE);
        }else {
            iv_me.setVisibility(View.GONE);
        }
        if (teacherId == headTeacherId) {
            iv_head_teacher.setVisibility(View.VISIBLE);
        }else {
            iv_head_teacher.setVisibility(View.GONE);
        }        
        
        TextView tv_teacher = (TextView) convertView.findViewById(R.id.tv_teacher);
        tv_teacher.setText(list.get(groupPosition).teacherList.get(childPosition).teacherName);
        
        return convertView;
    }

}
