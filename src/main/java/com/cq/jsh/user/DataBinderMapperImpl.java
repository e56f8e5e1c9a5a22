/*
 * Maps the user module's eighteen data-binding layouts to their binding classes and back. A layout
 * resource id becomes a local index through layoutIds. The switch in getDataBinder checks the root
 * view's tag and constructs the matching binding, whose class name often differs from the layout
 * name. getLayoutId reverses this by looking the tag up in LayoutTagMap. convertBrIdToString names
 * binding variables from InnerBrLookup. Unknown layouts give null, and collectDependencies names
 * the shared library mappers that cover those. The index table, the switch cases and the tag table
 * must stay in step; a layout added to one but not the others resolves in one direction only.
 */
package com.cq.jsh.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import user.binding.BankCardBindingImpl;
import user.binding.BankFillBinding;
import user.binding.BankItemBinding;
import user.binding.BankListBinding;
import user.binding.LoginBindingImpl;
import user.binding.LogoTitleBinding;
import user.binding.MoneyDetailBindingImpl;
import user.binding.MoneyHomeBindingImpl;
import user.binding.OrderItemBinding;
import user.binding.UserActivityMyBankBinding;
import user.binding.UserActivityRiderAuthBinding;
import user.binding.UserActivityRiderCarInfoBinding;
import user.binding.UserActivityRiderPhotoInfoBinding;
import user.binding.UserActivitySettingBinding;
import user.binding.UserActivityWithdrawMoneyBinding;
import user.binding.UserActivityWithdrawRecordBinding;
import user.binding.UserInfoBindingImpl;
import user.binding.UserLogOffBindingImpl;

