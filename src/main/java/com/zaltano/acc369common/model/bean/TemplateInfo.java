/*
 * Observable, Parcelable entry for one question type in a paper template, pairing a question count
 * with a score. The setCountDesc/getCountDesc and setScoreDesc/getScoreDesc pairs let a
 * two-way-bound text field edit the numeric count and score. Typed text is parsed and, for count,
 * clamped to totalCount. Each setter then notifies both the text property and the numeric property
 * so bound views stay in step.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.ToastUtil;

import com.MyApplication;
import com.zaltano.acc369common.AppConstants;
import com.zaltano.framework.util.StringUtils;

public class TemplateInfo extends BaseObservable implements Parcelable {

    //单个题型
    public String questionType;
    //单个题型数量
    @Bindable
    public int count;
    //小题总分
    @Bindable
    public double score;


    //题型名称
    public String questionTypeName;
    //题型总数
    public int totalCount;
    //总分
    public double totalScore;


    public TemplateInfo() {
    }

    public TemplateInfo(String questionType, int count) {
        this.questionType = questionType;
        this.count = count;
    }

    public TemplateInfo(String questionType, int count, double score) {
        this.questionType = questionType;
        this.count = count;
        this.score = score;
    }

    /**
     * The boolean parameter is never read; it only gives this constructor a different signature
     * from the (String, int, double) one. It fills questionTypeName and totalScore rather than
     * questionType and score.
     */
    public TemplateInfo(String questionTypeName, int count, double totalScore, boolean z) {
        this.questionTypeName = questionTypeName;
        this.count = count;
        this.totalScore = totalScore;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Text form of score as shown in the bound field. It can hold partial input that score cannot
     * represent.
     */
    private String scoreDesc = "0";

    private static final String zeroDesc = "0";

    private String countDesc = "0";

    /**
     * The text is rebuilt from score only when score is nonzero. A zero score keeps whatever text
     * was last set, such as "" or "3.".
     */
    @Bindable
    public String getScoreDesc() {
        if (score != 0) {
            this.scoreDesc = StringUtils.format(score);
        }
        return scoreDesc;
    }

    public void setScoreDesc(String scoreDesc) {
        try {
            if (!TextUtils.isEmpty(scoreDesc)) {
                //以小数点结尾时直接接受
                if (scoreDesc.indexOf(".") == scoreDesc.length() - 1) {
                    this.scoreDesc = scoreDesc;
                    score = 0;
                    return;
                }
                // Parsing before score is assigned means text that is not a number throws here.
                // The catch then leaves both score and scoreDesc unchanged.
                this.scoreDesc = StringUtils.format(Double.parseDouble(scoreDesc), 1);
                score = Double.parseDouble(scoreDesc);
                this.scoreDesc = StringUtils.format(score);

            } else {
                score = 0;
                this.scoreDesc = "";
            }
        } catch (Exception e) {
        }

        // Both properties are notified even when parsing failed, so bound views re-read the
        // unchanged values.
        notifyPropertyChanged(AppConstants.scoreDesc);
        notifyPropertyChanged(AppConstants.score);
    }

    /**
     * Parses the typed count and clamps it to totalCount with a toast. For example, with
     * totalCount 5, the input "8" leaves count 5 and countDesc "5". totalCount defaults to 0, so
     * until it is set any positive input clamps to 0. Text that is not an integer throws from
     * parseInt, and the catch leaves count and countDesc unchanged.
     */
    public void setCountDesc(String countDesc) {
        try {
            if (!TextUtils.isEmpty(countDesc)) {
                count = Integer.parseInt(countDesc);
                this.countDesc = countDesc;

                if (count > totalCount) {
                    ToastUtil.showToast(MyApplication.getInstance(), "您选的题目太多了");
                    count = totalCount;
                    this.countDesc = "" + count;
                }
            } else {
                count = 0;
                this.countDesc = "";
            }
        }catch (Exception e) {
        }
        notifyPropertyChanged(AppConstants.countDesc);
        notifyPropertyChanged(AppConstants.count);
    }

    /**
     * As with getScoreDesc, a zero count keeps the last set text, so a cleared field stays ""
     * instead of showing "0".
     */
    @Bindable
    public String getCountDesc() {
        if (count != 0) {
            countDesc = "" + count;
        }
        return countDesc;
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. totalCount and both text
     * fields are not carried, so they come back as 0 and "0".
     */
    protected TemplateInfo(Parcel in) {
        questionType = in.readString();
        count = in.readInt();
        score = in.readDouble();
        questionTypeName = in.readString();
        totalScore = in.readDouble();
    }

    public static final Creator<TemplateInfo> CREATOR = new Creator<TemplateInfo>() {
        @Override
        public TemplateInfo createFromParcel(Parcel in) {
            return new TemplateInfo(in);
        }

        @Override
        public TemplateInfo[] newArray(int size) {
            return new TemplateInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor's read order, or the values will be read
     * into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionType);
        dest.writeInt(count);
        dest.writeDouble(score);
        dest.writeString(questionTypeName);
        dest.writeDouble(totalScore);
    }

}
