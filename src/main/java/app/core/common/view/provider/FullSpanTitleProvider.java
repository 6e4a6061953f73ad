/*
 * Node provider that binds group title rows of the language list: view type 0 selects this
 * provider, and convert writes the group's name into the title view.
 */
package app.core.common.view.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.LanguageGroup;

/**
 * A group's title row in the language dialog (view type 0, spanning the row).
 */
public class FullSpanTitleProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.trans_item_language_title;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        // The cast requires every node given here to be a LanguageGroup; any other node throws
        // ClassCastException.
        holder.setText(R.id.language_group_title, ((LanguageGroup) item).getName());
    }
}
