/*
 * Ties the IM login to the component's lifetime: attach builds an ImLoginManager for the activity
 * and starts its automatic login, and release logs it out.
 */
package live;

import android.app.Activity;

import app.live.session.ImLoginManager;
import app.live.session.ReleasableComponent;

/**
 * IM session of a live screen: attach logs the user into IM (with the stored signature or a
 * freshly fetched one) so the lives can be entered; release logs out again.
 */
public class LiveHelper extends ReleasableComponent {
    private ImLoginManager loginManager;

    public void attach(Activity activity) {
        loginManager = new ImLoginManager(activity, null);
        loginManager.autoLogin(activity);
    }

    @Override
    public void release() {
        if (loginManager != null) {
            loginManager.logout();
            // Cleared so that a second release does nothing.
            loginManager = null;
        }
    }
}
