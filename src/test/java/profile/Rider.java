package profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** Test support for the profile screens: signing in as login does, waiting for answers, picking a picture. */
final class Rider {
    private Rider() {
    }

    /** Signs the rider in as LoginActivity does after a login; returns the stored rider. */
    static UserInfoBean signIn(State state, State.Rider r) {
        SessionHolder.getInstance().putString("app_token", state.issueToken(r));
        SessionHolder.getInstance().putString("is_merchant", r.phone);
        SessionHolder.getInstance().put("isAUth", 1);
        UserInfoBean bean = bean(r);
        SessionHolder.saveUser(bean);
        return bean;
    }

    /** The server's rider as the app's bean (the JSON the server sends). */
    static UserInfoBean bean(State.Rider r) {
        return new Gson().fromJson(new Gson().toJson(r), UserInfoBean.class);
    }

    /** Runs the main looper until the condition holds (network answers arrive on OkHttp threads). */
    static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets PictureSelector's double-tap guard (600 ms of the device clock, which restarts with each test) pass. */
    static void pause() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    /** The next screen started, which must be of the class. */
    static Intent started(Class<?> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("expected " + cls.getSimpleName() + ", got " + next,
                next != null && next.getComponent().getClassName().equals(cls.getName()));
        return next;
    }

    /** The user picks a picture (a real PNG) in PictureSelector's gallery. */
    static void pickPicture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCutPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }
}
