/*
 * Partial item holding a code, label and hint, convertible to a ViewItem or, given a gravity, to
 * an ItemSpec.
 */
package ui.model;

public final class ItemDraft {

    public int code;

    public String label;

    public String hint;

    public ItemDraft(int code, String label, int iconRes, String hint) {
        this.code = code;
        this.label = label;
        this.hint = hint;
    }

    /**
     * In both conversions the hint fills the subtitle slot and the icon is always 0.
     */
    public ViewItem toItem(){
        return new ViewItem(code,label,0,hint,null,null,0,null,0,null,null);
    }


    public ItemSpec toSpec(int gravity){
        return new ItemSpec(code,label,0,hint,null,null,gravity,null);
    }

}
