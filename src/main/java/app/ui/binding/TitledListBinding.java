/*
 * Abstract binding for a titled list layout. It keeps the title view, an icon, an included title
 * binding, a RecyclerView and a subtitle view as final fields assigned once in the constructor.
 * Subclasses implement setClickListener and setText. The getters return the mClickListener and
 * mText fields as they stand, which may be null.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class TitledListBinding extends ViewDataBinding {

	public final AppCompatTextView titleView;
	public final AppCompatImageView icon;
	public final SearchItemBinding titleLayout;
	public final RecyclerView recyclerView;
	public final AppCompatTextView subtitleView;
	public View.OnClickListener mClickListener;
	public String mText;

	public TitledListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView,
			AppCompatImageView icon, SearchItemBinding titleLayout, RoundRectView firstShape, RoundRectView secondShape,
			RecyclerView recyclerView, AppCompatTextView subtitleView, AppCompatTextView footerView) {
		// The superclass gets the local field count first; the view fields are assigned after it
		// and never change.
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
		this.icon = icon;
		this.titleLayout = titleLayout;
		this.recyclerView = recyclerView;
		this.subtitleView = subtitleView;
	}

	public abstract void setClickListener(View.OnClickListener clickListener);

	public abstract void setText(String text);

	/**
	 * Returns the field directly, so it reflects whatever a subclass last stored there.
	 */
	public View.OnClickListener getClickListener() {
		return mClickListener;
	}

	public String getText() {
		return mText;
	}
}
