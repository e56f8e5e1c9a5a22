/*
 * Holds the views of a shop info block as final fields: a RoundedImageView logo, a RecyclerView of
 * goods and three TextViews. The constructor sets each view once and forwards the local field
 * count to ViewDataBinding. The class has no model and no setter.
 */
package app.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.library.widget.imageview.RoundedImageView;

public abstract class ShopInfoBaseBinding extends ViewDataBinding{
	@NonNull
	public final TextView baseEndAddress;
	@NonNull
	public final TextView baseStartAddress;
	@NonNull
	public final RoundedImageView ivShopLogo;
	@NonNull
	public final TextView tvShopName;
	@NonNull
	public final RecyclerView recyclerViewGoods;
    /**
     * Parameters run alphabetically, so baseEndAddress comes before baseStartAddress. Both are
     * TextViews, so they swap silently if passed in the wrong order.
     */
    public ShopInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView baseEndAddress, TextView baseStartAddress, RoundedImageView ivShopLogo, RecyclerView recyclerViewGoods, TextView tvShopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseEndAddress = baseEndAddress;
        this.baseStartAddress = baseStartAddress;
        this.ivShopLogo = ivShopLogo;
        this.recyclerViewGoods = recyclerViewGoods;
        this.tvShopName = tvShopName;
    }

}
