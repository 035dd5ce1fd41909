// Stand-in for Umeng share's Config: the SDK's switches that the app sets at start.
package com.umeng.socialize;

public class Config {

    public static boolean DEBUG = false;

    /**
     * Whether a sign-in asks the user to authorize again.
     */
    public static boolean isNeedAuth = false;
}
