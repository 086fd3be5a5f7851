package com.zaltano.school369.teacher;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.MyApplication;
import com.umeng.message.UmengNotificationClickHandler;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.framework.util.AspLog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.push.PushClickHandler;

/**
 * The teacher app's Application: fills the static configuration at start and keeps the questions a
 * teacher has picked for a paper, keyed by question id in the order they were picked.
 */
public class SchoolTeacherApplication extends MyApplication {
    private static final String TAG = "SchoolTeacherApplication";

    private static final Map<String, Question> questions = new LinkedHashMap<>();

    private PushClickHandler pushClickHandler;

    public static SchoolTeacherApplication getInstance() {
        return (SchoolTeacherApplication) MyApplication.getInstance();
    }

    @Override
    protected void initComponents() {
        appName = getString(R.string.app_name);
        productCode = "edu4t_and";
        appType = productCode;
        serverUrl = readMetaData("SERVER_URL");
        AspLog.debug(TAG, "server " + serverUrl);
    }

    private String readMetaData(String key) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString(key, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public UmengNotificationClickHandler getUmengNotificationClickHandler() {
        // Push is set up before initComponents, so the handler is made on first use.
        if (pushClickHandler == null) {
            pushClickHandler = new PushClickHandler();
        }
        return pushClickHandler;
    }

    public static Map<String, Question> getQuestions() {
        return questions;
    }

    public static void setQuestions(List<Question> list) {
        questions.clear();
        if (list != null) {
            for (Question question : list) {
                questions.put(question.questionId, question);
            }
        }
    }

    public static void replaceQuestion(Question origin, Question replacement) {
        questions.remove(origin.questionId);
        questions.put(replacement.questionId, replacement);
    }
}
