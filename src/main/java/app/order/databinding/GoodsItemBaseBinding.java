/*
 * Holds the four views of a goods list item, a RoundedImageView and three TextViews, as final
 * fields. They are assigned once through the constructor, which forwards the local field count to
 * ViewDataBinding. Subclasses must pass the views in the parameter order ivGoods, tvBtn, tvNum,
 * tvTitle.
 */
package app.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.library.widget.imageview.RoundedImageView;

public abstract class GoodsItemBaseBinding extends ViewDataBinding{
	@NonNull
	public final RoundedImageView ivGoods;
	@NonNull
	public final TextView tvBtn;
	@NonNull
	public final TextView tvNum;
	@NonNull
	public final TextView tvTitle;
    public GoodsItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivGoods, TextView tvBtn, TextView tvNum, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoods = ivGoods;
        this.tvBtn = tvBtn;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

}
