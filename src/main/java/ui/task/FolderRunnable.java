/*
 * Defers one of six static JZMediaSystemAssertFolder handlers, each taking only the folder, behind
 * a Runnable built with the folder and an action code. Codes 0 to 4 select runPrepare, runStart,
 * runPause, runPrepared and runCompletion in that order; any other code, negatives included, runs
 * runSeekComplete.
 */
package ui.task;

import com.zaltevio.album.utils.media.JZMediaSystemAssertFolder;

public final class FolderRunnable implements Runnable {
   public final int action;
   public final JZMediaSystemAssertFolder folder;

   public FolderRunnable(JZMediaSystemAssertFolder folder, int action) {
      this.action = action;
      this.folder = folder;
   }

   @Override
   public final void run() {
      switch(action){
         case 0:
            JZMediaSystemAssertFolder.runPrepare(this.folder);
            break;
         case 1:
            JZMediaSystemAssertFolder.runStart(this.folder);
            break;
         case 2:
            JZMediaSystemAssertFolder.runPause(this.folder);
            break;
         case 3:
            JZMediaSystemAssertFolder.runPrepared(this.folder);
            break;
         case 4:
            JZMediaSystemAssertFolder.runCompletion(this.folder);
            break;
         default:
            JZMediaSystemAssertFolder.runSeekComplete(this.folder);
      }

   }
}
