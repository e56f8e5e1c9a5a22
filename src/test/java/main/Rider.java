package main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.library.bean.LocationInfoBean;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import session.SessionHolder;
import stubserver.State;
import testsupport.Steps;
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
        Steps.signIn(st, r);
        SessionHolder.getInstance().putInt("vosdfsdfgdsgsice_1", 1);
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

    /** Runs the main looper and its clock (network answers post back to it) at least 50 ms, until done holds; fails after 10 s. */
    static void await(BooleanSupplier done) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Steps.awaitTicking(done, 50, 10_000);
    }
}
