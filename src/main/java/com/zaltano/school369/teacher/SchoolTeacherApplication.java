/*
 * Application subclass linking app-wide setup, session handling and a shared question basket.
 * initComponents fills the inherited configuration fields and registers sessionReceiver. On a
 * session or multi-terminal broadcast, that receiver logs out, closes every screen and starts
 * login in a fresh task. The picked questions live in one static map that screens read through
 * getQuestions and rewrite through setQuestions and replaceQuestion.
 */
package com.zaltano.school369.teacher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.MyApplication;
import com.umeng.message.UmengNotificationClickHandler;
import com.zaltano.acc369common.global.BroadcastActions;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.framework.util.AspLog;
import com.zaltano.school369.teacher.ui.user.LoginActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.dao.UserInfoPrefs;
import app.push.PushClickHandler;
import app.util.ActivityStack;
import app.util.SessionUtil;
import app.util.ToastUtil;

/**
 * The teacher app's Application: fills the static configuration at start, leads back to login when
 * the session ends, and keeps the questions a teacher has picked for a paper, keyed by question id
 * in the order they were picked.
 */
public class SchoolTeacherApplication extends MyApplication {
    private static final String TAG = "SchoolTeacherApplication";

    /**
     * Static, so it outlives any screen; LinkedHashMap keeps insertion order, which is the picking
     * order.
     */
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
        // An empty string comes back when the key is absent or the package lookup fails.
        serverUrl = readMetaData("SERVER_URL");
        AspLog.debug(TAG, "server " + serverUrl);
        IntentFilter filter = new IntentFilter(BroadcastActions.ACTION_SESSION);
        filter.addAction(BroadcastActions.ACTION_LOGIN_MULTI_TERMINAL);
        // Both actions go to one receiver, which tells them apart by the intent's action.
        registerReceiver(sessionReceiver, filter);
    }

    /**
     * Session expired (error 111) or the account logged in on another terminal (error 009): back
     * to login from whichever screen made the call.
     */
    private final BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Several failed requests may report at once; the first one already logged out.
            if (TextUtils.isEmpty(UserInfoPrefs.getInstance().getAccessKey())) {
                return;
            }
            if (BroadcastActions.ACTION_LOGIN_MULTI_TERMINAL.equals(intent.getAction())) {
                ToastUtil.showToast(context, "您的账号已在其他设备登录，请重新登录");
            } else {
                ToastUtil.showToast(context, "登录已过期，请重新登录");
            }
            SessionUtil.logout(context);
            ActivityStack.getInstance().finishAll();
            // NEW_TASK is required because the start comes from the Application rather than an
            // Activity; CLEAR_TASK leaves login as the only screen in that task.
            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    };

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
        // Returns the live map itself, so a caller's changes are seen by every other caller.
        return questions;
    }

    public static void setQuestions(List<Question> list) {
        // Replaces the whole basket in list order, and a null list leaves it empty. When two
        // questions share an id, the entry keeps the first one's position but the last one's
        // value, as a LinkedHashMap does on re-insert.
        questions.clear();
        if (list != null) {
            for (Question question : list) {
                questions.put(question.questionId, question);
            }
        }
    }

    /** The replacement takes the origin's place in the picking order. */
    public static void replaceQuestion(Question origin, Question replacement) {
        // The order is rebuilt through a list because a LinkedHashMap cannot swap one entry in
        // place. The stored question is looked up by origin's id, so origin need not be the same
        // instance, but it must be in the basket; otherwise indexOf gives -1 and set throws.
        List<Question> list = new ArrayList<>(questions.values());
        list.set(list.indexOf(questions.get(origin.questionId)), replacement);
        setQuestions(list);
    }
}
