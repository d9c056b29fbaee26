// Stand-in for Bugly crash reporting, a service that reports to its maker's servers: it only logs
// what it was given.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
        Log.i("Bugly", "init " + appId + " " + isDebug);
    }

    public static void setAppChannel(Context context, String channel) {
        Log.i("Bugly", "setAppChannel " + channel);
    }
}
