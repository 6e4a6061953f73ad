/*
 * Item description with a code, label, icon, subtitle, gravity and tag, which toItem turns into a
 * ViewItem.
 */
package ui.model;

import android.view.View;
import android.widget.RelativeLayout;

public final class ItemSpec {

    public int code;

    public String label;

    public int iconRes;

    public String subtitle;

    public int gravity;

    public String tag;

    /**
     * Keeps the code, label, icon, subtitle, gravity and tag; the view and layout-params arguments
     * are not stored.
     */
    public ItemSpec(int code, String label, int iconRes, String subtitle, View customView, RelativeLayout.LayoutParams layoutParams, int gravity, String tag) {
        this.code=code;
        this.label=label;
        this.iconRes=iconRes;
        this.subtitle=subtitle;
        this.gravity=gravity;
        this.tag=tag;
    }

    public ViewItem toItem(){
        return new ViewItem(code,label,iconRes,subtitle,null,null,gravity,tag,0,null,null);
    }

}
