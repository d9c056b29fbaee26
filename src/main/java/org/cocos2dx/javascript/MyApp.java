package org.cocos2dx.javascript;

import android.app.Application;

/**
 * The application: holds the SDK keys and ids that InitUtils reads and writes, and runs its
 * application phase.
 */
public class MyApp extends Application {
    public static MyApp mInstance;

    // Placeholder keys: the real ones go here.
    public static String sBuglyID = "bugly-app-id";
    public static String sUmengAppKey = "umeng-app-key";
    public static String sAppKey = "topon-app-key";

    // Read from the resources by InitUtils.initFromApplication.
    public static String sAppID;
    public static String sPositionID;
    public static String sInterID;
    public static String oaid;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        InitUtils.initFromApplication();
    }
}
