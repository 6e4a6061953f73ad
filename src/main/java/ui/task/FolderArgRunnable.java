/*
 * Wraps a call to one of three static JZMediaSystemAssertFolder handlers in a Runnable, so the
 * folder and two int arguments captured at construction can be run later. The action code picks
 * the handler: 0 runError, 1 runInfo, any other value runVideoSizeChanged.
 */
package ui.task;

import com.zaltevio.album.utils.media.JZMediaSystemAssertFolder;

public final class FolderArgRunnable implements Runnable {
   public final int action;
   public final JZMediaSystemAssertFolder folder;
   public final int first;
   public final int second;

   public FolderArgRunnable(JZMediaSystemAssertFolder folder, int first, int second, int action) {
      this.action = action;
      this.folder = folder;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      switch(this.action){
         case 0:
            JZMediaSystemAssertFolder.runError(this.folder, this.first, this.second);
            break;
         case 1:
            JZMediaSystemAssertFolder.runInfo(this.folder, this.first, this.second);
            break;
         default:
            JZMediaSystemAssertFolder.runVideoSizeChanged(this.folder, this.first, this.second);
      }

   }
}
