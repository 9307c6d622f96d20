/*
 * Connects the game to the vivo union SDK, the vivo ad SDK and Umeng analytics, and runs a vivo
 * account login that the player must complete. init_game_core, init_game_ad and init_um are static
 * setup calls made against the Mapplication instance. onInit then uses the lazily created
 * singleton to start the union SDK, register account callbacks and open login. A successful login
 * leads to the real-name check, while logout or cancel brings up a dialog that either retries
 * login or ends the process. onExit passes exit confirmation to the vivo SDK's exit dialog.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.yuanfa.zjsnyx.vivo.R;

public class Platform {

    /**
     * Created on the first getInstance call and reused after that, so every static entry point
     * works on the same object.
     */
    private static Platform instance;
    public static void init_game_core(){
        VivoConfigInfo config = new VivoConfigInfo();
        // Privacy is marked as passed in the config object handed to initSdk.
        config.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID",false,config);

    }
    public static void init_game_ad(){
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError error) {
                VOpenLog.e("SDKInit", "failed: " + error.toString());
                // On failure this calls itself again right away, so initialisation repeats until
                // the ad SDK reports success, with no delay or retry limit.
                init_game_ad();
            }

        });
        // This runs right after init is called and does not wait for the callback.
        VOpenLog.setEnableLog(true);

    }

    public static void init_um(){
        // The Umeng calls run in a set order: preInit first, then the policy grant, then the full
        // init that uses the same key and channel.
        UMConfigure.preInit(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "huawei");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "huawei", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    public static void onInit(final Activity activity) {
            // Initialisation has to come before setLoginListion, because that method starts login
            // as soon as the callback is registered.
            getInstance().init_vivo(activity);
            getInstance().setLoginListion(activity);

    }
    public static void onExit(final Activity activity) {
            getInstance().close_yindao(activity);
    }
    public static Platform getInstance(){

        if(instance == null){
            instance = new Platform();
        }
        return instance;
    }
    private void init_vivo(Activity activity) {
        // 初始化SDK
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }
    //弹登录框
    private void setLoginListion(final Activity mainActivity){
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {
                // Every login goes straight to the real-name check, and fillRealName decides from
                // the result code whether the activity stays open.
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: " + name + openId + authToken);
            }

            @Override
            public void onVivoAccountLogout(int code) {
                Log.d("test", "onVivoAccountLogout: " + code);
                // Logging out shows the same prompt as cancelling, so the player is asked to log
                // in again.
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });

        VivoUnionSDK.login(mainActivity);
    }
    private void showLoginTips(final Activity mainActivity) {
        // Because the builder is set as not cancelable, back or outside taps do not dismiss the
        // dialog, and the player has to pick a button.
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VivoUnionSDK.login(mainActivity);
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The activity is finished first, and then System.exit ends the whole
                        // process.
                        mainActivity.finish();
                        System.exit(0);
                    }
                }).setCancelable(false);
        builder.create().show();
    }
    //没实名去实名
    public void fillRealName(final Activity acti){
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int code) {
                // Codes 0 and 1 only show a toast. Codes 2 to 5 also finish the activity. Any
                // other code does nothing.
                switch (code) {
                    case 0:
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 3:
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 4:
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 5:
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                }
            }
        });
    }
    public static void moreGame(Activity activity){
    }
    public void close_yindao(final Activity acti) {
        // If the player cancels in the SDK's exit dialog, the game keeps running. If they confirm,
        // only the given activity is finished.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                acti.finish();
            }
        });
    }
}
