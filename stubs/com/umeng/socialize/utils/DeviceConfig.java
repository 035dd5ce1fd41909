// Stand-in for Umeng share's DeviceConfig: the application context the SDK keeps, set when
// UMShareAPI.get is first called.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {

    public static Context context;
}
