// Stand-in for the AndroidX Data Binding adapters library (databinding-adapters, not served on Maven Central): its
// mapper, which the app's mappers list in collectDependencies. The library has no binding layouts, so it binds none.
package androidx.databinding.library.baseAdapters;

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
