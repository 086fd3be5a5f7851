/*
 * Holds the Context through which the whitelist is stored, in a field visible only inside this
 * package.
 */
package app.whitelist;

import android.content.Context;

/**
 * Owner of the app whitelist, a tag and a comma-separated list of package names kept in
 * WhitelistStore under this manager's context.
 */
public class WhitelistManager {
    final Context context;

    public WhitelistManager(Context context) {
        this.context = context;
    }
}
