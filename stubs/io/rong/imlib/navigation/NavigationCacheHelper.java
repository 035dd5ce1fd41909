// Stand-in for the RongCloud SDK's NavigationCacheHelper: what the SDK cached from RongCloud's
// navigation server. That server is not here, so the cache stays empty and answers its defaults.
package io.rong.imlib.navigation;

import android.content.Context;

public class NavigationCacheHelper {

    private static final String PREFS = "RongNavigation";

    /**
     * How much of the log the server wants: 0 none, 1 the request lines, 2 every line.
     */
    public static int getLogMonitor(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("logMonitor", 0);
    }
}
