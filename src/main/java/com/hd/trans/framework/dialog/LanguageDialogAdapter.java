/*
 * Node-tree adapter for the language picker list. Group nodes are drawn as full-width title rows
 * and language nodes as selectable items, and getItemType decides which provider draws each
 * position.
 */
package com.hd.trans.framework.dialog;

import app.core.common.view.provider.FullSpanTitleProvider;
import app.core.common.view.provider.LanguageItemProvider;

import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.LanguageGroup;

import java.util.List;

import com.chad.library.adapter.base.BaseNodeAdapter;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class LanguageDialogAdapter extends BaseNodeAdapter {

    public LanguageDialogAdapter() {
        super(null);
        // Starts with no data; the picker dialog supplies the nodes later through setNewData.
        addFullSpanNodeProvider(new FullSpanTitleProvider());
        addNodeProvider(new LanguageItemProvider());
    }

    /**
     * LanguageGroup maps to type 0 and SolneRoLanguage to type 1. Any other node yields -1.
     */
    @Override
    public int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode node = list.get(i);
        if (node instanceof LanguageGroup) {
            return 0;
        }
        if (node instanceof SolneRoLanguage) {
            return 1;
        }
        return -1;
    }
}
