package profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/** Test support for the profile screens: the rider as the app's bean, screens started, picking a picture. */
final class Rider {
    private Rider() {
    }

    /** The server's rider as the app's bean (the JSON the server sends). */
    static UserInfoBean bean(State.Rider r) {
        return new Gson().fromJson(new Gson().toJson(r), UserInfoBean.class);
    }

    /** Lets PictureSelector's double-tap guard (600 ms of the device clock, which restarts with each test) pass. */
    static void pause() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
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