import user.BR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes 1 to 18 start at 1 because layoutIds.get returns 0 for a resource id it does
     * not hold, and 0 is read as not this module's layout.
     */
    private static final int LAYOUT_USERACTIVITYBANK = 1;

    private static final int LAYOUT_USERACTIVITYBANKFILL = 2;

    private static final int LAYOUT_USERACTIVITYBILLLOGOFF = 3;

    private static final int LAYOUT_USERACTIVITYHOMEMONEY = 4;

    private static final int LAYOUT_USERACTIVITYINFO = 5;

    private static final int LAYOUT_USERACTIVITYLOGIN = 6;

    private static final int LAYOUT_USERACTIVITYMYBANK = 7;

    private static final int LAYOUT_USERACTIVITYRIDERAUTH = 8;

    private static final int LAYOUT_USERACTIVITYRIDERCARINFO = 9;

    private static final int LAYOUT_USERACTIVITYRIDERPHOTOINFO = 10;

    private static final int LAYOUT_USERACTIVITYSETTING = 11;

    private static final int LAYOUT_USERACTIVITYWITHDRAWMONEY = 12;

    private static final int LAYOUT_USERACTIVITYWITHDRAWRECORD = 13;

    private static final int LAYOUT_USERITEMBANK = 14;

    private static final int LAYOUT_USERITEMCHOOSEBANK = 15;

    private static final int LAYOUT_USERITEMMONEYWITHDRAWL = 16;

    private static final int LAYOUT_USERITEMMONEYWITHDRAWLRECORD = 17;

    private static final int LAYOUT_USERITEMMYBANK = 18;

    /**
     * Keyed by R.layout resource id and valued by the local index above; capacity 18 matches the
     * eighteen puts. R here is this package's R class, since no other is imported.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(18);

    static {
        // Each resource id must appear once; a second put for the same id would silently replace
        // the earlier index.
        layoutIds.put(R.layout.user_activity_bank, LAYOUT_USERACTIVITYBANK);
        layoutIds.put(R.layout.user_activity_bank_fill, LAYOUT_USERACTIVITYBANKFILL);
        layoutIds.put(R.layout.user_activity_bill_logoff, LAYOUT_USERACTIVITYBILLLOGOFF);
        layoutIds.put(R.layout.user_activity_home_money, LAYOUT_USERACTIVITYHOMEMONEY);
        layoutIds.put(R.layout.user_activity_info, LAYOUT_USERACTIVITYINFO);
        layoutIds.put(R.layout.user_activity_login, LAYOUT_USERACTIVITYLOGIN);
        layoutIds.put(R.layout.user_activity_my_bank, LAYOUT_USERACTIVITYMYBANK);
        layoutIds.put(R.layout.user_activity_rider_auth, LAYOUT_USERACTIVITYRIDERAUTH);
        layoutIds.put(R.layout.user_activity_rider_car_info, LAYOUT_USERACTIVITYRIDERCARINFO);
        layoutIds.put(R.layout.user_activity_rider_photo_info, LAYOUT_USERACTIVITYRIDERPHOTOINFO);
        layoutIds.put(R.layout.user_activity_setting, LAYOUT_USERACTIVITYSETTING);
        layoutIds.put(R.layout.user_activity_withdraw_money, LAYOUT_USERACTIVITYWITHDRAWMONEY);
        layoutIds.put(R.layout.user_activity_withdraw_record, LAYOUT_USERACTIVITYWITHDRAWRECORD);
        layoutIds.put(R.layout.user_item_bank, LAYOUT_USERITEMBANK);
        layoutIds.put(R.layout.user_item_choose_bank, LAYOUT_USERITEMCHOOSEBANK);
        layoutIds.put(R.layout.user_item_money_withdrawl, LAYOUT_USERITEMMONEYWITHDRAWL);
        layoutIds.put(R.layout.user_item_money_withdrawl_record, LAYOUT_USERITEMMONEYWITHDRAWLRECORD);
        layoutIds.put(R.layout.user_item_my_bank, LAYOUT_USERITEMMYBANK);
    }

    /**
     * Only the base adapters, the list-adapter library and the common library are listed. Unlike
     * the start module's mapper, this one names no sibling feature module; capacity 3 matches the
     * three adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.common.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Two-step lookup: resource id to local index, then index to binding class, guarded by the
     * root view's tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.user_activity_login gives 6. The tag must then be
        // layout/user_activity_login_0, and a LoginBindingImpl is returned.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A view with no tag fails here, before the switch, for any of the eighteen layouts.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag built from its layout name plus _0. Any other tag
            // throws an IllegalArgumentException naming the expected layout and echoing the
            // received tag.
            switch(localizedLayoutId) {
                // Class names do not follow layout names here: user_activity_bank builds
                // BankListBinding, and user_activity_bank_fill builds BankFillBinding.
                case LAYOUT_USERACTIVITYBANK: {
                    if ("layout/user_activity_bank_0".equals(tag)) {
                        return new BankListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_bank is invalid. Received: " + tag);
                }
                case LAYOUT_USERACTIVITYBANKFILL: {
                    if ("layout/user_activity_bank_fill_0".equals(tag)) {
                        return new BankFillBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_bank_fill is invalid. Received: " + tag);
                }
                // user_activity_bill_logoff builds UserLogOffBindingImpl, and
                // user_activity_home_money, next, builds MoneyHomeBindingImpl.
                case LAYOUT_USERACTIVITYBILLLOGOFF: {
                    if ("layout/user_activity_bill_logoff_0".equals(tag)) {
                        return new UserLogOffBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_bill_logoff is invalid. Received: " + tag);
                }
                case LAYOUT_USERACTIVITYHOMEMONEY: {
                    if ("layout/user_activity_home_money_0".equals(tag)) {
                        return new MoneyHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_home_money is invalid. Received: " + tag);
                }
                // user_activity_info builds UserInfoBindingImpl, and user_activity_login builds
                // LoginBindingImpl.
                case LAYOUT_USERACTIVITYINFO: {
                    if ("layout/user_activity_info_0".equals(tag)) {
                        return new UserInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_info is invalid. Received: " + tag);
                }
                case LAYOUT_USERACTIVITYLOGIN: {
                    if ("layout/user_activity_login_0".equals(tag)) {
                        return new LoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
                }
                // From my_bank through withdraw_record, each binding class is the layout name in
                // camel case plus Binding.
                case LAYOUT_USERACTIVITYMYBANK: {
                    if ("layout/user_activity_my_bank_0".equals(tag)) {
                        return new UserActivityMyBankBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_my_bank is invalid. Received: " + tag);
                }
                case LAYOUT_USERACTIVITYRIDERAUTH: {
                    if ("layout/user_activity_rider_auth_0".equals(tag)) {
                        return new UserActivityRiderAuthBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_rider_auth is invalid. Received: " + tag);
                }
                case LAYOUT_USERACTIVITYRIDERCARINFO: {
                    if ("layout/user_activity_rider_car_info_0".equals(tag)) {
                        return new UserActivityRiderCarInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_rider_car_info is invalid. Received: " + tag);
                }
                case LAYOUT_USERACTIVITYRIDERPHOTOINFO: {
                    if ("layout/user_activity_rider_photo_info_0".equals(tag)) {
                        return new UserActivityRiderPhotoInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_rider_photo_info is invalid. Received: " + tag);
                }
                case LAYOUT_USERACTIVITYSETTING: {
                    if ("layout/user_activity_setting_0".equals(tag)) {
                        return new UserActivitySettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_setting is invalid. Received: " + tag);
                }
                case LAYOUT_USERACTIVITYWITHDRAWMONEY: {
                    if ("layout/user_activity_withdraw_money_0".equals(tag)) {
                        return new UserActivityWithdrawMoneyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_withdraw_money is invalid. Received: " + tag);
                }
                case LAYOUT_USERACTIVITYWITHDRAWRECORD: {
                    if ("layout/user_activity_withdraw_record_0".equals(tag)) {
                        return new UserActivityWithdrawRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_withdraw_record is invalid. Received: " + tag);
                }
                // Item layouts: user_item_bank builds BankItemBinding, and user_item_choose_bank
                // builds LogoTitleBinding.
                case LAYOUT_USERITEMBANK: {
                    if ("layout/user_item_bank_0".equals(tag)) {
                        return new BankItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_bank is invalid. Received: " + tag);
                }
                case LAYOUT_USERITEMCHOOSEBANK: {
                    if ("layout/user_item_choose_bank_0".equals(tag)) {
                        return new LogoTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_choose_bank is invalid. Received: " + tag);
                }
                // user_item_money_withdrawl builds OrderItemBinding, its record variant builds
                // MoneyDetailBindingImpl, and user_item_my_bank builds BankCardBindingImpl.
                case LAYOUT_USERITEMMONEYWITHDRAWL: {
                    if ("layout/user_item_money_withdrawl_0".equals(tag)) {
                        return new OrderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_money_withdrawl is invalid. Received: " + tag);
                }
                case LAYOUT_USERITEMMONEYWITHDRAWLRECORD: {
                    if ("layout/user_item_money_withdrawl_record_0".equals(tag)) {
                        return new MoneyDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_money_withdrawl_record is invalid. Received: " + tag);
                }
                case LAYOUT_USERITEMMYBANK: {
                    if ("layout/user_item_my_bank_0".equals(tag)) {
                        return new BankCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_my_bank is invalid. Received: " + tag);
                }
            }
        }
        // Null means this mapper has no binding for the layout id, including every id not in
        // layoutIds.
        return null;
    }

    /**
     * Multi-view variant: no case builds a binding, so the result is null for every input. For a
     * known layout it still throws when the first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns here, before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked, and only for layouts this module holds; an unknown
        // id skips the check.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check used by getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Both a null tag and an unknown tag give 0. For example, layout/user_item_bank_0 gives
        // R.layout.user_item_bank, while layout/user_item_bank_1 gives 0 because only _0 suffixes
        // are stored.
        return (tag == null) ? 0 : ((tmpVal = LayoutTagMap.layoutTags.get(tag)) != null) ? tmpVal : 0;
    }

    /**
     * Returns null for any id not put into sKeys, the default of SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /** Names of the variables this module's bindings declare, by BR id. */
    public static class InnerBrLookup {
        /**
         * Seven entries: _all plus six variable names, including model, viewModel and vm side by
         * side; ids come from user.BR, the same class the start module's mapper reads.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.bankFillModel, "bankFillModel");
            sKeys.put(BR.bankModel, "bankModel");
            sKeys.put(BR.logOffModel, "logOffModel");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.viewModel, "viewModel");
            sKeys.put(BR.vm, "vm");
        }
    }

    /**
     * Must mirror the switch in getDataBinder: each key here has to equal the string its case
     * compares. Otherwise getLayoutId finds a layout that getDataBinder rejects, or the reverse.
     */
    public static class LayoutTagMap {

        /**
         * Capacity 18 matches the eighteen puts; each key maps to the same resource id that
         * layoutIds holds for that layout.
         */
        public static final HashMap<String, Integer> layoutTags
              = new HashMap<String, Integer>(18);

        static {
            layoutTags.put("layout/user_activity_bank_0", R.layout.user_activity_bank);
            layoutTags.put("layout/user_activity_bank_fill_0", R.layout.user_activity_bank_fill);
            layoutTags.put("layout/user_activity_bill_logoff_0", R.layout.user_activity_bill_logoff);
            layoutTags.put("layout/user_activity_home_money_0", R.layout.user_activity_home_money);
            layoutTags.put("layout/user_activity_info_0", R.layout.user_activity_info);
            layoutTags.put("layout/user_activity_login_0", R.layout.user_activity_login);
            layoutTags.put("layout/user_activity_my_bank_0", R.layout.user_activity_my_bank);
            layoutTags.put("layout/user_activity_rider_auth_0", R.layout.user_activity_rider_auth);
            layoutTags.put("layout/user_activity_rider_car_info_0", R.layout.user_activity_rider_car_info);
            layoutTags.put("layout/user_activity_rider_photo_info_0", R.layout.user_activity_rider_photo_info);
            layoutTags.put("layout/user_activity_setting_0", R.layout.user_activity_setting);
            layoutTags.put("layout/user_activity_withdraw_money_0", R.layout.user_activity_withdraw_money);
            layoutTags.put("layout/user_activity_withdraw_record_0", R.layout.user_activity_withdraw_record);
            layoutTags.put("layout/user_item_bank_0", R.layout.user_item_bank);
            layoutTags.put("layout/user_item_choose_bank_0", R.layout.user_item_choose_bank);
            layoutTags.put("layout/user_item_money_withdrawl_0", R.layout.user_item_money_withdrawl);
            layoutTags.put("layout/user_item_money_withdrawl_record_0", R.layout.user_item_money_withdrawl_record);
            layoutTags.put("layout/user_item_my_bank_0", R.layout.user_item_my_bank);
        }
    }
}
