/*
 * Carries the display settings for answering a paper: type, font size, catalog text, and flags for
 * analysis, explanation, annotation and question-type display. It derives a paper state from two
 * of those flags. Whenever the analysis or explanation flag is set, whether through the
 * constructor or its setter, the private setPaperState() recomputes mPaperState.
 * setPaperState(int) overwrites the state directly, and that value holds until one of those flags
 * is set again. isAnalysisState reads the current result.
 */
package com.zaltano.acc369common.model.bean;

import java.io.Serializable;

public class PaperStateBean implements Serializable {
    /**
     * Default for the no-arg constructor, which leaves both flags false; the derived state would
     * also be answering in that case.
     */
    protected int mPaperState = PAPER_STATE_ANSWERING;
    protected int mPaperType;
    protected boolean mIsShowAnalysis = false, mIsShowExplain = false, mShowCata;
    /**
     * Starts at 14. The full constructor replaces zero or negative sizes with 14, but setFontSize
     * stores any value as given.
     */
    protected float mFontSize = 14;
    protected int mAnnotationComplete;
    protected boolean mCanAnnotation;
    protected boolean mShowQuestionType = true;
    protected String mCataString;
    protected String mUseFor;

    public static final int PAPER_STATE_ANSWERING = 0,
                            PAPER_STATE_CAN_NOT_ANSWER = 1,
                            PAPER_STATE_ANALYSIS = 2;
    public PaperStateBean(){}
    public PaperStateBean(int paperType, boolean isShowAnalysis, boolean isShowExplain, float fontSize, boolean showCata,
                          String cataString, boolean showQuestionType) {
        this.mIsShowAnalysis = isShowAnalysis;
        this.mIsShowExplain = isShowExplain;
        this.mFontSize = fontSize;
        // A size of 0 or below, for example from an unset preference, becomes 14.
        if (mFontSize <= 0) {
            mFontSize = 14;
        }
        this.mPaperType = paperType;
        this.mShowCata = showCata;
        this.mCataString = cataString;
        this.mShowQuestionType = showQuestionType;
        // Runs after the flags are assigned, so the state reflects the values just passed in.
        setPaperState();
    }

    public PaperStateBean(int paperType, boolean isShowAnalysis, boolean isShowExplain, float fontSize, boolean showCata) {
        // Shorter form with an empty catalog string and the question type shown.
        this(paperType, isShowAnalysis, isShowExplain, fontSize, showCata, "", true);
    }


    /**
     * Analysis off gives answering whatever the explain flag is. Analysis on with explain off
     * gives cannot-answer, and both on give analysis.
     */
    private void setPaperState() {
        if (!mIsShowAnalysis) {
            mPaperState = PAPER_STATE_ANSWERING;
        } else if (!mIsShowExplain) {
            mPaperState = PAPER_STATE_CAN_NOT_ANSWER;
        } else {
            mPaperState = PAPER_STATE_ANALYSIS;
        }
    }
    public int getPaperState() {
        return mPaperState;
    }

    public boolean isAnalysisState(){
        return mPaperState == PAPER_STATE_ANALYSIS;
    }

    /**
     * Overrides the derived state. A later setIsShowAnalysis or setIsShowExplain call recomputes
     * it and discards this value.
     */
    public void setPaperState(int paperState) {
        this.mPaperState = paperState;
    }

    public int getPaperType() {
        return mPaperType;
    }

    public void setPaperType(int paperType) {
        this.mPaperType = paperType;
    }

    public boolean isShowAnalysis() {
        return mIsShowAnalysis;
    }

    public void setIsShowAnalysis(boolean isShowAnalysis) {
        this.mIsShowAnalysis = isShowAnalysis;
        // Recomputes the state because it depends on this flag.
        setPaperState();
    }

    public boolean isShowExplain() {
        return mIsShowExplain;
    }

    public void setIsShowExplain(boolean isShowExplain) {
        this.mIsShowExplain = isShowExplain;
        // Recomputes the state because it depends on this flag.
        setPaperState();
    }

    public float getFontSize() {
        return mFontSize;
    }

    public void setFontSize(float fontSize) {
        this.mFontSize = fontSize;
    }

    public boolean isShowCata() {
        return mShowCata;
    }

    public void setShowCata(boolean showCata) {
        this.mShowCata = showCata;
    }

    public int getAnnotationComplete() {
        return mAnnotationComplete;
    }

    public void setAnnotationComplete(int annotationComplete) {
        this.mAnnotationComplete = annotationComplete;
    }

    public boolean isCanAnnotation() {
        return mCanAnnotation;
    }

    public void setCanAnnotation(boolean canAnnotation) {
        this.mCanAnnotation = canAnnotation;
    }

    public String getCataString() {
        return mCataString;
    }

    public void setCataString(String cataString) {
        this.mCataString = cataString;
    }

    public boolean isShowQuestionType() {
        return mShowQuestionType;
    }

    public void setShowQuestionType(boolean showQuestionType) {
        this.mShowQuestionType = showQuestionType;
    }

    public String getUseFor() {
        return mUseFor;
    }

    public void setUseFor(String useFor) {
        this.mUseFor = useFor;
    }
}
