/*
 * Builds each question row of the paper assembly list and decides which of its add, delete and
 * replace buttons the user sees. On each bind the row's question and position are tagged onto all
 * three buttons, and every button gets the one listener given to the constructor, so that listener
 * can work out the row from the clicked view alone. Whether a question counts as added depends
 * only on whether its questionId is a key in the shared chosen-question map. The row then shows a
 * 1-based number with the type name from QuestionTypeCacheManager and a difficulty badge. A
 * subclass supplies the PaperQuestion that draws the question body into the row.
 */
package com.zaltano.acc369common.ui.paper;

import android.app.Activity;
import android.view.View;

import app.cache.QuestionTypeCacheManager;

import app.databinding.SimpleQuestionBinding;

import com.zaltano.acc369common.AppConstants;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.DensityUtil;

import java.util.List;
import java.util.Map;

/**
 * 选题组卷 问题item实现
 */

public abstract class RAdapterQuestionItem extends BaseRecyclerAdapter<Question>
{

    /**
     * Used to convert dp to pixels for the badge padding and handed to createPaperQuestion on
     * every bind.
     */
    protected Activity mActivity;
    //要用到的信息
    protected PaperStateBean mPaperStateBean;
    protected ExamResultInfo mExamResultInfo;
    /**
     * The map reference passed in is kept as is, so questions the caller adds or removes change
     * the buttons the next time a row is bound.
     */
    protected Map<String,Question> mChosedQuestionMap;
    //点击监听
    protected View.OnClickListener mClickListener;
    //当前位置对应的问题是说否是替换按钮
    protected boolean mIsReplace;

    /**
     * isReplace is fixed for the adapter's lifetime and switches every unchosen row from an add
     * button to a replace button.
     */
    public RAdapterQuestionItem(Activity activity, List<Question> dataList, PaperStateBean paperStateBean,ExamResultInfo examResultInfo,Map<String,Question> chosedQuestionMap,boolean isReplace, View.OnClickListener onClickListener)
    {
        // The layout and data-binding variable id go to the base adapter, and onBindViewHolder
        // casts the holder's binding to SimpleQuestionBinding, which matches view_simple_question.
        super(activity, dataList, R.layout.view_simple_question, AppConstants.questionVariableId);

        mActivity = activity;
        this.mPaperStateBean = paperStateBean;
        this.mExamResultInfo = examResultInfo;
        this.mChosedQuestionMap = chosedQuestionMap;
        this.mClickListener = onClickListener;
        this.mIsReplace = isReplace;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        super.onBindViewHolder(holder,position);

        //获取绑定
        SimpleQuestionBinding binding = (SimpleQuestionBinding)holder.getBinding();

        //获取数据
        Question question = mDataList.get(position);
        //设置数据
        //加试题 替换 删除
        binding.addButton.setTag(R.id.tag_question,question);
        // Both tags go on all three buttons because the same listener serves them all and reads
        // the question and index from whichever view was clicked.
        binding.deleteButton.setTag(R.id.tag_question,question);
        binding.replaceButton.setTag(R.id.tag_question,question);
        //设置tag
        binding.addButton.setTag(R.id.tag_index,position);
        binding.deleteButton.setTag(R.id.tag_index,position);
        binding.replaceButton.setTag(R.id.tag_index,position);

        //删除和添加
        binding.addButton.setOnClickListener(mClickListener);
        binding.deleteButton.setOnClickListener(mClickListener);

        //替换按钮 和添加按钮不同显示
        binding.replaceButton.setOnClickListener(mClickListener);

        // Exactly one button is visible. A chosen question shows delete in both modes, and an
        // unchosen one shows replace in replace mode and add otherwise. All three visibilities are
        // set in every branch because a recycled row keeps its last state.
        if(mIsReplace){  //如果是可以替换题目的显示情况

            //判断是否是已加入题目,如果不是需要显示替换按钮
            if (mChosedQuestionMap.containsKey(question.questionId)){
                binding.addButton.setVisibility(View.GONE);
                binding.deleteButton.setVisibility(View.VISIBLE);
                binding.replaceButton.setVisibility(View.GONE);

            }else {
                binding.addButton.setVisibility(View.GONE);
                binding.deleteButton.setVisibility(View.GONE);
                binding.replaceButton.setVisibility(View.VISIBLE);
            }


        }else {   //不是替换按钮,显示原样就可以了
            //判断是否是已加入题目,如果不是需要显示添加按钮
            if (mChosedQuestionMap.containsKey(question.questionId)){
                binding.addButton.setVisibility(View.GONE);
                binding.deleteButton.setVisibility(View.VISIBLE);
                binding.replaceButton.setVisibility(View.GONE);

            }else {
                binding.addButton.setVisibility(View.VISIBLE);
                binding.deleteButton.setVisibility(View.GONE);
                binding.replaceButton.setVisibility(View.GONE);
            }
        }

        //题目类型 显示
        //判断题型
        binding.typeText.setText((position+1)+". "+QuestionTypeCacheManager.getInstance().
                getQuestionTypeName(question.subjectId,question.questionType));

        //显示难易程度
        int type = -1;
        // Maps h, m and l to 0, 1 and 2. Any other code leaves -1, no case below runs, and a
        // recycled row keeps its old label and colour. A null difficultyType throws
        // NullPointerException in a String switch.
        switch (question.difficultyType)
        {
            case "h":
                type = 0;
                break;
            case "m":
                type = 1;
                break;
            case "l":
                type = 2;
                break;
        }

        switch (type)
        {
            case 0:
                //难
                binding.difficultyText.setText("难");
                binding.difficultyText.setBackgroundResource(R.drawable.shape_rectangle_round_corner_orange);
                break;
            case 1:
                //中
                binding.difficultyText.setText("中");
                binding.difficultyText.setBackgroundResource(R.drawable.shape_rectangle_round_corner_blue);

                break;
            case 2:
                //易
                binding.difficultyText.setText("易");
                binding.difficultyText.setBackgroundResource(R.drawable.shape_rectangle_round_corner_light_green);

                break;
        }

        // Padding is set after the background because setting a background resource can replace
        // the view's padding with the drawable's. The padding is 5 dp at the sides and 3 dp at the
        // top and bottom, converted to pixels for this screen.
        int paddingSide = DensityUtil.dip2px(mActivity, 5);
        int paddingTopBottom = DensityUtil.dip2px(mActivity, 3);
        binding.difficultyText.setPadding(paddingSide, paddingTopBottom, paddingSide, paddingTopBottom);

        //创建paperQuestion
        PaperQuestion paperQuestion = createPaperQuestion(mActivity, question, mPaperStateBean,
                PaperUtil.getCataContent(mExamResultInfo, question));

        // A new PaperQuestion is made on every bind and draws into the recycled itemView, so
        // nothing from a previous bind is reused.
        paperQuestion.createQuestion(holder.itemView);

    }

    //每种类型的PaperQuestion创建不同
    protected abstract PaperQuestion createPaperQuestion(Activity mActivity,Question question, PaperStateBean mPaperStateBean,String cataContent);

}
