/*
 * Shows a list of home icon entries in a RecyclerView, one row per HomeIconBean. Each row is
 * inflated from home_icon_layout and gets the bean's parsed background colour, icon resource and
 * text. Each row also gets a HomeItemClickListener built from this adapter and the row position.
 * The list is kept by reference, so the caller must notify the adapter after changing it.
 */
package com.hd.trans.ui.adapter;

import a.a.a.e.click.HomeItemClickListener;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.ui.bean.HomeIconBean;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * Stored as passed, not copied; getItemCount and binding read this same list.
     */
    public ArrayList<HomeIconBean> items;
    public Context context;

    public HomeAdapter(Context context, ArrayList<HomeIconBean> iconBeans) {
        this.items = iconBeans;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout buttonLayout;
        public final ImageView iconView;
        public final TextView textView;

        public ViewHolder(View view) {
            super(view);
            // 定义点击事件的布局文件
            buttonLayout = (RelativeLayout) view.findViewById(R.id.home_icon_button);

            // 定义图标控件
            iconView = (ImageView) view.findViewById(R.id.home_icon_image);

            // 定义文本控件
            textView = (TextView) view.findViewById(R.id.home_icon_text);
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach the row itself while the
     * parent's layout params still apply.
     */
    public ViewHolder createViewHolder(ViewGroup parent) {
        // 创建一个新的视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_icon_layout, parent, false);

        // 将创建的引用返回
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The click listener captures the position at bind time, so it only stays correct if the
     * adapter is notified whenever rows move.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder; Color.parseColor
        // throws IllegalArgumentException if the bean's colour string is not a form it accepts,
        // such as "#RRGGBB".
        ViewHolder holder1 = (ViewHolder) holder;

        // 获取当前对象
        HomeIconBean iconBean = items.get(position);

        //设置背景色
        holder1.buttonLayout.setBackgroundColor(Color.parseColor(iconBean.getBackgroud()));

        // 设置图标ID
        holder1.iconView.setImageResource(iconBean.getIcon());

        // 设置文本
        holder1.textView.setText(iconBean.getText());

        //操作点击事件
        holder.itemView.setOnClickListener(new HomeItemClickListener(this, position));
    }
}
