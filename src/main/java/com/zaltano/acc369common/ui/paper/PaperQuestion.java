/*
 * Base class that fills one question's views in a paper screen: the title (shown in a WebView or a
 * TextView), the type and score label, a hint text, the voice row, the catalog heading, and image
 * preview hooks. Subclasses bind their own layout in initView and supply
 * startPreviewImageActivity. The constructor copies display settings out of PaperStateBean, and
 * createQuestion then binds the views and fills them in. Voice playback goes through the shared
 * AudioPlayer instance, and mIsAudioPlaying tracks whether this question started it.
 */
package com.zaltano.acc369common.ui.paper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ToastUtil;

import app.cache.QuestionTypeCacheManager;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.ui.paper.question.JsInterationUtil;
import com.zaltano.acc369common.ui.paper.question.QuestionOptionFactory;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.StringUtils;

import app.audio.AudioPlayer;
import app.audio.PlaybackListener;

public abstract class PaperQuestion {
    protected Question mQuestion;
    protected Activity mActivity;
    protected PaperStateBean mPaperStateBean;
    /**
     * Default of 14 is only kept when the no-argument constructor is used; the full constructor
     * overwrites it with the font size from the state bean.
     */
    protected float mFontSize = 14;
    /**
     * Set to true as soon as play is requested in startPlay, and cleared only by resetMediaPlayer;
     * the playback callbacks never change it.
     */
    protected boolean mIsAudioPlaying = false;

    protected LinearLayout llQuestionTitle;
    protected WebView wvQuestionTitle;
    protected TextView tvQuestionTitle;
    protected TextView tvQuestionNum;
    protected TextView tvQuestionDesc;
    protected TextView tvCorrectAnswer;
    protected TextView tvYourAnswer;
    protected EditText mEtAnswer;
    protected RecyclerView mRecyclerView;
    protected LayoutInflater mInflater;
    protected boolean mIsShowAnalysis;
    protected boolean mIsShowExplain;
    protected boolean mShowCata = false;
    protected String mCataString;
    protected boolean mShowQuestionType = true;
    protected LinearLayout mLlCataTitle;

    // 题面语音，录音相关
    protected ImageView mIvVoice;
    protected TextView mTvWordCount;
    protected LinearLayout mLlVoiceHolder;
    protected RelativeLayout mRlVoice;
    protected MediaPlayer mMediaPlayer;
    protected TextView mTvVoice;

    // 题目容器布局，上传图片
    protected LinearLayout mLlContainer;
    protected LinearLayout mLlWork;
    protected ImageView mIvUploadImage;
    protected ImageView mIvAnswerImage;
    protected ImageView mIvDeleteImage;

    protected View.OnClickListener mClickChoiceQuestionListener;

    protected LinearLayout mLlSubjective;
    protected LinearLayout mLlChoice;
    protected int mPaperType;

    /**
     * Leaves mActivity, mQuestion, mPaperStateBean and mInflater null, so a subclass built this
     * way must set them before using any method that reads them.
     */
    public PaperQuestion() {

    }

