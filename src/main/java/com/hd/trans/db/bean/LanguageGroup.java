/*
 * Groups language entries under a name, as a header node for a node-based list adapter. Children
 * are added lazily and returned as the node's child list. The group reports item type 0, while its
 * SolneRoLanguage children report 1. Equality and hashing use the name alone, so two groups with
 * the same name are equal whatever children they hold.
 */
package com.hd.trans.db.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 语言分组,为展示列表
 */
public class LanguageGroup extends BaseNode implements MultiItemEntity {
    private String name;
    /**
     * Stays null until setItems or the first addItem, so getChildNode can return null.
     */
    private List<BaseNode> items;

    public LanguageGroup() {}
    public LanguageGroup(String name) {
        this.name = name;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return items;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(List<BaseNode> items) {
        this.items = items;
    }


    public void addItem(SolneRoLanguage language) {
        if(items == null)
            items = new ArrayList<>();
        items.add(language);
    }

    public void clearItems() {
        // Empties the existing list in place, so a caller still holding the list from getChildNode
        // sees it emptied.
        if(items != null)
            items.clear();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LanguageGroup that = (LanguageGroup) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
