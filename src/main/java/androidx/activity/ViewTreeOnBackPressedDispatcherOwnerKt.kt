/*
 * Stores the given back-press dispatcher owner as a tag on this view.
 */
package androidx.activity

import android.view.View

fun View.setOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}