    public PaperQuestion(Activity activity, Question question, PaperStateBean paperStateBean) {
        mActivity = activity;
        mQuestion = question;
        mPaperStateBean = paperStateBean;

        // A null state bean is replaced by a default PaperStateBean, so the getters below and
        // later checks never need a null test.
        if (mPaperStateBean == null) {
            mPaperStateBean = new PaperStateBean();
        }
        mIsShowAnalysis = mPaperStateBean.isShowAnalysis();
        mIsShowExplain = mPaperStateBean.isShowExplain();
        mFontSize = mPaperStateBean.getFontSize();
        mPaperType = mPaperStateBean.getPaperType();
        mShowCata = mPaperStateBean.isShowCata();
        mCataString = mPaperStateBean.getCataString();
        mShowQuestionType = mPaperStateBean.isShowQuestionType();
        // The inflater is made here for subclasses to use when they build their item views.
        mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 创建试题控制类
     *
     * @param itemView 需要传入当前Question所在的具体布局View
     */
    public void createQuestion(View itemView) {
        // Order matters: setViewInfo reads mLlContainer, mRlVoice and mLlCataTitle, which are only
        // bound in initView, so swapping these calls would fail with a NullPointerException.
        initView(itemView);
        setViewInfo();
    }

    /**
     * Must bind every view field that the base methods use for this layout, including the title
     * views, mLlContainer, mRlVoice, mLlCataTitle and mIvVoice.
     */
    protected abstract void initView(View itemView);

    protected void setAnalysisInfo() {
        // For paper types 8, 9, 14, 16 and 17 the "your answer" view is hidden; for any other type
        // its visibility is left as it is.
        switch (mPaperType) {
            case 8:
            case 9:
            case 14:
            case 16:
            case 17:
                tvYourAnswer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * @Description:初始化webview
     */
    protected void initWebView() {
        wvQuestionTitle.getSettings().setDefaultTextEncodingName("UTF-8");
        wvQuestionTitle.setBackgroundColor(0); // 设置背景色
        wvQuestionTitle.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        // The float size is cut down to an int, so 14.5 becomes 14 in the WebView while the
        // TextView keeps the full value.
        wvQuestionTitle.getSettings().setDefaultFixedFontSize((int) mFontSize);
        wvQuestionTitle.getSettings().setDefaultFontSize((int) mFontSize);
        wvQuestionTitle.getSettings().setJavaScriptEnabled(true);
        // Exposes JsInteration to page script as window.control, which is how a tapped image in
        // the HTML reaches openImage.
        wvQuestionTitle.addJavascriptInterface(new JsInteration(), "control");
        wvQuestionTitle.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Image click handlers can only be attached once the page has loaded, because the
                // img elements do not exist before that.
                JsInterationUtil.addImageClickListner(wvQuestionTitle);
            }
        });
    }

