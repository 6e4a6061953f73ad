/*
 * Routes a view click to one of two static handlers, chosen by which constructor built the
 * listener. The notification constructor sets kind 0 and the adapter constructor sets kind 1.
 * onClick casts the three stored objects back to that constructor's parameter types and passes
 * them on together with the clicked view.
 */
package ui2;

import app.util4.NotificationHelper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.files.adapter.BaseAdapter;

public final class ClickListener
  implements View.OnClickListener
{
  /**
   * Chooses the handler in onClick: only 0 picks the notification path, and any other value picks
   * the adapter path.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  
  public ClickListener(NotificationHelper helper, Dialog dialog, Context context)
  {
    this.kind = 0;
    this.first = helper;
    this.second = dialog;
    this.third = context;
  }
  
  public ClickListener(BaseAdapter adapter, RecyclerView.ViewHolder holder, View view)
  {
    this.kind = 1;
    this.first = adapter;
    this.second = holder;
    this.third = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    switch (this.kind)
    {
    case 0: 
      NotificationHelper.openNotificationSettings((NotificationHelper)this.first, (Dialog)this.second, (Context)this.third, v);
      return;
    default: 
      // The casts match the adapter constructor, which is the only constructor that sets a kind
      // other than 0.
      BaseAdapter.notifyItemChildClick((BaseAdapter)this.first, (RecyclerView.ViewHolder)this.second, (View)this.third, v);
      return;
    }
  }
}
