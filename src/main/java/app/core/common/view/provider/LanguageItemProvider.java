/*
 * Node provider for language rows of the language list: view type 1 selects it, and convert writes
 * the language's name into the row's text view.
 */
package app.core.common.view.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.SolneRoLanguage;

/**
 * A language row in the language dialog (view type 1): the language's name.
 */
public class LanguageItemProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.trans_item_language;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        // The cast requires each node of this type to be a SolneRoLanguage; any other node throws
        // ClassCastException.
        holder.setText(R.id.language_name, ((SolneRoLanguage) item).getName());
    }
}
