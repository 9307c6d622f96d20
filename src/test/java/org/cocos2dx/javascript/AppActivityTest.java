/*
 * Runs the app under Robolectric against stub SDKs whose public static fields script each SDK
 * outcome. The helper launch sets the login and real-name results, then starts AppActivity through
 * the package's launch intent. The tests check Umeng and SDK init state, toasts, dialogs, logs and
 * whether the activity finishes.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    // Starts the app's launcher activity, as Android would.
    private Activity launch(String loginOutcome, int realNameStatus) throws Exception {
        VivoUnionSDK.loginOutcome = loginOutcome;
        VivoUnionSDK.realNameStatus = realNameStatus;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    @Test
    public void startInitialisesUmengAccountAndAdSdks() {
        // Robolectric creates the application before each test, so these init results exist
        // without calling launch.
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("huawei", UMUtils.getChannel(Mapplication.getInstance()));
        assertEquals("YOUR_VIVO_APP_ID", VivoUnionSDK.appId);
        assertTrue(VivoUnionSDK.configInfo.isPassPrivacy());
        // Expects the first SDKInit log entry to be exactly this text, spelled as in the
        // callback's name.
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(0).msg);
    }

    @Test
    public void failedAdInitIsRetriedUntilSuccess() {
        // With two scripted failures, init is expected to run three times (two failed attempts,
        // then one success), so the counter rises by 3.
        VivoAdManager.failures = 2;
        // Read as a baseline, because earlier calls may already have raised the counter.
        int inits = VivoAdManager.inits;
        Platform.init_game_ad();
        assertEquals(inits + 3, VivoAdManager.inits);
    }

    @Test
    public void realNameStatusAfterLoginKeepsOrClosesTheGame() throws Exception {
        // The index is the real-name status code: 0 and 1 toast and keep the game, 2 to 5 toast
        // and finish, and 6 shows no toast, so the latest toast is null.
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持", null};
        for (int code = 0; code < toasts.length; code++) {
            ShadowToast.reset();
            Activity activity = launch("login", code);
            assertEquals(toasts[code], ShadowToast.getTextOfLatestToast());
            // Example: code 3 expects the unknown-status toast and a finishing activity, while
            // code 1 expects the success toast and no finish.
            assertEquals(code >= 2 && code <= 5, activity.isFinishing());
        }
    }

    @Test
    public void cancelledLoginOrLogoutPromptsToLogInAgain() throws Exception {
        // Both a cancelled login and a logout should show a dialog that cannot be cancelled, whose
        // positive button retries the login.
        for (String outcome : new String[] {"cancel", "logout"}) {
            launch(outcome, 0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());
            // 拒绝 ends the process, so only 确定 is pressed here.
            VivoUnionSDK.loginOutcome = "login";
            ShadowToast.reset();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs queued main-thread work, so the toast from the retried login is recorded before
            // the assertion.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backKeyExitsOnlyWhenConfirmed() throws Exception {
        Activity activity = launch("login", 0);
        // The cancel pass comes first so the same activity is still open for the confirmed pass.
        for (boolean confirmed : new boolean[] {false, true}) {
            VivoUnionSDK.exitConfirmed = confirmed;
            // Both down and up are sent because an activity handles the back press on key up.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(confirmed, activity.isFinishing());
        }
    }
}
