/*
 * Shared base for the question renderers. initView finds the common layout views by id and stores
 * them in inherited fields, then sets up the title web view. setViewInfo fills in the stem, wires
 * the voice row when the question has a voice URL, and applies the font size. Subclasses call
 * super.initView and super.setViewInfo before touching these fields. The class also opens the
 * image preview screen and rearms a MediaPlayer with this question's voice source.
 */
package com.zaltano.acc369common.ui.paper.question;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.audio.AudioPlayer;

import app.ui.click.DebouncedClickListener;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.ui.paper.PaperQuestion;
import com.zaltano.acc369common.ui.previewFile.PreviewImageActivity;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.framework.util.StringUtils;

/**
 * 抽象题目基类
 */
public  abstract  class  AbstractPaperQuestion extends PaperQuestion {

    private static final String TAG = "AbstractPaperQuestion";

    public AbstractPaperQuestion() {
    }

    public AbstractPaperQuestion(Activity activity, Question question, PaperStateBean paperStateBean) {
        super(activity, question, paperStateBean);
    }

    /**
     * The layout passed in must contain every id looked up here. A missing one leaves its field
     * null, and a subclass fails when it later sets that view's visibility.
     */
    @Override
    protected void initView(View view) {

        mLlCataTitle = (LinearLayout) view.findViewById(R.id.ll_cata_title);
        llQuestionTitle = (LinearLayout) view.findViewById(R.id.ll_question_title);
        tvQuestionTitle = (TextView) view.findViewById(R.id.tv_question_title);
        wvQuestionTitle = (WebView) view.findViewById(R.id.wv_question_title);

        tvQuestionDesc = (TextView) view.findViewById(R.id.tv_question_desc);
        mLlContainer = (LinearLayout) view.findViewById(R.id.ll_question_container);

        mLlChoice = (LinearLayout) view.findViewById(R.id.ll_choice);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        mLlSubjective = (LinearLayout) view.findViewById(R.id.ll_subjective);
        mEtAnswer = (EditText) view.findViewById(R.id.et_answer);
        mTvWordCount = (TextView) view.findViewById(R.id.tv_word_count);
        mIvAnswerImage = (ImageView) view.findViewById(R.id.iv_answer_img);
        mIvUploadImage = (ImageView) view.findViewById(R.id.iv_upload_answer_image);
        mIvDeleteImage = (ImageView) view.findViewById(R.id.iv_delete_answer_image);

        mRlVoice = (RelativeLayout) view.findViewById(R.id.rl_voice);
        mLlVoiceHolder = (LinearLayout) view.findViewById(R.id.ll_voice_holder);
        mIvVoice = (ImageView) view.findViewById(R.id.iv_voice);
        mTvVoice = (TextView) view.findViewById(R.id.tv_voice);

        // Called last because it works on wvQuestionTitle, which must already be assigned.
        initWebView();
    }



    /**
     * Only a child question, with parentType "c", passes its questionNo to the stem. Every other
     * question passes -1.
     */
    @Override
    protected void setViewInfo()
    {
        super.setViewInfo();

        //设置题干
        if ("c".equals(mQuestion.parentType))
        {
            //是子题
            setQuestionContentInfo(mQuestion, mQuestion.questionNo);
        }else
        {
            //不是子题
            setQuestionContentInfo(mQuestion, -1);
        }



        // The voice row gets a click listener and a duration only when a voice URL exists.
        // Otherwise the row is left untouched.
        String voiceUrl = mQuestion.getVoiceUrl();
        AspLog.debug(TAG," voiceUrl:" + voiceUrl);
        if (!TextUtils.isEmpty(voiceUrl))
        {
            // Cleared so the first tap on the voice row starts playback instead of stopping it.
            mIsAudioPlaying = false;
            mRlVoice.setOnClickListener(mTitleClickListener);
            // 设置语音时长
            long duration = AudioPlayer.getInstance().getDuration(mActivity, Uri.parse(voiceUrl));
            // The duration is divided by 1000 before formatSeconds, so 65000 becomes 65.
            mTvVoice.setText("" + DateUtils.formatSeconds(duration / 1000));
        }

        // Font size is applied after the stem and voice text are set.
        setFontSize(mFontSize);
    }

    //语音按钮点击: 正在播放则停止, 否则开始播放
    protected DebouncedClickListener mTitleClickListener = new DebouncedClickListener() {
        // The listener is debounced, so quick repeated taps reach onNoDoubleClick only once. It
        // checks the id so it reacts only to the voice row, and it toggles on mIsAudioPlaying.
        @Override
        public void onNoDoubleClick(View v) {
            if (v.getId() == R.id.rl_voice) {
                if (mIsAudioPlaying) {
                    resetMediaPlayer();
                } else {
                    startPlay();
                }
            }
        }
    };
    /**
     * The same URL is sent as both thumbnail and full image. currentItem travels under the
     * "imageType" key. isLocal is true for anything StringUtils does not treat as a network URL,
     * such as a file path.
     */
    @Override
    protected void startPreviewImageActivity(String imgUrl, int currentItem) {
        Intent intent = new Intent(mActivity, PreviewImageActivity.class);
        intent.putExtra("thumbnailImageUrl", imgUrl);
        intent.putExtra("imageUrl", imgUrl);
        intent.putExtra("imageType", currentItem);

        if (StringUtils.isNetworkUrl(imgUrl)) {
            intent.putExtra("isLocal", false);
        } else {
            intent.putExtra("isLocal", true);
        }
        mActivity.startActivity(intent);
    }

    /**
     * Ignores a null player. Otherwise it follows the MediaPlayer states stop, reset to idle, set
     * stream type and data source, then a blocking prepare, so the player can start again. Any
     * exception is only printed, which can leave the player part-way through these steps.
     */
    public void stopAndReset(MediaPlayer mMediaPlayer) {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setDataSource(mQuestion.getVoiceUrl());
                mMediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
