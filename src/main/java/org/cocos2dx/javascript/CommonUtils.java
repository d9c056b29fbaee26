/*
 * Sets an activity window's alpha by reading its layout attributes, changing alpha and writing
 * them back, since the change only applies on setAttributes.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.view.WindowManager;

public class CommonUtils {
    /**
     * 设置Activity窗口的透明度，用于对话框弹出时调暗背景
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
