/*
 * Abstract holder of the home screen's views and view model. A subclass resolves the views and
 * passes them to the constructor, which stores them in final fields. The subclass also supplies
 * setViewModel, so getViewModel returns what it stored.
 */
package u3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.start.main.ui.home.HomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the grab-order hall: the status bar spacer, the refreshable order list and the empty
 * hint.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final View titleBar;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView orderList;

  public final TextView emptyView;

  /**
   * Written by the subclass's setViewModel; null until then.
   */
  public HomeViewModel mViewModel;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleBar, SmartRefreshLayout refreshLayout, RecyclerView orderList, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.orderList = orderList;
    this.emptyView = emptyView;
  }

  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each implementation decides whether setting the model triggers a rebind.
   */
  public abstract void setViewModel(HomeViewModel viewModel);
}
