/*
 * Robolectric tests of the orders tab (DashboardFragment), which has one list page for each order
 * state, run against the test server's State. open builds MainActivity, switches to the orders tab
 * and selects a state tab; list waits for that page's view and an exact row count and then returns
 * the adapter. page, shown and started return a page's view, the newest dialog's view and the next
 * started activity. Each test signs in a rider with its own phone number and gives it orders
 * through State.give, then drives calls, map navigation, pick-up, delivery, the rebinding of a row
 * and the settings offer after a refused call permission.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ChooseSubTimeDialog;
import app.network.ChooseTimeDialog;
import app.shop.order.MapNavDialog;
import com.alibaba.android.arouter.core.RouteTable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cq.jsh.shop.net.entities.OrderInfo;
import com.cq.jsh.shop.net.order.OrderSendCommitActivity;
import com.cq.jsh.start.main.MainActivity;
import com.cq.jsh.start.main.ui.dashboard.DashboardFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.jsh.transfer.horseman.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;
import testsupport.TestServer;

/** J6 the rider's orders tab and J7 its order lists, one per state. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final State st = TestServer.start().state();
    /**
     * Set by open; page, list and the tests read main and dashboard, so open must run before any
     * of them.
     */
    private MainActivity main;
    private DashboardFragment dashboard;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The main screen on its orders tab, showing the list of tab index. */
    private void open(int index) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        Rider.await(() -> Rider.tab(main) instanceof DashboardFragment);
        dashboard = (DashboardFragment) Rider.tab(main);
        TabLayout tabs = dashboard.requireView().findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(index));
    }

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<OrderInfo, ?> list(int index, int rows) {
        // A page has no view until its fragment has been created, so this wait must come before
        // requireView.
        Rider.await(() -> dashboard.getFragments().get(index).getView() != null);
        RecyclerView list = dashboard.getFragments().get(index).requireView().findViewById(R.id.recyclerView);
        Rider.await(() -> list.getAdapter().getItemCount() == rows);
        return (BaseQuickAdapter<OrderInfo, ?>) list.getAdapter();
    }

    private View page(int index) {
        return dashboard.getFragments().get(index).requireView();
    }

    /**
     * Returns the newest dialog's decor view, so the caller must have just caused the dialog it
     * wants to be shown.
     */
    private static View shown() {
        Rider.await(() -> true);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private Intent started() {
        Rider.await(() -> true);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void sixStateTabsCallCustomerServiceAndOpenTheMap() {
        Rider.signIn();
        open(0);
        TabLayout tabs = dashboard.requireView().findViewById(R.id.tabLayout);
        // Six state tabs. Index 3 is the completed list, and its fragment's arguments carry state
        // 6, so a tab index is not the same as an order-state value.
        assertEquals(6, tabs.getTabCount());
        assertEquals("已完成", tabs.getTabAt(3).getText().toString());
        tabs.selectTab(tabs.getTabAt(3));
        assertEquals("R202405300001", list(3, 1).getItem(0).getOrder_no());
        assertEquals(6, dashboard.getFragments().get(3).requireArguments().getInt("state"));

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The main screen's own location permission request must not stand for the call.
        shadowOf(app).clearNextStartedActivities();
        dashboard.requireView().findViewById(R.id.callButton).performClick();
        // Waits until the dialer intent has been queued before started reads it.
        Rider.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("tel:4008123456", started().getData().toString());
        dashboard.requireView().findViewById(R.id.mapButton).performClick();
        assertEquals(RouteTable.find("/shop/order_map"), started().getComponent().getClassName());
    }

    @Test
    public void toPickUpListOpensDetailCallsSupplierNavigatesAndConfirmsPickUp() {
        State.Rider rider = Rider.signIn("13900000001");
        // An order in state 4 given to this rider appears on page 1, with the count label reading
        // 1.
        st.give("R202406010002", rider, 4);
        open(1);
        list(1, 1);
        assertEquals("待配送：1", ((TextView) page(1).findViewById(R.id.tvOrderNum)).getText().toString());

        View row = Rider.row(page(1), R.id.recyclerView, 0);
        row.performClick();
        Intent detail = started();
        assertEquals(RouteTable.find("/shop/shop_logistics"), detail.getComponent().getClassName());
        // Opened from this list, the detail page receives type 12.
        assertEquals(12, detail.getIntExtra("type", 0));

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.tvContactShop).performClick();
        // Contacting the shop first shows a choice dialog; picking row 0 and confirming dials the
        // number chosen there.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChooseSubTimeDialog);
        Rider.row(shown(), R.id.recyclerView, 0).performClick();
        shown().findViewById(R.id.tvConfirm).performClick();
        assertEquals("tel:13983010001", started().getData().toString());

        // Navigation first asks for a destination; picking row 0 then opens MapNavDialog.
        row.findViewById(R.id.tvNavMap).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChooseTimeDialog);
        Rider.row(shown(), R.id.recyclerView, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MapNavDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // Goods rows are nested: the shop list sits inside the order row, and the goods list sits
        // inside the shop row.
        View goods = Rider.row(Rider.row(row, R.id.recyclerViewSHop, 0), R.id.recyclerViewGoods, 0);
        TextView button = goods.findViewById(R.id.tvBtn);
        assertEquals("确认取货", button.getText().toString());
        button.performClick();
        shown().findViewById(R.id.tvConfirm).performClick();
        // Confirming pick-up moves the order to state 5 on the server, and then the to-pick-up
        // page shows its empty view.
        Rider.await(() -> st.order("R202406010002").order_state == 5);
        Rider.await(() -> page(1).findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void inDeliverySortsByDistanceGeocodesAddressesAndConfirmsDelivery() {
        State.Rider rider = Rider.signIn("13900000002");
        // Both orders are in state 5 and appear on page 2: ...0003 comes first by default and
        // ...0004 comes first after sorting by distance.
        st.give("R202406010003", rider, 5);
        st.give("R202406010004", rider, 5);
        open(2);
        assertEquals("R202406010003", list(2, 2).getItem(0).getOrder_no());
        // The sort header is visible on the in-delivery page and hidden on the all-orders page.
        assertEquals(View.VISIBLE, page(2).findViewById(R.id.llSortTitle).getVisibility());
        assertEquals(View.GONE, page(0).findViewById(R.id.llSortTitle).getVisibility());
        page(2).findViewById(R.id.tvDistanceSort).performClick();
        Rider.await(() -> "R202406010004".equals(list(2, 2).getItem(0).getOrder_no()));

        // The buyer's address has no coordinates: the server resolves them first.
        View row = Rider.row(page(2), R.id.recyclerView, 0);
        row.findViewById(R.id.tvNavMap).performClick();
        Rider.row(shown(), R.id.recyclerView, 1).performClick();
        // The map dialog can appear after a delay, so the test waits for it instead of checking
        // straight away.
        Rider.await(() -> ShadowDialog.getLatestDialog() instanceof MapNavDialog);

        // Confirming this row opens OrderSendCommitActivity for the order now at row 0, which is
        // ...0004.
        row.findViewById(R.id.tvOrderConfirm).performClick();
        Intent commit = started();
        assertEquals(OrderSendCommitActivity.class.getName(), commit.getComponent().getClassName());
        assertEquals("R202406010004", commit.getStringExtra("orderNo"));

        TextView button = Rider.row(Rider.row(row, R.id.recyclerViewSHop, 0), R.id.recyclerViewGoods, 0)
                .findViewById(R.id.tvBtn);
        assertEquals("确认送达", button.getText().toString());
        button.performClick();
        shown().findViewById(R.id.tvConfirm).performClick();
        // Delivery is confirmed for each child item: the first child of the first group must reach
        // is_confirm_receipt 2.
        Rider.await(() -> st.order("R202406010004").order_child_list.get(0).get(0).is_confirm_receipt == 2);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void allOrdersRowTakenBackFromAnAddedOrderShowsItsPersonAndPrice() {
        State.Rider rider = Rider.signIn("13900000003");
        st.give("R202406010001", rider, 4);
        open(0);
        BaseQuickAdapter<OrderInfo, ?> all = list(0, 2);
        // The test does not assume the row order; taken is whichever of the two rows holds the
        // state-4 order, and 1 - taken is the other row.
        int taken = all.getItem(0).getOrder_state() == 4 ? 0 : 1;
        Rider.row(page(0), R.id.recyclerView, taken);
        RecyclerView.ViewHolder row = ((RecyclerView) page(0).findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(taken);
        // The row shows the added order (state 15), then is recycled for the taken one.
        ((RecyclerView.Adapter) all).bindViewHolder(row, 1 - taken);
        ((RecyclerView.Adapter) all).bindViewHolder(row, taken);
        // Both views must be visible again after rebinding; a field left hidden by the previous
        // binding would fail these checks.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tvPerson).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tvGoodsPrice).getVisibility());
    }

    @Test
    public void refusedCallPermissionOffersTheSettings() {
        // CALL_PHONE is not granted here, so the click leads to a permission request instead of a
        // call.
        Rider.signIn();
        open(0);
        dashboard.requireView().findViewById(R.id.callButton).performClick();
        Rider.await(() -> shadowOf(main).getLastRequestedPermission().requestedPermissions[0]
                .equals(Manifest.permission.CALL_PHONE));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, so the refusal makes the app show its
        // go-to-settings hint.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {-1});
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("权限已被您拒绝，请去应用页面设置？",
                ((TextView) shown().findViewById(R.id.tvContent)).getText().toString());
        shown().findViewById(R.id.tvConfirm).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().getAction());
        // The hint closes once the settings page has been opened.
        assertTrue(!hint.isShowing());
    }
}
