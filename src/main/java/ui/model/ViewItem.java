/*
 * Holds the display data for one list item and implements ItemUpdater, so that title, subtitle and
 * icon changes are passed on to a delegate when one is attached. With no delegate the setters only
 * touch this object's own fields, and setIconRes then does nothing at all.
 */
package ui.model;

import android.view.View;
import android.widget.RelativeLayout;

public class ViewItem implements ItemUpdater {
    /**
     * Optional receiver of setter calls; it may stay null.
     */
    public ItemUpdater delegate;

    public Callbacks callbacks;

    /**
     * Filled from the first constructor argument, which ItemBuilder, ItemDraft and ItemSpec pass
     * as their code.
     */
    public int index;
    /**
     * 标题
     */
    public String title;
    /**
     * 图标res
     */
    public int iconRes;
    /**
     * 副标题
     */
    public String subtitle;

    /**
     * 自定义组件
     */
    public View customView;
    /**
     * 自定义组件布局
     */
    public RelativeLayout.LayoutParams layoutParams;

    /**
     * Item padding
     */
    public int padding;

    /**
     * 额外字段
     */
    public String tag;

    public int gravity;

    public String hint;

    /**
     * Only index, title, iconRes, subtitle, padding, tag and gravity are taken from the arguments.
     */
    public ViewItem(int index,
                    String title, int iconRes,
                    String subtitle,
                    View view,
                    RelativeLayout.LayoutParams layoutParams,
                    int padding, String tag,
                    int gravity,
                    String hint,
                    ViewItemClickProvider onClickProvider) {
        this.index = index;
        this.title = title;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
        this.customView = null;
        this.padding = padding;
        this.tag = tag;
        this.gravity = gravity;
        this.hint = null;
        this.layoutParams = null;
    }

    @Override
    public void setTitle(String title) {
        if (delegate != null) {
            delegate.setTitle(title);
        }
        this.subtitle = title;
    }

    @Override
    public void setIconRes(int iconRes) {
        if (delegate != null) {
            delegate.setIconRes(iconRes);
        }
    }


    @Override
    public void setSubtitle(String subtitle) {
        if (delegate != null) {
            delegate.setSubtitle(subtitle);
        }
        this.tag = subtitle;
    }

}
