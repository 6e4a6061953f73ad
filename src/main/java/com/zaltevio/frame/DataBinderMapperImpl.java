/*
 * Maps seven layout resources to their binding classes for the data binding runtime. getDataBinder
 * turns a layout id into a local number from 1 to 7 through layoutIdMap. It then checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId goes the other way, from that tag string back to the layout id through LayoutTagMap,
 * and collectDependencies supplies two further mappers. layoutIdMap, the switch and LayoutTagMap
 * must list the same seven layouts with the same tag strings, or lookups in one direction fail.
 */
package com.zaltevio.frame;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.base.DialogLoadingBinding;
import app.binding.base.FooterErrorBinding;
import app.binding.base.FooterLoadingBinding;
import app.binding.base.FooterNoMoreBinding;
import app.binding.base.FooterNormalBinding;
import app.binding.base.FragmentModuleBinding;
import app.binding.base.FragmentWebBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not a layout of this mapper".
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(7);

  static {
    layoutIdMap.put(R.layout.better_dialog_loading, 1);
    layoutIdMap.put(R.layout.better_fragment_module, 2);
    layoutIdMap.put(R.layout.better_fragment_web, 3);
    layoutIdMap.put(R.layout.rv_item_footer_error, 4);
    layoutIdMap.put(R.layout.rv_item_footer_loading, 5);
    layoutIdMap.put(R.layout.rv_item_footer_nomoredata, 6);
    layoutIdMap.put(R.layout.rv_item_footer_normal, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding fresh instances of both mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvalix.adapter.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.rv_item_footer_error gives 4, the root tag must then be
    // "layout/rv_item_footer_error_0", and a FooterErrorBinding is returned; an unknown layout id
    // gives 0 and falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout known here but inflated without a tag cannot be matched, so it throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "_0" tag; any other tag throws IllegalArgumentException
      // naming the value received, so a known layout never yields null.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/better_dialog_loading_0".equals(tag)) {
            return new DialogLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for better_dialog_loading is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/better_fragment_module_0".equals(tag)) {
            return new FragmentModuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for better_fragment_module is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/better_fragment_web_0".equals(tag)) {
            return new FragmentWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for better_fragment_web is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/rv_item_footer_error_0".equals(tag)) {
            return new FooterErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_footer_error is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/rv_item_footer_loading_0".equals(tag)) {
            return new FooterLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_footer_loading is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/rv_item_footer_nomoredata_0".equals(tag)) {
            return new FooterNoMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_footer_nomoredata is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/rv_item_footer_normal_0".equals(tag)) {
            return new FooterNormalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_footer_normal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
    // Null and unknown tags both give 0, the same "no layout" value that layoutIdMap uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse index from each root tag string to its layout resource id; its keys must match the
   * strings tested in getDataBinder.
   */
  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIdByTag =
            new HashMap<String, Integer>(7);

    static {
      layoutIdByTag.put("layout/better_dialog_loading_0", R.layout.better_dialog_loading);
      layoutIdByTag.put("layout/better_fragment_module_0", R.layout.better_fragment_module);
      layoutIdByTag.put("layout/better_fragment_web_0", R.layout.better_fragment_web);
      layoutIdByTag.put("layout/rv_item_footer_error_0", R.layout.rv_item_footer_error);
      layoutIdByTag.put("layout/rv_item_footer_loading_0", R.layout.rv_item_footer_loading);
      layoutIdByTag.put("layout/rv_item_footer_nomoredata_0", R.layout.rv_item_footer_nomoredata);
      layoutIdByTag.put("layout/rv_item_footer_normal_0", R.layout.rv_item_footer_normal);
    }
  }
}
