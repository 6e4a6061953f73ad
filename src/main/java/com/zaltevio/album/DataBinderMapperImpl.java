/*
 * Connects the album module's eight data-binding layouts to their generated binding classes. A
 * layout resource id is first turned into a local index from 1 to 8 through layoutIds.
 * getDataBinder switches on that index and checks the root view's tag before it builds the
 * matching binding. getLayoutId goes the other way, from a tag string to a resource id, through
 * LayoutTagLookup. collectDependencies hands back the mappers of four other modules for layouts
 * that this class does not know.
 */
package com.zaltevio.album;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.AlbumHintBinding;
import app.binding2.AlbumItemBinding;
import app.binding2.EmptyStateBinding;
import app.binding2.ImageCheckBinding;
import app.binding2.ImageListBinding;
import app.binding2.RecyclerViewBinding;
import app.binding2.VideoGridBinding;
import app.binding2.VideoItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and 0 means the
   * layout does not belong to this module.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(R.layout.album_fragment_image_preview, 1);
    layoutIds.put(R.layout.album_pop, 2);
    layoutIds.put(R.layout.album_vh_record_empty, 3);
    layoutIds.put(R.layout.album_vm, 4);
    layoutIds.put(R.layout.album_vm_check, 5);
    layoutIds.put(R.layout.album_vm_media, 6);
    layoutIds.put(R.layout.dialog_album, 7);
    layoutIds.put(R.layout.fragment_video_preview, 8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvalix.adapter.DataBinderMapperImpl());
    result.add(new com.zaltevio.frame.DataBinderMapperImpl());
    result.add(new com.renvonex.imageFilterModule.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a resource id from another module is not in layoutIds, so this gives 0, the
    // whole block is skipped and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated layout puts its tag on the root view, and the tag is the only check that the
      // view was really inflated from the expected layout. An untagged view throws rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must be the layout name with the "_0" suffix. When the index matches but the
          // tag does not, an IllegalArgumentException naming the layout and the tag received is
          // thrown, and null is not returned.
          if("layout/album_fragment_image_preview_0".equals(tag)) {
            return new ImageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for album_fragment_image_preview is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/album_pop_0".equals(tag)) {
            return new RecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for album_pop is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/album_vh_record_empty_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for album_vh_record_empty is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/album_vm_0".equals(tag)) {
            return new AlbumItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for album_vm is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/album_vm_check_0".equals(tag)) {
            return new ImageCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for album_vm_check is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/album_vm_media_0".equals(tag)) {
            return new VideoGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for album_vm_media is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/dialog_album_0".equals(tag)) {
            return new AlbumHintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_album is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_video_preview_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_preview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and only for layouts of this module. For any input
    // that does not throw, the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutTags.get(tag);
    // Unknown tags also map to 0, matching the value that layoutIds.get uses for "not found".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The reverse of the tag checks in getDataBinder. The keys must match those string literals
   * exactly for getLayoutId to find a layout.
   */
  public static class LayoutTagLookup {
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(8);
    static {
      layoutTags.put("layout/album_fragment_image_preview_0", R.layout.album_fragment_image_preview);
      layoutTags.put("layout/album_pop_0", R.layout.album_pop);
      layoutTags.put("layout/album_vh_record_empty_0", R.layout.album_vh_record_empty);
      layoutTags.put("layout/album_vm_0", R.layout.album_vm);
      layoutTags.put("layout/album_vm_check_0", R.layout.album_vm_check);
      layoutTags.put("layout/album_vm_media_0", R.layout.album_vm_media);
      layoutTags.put("layout/dialog_album_0", R.layout.dialog_album);
      layoutTags.put("layout/fragment_video_preview_0", R.layout.fragment_video_preview);
    }
  }
}
