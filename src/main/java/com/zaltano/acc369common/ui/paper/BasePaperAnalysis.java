/*
 * Builds the answer-analysis section shown under a question: it binds the section's views, then
 * fills the correct answer, the user's answer and its colour, difficulty, correct rate,
 * explanation, video entry, chapter and note from a Question and a PaperStateBean.
 * createAnalysisExplain is the entry point and must run before setFontSize or updateView, because
 * only it binds the views through initView. Paper state decides what is visible: 0 hides the whole
 * section, 1 hides answers and explanations, and the video row appears only at 2. Explanations
 * that need HTML go to a WebView whose JavaScript bridge opens remote images in
 * PreviewImageActivity.
 */
package com.zaltano.acc369common.ui.paper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ToastUtil;

import com.MyApplication;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.QuestionStatistics;
import com.zaltano.acc369common.ui.paper.question.JsInterationUtil;
import com.zaltano.acc369common.ui.previewFile.PreviewImageActivity;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.CommonUtils;
import com.zaltano.framework.util.StringUtils;

/**
 * 答案解析视图的公共部分
 */
public abstract class BasePaperAnalysis {

    private static final String TAG = "BasePaperAnalysis";
    protected Activity mActivity;
    protected View.OnClickListener mAnalysisClickListener;
    protected View.OnClickListener mVideoClickListener;
    protected Question currQuestion;

    protected LinearLayout llAnalysis;
    protected LinearLayout llCorrectAnswer;
    protected TextView mTvCorrectAnswerKey;
    protected TextView tvCorrectAnswer;
    protected TextView mTvDifficultKey;
    protected TextView mTvDifficult;
    protected LinearLayout mLlCorrectRate;//正确率
    protected TextView mTvCorrectRateKey;
    protected TextView mTvCorrectRate;
    protected LinearLayout llYourAnswer;
    protected TextView mTvYourAnswerKey;
    protected TextView tvYourAnswer;
    protected LinearLayout mLlAnswerImage;//答案图片
    protected ImageView mIvAnswerImage;

    protected LinearLayout mLlExplain;
    protected TextView mTvExplainKey;
    protected TextView tvExplain;
    protected WebView wvExplain;
    protected LinearLayout llVideoImage;
    protected ImageView ivVideoExplain;
    protected TextView mTvVideoExplain;
    protected LinearLayout mLlExamChapter;
    protected TextView mTvExamChapterKey;
    protected TextView mTvExamChapter;


    protected LinearLayout llMyNote;
    protected TextView tvMyNote;
    protected TextView tvEditNote;
    protected TextView tvNoteContent;
    protected TextView tvQuestionSource;

    /**
     * Default text size used until createAnalysisExplain copies the paper's font size in, which it
     * does before initView so initWebView already sees the configured value.
     */
    protected float mFontSize = 14;
    /**
     * Set only by createChildAnalysisExplain and never reset, so once an instance renders a child
     * question every later call on it is treated as a child too.
     */
    protected boolean mIsChildPaperAnalysis = false;
    /**
     * Stays null unless the six-argument createAnalysisExplain overload supplies it; when null the
     * correct-rate text is left as the layout's default.
     */
    protected QuestionStatistics mQuestionStatistics;//答题统计
    protected Gson mGson = new Gson();

