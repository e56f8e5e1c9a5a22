/*
 * Drives the settings and log-off screens against one stub server whose State is shared by every
 * test in the class. Each test signs a rider in through Steps and opens settings by route through
 * openSettings. It then clicks bound views and checks the started intent, the shown dialog, the
 * toast, the server state and the stored session. Tests that change the shared state either put it
 * back, as with setVersion, or work on a rider of their own. That way the tests after them still
 * find the default rider and the up-to-date version label.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Steps.await;
import static profile.Rider.started;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import app.dialog.NotifyPermissionDialog;
import app.network2.ApiUrls;
import com.cq.jsh.start.webview.WebViewActivity;
import com.cq.jsh.user.login.LoginActivity;
import com.cq.jsh.user.login.UserInfoActivity;
import com.cq.jsh.user.login.UserLogOffActivity;
import com.cq.jsh.user.login.UserSettingActivity;
import com.jsh.transfer.horseman.R;

import databinding.UserSettingBinding;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import router.RouterHelper;
import session.SessionHolder;
import stubserver.State;
import testsupport.Steps;
import testsupport.TestServer;
import update.FileDirs;
import update.VersionUpdateDialog;
import user.binding.LogOffBaseBinding;

/** J20 settings, J21 log-off, and the rules they rest on (forced update, no log-off without the tick). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Filled once in server() and read by every test, so a change one test makes is seen by the
     * tests that run after it.
     */
    private static State state;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        // Starts the stub server before any test and keeps its State, which holds the riders, the
        // customers and the reported version.
        state = TestServer.start().state();
    }

    /** Opens the settings by their route, as the Mine tab does, once the version and service phone are in. */
    private UserSettingActivity openSettings(String versionState) {
        // Navigation only records the start; Rider.started then checks that it was the settings
        // screen, and Robolectric builds that screen from the intent and runs it up to resumed.
        RouterHelper.router().build("/user/setting").navigation();
        UserSettingActivity a = Robolectric.buildActivity(UserSettingActivity.class, started(UserSettingActivity.class))
                .setup().get();
        UserSettingBinding b = a.getDataBinding();
        // The version state and the service phone arrive from the server asynchronously, so the
        // screen is returned only once both labels show the expected text; the phone is the first
        // customer in State.
        await(() -> b.tvVersionState.getText().toString().equals(versionState)
                && b.tvCustomerService.getText().toString().equals(state.customers.get(0).phone));
        return a;
    }

    @Test
    public void settingsShowVersionOpenPagesCallServiceAndLogOut() {
        Steps.signIn(state, state.rider(State.RIDER_PHONE));
        // Kept so that the logout step can check that the server no longer knows this token.
        String token = SessionHolder.getInstance().getString("app_token");
        UserSettingActivity a = openSettings("最新版本");
        UserSettingBinding b = a.getDataBinding();
        assertEquals("当前版本：v1.0.0", b.tvCurrentVersion.getText().toString());
        // No ProgressDialog may have been shown at any point while the settings loaded.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressDialog);

        b.tvCheckUpdate.performClick();
        await(() -> "已是最新版本".equals(Steps.toast()));
        b.tvNotification.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NotifyPermissionDialog);
        b.tvUserAgreement.performClick();
        Intent page = started(WebViewActivity.class);
        assertEquals(ApiUrls.INSTANCE.getAgreementUrl(), page.getStringExtra("url"));

        // The permission is granted first so that the service click can start an ACTION_CALL
        // intent at once, dialing the first customer's phone.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        b.tvCustomerService.performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + state.customers.get(0).phone, call.getDataString());

        b.tvLogout.performClick();
        // Logout goes through the server, so the test waits until the screen finishes. It then
        // checks that login was started, that the server has dropped the token and that the stored
        // token is the empty string.
        await(a::isFinishing);
        started(LoginActivity.class);
        assertNull(state.riderByToken(token));
        assertEquals("", SessionHolder.getInstance().getString("app_token"));
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndDownloadsWithProgress() throws Exception {
        // Changes the version the stub server reports. With these values the settings show the
        // new-version label, and the update dialog has no cancel button and stays open on back.
        state.setVersion(2, 1, "必须更新");
        Steps.signIn(state, state.rider(State.RIDER_PHONE));
        UserSettingActivity a = openSettings("有新版本");
        a.getDataBinding().tvCheckUpdate.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, update.findViewById(R.id.tvCancel).getVisibility());
        update.onBackPressed();
        assertTrue(update.isShowing());

        // The storage permissions are granted before confirming so that the download can start
        // straight from the click.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        update.findViewById(R.id.tvConfirm).performClick();
        assertFalse(update.isShowing());
        // The download shows a ProgressDialog; once the latest one is no longer showing, the
        // download has ended, and its progress must then be 100.
        await(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
        File apk = new File(FileDirs.INSTANCE.getDownloadDir(), "shop_merchant.apk");
        // The saved file's bytes must be exactly the text the stub server serves as the package.
        assertEquals("rider app package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // Puts the reported version back so that later tests in this class, which share the state,
        // again see the up-to-date label.
        state.setVersion(1, 0, "修复已知问题");
    }

    private UserLogOffActivity openLogOff() {
        UserSettingActivity settings = openSettings("最新版本");
        settings.getDataBinding().tvLogOff.performClick();
        // The settings screen finishes at once on the log-off click; the log-off screen is then
        // built from the intent that the click started.
        assertTrue(settings.isFinishing());
        return Robolectric.buildActivity(UserLogOffActivity.class, started(UserLogOffActivity.class)).setup().get();
    }

    @Test
    public void logOffRemovesTheAccountRefusesItsTokenAndGoesToLogin() throws Exception {
        // A new rider is added so that deleting its account leaves the default rider in place for
        // the other tests.
        State.Rider r = state.addRider("13900139000", 1);
        Steps.signIn(state, r);
        String token = SessionHolder.getInstance().getString("app_token");
        UserLogOffActivity off = openLogOff();
        LogOffBaseBinding b = off.getDataBinding();
        Steps.pause();
        ((Spanned) b.tvTitle.getText()).getSpans(0, b.tvTitle.length(), ClickableSpan.class)[0].onClick(b.tvTitle);
        // The first clickable span in the title has just opened the log-off agreement page in the
        // web view.
        assertEquals(ApiUrls.INSTANCE.getLogoutUrl(), started(WebViewActivity.class).getStringExtra("url"));
        // The box is ticked first; the tvTime click then shows a confirm dialog, and its tvConfirm
        // sends the log-off.
        b.cbAgree.performClick();
        b.tvTime.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        await(off::isFinishing);
        started(LoginActivity.class);
        // The account is gone from the server state, so its phone no longer finds a rider.
        assertNull(state.rider(r.phone));

        // The old token is refused from then on: the profile hears that the sign-in has expired.
        SessionHolder.getInstance().putString("app_token", token);
        // Stores the deleted account's token again, and its phone under is_merchant, so that
        // UserInfoActivity asks for the profile with a token the server refuses.
        SessionHolder.getInstance().putString("is_merchant", r.phone);
        Robolectric.buildActivity(UserInfoActivity.class).setup();
        await(() -> "登录已过期，请重新登录".equals(Steps.toast()));
    }

    @Test
    public void logOffWithoutTheTickDoesNothing() {
        Steps.signIn(state, state.rider(State.RIDER_PHONE));
        UserLogOffActivity off = openLogOff();
        // Dialogs are counted before the click to show that no confirm dialog appears without the
        // tick.
        int shown = ShadowDialog.getShownDialogs().size();
        off.getDataBinding().tvTime.performClick();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertFalse(off.isFinishing());
    }
}
