/*
 * Holds a back button, a TabLayout, a ViewPager and a SearchItemBinding field, plus a click
 * listener and a title string that subclasses receive through the abstract setters. The
 * constructor stores all four arguments in order.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBarBinding extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  public final TabLayout tabLayout;

  public final SearchItemBinding actionButton;

  public final ViewPager viewPager;

  /**
   * Public and mutable; null until something assigns it.
   */
  public View.OnClickListener mClickListener;

  /**
   * Also null until assigned.
   */
  public String mTitle;

  public TabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, TabLayout tabLayout,
      SearchItemBinding actionButton, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.actionButton = actionButton;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the subclass decides how the listener and the title reach the views.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTitle(String title);
}
