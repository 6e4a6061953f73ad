/*
 * Adapter for a tree-shaped node list that shows language groups as full-width title rows and
 * languages as item rows. getItemType returns 0 for a group node, 1 for a language node and -1 for
 * any other node, and the base adapter uses that number to choose which registered provider draws
 * the row.
 */
package com.hd.trans.framework.languages;

import app.core.common.view.provider.FullSpanTitleProvider;
import app.core.common.view.provider.LanguageItemProvider;

import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.LanguageGroup;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.BaseNodeAdapter;

public class LanguageDialogAdapter extends BaseNodeAdapter {

    public SolneRoLanguage selectedLanguage;
    public LanguageDialogAdapter() {
        // Starts with no node list, so the language tree has to be handed to the adapter after
        // construction.
        super(null);
        addFullSpanNodeProvider(new FullSpanTitleProvider());
        addNodeProvider(new LanguageItemProvider());
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof LanguageGroup) {
            return 0;
        } else if (node instanceof SolneRoLanguage) {
            return 1;
        }
        // Any other node class gets -1.
        return -1;
    }

}
