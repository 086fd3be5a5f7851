// Stand-in for the platform's hidden android.app.IActivityWatcher (an AIDL callback of the
// activity manager in old Android releases, not in the public API): only the members that
// com.zaltano.framework.util.CommonUtils uses. Current systems have no such watcher; CommonUtils
// finds that out by reflection and starts the activity instead.
package android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IActivityWatcher extends IInterface {

    void activityResuming(int activityId) throws RemoteException;

    void closingSystemDialogs(String reason) throws RemoteException;

    abstract class Stub extends Binder implements IActivityWatcher {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
