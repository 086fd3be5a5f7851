/*
 * Base type for request handlers. Subclasses get the context, the Handler, the model, the mode and
 * the toast flag as protected fields, and fill them in themselves. They implement parse for an
 * answer that was read into a model and parseWithMode for a request that failed. The shared model
 * instance is what callers read back through getModel.
 */
package app.parser;

import android.content.Context;
import android.os.Handler;

import com.zaltano.acc369common.model.ModelInfo;

/**
 * Receives the answer of one request: the model the response is read into, the handler that is
 * told the outcome, the caller's mode (sent back as arg1) and whether error toasts are kept quiet.
 */
public abstract class BaseParser<T extends ModelInfo> {
    protected Context context;
    protected Handler handler;
    protected T model;
    protected int mode;
    protected boolean enabled;

    /**
     * The model whose class the response is read into.
     */
    public T getModel() {
        // Null until a subclass assigns model.
        return model;
    }

    /**
     * Handles a response that was read into a model.
     */
    public abstract boolean parse(T model);

    public abstract boolean checkType(int type);

    /**
     * Handles a failed request; type is the HTTP status, 200 for an answer that could not be read.
     */
    public abstract boolean parseWithMode(T model, int type);
}
