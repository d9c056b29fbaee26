// Stand-in for the AnyThink (TopOn) ad SDK's reward video, with no ad network behind it: a load
// succeeds for a non-empty placement id, and show plays a loaded ad as start, reward, close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String mPlacementId;
    private ATRewardVideoListener mListener;
    private boolean mReady;

    public ATRewardVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        mListener = listener;
    }

    public void load() {
        mReady = !TextUtils.isEmpty(mPlacementId);
        if (mReady) {
            mListener.onRewardedVideoAdLoaded();
        } else {
            mListener.onRewardedVideoAdFailed(new AdError("2001"));
        }
    }

    public void show(Activity activity) {
        if (!mReady) {
            return;
        }
        mReady = false;
        ATAdInfo info = new ATAdInfo();
        mListener.onRewardedVideoAdPlayStart(info);
        mListener.onReward(info);
        mListener.onRewardedVideoAdClosed(info);
    }
}
