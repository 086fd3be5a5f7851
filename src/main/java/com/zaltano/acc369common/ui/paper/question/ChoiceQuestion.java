/*
 * Renders single-choice, judgment and multiple-choice questions as a column of option rows built
 * by QuestionOptionFactory. Clicks go to an outside listener when one is given, or else to the
 * built-in one. The built-in one sends types "s" and "j" to single-choice handling and every other
 * type to multiple-choice handling. Both handlers keep the options' isSelected flags and the row
 * colours in step, then rebuild mQuestion.answerSet from the flags with PaperUtil. While
 * mIsShowAnalysis is set, clicks change nothing.
 */
package com.zaltano.acc369common.ui.paper.question;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.framework.util.AspLog;

/**
 * 单选题目
 * 多选题目
 */
//单选 多选 分开
public class ChoiceQuestion extends AbstractPaperQuestion {

    private static final String TAG = "PaperChoiceQuestion";


    //自己的点击响应 (外面也可以添加一个)
    View.OnClickListener mClickListener = new View.OnClickListener() {
        // Any type other than "s" or "j", including null, is handled as multiple choice.
        @Override
        public void onClick(View v) {
            if ("s".equals(mQuestion.questionType)
                    || "j".equals(mQuestion.questionType)) {
                AspLog.info(TAG," click single choice ....");
                clickSingleChoice(v);
            } else {
                AspLog.info(TAG," click multi choice ....");
                clickMultiChoice(v);
            }
        }
    };

    /**
     * A non-null outside listener replaces the built-in one entirely, and then none of the
     * selection or answerSet logic below runs on click. The listener is chosen here, before
     * initView attaches it to the option rows.
     */
    public ChoiceQuestion(Activity activity, Question question, PaperStateBean paperStateBean,View.OnClickListener clickListener) {

        super(activity, question, paperStateBean);

        //外面没有传入监听时,使用自己的点击响应
        if (clickListener == null) {
            mClickChoiceQuestionListener = mClickListener;
        } else {
            mClickChoiceQuestionListener = clickListener;
        }
    }

    /**
     * 初始化布局并创建选项
     *
     * @param view
     */
    @Override
    protected void initView(View view) {
        // The base lookup must run first, because createChoiceView and the visibility calls use
        // the views it assigns.
        super.initView(view);

        createChoiceView(view);

        mLlChoice.setVisibility(View.VISIBLE);
        //包裹选项的容器
        mLlContainer.setVisibility(View.VISIBLE);

        mRecyclerView.setVisibility(View.GONE);

        mLlSubjective.setVisibility(View.GONE);
    }



    protected void createChoiceView(View view) {

        // The old rows are cleared first so that calling this again does not add the options
        // twice.
        mLlChoice.removeAllViews();

        // With no question or no optionSet, the choice area is shown empty.
        if (mQuestion == null || mQuestion.optionSet == null) {
            return;
        }

        // Type "o" gets no option rows, although initView still shows the choice container.
        if ("o".equals(mQuestion.questionType)) {
            return;
        }

        for (int i = 0; i < mQuestion.optionSet.size(); i++) {
            // Each row is built at level 0, with its position in optionSet as its index.
            View optionView = createOptionView(mQuestion.questionNo, 0, i);
            mLlChoice.addView(optionView);
        }

    }

    /**
     * Both click handlers cast the row to LinearLayout and read tag_choice_option_index and
     * btn_choice_option from it, so the factory's view must provide all three.
     */
    protected View createOptionView(int questionNo, int level, int index) {

        //对应的选项view
        View optionView = QuestionOptionFactory.createOptionView(mActivity,mInflater,mQuestion,questionNo,level,index,mIsShowAnalysis,mIsShowExplain,mImageClickListener);

        //最后view上添加监听
        optionView.setOnClickListener(mClickChoiceQuestionListener);

        return optionView;
    }

