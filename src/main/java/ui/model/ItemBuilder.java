/*
 * Holds an item code and produces ItemDraft or ViewItem objects that carry that code, with their
 * other fields empty.
 */
package ui.model;

public final class ItemBuilder {

    public int code;
    /**
     * The title argument is not stored.
     */
    public ItemBuilder(int code, String title) {
        this.code = code;
    }

    public ItemDraft createDraft(String subtitle){
        return new ItemDraft(code,null,0,subtitle);
    }

    public ViewItem createItem(){
        return new ViewItem(code,null,0,null,null,null,0,null,0,null,null);
    }

}
