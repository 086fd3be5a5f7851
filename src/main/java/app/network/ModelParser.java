/*
 * Passes the outcome of a decoded response to an Android Handler as a Message. parse sends
 * doSuccess when the model exists and its checkResult passes, and doError otherwise. parseWithMode
 * handles failed responses: it hides the loading dialog, may show a toast, and sends doDataError
 * or BadOnline. Every message carries the model in obj and the mode in arg1, so one handler can
 * tell several requests apart. The inherited context, model, handler, mode and enabled fields are
 * set by the constructors and read by both paths.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.parser.BaseParser;
import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ModelInfo;

/**
 * function：处理model ModelInfo(封装的 json - > model)
 */
public class ModelParser<T extends ModelInfo> extends BaseParser<T> {

    public ModelParser(Context context) {
        this.context = context;
    }

    public ModelParser(Context context, Handler handler, T model) {
        this.context = context;
        this.model = model;
        this.handler = handler;
    }

    public ModelParser(Context context, Handler handler, T model, int mode) {
        this.context = context;
        this.model = model;
        this.handler = handler;
        this.mode = mode;
    }

    /**
     * Setting enabled to true suppresses the error toasts in parseWithMode, but the handler
     * message is still sent.
     */
    public ModelParser(Context context, Handler handler, T model, boolean enabled) {
        this.context = context;
        this.model = model;
        this.handler = handler;
        this.enabled = enabled;
    }

    public ModelParser(Context context, Handler handler, T model, int mode, boolean enabled) {
        this.context = context;
        this.model = model;
        this.handler = handler;
        this.mode = mode;
        this.enabled = enabled;
    }

    /**
     * model checkResult 判断返回结果
     * @param model
     * @return
     */
    @Override
    public boolean parse(T model) {
        // A null model also takes the error path, sending obj as null, and the method then returns
        // false.
        if(model!=null&&model.checkResult()){
            Message message = new Message();
            message.what = R.id.doSuccess;
            message.obj = model;
            message.arg1 = mode;
            handler.sendMessage(message);
            return true;
        }
        else {
            Message message = new Message();
            message.what = R.id.doError;
            message.obj = model;
            message.arg1 = mode;
            handler.sendMessage(message);
        }
        return false;
    }

    @Override
    public boolean checkType(int type) {
        // No type is accepted here; the method returns false for every value.
        return false;
    }

    /**
     * 解析错误返回结果
     * @param errorResponseInfo
     * @param type
     * @return
     */
    @Override
    public boolean parseWithMode(T errorResponseInfo, int type) {
        // The log labels enabled as isBackground, matching its role of muting the toasts below.
        Log.e("BaseParser", "BaseParser parseErrorResponse fail ... resCode:" + type + " isBackground:" + enabled);
        Message message = new Message();
        message.obj = errorResponseInfo;
        message.arg1 = mode;
        // The type picks the toast text and the message code. 200 gives data_error with
        // doDataError. 404 gives request_url_not_found, 500 gives server_error, and any other
        // code, such as 0, gives network_error, all three with BadOnline. The method returns false
        // in every case.
        switch (type) {
            case 200:// 返回数据格式不对
                Log.v("BaseParser", "BaseParser parseErrorResponse json error ...");
                LoadingDialogUtil.hideLoading();
                if (!enabled) {
                    ToastUtil.showToast(context, context.getResources().getString(R.string.data_error));
                }
                message.what = R.id.doDataError;
                handler.sendMessage(message);
                break;
            case 404:
                LoadingDialogUtil.hideLoading();
                if (!enabled) {
                    ToastUtil.showToast(context, context.getResources().getString(R.string.request_url_not_found));
                }
                message.what = R.id.BadOnline;
                handler.sendMessage(message);
                break;
            case 500:
                LoadingDialogUtil.hideLoading();
                if (!enabled) {
                    ToastUtil.showToast(context, context.getResources().getString(R.string.server_error));
                }
                message.what = R.id.BadOnline;
                handler.sendMessage(message);
                break;
            default:
                LoadingDialogUtil.hideLoading();
                if (!enabled) {
                    ToastUtil.showToast(context, context.getResources().getString(R.string.network_error));
                }
                message.what = R.id.BadOnline;
                handler.sendMessage(message);
                break;
        }
        return false;
    }
}
