/*
 * Checks that creating App only sets App.app, while the SDK start-up in initSdks runs once the
 * agreement flag is stored in the session. Both tests read the rider_session preferences, where
 * start-up records app_oaid_support, and TencentNavi's static context.
 */
package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.cq.jsh.start.App;
import com.tencent.map.navi.TencentNavi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionHolder;

/** J1: the application starts the SDKs only after the privacy agreement. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private final SharedPreferences stored = app.getSharedPreferences("rider_session", 0);

    @Test
    public void withoutTheAgreementNoSdkStarts() {
        assertSame(app, App.app);
        assertFalse(stored.contains("app_oaid_support"));
        assertNotSame(app, TencentNavi.applicationContext);
    }

    @Test
    public void withTheAgreementTheSdksStart() {
        // The agreement flag is stored as the string 1 before initSdks is called.
        SessionHolder.getInstance().putString("getIsAgreeYSAndXY", "1");
        app.initSdks();
        assertTrue(stored.contains("app_oaid_support"));
        // The flag is present, and in this environment it is false.
        assertFalse(stored.getBoolean("app_oaid_support", true));
        assertTrue(TencentNavi.isUserAgreedPrivacy());
        assertSame(app, TencentNavi.applicationContext);
    }
}
