// Stand-in for the AnyThink (TopOn) ad SDK, an ad service no registry serves: init only logs what it was given.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init " + appId + " " + appKey);
    }

    public static void setNetworkLogDebug(boolean debug) {
        Log.i("ATSDK", "setNetworkLogDebug " + debug);
    }
}
