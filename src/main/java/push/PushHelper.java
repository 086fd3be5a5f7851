/*
 * Static helpers around the Umeng push agent. init sets notification options and the message and
 * click handlers, then registers the device; the token comes back asynchronously and is only
 * logged. getDeviceToken reads the registration id the agent holds. Tags and aliases are set and
 * cleared through the agent, each reporting its outcome only to the log. Aliases always use the
 * fixed type ALIAS_TYPE, so an alias added here can be removed only with that same type.
 */
package push;

import android.content.Context;
import android.text.TextUtils;

import com.MyApplication;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MessageSharedPrefs;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.CollectionUtil;

import java.util.List;

public class PushHelper
{
    private static final String TAG = "UmengPushHelper";
    private static final boolean DEBUG = false;
    private static final String ALIAS_TYPE = "zaltano";

    /**
     * Expected to run once from the application's onCreate, before the other helpers are used.
     */
    public static void init(MyApplication app, UmengMessageHandler messageHandler, UmengNotificationClickHandler clickHandler)
    {
        PushAgent mPushAgent = PushAgent.getInstance(app);
        // Caps how many notifications from this app stay shown at once at 100.
        MessageSharedPrefs.getInstance(app).setDisplayNotificationNumber(100);
        // A null handler from the application gets the default PushMessageHandler with its custom
        // notification layout.
        if (messageHandler == null){
            messageHandler = new PushMessageHandler();
        }
        mPushAgent.setNotificationPlaySound(1);
        mPushAgent.setMessageHandler(messageHandler);
        mPushAgent.setNotificationClickHandler(clickHandler);
        // Registration is asynchronous; the token is only logged here, and getDeviceToken reads it
        // later.
        mPushAgent.register(new IUmengRegisterCallback()
        {
            @Override
            public void onSuccess(String deviceToken)
            {
                AspLog.debug(TAG, "device token: " + deviceToken);
            }

            @Override
            public void onFailure(String errorCode, String errorDesc)
            {
                AspLog.debug(TAG, "register failed: " + errorCode + " " + errorDesc);
            }
        });
    }

    public static String getDeviceToken(Context context)
    {
        return PushAgent.getInstance(context).getRegistrationId();
    }

    public static void setTags(Context context, List<String> tags)
    {
        // A null or empty list sends nothing; otherwise the list becomes an array for the agent's
        // varargs add.
        if (!CollectionUtil.isEmpty(tags))
        {
            String[] arr = tags.toArray(new String[0]);
            PushAgent.getInstance(context).getTagManager().add(new TagManager.TCallBack()
            {
                @Override
                public void onMessage(boolean isSuccess, ITagManager.Result result)
                {
                    AspLog.debug(TAG, "setTag:" + isSuccess);
                }
            }, arr);
        }
    }

    public static void clearTags(Context context)
    {
        // Resets all tags on the device, not just those added by setTags.
        PushAgent.getInstance(context).getTagManager().reset(new TagManager.TCallBack()
        {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result)
            {
                AspLog.debug(TAG, "clearTags:" + isSuccess);
            }
        });
    }

    public static void addAlias(Context context, String userId)
    {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // An empty or null user id adds nothing.
        if (!TextUtils.isEmpty(userId))
        {
            mPushAgent.addAlias(userId, ALIAS_TYPE, new UTrack.ICallBack()
            {
                @Override
                public void onMessage(boolean isSuccess, String message)
                {
                    AspLog.e(TAG, " addAlias:" + isSuccess + "," + message + " alias type:" + ALIAS_TYPE);
                }
            });
        }
    }

    public static void removeAlias(Context context, String userId)
    {
        // Any exception from the agent is caught and printed, so callers never see it.
        try {
            PushAgent mPushAgent = PushAgent.getInstance(context);
            if (!TextUtils.isEmpty(userId)) {
                mPushAgent.removeAlias(userId, ALIAS_TYPE, new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        AspLog.e(TAG, " deleteAlias:" + isSuccess + "," + message + " alias type:" + ALIAS_TYPE);
                    }
                });
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
