// Stand-in for the data-binding mapper generated for BaseRecyclerViewAdapterHelper (BRVAH's AAR does not carry it; the
// app's mapper lists it in collectDependencies). BRVAH has no binding layouts, so it binds none.
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
