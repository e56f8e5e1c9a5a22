/*
 * Inflates each listed layout without attaching it, builds its binding with the paired constructor
 * or mapper call, and checks that the binding wraps that same root. It then runs pending bindings
 * with no view model set. Finally it asserts that every public final View field of the binding was
 * found, and the message names the layout and the field when one is null.
 */
package binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jsh.transfer.horseman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BiFunction;

/**
 * Each data-binding layout inflates and binds to the class its module mapper names: the root tag, the
 * binding_N tags and the ids the binding looks up are all there, with the view types it casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Pairs a layout id with a function that builds its binding from a component and a root view.
     * Entries are Object[] so that different binding classes fit in one array; the loop casts them
     * back.
     */
    private static Object[] entry(int layout, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
        return new Object[] {layout, binding};
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyLayoutBindsEveryView() throws Exception {
        // A set-up AppCompatActivity provides a themed Context and inflater for layouts that need
        // one.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The paging list layout is bound through its module's DataBinderMapperImpl, not through a
        // constructor reference.
        Object[][] layouts = {
            entry(R.layout.start_activity_splash, startbinding.StartActivitySplashBinding::new),
            entry(R.layout.start_activity_webview, startbinding.StartActivityWebviewBinding::new),
            entry(R.layout.start_item_center_action, startbinding.StartItemCenterActionBinding::new),
            entry(R.layout.start_item_grab_order, startbinding.StartItemGrabOrderBinding::new),
            entry(R.layout.base_activity_paging_list,
                (c, v) -> new com.common.library.DataBinderMapperImpl().getDataBinder(c, v, R.layout.base_activity_paging_list)),
            entry(R.layout.user_activity_rider_photo_info, user.binding.UserActivityRiderPhotoInfoBinding::new),
            entry(R.layout.user_activity_withdraw_record, user.binding.UserActivityWithdrawRecordBinding::new),
            entry(R.layout.user_item_bank, user.binding.BankItemBinding::new),
            entry(R.layout.user_item_choose_bank, user.binding.LogoTitleBinding::new),
            entry(R.layout.user_item_money_withdrawl, user.binding.OrderItemBinding::new),
            entry(R.layout.user_item_money_withdrawl_record, user.binding.MoneyDetailBindingImpl::new),
            entry(R.layout.user_item_my_bank, user.binding.BankCardBindingImpl::new),
            entry(R.layout.order_item_choose_time, app.order.databinding.TitleBinding::new),
            entry(R.layout.order_item_goods, app.order.databinding.GoodsItemBinding::new),
            entry(R.layout.order_item_home, app.order.databinding.OrderDetailShopBinding::new),
            entry(R.layout.order_item_route_map, app.order.databinding.AddressItemBinding::new),
            entry(R.layout.order_item_shop, app.order.databinding.ShopInfoBinding::new),
        };
        for (Object[] e : layouts) {
            // The FrameLayout supplies layout params for the root. attachToRoot false keeps the
            // root unattached, so it can be compared with getRoot() below.
            View root = inflater.inflate((Integer) e[0], new FrameLayout(activity), false);
            ViewDataBinding binding = ((BiFunction<DataBindingComponent, View, ViewDataBinding>) e[1]).apply(null, root);
            String name = activity.getResources().getResourceEntryName((Integer) e[0]);
            assertNotNull(name, binding);
            assertEquals(name, root, binding.getRoot());
            // Evaluates the layout's binding expressions now, with no view model set, so an
            // expression that fails on missing data throws inside this test.
            binding.executePendingBindings();
            for (Field f : binding.getClass().getFields()) {
                // Only final View-typed fields are checked, which skips the mutable mViewModel
                // field. getFields returns public fields, including inherited ones.
                if (View.class.isAssignableFrom(f.getType()) && Modifier.isFinal(f.getModifiers())) {
                    assertNotNull(name + " " + f.getName(), f.get(binding));
                }
            }
        }
    }
}
