/*
 * Callback for a model request: a start notice, an error with its response code and ErrorInfo, or
 * the typed data on success.
 */
package base;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;

public interface DataCallback<T extends ModelInfo>
{
    public void onStart();
    public void onError(int responseCode, ErrorInfo error);
    public void onSuccess(int responseCode, T data);
}
