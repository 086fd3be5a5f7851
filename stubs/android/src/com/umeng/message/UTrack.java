// Stand-in for the Umeng push SDK: holds the alias callback type.
package com.umeng.message;

/**
 * Alias bookkeeping of the push SDK; the stand-in keeps aliases in PushAgent.
 */
public class UTrack {

    /**
     * Outcome of an alias request.
     */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
