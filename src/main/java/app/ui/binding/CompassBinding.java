/*
 * Abstract view-binding base that keeps final references to a compass view and a title text view,
 * handed in by a concrete subclass after it has located them in the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravotra.mesurecore.view.CompassView;

public abstract class CompassBinding extends ViewDataBinding {
   public final CompassView compassView;
   public final TextView titleView;

   public CompassBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, CompassView compassView) {
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
      this.compassView = compassView;
   }
}
