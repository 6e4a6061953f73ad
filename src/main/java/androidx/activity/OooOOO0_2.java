/*
 * Marks a lifecycle owner that also supplies an OnBackPressedDispatcher.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

public interface OooOOO0_2
extends LifecycleOwner {
    public OnBackPressedDispatcher getOnBackPressedDispatcher();
}
