/*
 * Returns the host activity's view-model store, letting a fragment share view models with its
 * activity; requireActivity throws when the fragment is unattached.
 */
package fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewModelStores {
    public static ViewModelStore getViewModelStore(Fragment fragment, String activityMessage, String storeMessage) {
        ComponentActivity requireActivity = fragment.requireActivity();
        // A null value throws a NullPointerException carrying the given message.
        Intrinsics.checkNotNullExpressionValue(requireActivity, activityMessage);
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, storeMessage);
        return viewModelStore;
    }
}
