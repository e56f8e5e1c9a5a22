/*
 * Robolectric tests of MainActivity against the test server, covering four areas. The first is the
 * start of the location service, tab switching, the warning on the first Back and logout on a 401
 * event. The second is the Mine tab's order counts, its masked phone number and its three
 * navigation rows. The third is the notification-permission dialog, which appears once, and the
 * fourth is the forced version update, which waits for storage permission and then downloads.
 * Every test signs a rider in first. Some change shared server state, and the update test sets the
 * version back at its end so later tests get the default.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import app.dialog.NotifyPermissionDialog;
import app.network2.ApiUrls;
import com.alibaba.android.arouter.core.RouteTable;
import com.common.library.util.location.TencentLocationService;
import com.cq.jsh.start.main.MainActivity;
import com.cq.jsh.start.main.ui.dashboard.DashboardFragment;
import com.cq.jsh.start.main.ui.notifications.NotificationsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jsh.transfer.horseman.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import session.SessionHolder;
import startbinding.StartFragmentNotificationsBinding;
import stubserver.State;
import testsupport.Steps;
import testsupport.TestServer;
import update.FileDirs;
import update.VersionUpdateDialog;

/** J4 the main screen, J8 its Mine tab and J29 the permission dialog it shows once. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void tabsLocationServiceBackAndLogout() {
        Rider.signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With location permissions granted before setup, the first service the activity starts
        // must be TencentLocationService.
        assertEquals(TencentLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        // Three bottom tabs: the hall, the orders tab (dashboard) and Mine (notifications).
        assertEquals(3, tabs.getMenu().size());
        tabs.setSelectedItemId(R.id.navigation_dashboard);
        Rider.await(() -> true);
        assertEquals(R.id.navigation_dashboard, Navigation.findNavController(main,
                R.id.nav_host_fragment_activity_main).getCurrentDestination().getId());
        assertTrue(Rider.tab(main) instanceof DashboardFragment);

        // The first Back only warns (the second, within 2 s, ends the process).
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", Steps.toast());
        assertFalse(main.isFinishing());

        // Cleared so the next started activity read below is the login screen rather than one
        // started earlier.
        shadowOf(app).clearNextStartedActivities();
        // Posting 401 on the logout key must finish the activity, open the login route and leave
        // the stored app_token empty.
        LiveEventBus.get(ApiUrls.INSTANCE.getLogoutEventKey(), Integer.class).post(401);
        Rider.await(main::isFinishing);
        assertEquals(RouteTable.find("/user/login"), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SessionHolder.getInstance().getString("app_token"));
    }

    @Test
    public void mineShowsPhoneAndOrderCountsAndOpensItsPages() {
        State.Rider rider = Rider.signIn();
        // Gives this rider an order in state 4 before the activity loads, so the taken-order count
        // shown must read 1.
        TestServer.start().state().give("R202406010001", rider, 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        Rider.await(() -> Rider.tab(main) instanceof NotificationsFragment);
        StartFragmentNotificationsBinding mine =
                (StartFragmentNotificationsBinding) ((NotificationsFragment) Rider.tab(main)).getBinding();
        // The test expects the phone with its middle four digits masked, as in 138****8000.
        Rider.await(() -> "1".contentEquals(mine.tvTakeOrder.getText()) && "138****8000".contentEquals(mine.phone.getText()));
        assertEquals("0", mine.tvDeliveryOrder.getText().toString());
        assertEquals("1", mine.tvCompleteOrder.getText().toString());

        // Each row is paired by index with the route it must open, for example titleLayout with
        // /user/info.
        View[] rows = {mine.titleLayout, mine.mboundView2, mine.mboundView3};
        String[] routes = {"/user/info", "/user/shop_money", "/user/setting"};
        for (int i = 0; i < 3; i++) {
            rows[i].performClick();
            assertEquals(RouteTable.find(routes[i]), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void permissionDialogShowsOnceAndOpensSettings() {
        Rider.signIn();
        // With this key at 0 the dialog is shown and the key becomes 1; with the key at 1, the
        // second activity below shows no dialog.
        SessionHolder.getInstance().putInt("vosdfsdfgdsgsice_1", 0);
        // Notifications are disabled, so the notify item must not read 已获取, while the self-start
        // item does.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NotifyPermissionDialog);
        assertEquals(1, SessionHolder.getInstance().getInt("vosdfsdfgdsgsice_1"));
        assertNotEquals("已获取", ((TextView) dialog.findViewById(R.id.tvGoNotify)).getText().toString());
        assertEquals("已获取", ((TextView) dialog.findViewById(R.id.tvStartSelf)).getText().toString());
        dialog.findViewById(R.id.tvGoNotify).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        // A second MainActivity is set up after the key was set to 1; the total of shown dialogs
        // must stay at one.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void forcedUpdateStaysUntilStorageIsGrantedThenDownloads() throws Exception {
        Rider.signIn();
        // Makes the server offer version 2, which this test treats as a forced update.
        TestServer.start().state().setVersion(2, 1, "必须更新");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Rider.await(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A forced offer hides Cancel and stays open on Back.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvCancel).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // Storage refused: the offer stays and nothing downloads.
        dialog.findViewById(R.id.tvConfirm).performClick();
        // Confirm asks for storage permissions; answering with two denials must leave the offer
        // showing.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(dialog.isShowing());

        // Forced: every return to the screen offers it again, in place of the first offer.
        controller.pause().resume();
        Rider.await(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof VersionUpdateDialog);
        assertFalse(dialog.isShowing());

        // Granted on the application, so the next confirm goes straight to the download.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        again.findViewById(R.id.tvConfirm).performClick();
        assertFalse(again.isShowing());
        // The file the download must produce; it is checked once the progress dialog has closed at
        // 100.
        File apk = new File(FileDirs.INSTANCE.getDownloadDir(), "jsh_merchant.apk");
        Rider.await(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
        assertEquals("rider app package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // Sets the version back so later tests are not shown an update dialog.
        TestServer.start().state().setVersion(1, 0, "");
    }
}
