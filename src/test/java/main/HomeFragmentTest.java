/*
 * Robolectric tests of the order hall on MainActivity's first tab, run against the test server,
 * whose shared State holds orders and riders. open builds the activity, waits until the list shows
 * an exact number of rows and returns its adapter; row fetches one row view of that list so it can
 * be clicked. The first test covers row order, opening the detail page and grabbing an order,
 * including a grab another rider won first. The second covers paging, a reload on a location event
 * and the message for a missing location. Both tests change State directly, so each expected row
 * count depends on the steps before it.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiUrls;
import com.alibaba.android.arouter.core.RouteTable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cq.jsh.start.bean.OrderGrabBean;
import com.cq.jsh.start.main.MainActivity;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jsh.transfer.horseman.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import session.SessionHolder;
import stubserver.State;
import testsupport.Steps;
import testsupport.TestServer;

/** J5 the grab-order hall, the main screen's first tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The running server's State; tests edit it to change what the app receives on its next
     * request.
     */
    private final State st = TestServer.start().state();
    private View hall;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<OrderGrabBean, ?> open(int rows) {
        // Each call builds and sets up a fresh MainActivity and stores the first tab's view in
        // hall, which row then reads.
        hall = Rider.tab(Robolectric.buildActivity(MainActivity.class).setup().get()).requireView();
        RecyclerView list = hall.findViewById(R.id.orderList);
        // The wait needs an exact count, so an expected value that never matches the adapter means
        // the condition is never met.
        Rider.await(() -> list.getAdapter().getItemCount() == rows);
        return (BaseQuickAdapter<OrderGrabBean, ?>) list.getAdapter();
    }

    private View row(int position) {
        return Rider.row(hall, R.id.orderList, position);
    }

    @Test
    public void nearestOpenOrdersFirstAndAGrabMovesOneToTheRider() {
        State.Rider rider = Rider.signIn();
        BaseQuickAdapter<OrderGrabBean, ?> orders = open(4);
        assertEquals("R202406010001", orders.getItem(0).getOrder_no());
        assertEquals("R202406010003", orders.getItem(3).getOrder_no());

        // Row 1 holds the second open order, and clicking it opens the logistics detail page with
        // that order number as the orderNo extra.
        row(1).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(RouteTable.find("/shop/shop_logistics"), detail.getComponent().getClassName());
        assertEquals("R202406010002", detail.getStringExtra("orderNo"));

        // Grabbing row 0 sets that order in State to state 4 with this rider's id; after the
        // success dialog is confirmed, the hall goes from 4 rows to 3.
        row(0).findViewById(R.id.tvGrabOrder).performClick();
        Rider.await(() -> ShadowDialog.getLatestDialog() != null);
        View done = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("抢单成功！", ((TextView) done.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(4, st.order("R202406010001").order_state);
        assertEquals(rider.id, st.order("R202406010001").rider_id);
        done.findViewById(R.id.tvConfirm).performClick();
        Rider.await(() -> orders.getItemCount() == 3);

        // Taken by another rider meanwhile.
        st.give("R202406010002", st.addRider("13900000000", 1), 4);
        row(0).findViewById(R.id.tvGrabOrder).performClick();
        Rider.await(() -> "手慢了，订单已被抢".equals(Steps.toast()));
    }

    @Test
    public void pagesOfTwentyEndFixesReloadAndNoLocationIsTold() {
        Rider.signIn();
        // Counted before the copies are added: this is the number of open orders (state 3) the
        // server already had, used for the counts after paging and after the reload.
        int open = (int) st.orders.stream().filter(o -> o.order_state == 3).count();
        Gson gson = new Gson();
        // Twenty-one deep copies of one open order, each made through a Gson round trip and given
        // a new order number, push the total past one page. The first page therefore shows 20
        // rows, and loading more brings the total to open + 21.
        for (int i = 0; i < 21; i++) {
            State.Order copy = gson.fromJson(gson.toJson(st.order("R202406010003")), State.Order.class);
            copy.order_no = "P" + i;
            st.orders.add(copy);
        }
        BaseQuickAdapter<OrderGrabBean, ?> orders = open(20);
        SmartRefreshLayout refresh = hall.findViewById(R.id.smartRefresh);
        // The test expects the first autoLoadMore call to return true and the second, once all
        // rows are in, to return false.
        assertTrue(refresh.autoLoadMore());
        Rider.await(() -> orders.getItemCount() == open + 21);
        assertFalse(refresh.autoLoadMore());

        // A new location fix reloads the hall.
        st.orders.removeIf(o -> o.order_no.startsWith("P"));
        // Posting the location event only once the layout is idle means the reload it triggers is
        // not mixed up with the earlier load-more.
        Rider.await(() -> refresh.getState() == RefreshState.None);
        LiveEventBus.get(ApiUrls.INSTANCE.getLocationKey(), Integer.class).post(1);
        Rider.await(() -> orders.getItemCount() == open);

        // With no location in the session, a refresh lists no orders and shows the
        // location-permission toast instead.
        SessionHolder.setLocationInfo(null);
        Rider.await(refresh::autoRefresh);
        Rider.await(() -> "请获取地理位置权限".equals(Steps.toast()));
    }
}