    /**
     * JS 点击图片实现
     */
    private void addImageClickListner() {
        // 遍历所有的img节点，添加onclick函数，点击时调用openImage
        wvQuestionTitle.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); " + "for(var i=0;i<objs.length;i++) " + " { "
                + "   objs[i].onclick=function() " + "     { " + "         window.control.openImage(this.src); " + "     }  " + "}" + "})()");
    }

    protected boolean useWebView(String content) {
        return PaperUtil.useWebView(content);
    }

    /**
     * With questionNo 3 and label "(X)" this gives "3. <font color="#419BF9">(X)</font> body"; a
     * questionNo of 0 or less leaves out the number and the dot.
     */
    protected String getQuestionContentHtml(int questionNo, String questionType, String content) {
        String contentHtml = "";
        if (questionNo > 0) {
            contentHtml = String.format("%d. <font color=\"#419BF9\">%s</font> %s", questionNo, questionType, content);
        } else {
            contentHtml = String.format("<font color=\"#419BF9\">%s</font> %s", questionType, content);
        }
        return contentHtml;
    }

    public void setFontSize(float fontSize) {
        mFontSize = fontSize;
        tvQuestionTitle.setTextSize(fontSize);
        wvQuestionTitle.getSettings().setDefaultFixedFontSize((int) mFontSize);
        wvQuestionTitle.getSettings().setDefaultFontSize((int) mFontSize);
    }

    protected void setQuestionContentInfo(Question question, int questionNo) {
        // Numbering is kept only when the current question's parentType is "c"; otherwise the
        // number is forced to -1 so the title has no prefix. The check reads mQuestion, not the
        // question parameter.
        if (!"c".equals(mQuestion.parentType)) {
            questionNo = -1;
        }
        String content = question.content;
        String questionType = QuestionTypeCacheManager.getInstance().getQuestionTypeName(question.subjectId, question.questionType);
        String questionTypeStr = "";
        // A score above zero goes into the label, for example "（name,5分）", using formatScore for
        // the number; otherwise the label shows the type name alone.
        if (question.questionScore > 0) {
            questionTypeStr = String.format("（%s,%s分）", questionType, StringUtils.formatScore(question.questionScore));
        } else {
            questionTypeStr = String.format("（%s）", questionType);
        }
        if (useWebView(content)) {

            // In the WebView branch, turning off the type label clears it, so the HTML starts with
            // the number or the body.
            if (!mShowQuestionType) {
                questionTypeStr = "";
            }

            String contentHtml = getQuestionContentHtml(questionNo, questionTypeStr, content);
            wvQuestionTitle.getSettings().setDefaultFixedFontSize((int) mFontSize);
            wvQuestionTitle.getSettings().setDefaultFontSize((int) mFontSize);
            wvQuestionTitle.loadDataWithBaseURL("file:///android_asset/", PaperUtil.getHtmlContent(mActivity, contentHtml, (int) mFontSize), "text/html", "UTF-8", null);

            tvQuestionTitle.setVisibility(View.GONE);
            wvQuestionTitle.setVisibility(View.VISIBLE);
        } else {
            // In the TextView branch the label is coloured with a span whose offsets assume
            // formatText still leaves the label at the start of the string.
            SpannableString ss = null;
            if (mShowQuestionType) {
                content = StringUtils.formatText(questionTypeStr + content);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mActivity.getResources().getColor(R.color.text_color_blue));
                if (questionNo > 0) {
                    // 以序号 开头
                    content = String.format("%d. %s", questionNo, content);
                    ss = new SpannableString(content);
                    // The span starts after the number plus ". ": for questionNo 12 the prefix
                    // "12. " has 4 characters, so the label covers characters 4 to 4 plus the
                    // label length.
                    int index = String.valueOf(questionNo).length() + 2;
                    ss.setSpan(foregroundColorSpan, index, index + questionTypeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ss = new SpannableString(content);
                    ss.setSpan(foregroundColorSpan, 0, questionTypeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvQuestionTitle.setText(ss);
            } else {
                content = StringUtils.formatText(content);
                tvQuestionTitle.setText(content);
            }

            tvQuestionTitle.setVisibility(View.VISIBLE);
            wvQuestionTitle.setVisibility(View.GONE);
        }

        // The hint is hidden when the question can be answered here or when analysis is shown;
        // otherwise operation questions ("o") get their own hint and every other type gets the
        // subjective-question hint.
        if (PaperUtil.canAnswer(question) || mIsShowAnalysis) {
            tvQuestionDesc.setVisibility(View.GONE);
        } else {
            tvQuestionDesc.setVisibility(View.VISIBLE);
            if ("o".equals(question.questionType)) {
                tvQuestionDesc.setText(R.string.operate_question_desc);
            } else {
                tvQuestionDesc.setText(R.string.subjective_question_desc);
            }

        }
    }

    /**
     * Variant for child questions: it always adds "qNum. " and shows no type label. Unlike the
     * other overload, it does not reset the WebView font size before loading.
     */
    protected void setQuestionContentInfo(int qNum, String content) {
        String contentHtml = "";
        contentHtml = qNum + ". " + content;
        if (useWebView(contentHtml)) {
            wvQuestionTitle.loadDataWithBaseURL("file:///android_asset/", PaperUtil.getHtmlContent(mActivity, contentHtml, (int) mFontSize), "text/html", "UTF-8", null);

            tvQuestionTitle.setVisibility(View.GONE);
            wvQuestionTitle.setVisibility(View.VISIBLE);
        } else {
            tvQuestionTitle.setText(contentHtml);
            tvQuestionTitle.setVisibility(View.VISIBLE);
            wvQuestionTitle.setVisibility(View.GONE);
        }
        // The title row gets the sub-paper background colour so a child question's title looks
        // different from its parent's.
        llQuestionTitle.setBackgroundResource(R.color.bg_color_sub_paper_title);

    }

    protected void setViewInfo() {
        // Big questions hide the answer container, and the voice row is shown only when the
        // question has a non-empty voice URL.
        if (PaperUtil.isBigQuestion(mQuestion)) {
            mLlContainer.setVisibility(View.GONE);
        } else {
            mLlContainer.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mQuestion.getVoiceUrl())) {
            mRlVoice.setVisibility(View.GONE);
        } else {
            mRlVoice.setVisibility(View.VISIBLE);
        }
        setCataViewInfo();
    }

    /**
     * 教材目录标题信息
     */
    protected void setCataViewInfo() {
        // The catalog heading is shown only when the flag is on and the text is non-empty; its
        // images use mImageClickListener for preview.
        if (mShowCata && !TextUtils.isEmpty(mCataString)) {
            QuestionOptionFactory.createOptionContent(mActivity, mLlCataTitle, mCataString, mImageClickListener);
            mLlCataTitle.setVisibility(View.VISIBLE);
        } else {
            mLlCataTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 开始播放试题语音
     */
    protected void startPlay() {
        // Every callback casts mIvVoice's background to AnimationDrawable, so that view needs an
        // animation-list background or a ClassCastException is thrown.
        AudioPlayer.getInstance().play(mActivity, Uri.parse(mQuestion.getVoiceUrl()), new PlaybackListener() {

            @Override
            public void onStart(Uri uri) {
                AnimationDrawable drawable = (AnimationDrawable) mIvVoice.getBackground();
                drawable.start();
            }

            @Override
            public void onStop(Uri uri) {
                // Stop, complete and reset all go back to frame 0 before stopping, so the icon
                // always returns to its idle picture.
                AnimationDrawable drawable = (AnimationDrawable) mIvVoice.getBackground();
                drawable.selectDrawable(0);
                drawable.stop();
            }

            @Override
            public void onComplete(Uri uri) {
                AnimationDrawable drawable = (AnimationDrawable) mIvVoice.getBackground();
                drawable.selectDrawable(0);
                drawable.stop();
            }

            @Override
            public void onReset() {
                AnimationDrawable drawable = (AnimationDrawable) mIvVoice.getBackground();
                drawable.selectDrawable(0);
                drawable.stop();
            }
        });
        mIsAudioPlaying = true;
    }

    /**
     * 重新播放
     */
    protected void replay() {

    }

    /**
     * 重置MediaPlayer
     */
    protected void resetMediaPlayer() {
        // Resets the shared AudioPlayer instance, which stops whatever it is playing, not only
        // this question's audio.
        AudioPlayer.getInstance().reset();
        mIsAudioPlaying = false;
    }

    /**
     * 销毁方法
     */
    public void onDestroy() {

        // Resetting here stops the question's voice when the screen that owns this question is
        // destroyed.
        resetMediaPlayer();
    }

    /**
     * Inner, non-static class so that calls from page script can reach the outer activity and
     * startPreviewImageActivity.
     */
    public class JsInteration {
        @JavascriptInterface
        public void openImage(String img) {
            AspLog.a("PaperQuestion", "url: " + img);
            // Only a valid URL is opened for preview, with request type 1; any other src shows a
            // toast saying preview is not supported.
            if (StringUtils.isValidUrl(img)) {

                startPreviewImageActivity(img, 1);
            } else {
                ToastUtil.showToast(mActivity, "不支持预览");
            }
        }
    }

    /**
     * 预览图片
     */
    protected abstract void startPreviewImageActivity(String imagePath, int requestType);

    /**
     * 图片预览事件
     */
    protected View.OnClickListener mImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The image path is read from the view's R.id.tag_data tag, so views created for
            // images must set that tag for a preview to work.
            String imagePath = (String) v.getTag(R.id.tag_data);
            if (StringUtils.isValidUrl(imagePath)) {

                startPreviewImageActivity(imagePath, 4);
            } else {
                startPreviewImageActivity(imagePath, 3);
            }
        }
    };

}
