/*
 * Holds final references to the avatar image, badge image and name text of one inflated layout, so
 * callers reach these views through fields instead of looking them up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarBinding2 extends ViewDataBinding {
  public final ShapeableImageView avatarImage;

  public final AppCompatImageView badgeImage;

  public final TextView nameView;

  /**
   * Four views arrive in layout order, but extraLayout is accepted without being kept in any
   * field.
   */
  public AvatarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, AppCompatImageView badgeImage,
      LinearLayoutCompat extraLayout, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameView = nameView;
  }
}
