/*
 * Acts as the single point where live SDK message events are turned into Observable notifications.
 * Each of the three listener methods wraps its message in a DispatchedMessage, tagged with a type
 * constant, the sender and the sender profile, and sends it to every registered observer.
 * Observers must be added through the inherited addObserver before messages arrive.
 */
package app.live.session;

import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVText;

import java.util.Observable;

/**
 * 消息分发器, 单例对象
 */
public class MessageDispatcher extends Observable implements ILVLiveConfig.ILVLiveMsgListener {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile MessageDispatcher instance;

    public static final int MSG_TYPE_TEXT   = 0;
    public static final int MSG_TYPE_CUSTOM = 1;
    public static final int MSG_TYPE_OTHER  = 2;

    private MessageDispatcher() {
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two threads from each creating an instance.
     */
    public static MessageDispatcher getInstance() {
        if (instance == null) {
            synchronized (MessageDispatcher.class) {
                if (instance == null) {
                    instance = new MessageDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 收到文本消息时通知所有观察者
     */
    @Override
    public void onNewTextMsg(ILVText text, String SenderId, TIMUserProfile userProfile) {
        // setChanged is required because Observable.notifyObservers does nothing unless the
        // changed flag is set. notifyObservers clears the flag again.
        setChanged();
        notifyObservers(new DispatchedMessage(MSG_TYPE_TEXT, SenderId, userProfile, text));
    }

    @Override
    public void onNewCustomMsg(ILVCustomCmd cmd, String SenderId, TIMUserProfile userProfile) {
        setChanged();
        notifyObservers(new DispatchedMessage(MSG_TYPE_CUSTOM, SenderId, userProfile, cmd));
    }

    @Override
    public void onNewOtherMsg(TIMMessage message) {
        setChanged();
        // For other messages, the sender and profile are read from the TIMMessage itself, and the
        // whole message becomes the payload.
        notifyObservers(new DispatchedMessage(MSG_TYPE_OTHER, message.getSender(), message.getSenderProfile(), message));
    }

    /**
     * The fields have package access, so only code in app.live.session can read them directly.
     * payload holds an ILVText, ILVCustomCmd or TIMMessage, depending on type.
     */
    public class DispatchedMessage {
        int type;
        String sender;
        TIMUserProfile profile;
        Object payload;

        public DispatchedMessage(int type, String sender, TIMUserProfile profile, Object payload) {
            this.type = type;
            this.sender = sender;
            this.profile = profile;
            this.payload = payload;
        }
    }

}
