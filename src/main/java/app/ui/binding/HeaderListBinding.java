/*
 * Concrete binding for a header-and-list layout. mapBindings walks the root once and fills a
 * four-slot array using idMap. The private constructor casts the slots to a TextView, a
 * RecyclerView and an AppCompatTextView and passes them to ListHeaderBinding2. No variables are
 * bound, so dirtyFlags only records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.pytorch.R;

public class HeaderListBinding extends ListHeaderBinding2 {

/**
 * Maps view ids to slots in the bindings array; slot 0 is absent here and is read as the root
 * LinearLayout.
 */
public static final SparseIntArray idMap=new SparseIntArray();

/**
 * Starts at -1 so the binding reads as pending until invalidateAll sets it to 1; 0 means nothing
 * is pending.
 */
public long dirtyFlags=-1L;

static{idMap.put(R.id.title,1);
// Slot 2 is cast to RecyclerView and slot 3 to TextView, so these ids must name views of those
// types.
idMap.put(2131297673,2);
idMap.put(2131296632,3);
}public HeaderListBinding(DataBindingComponent bindingComponent,View root){this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,4,null,idMap));
}private HeaderListBinding(DataBindingComponent bindingComponent,View root,Object[]bindings){super(bindingComponent,root,0,(TextView)bindings[3],(RecyclerView)bindings[2],(AppCompatTextView)bindings[1]);((LinearLayout)bindings[0]).setTag(null);root.setTag(androidx.databinding.library.R.id.dataBinding,this);invalidateAll();
}@Override public void executeBindings(){synchronized(this){this.dirtyFlags=0;
}}@Override public boolean hasPendingBindings(){synchronized(this){if(this.dirtyFlags==0){return false;
}return true;
}}@Override public void invalidateAll(){synchronized(this){this.dirtyFlags=1;
}requestRebind();
}}
