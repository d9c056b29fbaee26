/*
 * Starts the app's outside services in two stages, and both stages read and write static fields on
 * MyApp. initFromApplication needs only MyApp.mInstance: it sets up analytics, reads the ad IDs
 * from string resources, starts the ad SDK and starts the device identifier SDK. initFromActivity
 * needs an activity: it starts crash reporting, registers the ad listener and then marks activity
 * setup as done. Ad events from the listener go to the JavaScript layer through
 * AppActivity.callJsMetchod, using the callback name constants below as the method name.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.leku.reborn.R;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class InitUtils {
    /**
     * Becomes true only after initFromActivity has registered the ad listener, and nothing here
     * sets it back to false.
     */
    public static boolean mInitActivity = false;

    /**
     * Callback names passed as the first argument of AppActivity.callJsMetchod; each ad event
     * chooses one of these.
     */
    public static String CallBack_RewardAdClosed = "callBack_RewardAdClosed";
    public static String CallBack_ShowReward = "callBack_ShowReward";
    public static String  CallBack_IsRewardLoaded ="callBack_IsRewardLoaded";

    //插屏
    public static String CallBack_InterAdShow = "callBack_InterAdShow";
    public static String CallBack_SpalshAdShow = "callBack_SpalshAdShow";

    public static void initFromActivity(Activity activity){
        //在 Activity 中 初始化bug
        //初始化BUGly
        Bugly.init(activity, MyApp.sBuglyID, false);
        Bugly.setAppChannel(activity, activity.getString(R.string.channel));
        // Each reward and interstitial event either forwards a callback or does nothing. The
        // second argument carries a status or the current reward id, and the third carries the ad
        // id from the loader.
        TopOnAd.getInstance().initKSAd(activity, new TopOnAd.OnRewardListener() {
            @Override
            public void OnRewardLoadFailed(int errcode) {
                // Load results share one callback name and differ only in status: "0" means the
                // load failed and "1" means it succeeded.
                AppActivity.callJsMetchod(CallBack_IsRewardLoaded, "0", "");
            }

            @Override
            public void OnRewardLoaded() {
                AppActivity.callJsMetchod(CallBack_IsRewardLoaded, "1", "");
            }

            @Override
            public void OnRewardOpened(String entryId) {

            }

            @Override
            public void OnRewardClicked(String id) {

            }

            @Override
            public void OnRewardCallback(String data, int type, String id) {
                // Sends the value of AppActivity.curRewardID at the moment the reward fires,
                // turned into text by string concatenation, together with the ad id.
                AppActivity.callJsMetchod(CallBack_ShowReward, "" + AppActivity.curRewardID, id);
            }

            @Override
            public void OnRewardClosed() {
                AppActivity.callJsMetchod(CallBack_RewardAdClosed, "", "");
            }

            @Override
            public void OnInterLoaded() {

            }

            @Override
            public void OnInterOpened(String placeid) {

            }

            @Override
            public void OnInterShow() {

            }

            @Override
            public void OnInterCallback(String data, int type, String id) {
                AppActivity.callJsMetchod(CallBack_InterAdShow, "", id);
            }

            @Override
            public void OnInterClosed(String id) {
                // Closing reports under the same name and empty status as OnInterCallback, so the
                // script side cannot tell the two events apart by their arguments.
                AppActivity.callJsMetchod(CallBack_InterAdShow, "", id);
            }
        });
        mInitActivity = true;
    }

    public static void initFromApplication(){
        //加载在Application中的初始化方法 如监控

        String channel = MyApp.mInstance.getString(com.leku.reborn.R.string.channel);
        //初始化友盟SDK
        UMConfigure.init(MyApp.mInstance, MyApp.sUmengAppKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        // The OAID arrives asynchronously and is stored in MyApp.oaid. Until the callback fires,
        // that field keeps whatever value it had before.
        UMConfigure.getOaid(MyApp.mInstance, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                MyApp.oaid = oaid;
                Log.e("MyApp", "onGetOaid: " + oaid);
            }
        });
        //统计Activity信息
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        MyApp.sPositionID = MyApp.mInstance.getString(com.leku.reborn.R.string.rewardAdID);
        // sAppID has to be read here, because ATSDK.init on the next lines passes it to the SDK.
        MyApp.sAppID = MyApp.mInstance.getString(com.leku.reborn.R.string.appId);
        MyApp.sInterID = MyApp.mInstance.getString(com.leku.reborn.R.string.interID);
        ATSDK.init(MyApp.mInstance, MyApp.sAppID, MyApp.sAppKey);
        ATSDK.setNetworkLogDebug(false);

        // A failure in the entry initialisation is only printed, so the identifier SDK below is
        // still started.
        try {
            JLibrary.InitEntry(MyApp.mInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化移动安全联盟SDK，结果通过 mIIdentifierListener 回调
        MdidSdkHelper.InitSdk(MyApp.mInstance, true, mIIdentifierListener);
    }

    static IIdentifierListener mIIdentifierListener = new IIdentifierListener() {
        @Override
        public void OnSupport(boolean isSupport, IdSupplier supplier) {
            // A null supplier means no identifiers were delivered, so nothing is logged.
            if (supplier == null) {
                return;
            }
            String oaid = supplier.getOAID();
            String vaid = supplier.getVAID();
            String aaid = supplier.getAAID();

            // Builds one line per identifier plus the support flag and writes the whole block to
            // the log in a single call.
            StringBuilder builder = new StringBuilder();
            builder.append("support: ").append(isSupport ? "true" : "false").append("\n");
            builder.append("OAID: ").append(oaid).append("\n");
            builder.append("VAID: ").append(vaid).append("\n");
            builder.append("AAID: ").append(aaid).append("\n");

            Log.e("InitUtils", builder.toString());
        }
    };
}
