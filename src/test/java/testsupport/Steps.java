package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.common.library.bean.UserInfoBean;
import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

import session.SessionHolder;
import stubserver.State;

/** Steps the screen tests share: signing in as login does, waiting for answers, reading toasts, picking a picture. */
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

    /** Lets PictureSelector's double-tap guard (600 ms of the device clock, which restarts with each test) pass. */
    public static void pause() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /**
     * The user picks a picture (a real image of the name's format) in PictureSelector's gallery. The app's
     * selector crops it, except a GIF, which comes back with its path only.
     */
    public static void pickPicture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        String format = name.substring(name.lastIndexOf('.') + 1);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), format, file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        if (!format.equals("gif")) media.setCutPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }
}
