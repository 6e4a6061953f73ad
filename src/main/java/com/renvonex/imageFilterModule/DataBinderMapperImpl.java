/*
 * Maps layout resource ids to generated data-binding classes for one layout,
 * layout_image_item_filter. A view is bound only when its root tag matches the tag expected for
 * that layout. Unknown layouts return null, and the base-adapters mapper is listed as a dependency
 * to handle other layouts.
 */
package com.renvonex.imageFilterModule;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import filterbinding.LayoutImageItemFilterBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_LAYOUTIMAGEITEMFILTER = 1;

  /**
   * SparseIntArray.get returns 0 for missing keys, so the > 0 checks below reject any layout this
   * mapper does not know.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(1);

  static {
    layoutCodes.put(R.layout.layout_image_item_filter, LAYOUT_LAYOUTIMAGEITEMFILTER);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Chains in the base-adapters mapper so that its layouts resolve through this one too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTIMAGEITEMFILTER: {
          // The tag must equal the exact string, so a view inflated from another variant of the
          // layout throws instead of binding.
          if ("layout/layout_image_item_filter_0".equals(tag)) {
            return new LayoutImageItemFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_item_filter is invalid. Received: " + tag);
        }
      }
    }
    // Null lets the caller try other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = DataBinderMapperImpl.LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTagMap {

    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);
    static {
      tagToLayoutId.put("layout/layout_image_item_filter_0", R.layout.layout_image_item_filter);
    }
  }
}
