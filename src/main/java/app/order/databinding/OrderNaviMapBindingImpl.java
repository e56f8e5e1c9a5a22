/*
 * Binds the navigation-map layout. A static table maps 36 view ids to slots 1 through 36 of a
 * bindings array, and slot 0 holds the root ConstraintLayout. The constructor casts each slot and
 * passes the views to the base binding in its parameter order. A long of dirty flags, guarded by
 * the object's lock, records pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings checks it. The navi-map model comes in through
 * setVariable or setOrderNaviMap, and executeBindings copies none of it into the views.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cq.jsh.shop.R;

import user.BR;

public class OrderNaviMapBindingImpl extends OrderNaviMapBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 36 are used without gaps, and slot 0 is left for the root. Each value must match
     * the index the constructor reads for that view. For example, R.id.carnaviview is slot 34,
     * which the constructor casts to CarNaviView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        // No included-layout bindings are mapped, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel_style, 1);
        sViewsWithIds.put(R.id.navi_speed_style, 2);
        sViewsWithIds.put(R.id.set, 3);
        sViewsWithIds.put(R.id.navi_daynight_mode, 4);
        sViewsWithIds.put(R.id.auto_mode, 5);
        sViewsWithIds.put(R.id.day_mode, 6);
        sViewsWithIds.put(R.id.night_mode, 7);
        sViewsWithIds.put(R.id.navi_mode, 8);
        sViewsWithIds.put(R.id.three_d_mode, 9);
        sViewsWithIds.put(R.id.two_d_mode, 10);
        sViewsWithIds.put(R.id.over_mode, 11);
        sViewsWithIds.put(R.id.remaining_over_mode, 12);
        sViewsWithIds.put(R.id.width, 13);
        sViewsWithIds.put(R.id.widthbar, 14);
        sViewsWithIds.put(R.id.bounce, 15);
        sViewsWithIds.put(R.id.bouncebar, 16);
        sViewsWithIds.put(R.id.marker_visible, 17);
        sViewsWithIds.put(R.id.marker_visible_switch, 18);
        sViewsWithIds.put(R.id.eye_marker_visible, 19);
        sViewsWithIds.put(R.id.eye_marker_visible_switch, 20);
        sViewsWithIds.put(R.id.turn_visible_margin, 21);
        sViewsWithIds.put(R.id.button_visible_margin, 22);
        sViewsWithIds.put(R.id.turn_clear_map, 23);
        sViewsWithIds.put(R.id.button_add_map, 24);
        sViewsWithIds.put(R.id.button_clear_map, 25);
        sViewsWithIds.put(R.id.turn_arrow_visible, 26);
        sViewsWithIds.put(R.id.turn_arrow_visible_switch, 27);
        sViewsWithIds.put(R.id.erase, 28);
        sViewsWithIds.put(R.id.erase_switch, 29);
        sViewsWithIds.put(R.id.panel_hide, 30);
        sViewsWithIds.put(R.id.navi_function, 31);
        sViewsWithIds.put(R.id.navi_corner, 32);
        sViewsWithIds.put(R.id.navi_lane, 33);
        sViewsWithIds.put(R.id.carnaviview, 34);
        sViewsWithIds.put(R.id.navi_stop, 35);
        sViewsWithIds.put(R.id.clear_ui, 36);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // status

    public long mDirtyFlags = -1L;
    /**
     * Array size 37 is the root at slot 0 plus slots 1 to 36. Adding an id at a higher slot
     * requires raising it.
     */
    public OrderNaviMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public OrderNaviMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of sequence because the base constructor's parameters are
        // name-sorted: bindings[5], auto_mode, comes first and bindings[15], bounce, second. For
        // example, navi_stop is slot 35, cast to AppCompatButton and stored as naviStop; a view of
        // another class at that id would throw ClassCastException here. A local field count of 0
        // means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[22]
            , (com.tencent.map.navi.car.CarNaviView) bindings[34]
            , (android.widget.Button) bindings[36]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.Switch) bindings[29]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Switch) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Switch) bindings[18]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[32]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[33]
            , (android.widget.RadioGroup) bindings[8]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.Switch) bindings[30]
            , (android.view.View) bindings[1]
            , (android.widget.RadioButton) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.Switch) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.SeekBar) bindings[14]
            );
        // Slot 0 is the root ConstraintLayout, which has no entry in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must follow all field assignments. It turns the initial -1 flags into 0x2 and asks for
        // the first rebind.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 alone, dropping any other bits, then calls requestRebind() outside the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use. After
     * construction they are 0x2, so this returns true until executeBindings zeroes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears all flags, so hasPendingBindings() reports nothing pending afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }


    /**
     * Returns true only for BR.orderNaviMap, after casting the value to the navi-map model. A null
     * value passes the cast and is stored, while an object of another type throws
     * ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.orderNaviMap == variableId) {
            setOrderNaviMap((com.cq.jsh.shop.net.nav.OrderNaviMapModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Always false, because no observable field is registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    /**
     * Stores the model only. The flags are untouched and no rebind is requested, so the views keep
     * their current state. A null argument clears the stored model.
     */
    @Override
    public void setOrderNaviMap(@Nullable com.cq.jsh.shop.net.nav.OrderNaviMapModel OrderNaviMap) {
        this.mOrderNaviMap = OrderNaviMap;
    }
}
