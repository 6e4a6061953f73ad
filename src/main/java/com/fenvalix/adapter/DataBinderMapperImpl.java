/*
 * Connects four layout resources to their generated binding classes. The framework resolves
 * layouts in two directions. getLayoutId turns a root view tag into an R.layout id through
 * InnerLayoutIdLookup. getDataBinder turns that id into a local constant through layoutIds, checks
 * that the view's tag matches the expected "layout/<name>_0" string, and builds the matching
 * binding. collectDependencies adds the base adapters mapper, so its layouts are resolved
 * alongside these four.
 */
package com.fenvalix.adapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.LinearContainerBinding;
import app.binding.ReloadMessageBinding;
import app.binding.SpaceContainerBinding;
import app.binding.FrameContainerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SIMPLEADAPTERVHEMPTY = 1;

  private static final int LAYOUT_SIMPLEADAPTERVHFAIL = 2;

  private static final int LAYOUT_SIMPLEADAPTERVHLOADING = 3;

  private static final int LAYOUT_SPACEVM = 4;

  /**
   * Maps R.layout ids to the local constants 1–4. SparseIntArray.get returns 0 for an id that was
   * never put, so callers test for a value greater than 0 to tell registered layouts from unknown
   * ones.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.simple_adapter_vh_empty, LAYOUT_SIMPLEADAPTERVHEMPTY);
    layoutIds.put(R.layout.simple_adapter_vh_fail, LAYOUT_SIMPLEADAPTERVHFAIL);
    layoutIds.put(R.layout.simple_adapter_vh_loading, LAYOUT_SIMPLEADAPTERVHLOADING);
    layoutIds.put(R.layout.space_vm, LAYOUT_SPACEVM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency that is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id gives 0, skips the whole block and ends in a null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only registered layouts reach this point. A null tag throws before the switch, while a
      // wrong non-null tag throws IllegalArgumentException in the matching case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SIMPLEADAPTERVHEMPTY: {
          // The tag must match exactly, so a "_1" suffix or another layout's tag is rejected with
          // an exception instead of returning null.
          if ("layout/simple_adapter_vh_empty_0".equals(tag)) {
            return new LinearContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_adapter_vh_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLEADAPTERVHFAIL: {
          if ("layout/simple_adapter_vh_fail_0".equals(tag)) {
            return new ReloadMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_adapter_vh_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLEADAPTERVHLOADING: {
          if ("layout/simple_adapter_vh_loading_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_adapter_vh_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_SPACEVM: {
          if ("layout/space_vm_0".equals(tag)) {
            return new SpaceContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for space_vm is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant returns null for a null or empty array. For a registered layout it
    // only validates the first view's tag, since no case builds a binding from several roots, so
    // this method always returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the inverse of the tag strings checked in getDataBinder. A layout added here also
     * needs a layoutIds entry and a switch case, or its binding is never created.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/simple_adapter_vh_empty_0", R.layout.simple_adapter_vh_empty);
      sKeys.put("layout/simple_adapter_vh_fail_0", R.layout.simple_adapter_vh_fail);
      sKeys.put("layout/simple_adapter_vh_loading_0", R.layout.simple_adapter_vh_loading);
      sKeys.put("layout/space_vm_0", R.layout.space_vm);
    }
  }
}
