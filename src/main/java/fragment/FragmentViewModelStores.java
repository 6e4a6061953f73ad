package fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import app.map.model.OooOO0_2;

public final class FragmentViewModelStores {
    /**
     * Returns the host activity's store, not the fragment's. requireActivity throws
     * IllegalStateException when the fragment is detached.
     */
    public static ViewModelStore getViewModelStore(Fragment fragment, String activityMessage, String storeMessage) {
        ComponentActivity requireActivity = fragment.requireActivity();
        OooOO0_2.OooO0Oo(requireActivity, activityMessage);
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        OooOO0_2.OooO0Oo(viewModelStore, storeMessage);
        return viewModelStore;
    }
}
