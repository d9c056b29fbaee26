/*
 * Wraps one reward video placement and one interstitial placement behind a lazily created
 * singleton. initKSAd must run first: it builds both ads from MyApp.sPositionID and
 * MyApp.sInterID, passes their SDK events on to the given OnRewardListener, and starts the first
 * load of each. showRewardAd and showInterAd only hand the prepared ad to the SDK. Closing either
 * ad starts a new load, so the next show has an ad ready.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

/**
 * TopOn (AnyThink) reward video and interstitial for MyApp.sPositionID and MyApp.sInterID. Each
 * SDK event goes to the OnRewardListener; an ad that closes is loaded again.
 */
public class TopOnAd {
    private static TopOnAd sInstance;
    private ATRewardVideoAd mRewardVideoAd;
    private ATInterstitial mInterstitial;

    /**
     * Creates the one instance on first call. initKSAd and both show methods must go through that
     * same instance, since only it holds the ads.
     */
    public static TopOnAd getInstance() {
        if (sInstance == null) {
            sInstance = new TopOnAd();
        }
        return sInstance;
    }

    /**
     * Must run before showRewardAd or showInterAd, which use the two ads built here. Calling it
     * again replaces both ads and their listeners.
     */
    public void initKSAd(Activity activity, final OnRewardListener listener) {
        // Copied once into finals so each callback reports the placement id this ad was built
        // with, even if the MyApp field changes later.
        final String rewardId = MyApp.sPositionID;
        final String interId = MyApp.sInterID;
        mRewardVideoAd = new ATRewardVideoAd(activity, rewardId);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                listener.OnRewardLoaded();
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                // The SDK gives the code as a string, so a code such as "2001" reaches the
                // listener as the int 2001.
                listener.OnRewardLoadFailed(Integer.parseInt(error.getCode()));
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo info) {
                listener.OnRewardOpened(rewardId);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
                listener.OnRewardClicked(rewardId);
            }

            @Override
            public void onReward(ATAdInfo info) {
                // This event carries no reward data or type, so an empty string and 0 are passed
                // along with the placement id.
                listener.OnRewardCallback("", 0, rewardId);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo info) {
                listener.OnRewardClosed();
                // A shown ad is used up, so loading again here keeps one ready for the next
                // showRewardAd call. Without it, a second show finds nothing ready and plays
                // nothing.
                mRewardVideoAd.load();
            }
        });
        mInterstitial = new ATInterstitial(activity, interId);
        mInterstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                listener.OnInterLoaded();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError error) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo info) {
                // One show event feeds two listener calls: first the open event with the placement
                // id, then the show event.
                listener.OnInterOpened(interId);
                listener.OnInterShow();
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo info) {
                listener.OnInterCallback("", 0, interId);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo info) {
                listener.OnInterClosed(interId);
                mInterstitial.load();
            }
        });
        // Loads start only after both listeners are set, because a load can report its result
        // straight away through the listener.
        mRewardVideoAd.load();
        mInterstitial.load();
    }

    public void showRewardAd(Activity activity) {
        mRewardVideoAd.show(activity);
    }

    public void showInterAd(Activity activity) {
        mInterstitial.show(activity);
    }

    public interface OnRewardListener {
        void OnRewardLoadFailed(int errcode);

        void OnRewardLoaded();

        void OnRewardOpened(String entryId);

        void OnRewardClicked(String id);

        void OnRewardCallback(String data, int type, String id);

        void OnRewardClosed();

        void OnInterLoaded();

        void OnInterOpened(String placeid);

        void OnInterShow();

        void OnInterCallback(String data, int type, String id);

        void OnInterClosed(String id);
    }
}
