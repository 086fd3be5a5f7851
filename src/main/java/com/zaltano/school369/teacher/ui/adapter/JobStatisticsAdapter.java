/*
 * Lists per-student results: student number, rank text, name, objective score and, when the job
 * needs annotation, the subjective score or a pending marker. getView chooses visibility and text
 * from three inputs: the item's state, the job's annotation flags and the mode string. setSortType
 * recolours the number and rank lines and triggers a refresh. The overridden notifyDataSetChanged
 * picks the not-submitted wording from the first item when mode is "e" before the refresh, so rows
 * drawn after it use that wording.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.JobStudentStatisticsBean;
import com.zaltano.acc369common.ui.base.BaseListAdapter;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.school369.teacher.R;

import java.util.List;

public class JobStatisticsAdapter extends BaseListAdapter<JobStudentStatisticsBean>{
    
    /**
     * Sort constants for setSortType. Any other value skips the colour switch, so a recycled row
     * keeps whatever label colours it already had.
     */
    public final static int SORT_UP = 0;
    public final static int SORT_DOWN = 1;
    public final static int SORT_NONE = -1;

    private int sortType = SORT_NONE;
    
    /**
     * Field initializers run after the superclass constructor returns, so these reads use the
     * context stored there. notifyDataSetChanged may later replace notSubmitText with one of the
     * other two strings.
     */
    private String examNoSubmitText = context.getString(R.string.exam_no_submit);
    private String jobNotAnswerText = context.getString(R.string.job_not_answer);
    private String notSubmitText = context.getString(R.string.not_submit);
    
    private String mode;
    private JobInfoBean jobInfo;
    private boolean needAnnotation;
    private boolean showStudentNo;
    
    public JobStatisticsAdapter(Context context, List<JobStudentStatisticsBean> list,String mode,JobInfoBean jobInfo,boolean showStudentNo) {
        super(context, list);
        this.mode = mode;
        this.jobInfo = jobInfo;
        // needAnnotation is true only when the job's flag equals 1. jobInfo must be non-null here,
        // and getView reads it again for the job-level annotationComplete flag.
        this.needAnnotation = this.jobInfo.needAnnotation == 1 ? true : false;
        this.showStudentNo = showStudentNo;
    }
    
    
    /**
     * Goes through the overridden notifyDataSetChanged, so the not-submitted text is recomputed as
     * well.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        this.notifyDataSetChanged();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_student_list_item_more, parent, false);
        }
        
        TextView tv_left_one;
        TextView tv_left_two;
        TextView tv_left;
        TextView tv_middle_one;
        TextView tv_middle_two_score;
        TextView tv_middle_two_score_not;
        TextView tv_massive_score;
        TextView tv_subject_score;
        TextView tv_massive;
        TextView tv_subject;
        TextView tv_not_submit;
        ImageView iv_arrow;
        
        convertView.setTag(position);
        LinearLayout ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
        tv_left_one = (TextView) convertView.findViewById(R.id.tv_up);
        tv_left_two = (TextView) convertView.findViewById(R.id.tv_down);
        tv_left = (TextView) convertView.findViewById(R.id.tv_name);
        tv_middle_one = (TextView) convertView.findViewById(R.id.tv_object_score);
        tv_middle_two_score = (TextView)convertView.findViewById(R.id.tv_subject_score);
        tv_middle_two_score_not = (TextView)convertView.findViewById(R.id.tv_annotation_state);
        
        tv_subject = (TextView) convertView.findViewById(R.id.tv_subject_name);
        tv_massive = (TextView)convertView.findViewById(R.id.tv_object_name);
        tv_not_submit = (TextView)convertView.findViewById(R.id.tv_state);
        iv_arrow = (ImageView)convertView.findViewById(R.id.iv_arrow_right);
        
        JobStudentStatisticsBean item = items.get(position);
        String studentKey = item.studentSno;
        String keyRight="";

        // The rank label starts from the item's ranking and is replaced later by the dashed form
        // when the score is not final. That happens when this student's annotation is pending,
        // when the whole job's annotation is pending, or when an unsubmitted row is shown outside
        // mode "e".
        keyRight = "排名："+item.ranking;  
        
        tv_left.setText(item.studentNickname); 
        
        // State "s" marks a submitted item. Its subjective score is derived as total minus
        // objective; for example, score 85.5 with objectiveScore 60 gives 25.5, which is then
        // formatted to two decimals.
        if("s".equals(item.state))
        {
            tv_subject.setVisibility(View.VISIBLE);
            tv_massive.setVisibility(View.VISIBLE);
            tv_middle_one.setVisibility(View.VISIBLE);
            tv_not_submit.setVisibility(View.GONE);
            
            tv_middle_one.setText(StringUtils.formatDecimal(item.objectiveScore,2)+"分");
            
            if(needAnnotation)
            {
                if(item.annotationComplete == 0)
                {
                    tv_middle_two_score.setVisibility(View.GONE);
                    tv_middle_two_score_not.setVisibility(View.VISIBLE);
                    keyRight = "排名："+"— —" ;        
                }else{
                    tv_middle_two_score.setVisibility(View.VISIBLE);
                    tv_middle_two_score.setText(StringUtils.formatDecimal(item.score-item.objectiveScore,2)+"分");
                    tv_middle_two_score_not.setVisibility(View.GONE);
                }
            }

        }else{
            //未提交
            tv_middle_two_score.setVisibility(View.GONE);
            tv_middle_one.setVisibility(View.GONE);
            tv_middle_two_score_not.setVisibility(View.GONE);
            tv_subject.setVisibility(View.GONE);
            tv_massive.setVisibility(View.INVISIBLE);
            tv_not_submit.setVisibility(View.VISIBLE);
            
            tv_not_submit.setText(notSubmitText);
            
        }
        
        // An incomplete job-level annotation hides every rank, even for students whose own
        // annotation is complete.
        if(needAnnotation && jobInfo.annotationComplete == 0){
            keyRight = "排名："+"— —" ;             
        }
        // Without annotation only the objective score stays. The subject label goes INVISIBLE
        // rather than GONE, so it still takes its space.
        if(!needAnnotation){
            tv_middle_two_score.setVisibility(View.GONE);
            tv_subject.setVisibility(View.GONE);   
            tv_middle_two_score_not.setVisibility(View.GONE);
            tv_massive.setVisibility(View.INVISIBLE);
        }        
               
        // The background is reset on each call because a recycled row may carry the white colour
        // set below.
        ll_item.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.selector_item));
        // Outside mode "e", unsubmitted rows get a plain white background and a dashed rank, and
        // submitted rows show the arrow.
        if(!"e".equals(mode))
        {
            if("s".equals(item.state)){
                iv_arrow.setVisibility(View.VISIBLE);
            }else{
                ll_item.setBackgroundColor(ResourceUtils.getColor(R.color.bg_color_white));
                keyRight = "排名："+"— —" ;             
            }
        }
        
        tv_left_one.setText(studentKey);
        tv_left_two.setText(keyRight);
        
        // SORT_UP highlights the rank line in blue, SORT_DOWN highlights the student number line,
        // and SORT_NONE greys both.
        switch (sortType) {
        case SORT_NONE:
            tv_left_one.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
            tv_left_two.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
            break;
        case SORT_UP:
            tv_left_one.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
            tv_left_two.setTextColor(ResourceUtils.getColor(R.color.text_color_blue));
            break;
        case SORT_DOWN:
            tv_left_one.setTextColor(ResourceUtils.getColor(R.color.text_color_blue));
            tv_left_two.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
            break;
        default:
            break;
        }
        // Hiding student numbers collapses the top-left line entirely.
        if(!showStudentNo){
            tv_left_one.setVisibility(View.GONE);
        }
        return convertView;
    }


    @Override
    public void notifyDataSetChanged() {
        // The first item's useFor alone decides the wording for the whole list. A null or empty
        // list keeps the current text, and any mode other than "e" never changes it.
        if(items != null && items.size() >0){
            JobStudentStatisticsBean item = items.get(0);
            if("e".equals(mode)){
                if("e".equals(item.useFor)){
                    this.notSubmitText = this.examNoSubmitText;
                }else{
                    this.notSubmitText = this.jobNotAnswerText;
                }
            }
        }
        
        super.notifyDataSetChanged();
    }
    
    
}
