package profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.common.library.bean.UserInfoBean;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/** Test support for the profile screens: the rider as the app's bean, screens started. */
final class Rider {
    private Rider() {
    }

    /** The server's rider as the app's bean (the JSON the server sends). */
    static UserInfoBean bean(State.Rider r) {
        return new Gson().fromJson(new Gson().toJson(r), UserInfoBean.class);
    }

    /** The next screen started, which must be of the class. */
    static Intent started(Class<?> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("expected " + cls.getSimpleName() + ", got " + next,
                next != null && next.getComponent().getClassName().equals(cls.getName()));
        return next;
    }
}
