/*
 * Builds the views for one choice option and for rich option content. createOptionView inflates an
 * option row and draws the option letter as a badge. The badge shape depends on whether the
 * question is multiple choice, and its colour depends on the letters in answerSet and rightAnswer
 * and on whether answers are revealed after submission. It then fills the content area through
 * createOptionContent and tags the row with its indexes. createOptionContent splits an HTML-like
 * string into text runs and img tags and adds, in order, a TextView or a 70dp-high ImageView for
 * each.
 */
package com.zaltano.acc369common.ui.paper.question;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ImageUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.OptionSet;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.util.BitmapUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选项工厂  <br/>
 * 提供创建选项方法 
 */
public class QuestionOptionFactory {

	/**
	 * Prefix that marks an img src as inline image data rather than a URL to load;
	 * PATTERN_BASE64_HEADER extends it so the media type and the ";base64," marker are stripped
	 * together.
	 */
	private static final String BASE64_HEADER = "data:image/";
	
	//匹配 img src="data:image/png;base64, 这样的前缀
	private final static String PATTERN_BASE64_HEADER = BASE64_HEADER + "\\S+;base64,";

	/**
	 * Returns a detached view (inflated with a null parent) for option optionIndex of question.
	 * Letters found in question.answerSet mark chosen options, and question.rightAnswer is checked
	 * against them once answers are revealed.
	 */
	protected static View createOptionView(Activity activity,LayoutInflater inflater,Question question,int childQIndex,int childQuestionIndex,int optionIndex,boolean isAnswerVisible,boolean isSubmitted,View.OnClickListener listener){
		
		View v = inflater.inflate(R.layout.view_paper_choice_question_option, null);
		LinearLayout llChoiceOption = (LinearLayout) v.findViewById(R.id.ll_choice_option);
		Button btnOption = (Button) v.findViewById(R.id.btn_choice_option);
		LinearLayout llOption = (LinearLayout) v.findViewById(R.id.ll_option);
		String type = question.questionType;
		String rightAnswer = question.answerSet;
		String rightAnswer2 = question.rightAnswer;
		OptionSet option = question.optionSet.get(optionIndex);
		boolean flagAnswer = PaperUtil.isAnswerCorrect(question);
		String key = option.letter;
		String value = option.content;
		
		// For type "j" the letters A and B are displayed as √ and ×; option.letter itself is
		// unchanged and is what the answer checks below compare.
		if ("j".equals(type)) {
			if (key.equals("A")) {
				key = "√";
			}
			if (key.equals("B")) {
				key = "×";
			}
		}
		
		int circleGreyResId = R.drawable.shape_hollow_circle_grey;
		int circleBlueResId = R.drawable.shape_circle_blue;
		int circleGreenResId = R.drawable.shape_circle_green;
		int circleRedResId = R.drawable.shape_circle_red;
		int circleMixedResId = R.drawable.bg_box_mixed; 
		int txtColorNormal = activity.getResources().getColor(R.color.text_color_paper);
		int txtColorTrue = activity.getResources().getColor(R.color.text_color_white);
		
		//多选题特殊处理
		if(PaperUtil.isMultiChoiceQuestion(type)){
			// Multiple choice swaps circles for rounded rectangles; the mixed background is the
			// same for both shapes.
			circleGreyResId = R.drawable.shape_hollow_rectangle_round_corner_grey; 
			circleBlueResId = R.drawable.shape_rectangle_round_corner_blue;
			circleGreenResId = R.drawable.shape_rectangle_round_corner_green;
			circleRedResId = R.drawable.shape_rectangle_round_corner_red;
		}
		
		// The grey hollow badge is the default; the branches below only override it, so an option
		// that is neither chosen nor marked keeps it.
		btnOption.setBackgroundResource(circleGreyResId);
		btnOption.setText(key);
		createOptionContent(activity,llOption, value, listener);
				
			// Revealed state: options whose isAnswer is "y" turn green. If the whole answer is
			// wrong, chosen options are repainted afterwards, overriding green: mixed when the
			// letter is also in rightAnswer, red otherwise. Example with answerSet "AB",
			// rightAnswer "AC" and isAnswer "y" on A and C: A is mixed, B red, C green. Letters
			// are compared with contains, so single letters match as substrings.
			if (isAnswerVisible && isSubmitted) {
			if (!TextUtils.isEmpty(option.isAnswer) && option.isAnswer.equals("y")) {
				btnOption.setBackgroundResource(circleGreenResId);
				btnOption.setTextColor(txtColorTrue);
			}

			if (!flagAnswer) {
				if (!TextUtils.isEmpty(rightAnswer) && rightAnswer.contains(option.letter)) {
					//所选项同时是正确选项时显示混合效果
					if(rightAnswer2.contains(option.letter)){
						btnOption.setBackgroundResource(circleMixedResId);
					}else{
						//所选项不是正确选项时显示红色
						btnOption.setBackgroundResource(circleRedResId);
					}
					
					btnOption.setTextColor(txtColorTrue);
				}
			}
		} else {
			//答案显示之前，只显示时所选择项
			if (!TextUtils.isEmpty(rightAnswer) && rightAnswer.contains(option.letter)) {
				// Before reveal, a chosen option gets the highlighted row background and a blue
				// badge. This method only ever sets isSelected to true, never clears it.
				llChoiceOption.setBackgroundResource(R.color.bg_color_paper_question_item_chosed);
				btnOption.setBackgroundResource(circleBlueResId);
				btnOption.setTextColor(txtColorTrue);
				
				/**
				 * 作用于页面加载实例化选项是保证用户选中及取消选中效果
				 */
				option.isSelected = true;
				
			}
		}
		//不接受点击
		btnOption.setClickable(false);
		// The row carries the inflated root as its plain tag and the child-question and option
		// indexes under their own keys.
		llChoiceOption.setTag(v);
		llChoiceOption.setTag(R.id.tag_child_question_index,childQuestionIndex);
		llChoiceOption.setTag(R.id.tag_choice_option_index,optionIndex);

		return v;
	}
	
