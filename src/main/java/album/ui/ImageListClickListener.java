/*
 * Handles clicks on the image list controls through one listener class whose constructor-fixed
 * action code picks the onClick branch. Action 0 imports the selection, action 1 opens the album
 * popup, and 2 or any other code reloads media through the fragment's presenter. Every branch
 * finally reports the click to the Sensors Data auto-track helper.
 */
package album.ui;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.album.AlbumHelper;
import com.zaltevio.album.bean.Album;
import com.zaltevio.album.bean.MediaItem;
import com.zaltevio.album.ui.AlbumPop;
import com.zaltevio.album.ui.ImageListFragment;

import java.util.ArrayList;

import app.device.Utils;

public final class ImageListClickListener implements View.OnClickListener {
   public final int action;
   public final ImageListFragment fragment;

   public ImageListClickListener(ImageListFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(action){
         case 0: {
            // When Utils.allowClick refuses, neither the import nor the event below runs, but the
            // click is still tracked.
            if (Utils.allowClick()) {
               ArrayList<MediaItem> selected = this.fragment.getMediaVm().selectedImages;
               Object nonEmpty;
               // An empty selection becomes null, so onImportImage only ever receives at least one
               // item.
               if (selected.isEmpty()) {
                  nonEmpty = null;
               } else {
                  nonEmpty = selected;
               }

               if (nonEmpty != null) {
                  this.fragment.onImportImage(selected);
               }

               AlbumHelper helper = AlbumHelper.instance;
               helper.getScEvent().invoke("导入");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            break;
         }
         case 1: {
            ImageListFragment target = this.fragment;
            AlbumPop pop = target.albumPop;
            if (pop != null) {
               pop.showBottom();
            }
            target.updateTabSelection(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            break;
         }
         case 2: {
            ImageListFragment target = this.fragment;
            target.updateTabSelection(view);
            // Album id "-1" with count 0 is passed here; only the second argument, 1 here and 2 in
            // the default branch, separates these tabs.
            target.mAlbumPresenter.loadMedia(new Album("-1", null, "", 0), 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            break;
         }
         default: {
            ImageListFragment target = this.fragment;
            target.updateTabSelection(view);
            target.mAlbumPresenter.loadMedia(new Album("-1", null, "", 0), 2);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
         }
      }

   }
}
