/*
 * A test of SDK start-up, run against stub services without the passed key check. It initialises
 * the SDK as the app does and checks the init beacon event and the key stored in the crash
 * monitor. It then runs the key check against the stub key service, which refuses the key, and
 * shows that a route search then fails on both callbacks with 2006.
 */
package com.tencent.map.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.feedback.eup.CrashReport;
import com.tencent.map.NavAuthManager;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.PrefsUtils;
import com.tencent.tnkbeacon.event.open.BeaconEvent;
import com.tencent.tnkbeacon.event.open.BeaconReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** J32: TencentNavi.init starts beacon and the crash monitor, and the key check runs against the key service. */
@RunWith(RobolectricTestRunner.class)
public class NaviSdkStartTest {
    private final NaviTestSupport support = new NaviTestSupport();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Only the services are started, with no SDK init or key-check state, because the test
        // performs the init and the check itself.
        support.start();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void initReportsAndTheRefusedKeyFailsRouteSearch() throws Exception {
        NaviTestSupport.initSdk(app);
        boolean initEvent = false;
        for (BeaconEvent e : BeaconReport.getInstance().getReportedEvents()) {
            // The event must have the code naviInit and carry agreedPrivacy equal to "1".
            initEvent |= "naviInit".equals(e.getCode()) && "1".equals(e.getParams().get("agreedPrivacy"));
        }
        assertTrue("init event reported", initEvent);
        // The crash monitor found through the component lookup carries the navigation key.
        assertEquals(NaviTestSupport.KEY, CrashReport.getUserData("navi_key"));

        new NavAuthManager(app).authenticate();
        // The test waits only for the key to be present, since its value is read next.
        NaviTestSupport.await(() -> app.getSharedPreferences("navisdk_prefs", 0).contains("IsKeyValid"));
        // The default is true, so false here means the check stored a refusal.
        assertFalse(PrefsUtils.getBoolean(app, "IsKeyValid", true));
        assertFalse(AppKeyUtil.isKeyValid(app));

        // Single-element arrays let the anonymous callback write results that the test reads
        // afterwards.
        final int[] code = {0};
        final boolean[] calcFailed = {false};
        TencentCarNaviManager manager = new TencentCarNaviManager(app);
        manager.searchRoute(new NaviPoi(39.90, 116.40), new NaviPoi(39.91, 116.41), new ArrayList<NaviPoi>(),
                CarRouteSearchOptions.create(), new TencentRouteSearchCallback() {
                    @Override public void onRouteSearchSuccess(ArrayList<RouteData> routes) { }
                    @Override public void onRouteSearchFailure(int errorCode, String message) { code[0] = errorCode; }
                    @Override public void onCalcRouteSuccess(CalcRouteResult result) { }
                    @Override public void onCalcRouteFailure(CalcRouteResult result) { calcFailed[0] = true; }
                });
        // Asserted without waiting, so with a refused key both failures must be reported before
        // searchRoute returns.
        assertEquals(2006, code[0]);
        assertTrue(calcFailed[0]);
    }
}
