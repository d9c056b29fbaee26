// Stand-in for the AnyThink (TopOn) ad SDK's interstitial, with no ad network behind it: a load
// succeeds for a non-empty placement id, and show plays a loaded ad as show, play end, close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String mPlacementId;
    private ATInterstitialListener mListener;
    private boolean mReady;

    public ATInterstitial(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    public void load() {
        mReady = !TextUtils.isEmpty(mPlacementId);
        if (mReady) {
            mListener.onInterstitialAdLoaded();
        } else {
            mListener.onInterstitialAdLoadFail(new AdError("2001"));
        }
    }

    public void show(Activity activity) {
        if (!mReady) {
            return;
        }
        mReady = false;
        ATAdInfo info = new ATAdInfo();
        mListener.onInterstitialAdShow(info);
        mListener.onInterstitialAdVideoEnd(info);
        mListener.onInterstitialAdClose(info);
    }
}
