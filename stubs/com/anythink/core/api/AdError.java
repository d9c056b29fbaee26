// Stand-in for the AnyThink (TopOn) ad SDK: the error that a failed load reports.
package com.anythink.core.api;

public class AdError {
    private final String mCode;

    public AdError(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