	//创建动态选项
    public static void createOptionContent(Activity activity,LinearLayout llContainer,String content, View.OnClickListener listener) {
		
		// A null container or empty content returns early, leaving any old views in place.
		if (llContainer == null || TextUtils.isEmpty(content)) {
			return ;
		}
		 
		Pattern p_image;
		Matcher m_image;
		//支持image和text(可以同时)
		String regEx_img = "<img .*?src=\"(\\S*?)\"[^>]*>|((?!(<img [^>]*>)).)+";
		p_image = Pattern.compile(regEx_img);
		m_image = p_image.matcher(content);
		
		// 移除旧内容
		llContainer.removeAllViews();

		while (m_image.find()) {
			// No captured src means a text run, which is shown after
			// PaperUtil.filterAndReplaceHtml.
			if (TextUtils.isEmpty(m_image.group(1))) {
				TextView tvQuestionContent = new TextView(activity);
				tvQuestionContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				tvQuestionContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				// The one-argument setTextAppearance exists only from API 23; older versions need
				// the Context overload.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
					tvQuestionContent.setTextAppearance(R.style.YsQuestionOptionText);
				}else{
					tvQuestionContent.setTextAppearance(activity,R.style.YsQuestionOptionText);
				}
				tvQuestionContent.setText(PaperUtil.filterAndReplaceHtml(m_image.group(0)));
				llContainer.addView(tvQuestionContent);
			}else{
				//如果存在图片信息，每张图片使用单独的ImageView
				ImageView imageView = new ImageView(activity);
				// Images are 70dp high with their natural width, scaled down to fit inside that
				// box and aligned left.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(activity, 70f));
				params.gravity = Gravity.LEFT;
				imageView.setLayoutParams(params);
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

				String src = m_image.group(1);
				// For inline data the header up to ";base64," is stripped and the rest is decoded
				// locally; that stripped string is stored in tag_data. If decoding returns null,
				// the empty ImageView is still added, with no tag and no click listener.
				if (src.startsWith(BASE64_HEADER)) {
					String base64 = src.replaceFirst(PATTERN_BASE64_HEADER, "");
					Bitmap bitmap = BitmapUtils.decodeBase64(base64);
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
						imageView.setTag(R.id.tag_data, base64);
						if(listener!=null){
							imageView.setOnClickListener(listener);
						}
					}
					
				} else {
					// Any other src goes to ImageUtil.loadImage, and the src itself is stored in
					// tag_data next to the listener.
					ImageUtil.loadImage(imageView, src);
					imageView.setTag(R.id.tag_data, src);
					if(listener!=null){
						imageView.setOnClickListener(listener);
					}
				}
				llContainer.addView(imageView);
			}
		}
	}
}
