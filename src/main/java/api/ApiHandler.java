/*
 * Turns Messages posted to this Handler into typed callbacks. handleMessage picks a branch by
 * msg.what and calls the subclass hook first. For the getting, success and error branches it then
 * repeats the call on the optional DataCallback. Request methods in this package pass the handler
 * to a ModelParser, and some post doGetting to it directly. Every hook therefore runs on the
 * Looper thread the handler was built on.
 */
package api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;

import app.util.LoadingDialogUtil;
import base.DataCallback;

public abstract class ApiHandler<T extends ModelInfo> extends Handler {

    /**
     * Optional view-side listener, set by the third constructor or setIViewCallBack. When it is
     * null, only the subclass hooks run.
     */
    DataCallback<T> mViewCallBack;

    /**
     * Binds to the calling thread's Looper, so it must be built on a thread that has one, such as
     * the main thread.
     */
    public ApiHandler() {
        super();
    }

    public ApiHandler(Looper looper) {
        super(looper);
    }

    public ApiHandler(DataCallback<T> iViewCallBack) {
        super();
        this.mViewCallBack = iViewCallBack;
    }

    public void handleMessage(Message msg) {
        if (msg.what == R.id.doGetting) {
            onGetting();
            if (mViewCallBack != null) {
                mViewCallBack.onStart();
            }

        } else if (msg.what == R.id.doSuccess) {
            // The subclass hook runs before the view callback, so state it updates is already in
            // place when the view is told. For this what, msg.obj must hold a T and arg1 carries
            // the tag.
            onSuccess(msg.arg1, (T) msg.obj);
            if (mViewCallBack != null) {
                mViewCallBack.onSuccess(msg.arg1, (T) msg.obj);
            }

        } else if (msg.what == R.id.doError) {
            // For doError, msg.obj must be an ErrorInfo or the cast throws ClassCastException.
            onError(msg.arg1, (ErrorInfo) msg.obj);
            if (mViewCallBack != null) {
                mViewCallBack.onError(msg.arg1, (ErrorInfo) msg.obj);
            }
        } else if (msg.what == R.id.doDataError) {
            // Data and line errors reach only the subclass hooks; mViewCallBack is not told about
            // them.
            onDataError();
        } else if (msg.what == R.id.BadOnline) {
            onBadLine();
        }

    }

    /**
     * 设置接口
     *
     * @param iCallBack
     */
    public void setIViewCallBack(DataCallback<T> iCallBack) {
        this.mViewCallBack = iCallBack;
    }

    /**
     * 成功回调
     *
     * @param tag  标记 自己处理
     * @param data 数据
     */
    public abstract void onSuccess(int tag, T data);

    /**
     * 失败回调 自己重写
     *
     * @param tag
     */
    public abstract void onError(int tag, ErrorInfo error);

    /**
     * 正在请求回调
     */
    public abstract void onGetting();

    /**
     * json 串异常 自己有需要可以重写
     */
    public void onDataError() {
        // The default only hides the loading dialog, so an override that still wants that must
        // call super or hide it itself.
        LoadingDialogUtil.hideLoading();
    }

    /**
     * 线路异常 自己有需要可以重写
     */
    public void onBadLine() {
        LoadingDialogUtil.hideLoading();
    }


}
