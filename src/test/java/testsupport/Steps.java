package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.common.library.bean.UserInfoBean;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

import session.SessionHolder;
import stubserver.State;

/** Steps the screen tests share: signing in as login does, waiting for answers, reading toasts. */
public final class Steps {
    private Steps() {
    }

    /** Signs the rider in as LoginActivity does after a login; returns the stored user. */
    public static UserInfoBean signIn(State state, State.Rider r) {
        SessionHolder.getInstance().putString("app_token", state.issueToken(r));
        SessionHolder.getInstance().putString("is_merchant", r.phone);
        SessionHolder.getInstance().putInt("isAUth", 1);
        Gson gson = new Gson();
        UserInfoBean user = gson.fromJson(gson.toJson(r), UserInfoBean.class);
        SessionHolder.saveUser(user);
        return user;
    }

    /** Runs the main looper's due tasks until done holds (answers arrive on OkHttp threads); fails after 10 s. */
    public static void await(BooleanSupplier done) {
        await(done, 10_000);
    }

    public static void await(BooleanSupplier done, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    /** As await, but each turn moves the main looper's clock by stepMs, so delayed posts run too. */
    public static void awaitTicking(BooleanSupplier done, long stepMs, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast (ToastUtils shows it in its own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
