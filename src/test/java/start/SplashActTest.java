/*
 * Runs the splash screen under Robolectric and follows it by advancing the main looper's clock. On
 * the first run a privacy dialog appears. Within 3 s of the dialog being answered, or of start-up
 * on later runs, the splash starts the next screen by route and finishes. The route depends on
 * session values: the first-run flag, the token and the authorisation flag.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.network2.ApiUrls;
import app.privacy.PrivacyAgreementDialog;
import com.alibaba.android.arouter.core.RouteTable;
import com.cq.jsh.start.splash.SplashAct;
import com.jsh.transfer.horseman.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import session.SessionHolder;

/** J2: the splash, its privacy dialog on the first run, and where it goes after 3 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashActTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The next started screen must be the one holding the route (none while that screen isn't built). */
    private Intent started(String path) {
        Intent next = shadowOf(app).getNextStartedActivity();
        // When the route has no class in the table, find gives null, and the test then expects
        // that no screen was started.
        assertEquals(RouteTable.find(path), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    private void idle(long ms) {
        // Advances the main looper's clock by ms, running any delayed work that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void firstRunAsksForTheAgreementThenGoesToLogin() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAgreementDialog);
        TextView content = dialog.findViewById(R.id.tvContent);
        assertTrue(content.getText().toString().contains(app.getString(R.string.privacy)));

        // Each link opens its own page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Which URL each link opens is worked out from its text, not from its order.
        assertEquals(2, links.length);
        String[] urls = {ApiUrls.INSTANCE.getPrivacyUrl(), ApiUrls.INSTANCE.getAgreementUrl()};
        for (int i = 0; i < 2; i++) {
            idle(1000); // the links ignore a second tap within 600 ms
            int start = ((Spanned) content.getText()).getSpanStart(links[i]);
            // A link that starts where the privacy string starts is the privacy link and must open
            // the privacy URL; the other must open the agreement URL.
            boolean privacy = content.getText().toString().startsWith(app.getString(R.string.privacy), start);
            links[i].onClick(content);
            Intent page = started("/start/h5");
            // page is null when /start/h5 is not in the route table, and started has then already
            // checked that nothing opened.
            if (page != null) assertEquals(urls[privacy ? 0 : 1], page.getStringExtra("url"));
        }

        dialog.findViewById(R.id.tvNow).performClick();
        assertFalse(dialog.isShowing());
        // Accepting stores 1 under is_firstt_into; later starts with that value show no dialog.
        assertEquals(1, SessionHolder.getInstance().getInt("is_firstt_into"));
        // The delay counts from the accept click. After 1 s the splash is still open; after 3 s in
        // all it has gone to login, since no token is stored.
        idle(1000);
        assertFalse(splash.isFinishing());
        idle(2000);
        started("/user/login");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineStillMovesOnWithoutStoringTheAgreement() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        // Declining leaves the first-run value at 0, but the splash still moves on to login after
        // 3 s.
        assertEquals(0, SessionHolder.getInstance().getInt("is_firstt_into"));
        idle(3000);
        started("/user/login");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartsGoToMainOnlyWithTokenAndAuthorisation() {
        SessionHolder.getInstance().put("is_firstt_into", 1);
        SessionHolder.getInstance().put("app_token", "t1");
        SessionHolder.getInstance().put("isAUth", 1);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        // With the first-run value set, no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        idle(3000);
        // A token together with authorisation flag 1 leads to the main screen.
        started("/start/main");
        assertTrue(splash.isFinishing());

        // With the flag at 0, the same token leads to login.
        SessionHolder.getInstance().put("isAUth", 0);
        splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        idle(3000);
        started("/user/login");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheDelayOpensNoScreen() {
        SessionHolder.getInstance().put("is_firstt_into", 1);
        ActivityController<SplashAct> splash = Robolectric.buildActivity(SplashAct.class).setup();
        splash.get().onBackPressed();
        // After back and the activity's destruction, no screen has started even 3 s later.
        splash.pause().stop().destroy();
        idle(3000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
