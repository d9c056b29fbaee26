// Stand-in for the Cocos2d-x engine's JavaScript bridge: no JS engine here, so it logs the script
// it is handed.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
