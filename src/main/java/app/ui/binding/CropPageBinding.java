/*
 * Abstract binding for a crop screen that keeps four constraint layouts, the crop image view and a
 * container as final fields, each assigned once in the constructor. Subclasses implement
 * setClickListener, and the public mClickListener field is left for them to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.CropSubImageView;

public abstract class CropPageBinding extends ViewDataBinding {

	public final ConstraintLayout topLayout;
	public final ConstraintLayout middleLayout;
	public final ConstraintLayout bottomLayout;
	public final ConstraintLayout footerLayout;
	public final CropSubImageView cropImage;
	public final LinearLayout container;
	public View.OnClickListener mClickListener;

	public CropPageBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout topLayout,
			ConstraintLayout middleLayout, ConstraintLayout bottomLayout, ConstraintLayout footerLayout,
			CropSubImageView cropImage, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
			AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, LinearLayout container) {
		// The superclass takes the local field count first; the view references assigned after it
		// never change afterwards.
		super(bindingComponent, root, localFieldCount);
		this.topLayout = topLayout;
		this.middleLayout = middleLayout;
		this.bottomLayout = bottomLayout;
		this.footerLayout = footerLayout;
		this.cropImage = cropImage;
		this.container = container;
	}

	public abstract void setClickListener(View.OnClickListener clickListener);
}