    /**
     * 初始化视图
     */
    protected void initView(View view) {
        // Every lookup assumes the layout passed in contains all these ids; a missing id leaves
        // the field null and the later setText or setVisibility calls throw.
        llAnalysis = (LinearLayout) view.findViewById(R.id.ll_analysis);
        llCorrectAnswer = (LinearLayout) view.findViewById(R.id.ll_correct_answer);
        mTvCorrectAnswerKey = (TextView) view.findViewById(R.id.tv_correct_answer_key);
        tvCorrectAnswer = (TextView) view.findViewById(R.id.tv_correct_answer);
        mTvDifficultKey = (TextView) view.findViewById(R.id.tv_difficult_key);
        mTvDifficult = (TextView) view.findViewById(R.id.tv_difficult);
        mLlCorrectRate = (LinearLayout) view.findViewById(R.id.ll_qeustion_correct_rate);
        mTvCorrectRateKey = (TextView) view.findViewById(R.id.tv_question_correct_rate_key);
        mTvCorrectRate = (TextView) view.findViewById(R.id.tv_question_correct_rate);
        llYourAnswer = (LinearLayout) view.findViewById(R.id.ll_your_answer);
        mTvYourAnswerKey = (TextView) view.findViewById(R.id.tv_your_answer_key);
        tvYourAnswer = (TextView) view.findViewById(R.id.tv_your_answer);
        mLlAnswerImage = (LinearLayout) view.findViewById(R.id.ll_answer_image);
        mIvAnswerImage = (ImageView) view.findViewById(R.id.iv_answer_image);

        mLlExplain = (LinearLayout) view.findViewById(R.id.ll_explain);
        mTvExplainKey = (TextView) view.findViewById(R.id.tv_explain_key);
        tvExplain = (TextView) view.findViewById(R.id.tv_explain);
        wvExplain = (WebView) view.findViewById(R.id.wv_explain);
        llVideoImage = (LinearLayout) view.findViewById(R.id.ll_video_image);
        ivVideoExplain = (ImageView) view.findViewById(R.id.iv_video_explain);
        mTvVideoExplain = (TextView) view.findViewById(R.id.tv_video_explain);
        mLlExamChapter = (LinearLayout) view.findViewById(R.id.ll_exam_chapter);
        mTvExamChapterKey = (TextView) view.findViewById(R.id.tv_exam_chapter_key);
        mTvExamChapter = (TextView) view.findViewById(R.id.tv_exam_chapter);

        llMyNote = (LinearLayout) view.findViewById(R.id.ll_my_note);
        tvMyNote = (TextView) view.findViewById(R.id.tv_my_note);
        tvEditNote = (TextView) view.findViewById(R.id.tv_edit_note);
        tvNoteContent = (TextView) view.findViewById(R.id.tv_note_content);
        tvQuestionSource = (TextView) view.findViewById(R.id.tv_question_source);

        // Runs after the lookups because it needs wvExplain already bound.
        initWebView();
    }

    /**
     * 隐藏题目正确率
     */
    public void hideCorrectRate() {
        mLlCorrectRate.setVisibility(View.GONE);
    }


    /**
     * The flag is set before delegating so the big-question check inside createAnalysisExplain
     * does not hide the section; the answer rows are hidden afterwards so these GONE settings win
     * over anything the shared code made visible.
     */
    public View createChildAnalysisExplain(View view, Activity activity, Question question, PaperStateBean paperConfig) {
        mIsChildPaperAnalysis = true;
        View question_oprate_view = createAnalysisExplain(view, activity, question, paperConfig);
        llCorrectAnswer.setVisibility(View.GONE);
        llYourAnswer.setVisibility(View.GONE);
        return question_oprate_view;
    }

    /**
     * 显示答案解析视图(用户作答状态显示自己的答案，已批阅状态显示正确率和解析)
     */
    public View createAnalysisExplain(View view, Activity activity, Question question, PaperStateBean paperConfig, View.OnClickListener videoClickListener, QuestionStatistics questionStatistics) {
        mVideoClickListener = videoClickListener;
        mQuestionStatistics = questionStatistics;
        return createAnalysisExplain(view, activity, question, paperConfig);
    }

    /**
     * Subclasses return the string resource used as the label of the user's-answer row.
     */
    protected abstract int getAnswerSetResId();

