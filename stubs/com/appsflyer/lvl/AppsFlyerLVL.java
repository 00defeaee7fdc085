package com.appsflyer.lvl;

import android.content.Context;

/**
 * Stand-in for AppsFlyer's optional license-verification module (af-android-lvl, not served here), which the served
 * AppsFlyer SDK calls when it logs an event. There is no Play licensing service on this host: every check reports
 * a failure, so no licence is ever reported as granted.
 */
public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    /** What the check reports: the signed licence response and its signature, or why there is none. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    /** Checks the app's licence with the device's licensing service; here there is none, so it fails at once. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licensing service on this device"));
    }
}
