package main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.library.bean.LocationInfoBean;
import com.common.library.bean.UserInfoBean;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

import session.SessionHolder;
import stubserver.State;
import testsupport.TestServer;

/** The seeded rider signed in as the app does after login, at the seed's location; and waiting for answers. */
final class Rider {
    private Rider() {
    }

    static State.Rider signIn() {
        return signIn(State.RIDER_PHONE);
    }

    /** Signs in the rider of phone, a new authorised one unless it exists. */
    static State.Rider signIn(String phone) {
        State st = TestServer.start().state();
        State.Rider r = st.rider(phone) != null ? st.rider(phone) : st.addRider(phone, 1);
        SessionHolder.getInstance().putString("app_token", st.issueToken(r));
        SessionHolder.getInstance().putString("is_merchant", r.phone);
        SessionHolder.getInstance().putInt("isAUth", 1);
        SessionHolder.getInstance().putInt("vosdfsdfgdsgsice_1", 1);
        Gson gson = new Gson();
        SessionHolder.saveUser(gson.fromJson(gson.toJson(r), UserInfoBean.class));
        SessionHolder.setLocationInfo(new LocationInfoBean("", "", "", "", "", State.LAT, State.LNG));
        return r;
    }

    /** The main screen's shown tab. */
    static Fragment tab(FragmentActivity main) {
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    /** The row at position of the list listId under parent, once it is laid out. */
    static View row(View parent, int listId, int position) {
        RecyclerView list = parent.findViewById(listId);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the latest toast (ToastUtils shows it in its own view), or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper (network answers post back to it) until done holds; fails after 10 s. */
    static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!done.getAsBoolean());
    }
}
