/*
 * Exposes the banner view and the title text of one inflated layout as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylavio.wenldbanner.CylavioBanner;

public abstract class BannerBinding2 extends ViewDataBinding {
  public final CylavioBanner banner;

  public final TextView titleView;

  /**
   * A subclass passes both views in after it has located them under the root.
   */
  public BannerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CylavioBanner banner, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.titleView = titleView;
  }
}
