// Stand-in for Umeng analytics: the listener that getOaid answers.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
