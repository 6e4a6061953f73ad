/*
 * Holds the generated resource id of the view tag where a back-pressed dispatcher owner is kept.
 */
package androidx.activity;

public final class R$id {
    public static final int view_tree_on_back_pressed_dispatcher_owner;

    private R$id() {
    }

    static {
        view_tree_on_back_pressed_dispatcher_owner = 2131298427;
    }
}
