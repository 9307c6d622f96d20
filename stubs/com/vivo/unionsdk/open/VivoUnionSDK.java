// Stand-in for vivo's account SDK: each outcome is a field that a run or a test sets.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

public class VivoUnionSDK {

    public static String appId;
    public static VivoConfigInfo configInfo;
    private static VivoAccountCallback accountCallback;
    // "login", "cancel" or "logout"
    public static String loginOutcome = "login";
    public static String[] account = {"name", "openId", "authToken"};
    public static int logoutCode;
    public static int realNameStatus;
    public static boolean exitConfirmed = true;

    public static void initSdk(Context context, String appId, boolean debug) {
        initSdk(context, appId, debug, null);
    }
    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        VivoUnionSDK.appId = appId;
        VivoUnionSDK.configInfo = configInfo;
    }
    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }
    /**
     * Calls the registered callback at once with the scripted outcome, unlike the vivo SDK, which
     * shows its own login screen and answers later.
     */
    public static void login(Activity activity) {
        if (loginOutcome.equals("cancel")) {
            accountCallback.onVivoAccountLoginCancel();
        } else if (loginOutcome.equals("logout")) {
            accountCallback.onVivoAccountLogout(logoutCode);
        } else {
            accountCallback.onVivoAccountLogin(account[0], account[1], account[2]);
        }
    }
    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        callback.onRealNameStatus(realNameStatus);
    }
    public static void exit(Activity activity, VivoExitCallback callback) {
        if (exitConfirmed) {
            callback.onExitConfirm();
        } else {
            callback.onExitCancel();
        }
    }
}