    public View createAnalysisExplain(View view, Activity activity, Question question, PaperStateBean paperConfig) {
        mActivity = activity;
        currQuestion = question;

        // Read before initView so the WebView font settings in initWebView pick up this size.
        mFontSize = paperConfig.getFontSize();

        String questionType = question.questionType;
        initView(view);
        // State 0 leaves the method before any text is filled, so the section is hidden and none
        // of the later setup, listeners included, happens.
        if (paperConfig.getPaperState() == 0) {
            llAnalysis.setVisibility(View.GONE);
            return view;
        } else {
            // A big question keeps its own analysis hidden unless it is being rendered as a child,
            // where its children carry the details.
            if (!mIsChildPaperAnalysis && PaperUtil.isBigQuestion(question)) {
                llAnalysis.setVisibility(View.GONE);
            } else {
                llAnalysis.setVisibility(View.VISIBLE);
            }
        }

        // answerSetLetter is the user's answer as formatted by PaperUtil; isCorrect is taken here,
        // before any view changes, and used for colouring below.
        String answerSetLetter = PaperUtil.formatAnswerSet(mGson, question);
        boolean isCorrect = PaperUtil.isAnswerCorrect(question);

        //题目难度
        mTvDifficult.setText(question.getDifficultyDes());
        // INVISIBLE rather than GONE keeps the difficulty row's space so the rows beside it do not
        // shift.
        if (TextUtils.isEmpty(question.getDifficultyDes())) {
            mTvDifficultKey.setVisibility(View.INVISIBLE);
            mTvDifficult.setVisibility(View.INVISIBLE);
        }

        switch (questionType) {
            case "j"://对错
                // For true/false questions the stored right answer is a letter: "A" shows as true
                // and anything else, including null, as false.
                if ("A".equalsIgnoreCase(currQuestion.rightAnswer)) {
                    tvCorrectAnswer.setText("对");
                } else {
                    tvCorrectAnswer.setText("错");
                }

                if (TextUtils.isEmpty(answerSetLetter)) {
                    tvYourAnswer.setText("未作答");
                } else {
                    // "A" is tested first, so an answer set containing both letters (for example
                    // "AB") shows as true; a non-empty set with neither shows the unanswered text.
                    if (answerSetLetter.contains("A")) {
                        tvYourAnswer.setText(mActivity.getResources().getString(R.string.right));
                    } else if (answerSetLetter.contains("B")) {
                        tvYourAnswer.setText(mActivity.getResources().getString(R.string.wrong));
                    } else {
                        tvYourAnswer.setText("未作答");
                    }
                }
                break;
            default:
                if (PaperUtil.isObjectiveQuestion(question)) {
                    // An empty right answer shows the placeholder text instead of a blank line.
                    if (TextUtils.isEmpty(question.rightAnswer)) {
                        tvCorrectAnswer.setText("略");
                    } else {
                        tvCorrectAnswer.setText(question.rightAnswer);
                    }
                } else {
                    if (TextUtils.isEmpty(question.rightAnswer)) {
                        tvCorrectAnswer.setText("略");
                    } else {
                        tvCorrectAnswer.setText(question.rightAnswer);
                    }
                }

                //答案是否为空
                if (PaperUtil.isEmptyAnswer(question)) {
                    tvYourAnswer.setText("未作答");
                } else {
                    // A null answer set is normalised to an empty string so setText never receives
                    // null.
                    if (TextUtils.isEmpty(answerSetLetter)) {
                        answerSetLetter = "";
                    }
                    tvYourAnswer.setText(answerSetLetter);
                }
                break;
        }
        mTvYourAnswerKey.setText(getAnswerSetResId());
        // State 1 overwrites the correct answer filled above with a notice text and uses the
        // neutral colour, so the right answer never shows at this state.
        if (paperConfig.getPaperState() == 1) {
            tvCorrectAnswer.setText("作业结束后公布答案");
            tvYourAnswer.setTextColor(mActivity.getResources().getColor(R.color.text_color_paper));
        } else {
            // Green for correct; wrong objective answers turn red, while wrong subjective answers
            // keep the neutral colour because they are not marked right or wrong automatically.
            if (isCorrect) {
                tvYourAnswer.setTextColor(mActivity.getResources().getColor(R.color.text_color_green));
            } else {//错了显示红色
                if (PaperUtil.isObjectiveQuestion(question)) {
                    tvYourAnswer.setTextColor(mActivity.getResources().getColor(R.color.text_color_red));
                } else {
                    tvYourAnswer.setTextColor(mActivity.getResources().getColor(R.color.text_color_paper));
                }
            }
        }

        if (TextUtils.isEmpty(question.getSmallAnswerImageUrl())) {//没有答案图片
            mLlAnswerImage.setVisibility(View.GONE);
        } else {
            mLlAnswerImage.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();
            // The same default drawable serves as both the loading and the error image, so a
            // failed download looks like a still-loading one.
            imageLoader.get(question.getSmallAnswerImageUrl(), ImageLoader.getImageListener(mIvAnswerImage, R.drawable.icon_default_answer, R.drawable.icon_default_answer));
            mLlAnswerImage.setOnClickListener(mAnalysisClickListener);
        }

        if (mQuestionStatistics != null) {
            // rightRate is a fraction: 0.75 is passed to formatPercent as 75 and the result gets a
            // "%" suffix.
            mTvCorrectRate.setText(StringUtils.formatPercent(mQuestionStatistics.rightRate * 100) + "%");
        }

        //答案解析
        setExplainInfo(question, paperConfig);
        String examChapter = question.examChapter;
        if (TextUtils.isEmpty(examChapter)) {
            examChapter = "无";
        }
        mTvExamChapter.setText(examChapter);

        // The note row is always hidden here, so the paper-type cases that hide it again do not
        // change the outcome.
        llMyNote.setVisibility(View.GONE);
        if (!CommonUtils.isEmptyOrNull(question.noteContent)) {
            tvNoteContent.setText(question.noteContent);
        }
        if (!CommonUtils.isEmptyOrNull(question.source)) {
            tvQuestionSource.setText(mActivity.getResources().getString(R.string.question_source) + "：" + question.source);
        }
        tvEditNote.setOnClickListener(mAnalysisClickListener);

        // Type-specific overrides run after all content is filled; type 16 is the only case that
        // forces the correct-rate row visible, though the state-1 block below still hides it.
        switch (paperConfig.getPaperType()) {
            case 7:
                llYourAnswer.setVisibility(View.GONE);
                break;
            case 8:
            case 9:
            case 14:
            case 17:
            case 18:
            case 19:
                llYourAnswer.setVisibility(View.GONE);
                llMyNote.setVisibility(View.GONE);
                break;
            case 16:
                llYourAnswer.setVisibility(View.GONE);
                llMyNote.setVisibility(View.GONE);
                mLlCorrectRate.setVisibility(View.VISIBLE);
                break;
        }

        // Placed after the paper-type switch so questions that cannot be answered lose both answer
        // rows whatever the paper type.
        if (!PaperUtil.canAnswer(question)) {//不做答
            llCorrectAnswer.setVisibility(View.GONE);
            llYourAnswer.setVisibility(View.GONE);
        }

        // Applied after all texts are set; it changes only TextViews, as the WebView gets its size
        // from initWebView and the generated HTML.
        setFontSize(mFontSize);

        // With the four-argument overload this listener may still be null, leaving the video row
        // without a click action.
        llVideoImage.setOnClickListener(mVideoClickListener);

        // This block runs last on purpose so state 1 hides difficulty, rate, explanation, video
        // and chapter regardless of the visibility chosen earlier.
        if (1 == paperConfig.getPaperState()) {
            mTvDifficultKey.setVisibility(View.GONE);
            mTvDifficult.setVisibility(View.GONE);

            mLlCorrectRate.setVisibility(View.GONE);
            mLlExplain.setVisibility(View.GONE);
            wvExplain.setVisibility(View.GONE);
            llVideoImage.setVisibility(View.GONE);
            mLlExamChapter.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Sets a transparent background and font sizes, enables JavaScript, exposes JsInteration to
     * page scripts under the name "control", and after every page load passes the WebView to
     * JsInterationUtil.addImageClickListner.
     */
    protected void initWebView() {
        wvExplain.getSettings().setDefaultTextEncodingName("UTF-8");
        // A zero colour together with zero background alpha makes the WebView transparent so the
        // surrounding layout shows through.
        wvExplain.setBackgroundColor(0); // 设置背景色
        wvExplain.getBackground().setAlpha(0);
        wvExplain.getSettings().setDefaultFixedFontSize((int) mFontSize);
        wvExplain.getSettings().setDefaultFontSize((int) mFontSize);
        wvExplain.getSettings().setJavaScriptEnabled(true);
        wvExplain.addJavascriptInterface(new JsInteration(), "control");
        wvExplain.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                JsInterationUtil.addImageClickListner(wvExplain);
            }
        });
    }

    /**
     * Kept as an overridable hook so subclasses can change when the HTML path is used; by default
     * PaperUtil decides from the content.
     */
    protected boolean useWebView(String content) {
        return PaperUtil.useWebView(content);
    }

    protected void setExplainInfo(Question question, PaperStateBean paperConfig) {
        //答案解析
        if (!TextUtils.isEmpty(question.analysis) && useWebView(question.analysis)) {
            // The asset base URL lets relative references in the generated HTML resolve to files
            // bundled in the app's assets folder.
            wvExplain.loadDataWithBaseURL("file:///android_asset/", PaperUtil.getHtmlContent(mActivity, question.analysis, (int) mFontSize), "text/html", "UTF-8", null);
            tvExplain.setVisibility(View.GONE);
            wvExplain.setVisibility(View.VISIBLE);
        } else {
            // Plain-text path: blanks are handled by PaperUtil.replaceBlank, and an empty or null
            // analysis becomes the placeholder text; exactly one of the two explanation views is
            // left visible.
            String analysis = PaperUtil.replaceBlank(question.analysis);
            if (TextUtils.isEmpty(analysis)) {
                analysis = "略";
            }
            tvExplain.setText(analysis);
            tvExplain.setVisibility(View.VISIBLE);
            wvExplain.setVisibility(View.GONE);
        }

        //答案解析视频

        if (TextUtils.isEmpty(question.getVideoAnalysisUrl()) || paperConfig.getPaperState() != 2) {
            llVideoImage.setVisibility(View.GONE);
        } else {
            llVideoImage.setVisibility(View.VISIBLE);
        }

    }


    public void setFontSize(float fontSize) {
        mTvCorrectAnswerKey.setTextSize(fontSize);
        tvCorrectAnswer.setTextSize(fontSize);
        mTvYourAnswerKey.setTextSize(fontSize);
        tvYourAnswer.setTextSize(fontSize);

        mTvDifficultKey.setTextSize(fontSize);
        mTvDifficult.setTextSize(fontSize);
        mTvCorrectRateKey.setTextSize(fontSize);
        mTvCorrectRate.setTextSize(fontSize);

        mTvExplainKey.setTextSize(fontSize);
        tvExplain.setTextSize(fontSize);
        mTvVideoExplain.setTextSize(fontSize);
        mTvExamChapterKey.setTextSize(fontSize);
        mTvExamChapter.setTextSize(fontSize);

        tvMyNote.setTextSize(fontSize);
        tvEditNote.setTextSize(fontSize);
        tvNoteContent.setTextSize(fontSize);
        tvQuestionSource.setTextSize(fontSize);

    }


    /**
     * Replaces only the shown note text after an edit; the Question's noteContent field is left
     * untouched.
     */
    protected void updateView(String newNote) {
        AspLog.log(TAG, "xxx:" + newNote);
        tvNoteContent.setText(newNote);

    }

    /**
     * Its methods are called from page JavaScript through the "control" bridge, which WebView runs
     * on its own thread rather than the UI thread.
     */
    public class JsInteration {

        @JavascriptInterface
        public void openImage(String url) {
            AspLog.log(TAG, "url: " + url);
            //跳转到图片预览界面
            if (!StringUtils.isRemoteUrl(url)) {
                ToastUtil.showToast(mActivity, "不支持预览");
            } else {
                startPreviewImageActivity(url, 1);
            }
        }
    }

    /**
     * The same URL is sent as both thumbnail and full image, and isLocal is derived from the URL,
     * so calls from openImage always send false.
     */
    protected void startPreviewImageActivity(String url, int imagetypeRemote) {
        //跳转到图片预览界面
        Intent questionDescPreview = new Intent(mActivity, PreviewImageActivity.class);
        questionDescPreview.putExtra("thumbnailImageUrl", url);
        questionDescPreview.putExtra("imageUrl", url);
        questionDescPreview.putExtra("imageType", imagetypeRemote);
        if (StringUtils.isRemoteUrl(url)) {
            questionDescPreview.putExtra("isLocal", false);
        } else {
            questionDescPreview.putExtra("isLocal", true);
        }
        mActivity.startActivity(questionDescPreview);
    }

}
