/*
 * Maps the paging list layout to its binding class for the data-binding framework. The framework
 * passes a layout id and a root view, and any other layout gets null so that another mapper can
 * answer it.
 */
package com.common.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import s2.BaseActivityPagingListBinding;

/**
 * Binding lookup of the common module, which the start and user mappers list. Its one
 * data-binding layout is the paging list screen.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The root view must carry the tag "layout/base_activity_paging_list_0"; any other tag on
        // this layout throws instead of binding.
        if (layoutId == R.layout.base_activity_paging_list) {
            final Object tag = view.getTag();
            if ("layout/base_activity_paging_list_0".equals(tag)) {
                return new BaseActivityPagingListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for base_activity_paging_list is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so this form returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // An unknown tag gives 0.
        return "layout/base_activity_paging_list_0".equals(tag) ? R.layout.base_activity_paging_list : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
