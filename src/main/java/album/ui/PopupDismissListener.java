/*
 * Forwards a dismissal to one of two owners, chosen by which constructor built the listener: kind
 * 0 calls the AlbumPop's dismiss callback with false when one is set, and kind 1 calls the
 * BaseDialog's onShown.
 */
package album.ui;

import android.content.DialogInterface;

import com.zaltevio.album.ui.AlbumPop;

import app.dialog.BaseDialog;

import kotlin.jvm.functions.Function1;

public final class PopupDismissListener implements DialogInterface.OnDismissListener {
   public final int kind;
   public final Object owner;

   public PopupDismissListener(AlbumPop pop) {
      this.kind = 0;
      this.owner = pop;
   }

   public PopupDismissListener(BaseDialog dialog) {
      this.kind = 1;
      this.owner = dialog;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      switch(kind){
         case 0:
            AlbumPop pop = (AlbumPop)owner;
            Function1 listener = pop.dismissListener;
            if (listener != null) {
               listener.invoke(Boolean.FALSE);
            }
            break;
         default:
            ((BaseDialog) owner).onShown();
      }
   }
}
