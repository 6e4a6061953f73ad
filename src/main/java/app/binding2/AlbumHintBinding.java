package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltevio.album.R;

/** The binding of the album's dialog_album layout: the animation and the confirm text. */
public class AlbumHintBinding extends LottieHintBindingBase {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.lottieView, 1);
      viewIdMap.put(R.id.sureText, 2);
   }

   public AlbumHintBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
   }

   private AlbumHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (TextView) bindings[2]);
      ((View) bindings[0]).setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