    /**
     * Works like a radio group: every flag and row style is cleared, then only the tapped one is
     * set. The index tag is read before the try, so a row without it throws out of this method.
     */
    protected void clickSingleChoice(View view) {

        LinearLayout llOption = (LinearLayout) view;
        Button btnOption = (Button) view.findViewById(R.id.btn_choice_option);
        //获取对应的index
        int index = (int)view.getTag(R.id.tag_choice_option_index);

        try {
            //未显示解析时才可以作答
            if (!mIsShowAnalysis) {
                // The resource lookups happen only while answering is allowed. With analysis
                // shown, the tap is ignored.
                int drawableGreyId = R.drawable.shape_hollow_circle_grey;
                int drawableBlueId = R.drawable.shape_circle_blue;
                int colorTextNormal = mActivity.getResources().getColor(
                        R.color.text_color_paper);
                int colorTextChoice = mActivity.getResources().getColor(
                        R.color.text_color_white);
                //所有循环设置不选
                for (int i = 0; i < mQuestion.optionSet.size(); i++) {
                    //不选
                    mQuestion.optionSet.get(i).isSelected = false;
                }
                //背景颜色 ui设置不选
                for (int i = 0; i < mLlChoice.getChildCount(); i++) {
                    // Every child of mLlChoice is taken to be an option row with a choice button,
                    // which holds only for rows added by createChoiceView.
                    LinearLayout layout1 = (LinearLayout) mLlChoice.getChildAt(i);
                    Button btn = (Button) layout1.findViewById(R.id.btn_choice_option);
                    //背景设置透明
                    layout1.setBackgroundResource(R.color.transparent);
                    //灰色
                    btn.setBackgroundResource(drawableGreyId);
                    btn.setTextColor(colorTextNormal);
                }

                //当前的布局选择
                //选中 蓝色
                llOption.setBackgroundResource(R.color.bg_color_choose);
                btnOption.setBackgroundResource(drawableBlueId);
                btnOption.setTextColor(colorTextChoice);

                // answerSet is rebuilt from every option's flag, not just the tapped one.
                mQuestion.optionSet.get(index).isSelected = true;
                // 单选，多选，判断 都是一个题的一个方法
                String answerText = PaperUtil.convertChoiceAnswerSet(mQuestion.optionSet);
                mQuestion.answerSet = answerText;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles only the tapped option and leaves the others alone. For example, with A selected,
     * tapping B gives A and B, and tapping A again leaves only B. answerSet is rebuilt each time.
     */
    protected void clickMultiChoice(View v) {

        LinearLayout llOption = (LinearLayout) v;
        Button btnOption = (Button) v.findViewById(R.id.btn_choice_option);
        int index = (int) v.getTag(R.id.tag_choice_option_index);

        try {
            if (!mIsShowAnalysis) {
                //灰色圆角背景
                int drawableGreyId = R.drawable.shape_hollow_rectangle_round_corner_grey;
                //蓝色圆角背景
                int drawableBlueId = R.drawable.shape_rectangle_round_corner_blue;
                int colorTextNormal = mActivity.getResources().getColor(
                        R.color.text_color_paper);
                int colorTextChoice = mActivity.getResources().getColor(
                        R.color.text_color_white);

                // The option's isSelected flag, not the row colour, decides whether this tap
                // selects or clears.
                if (!mQuestion.optionSet.get(index).isSelected) {
                    //多选 设置当前选项一个对应的颜色背景
                    llOption.setBackgroundResource(R.color.bg_color_choose);
                    btnOption.setBackgroundResource(drawableBlueId);
                    btnOption.setTextColor(colorTextChoice);
                    mQuestion.optionSet.get(index).isSelected = true;
                } else {
                    //取消选中 设置灰色背景
                    llOption.setBackgroundResource(R.color.transparent);
                    btnOption.setBackgroundResource(drawableGreyId);
                    btnOption.setTextColor(colorTextNormal);
                    mQuestion.optionSet.get(index).isSelected = false;
                }

                mQuestion.answerSet = PaperUtil.convertChoiceAnswerSet(mQuestion.optionSet);

            }
        } catch (Exception e) {
            // An exception here is only printed, so the row style and the flags may end up out of
            // step.
            e.printStackTrace();
        }
    }
}
