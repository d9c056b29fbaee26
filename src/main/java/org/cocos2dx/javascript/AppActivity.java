package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The launcher. Asks for consent on a first launch, then runs InitUtils' activity phase; the
 * static methods are the bridge to and from the JS layer.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * The id that JS gave with its last reward ad request.
     */
    public static int curRewardID;
    private static AppActivity sActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        if (SPUtils.getBoolean("isAgree", false)) {
            InitUtils.initFromActivity(this);
            return;
        }
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setOwnerActivity(this);
        dialog.setDismissListener(new PrivacyDialog.DismissListener() {
            @Override
            public void onDismiss() {
                InitUtils.initFromActivity(AppActivity.this);
                new AgeDialog(AppActivity.this).show();
            }
        });
        dialog.show();
    }

    /**
     * 在GL线程中调用JS方法 method(param1, param2)
     */
    public static void callJsMetchod(final String method, final String param1, final String param2) {
        sActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(method + "('" + param1 + "','" + param2 + "');");
            }
        });
    }

    /**
     * JS调用：播放激励视频
     */
    public static void showRewardAd(int id) {
        curRewardID = id;
        TopOnAd.getInstance().showRewardAd(sActivity);
    }

    /**
     * JS调用：播放插屏广告
     */
    public static void showInterAd() {
        TopOnAd.getInstance().showInterAd(sActivity);
    }
}
