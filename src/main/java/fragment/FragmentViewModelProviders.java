package fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.map.model.OooOO0_2;

public final class FragmentViewModelProviders {
    /**
     * Returns the host activity's default factory, not the fragment's. requireActivity throws
     * IllegalStateException when the fragment is detached.
     */
    public static ViewModelProvider.Factory getViewModelProviderFactory(Fragment fragment, String activityMessage, String factoryMessage) {
        ComponentActivity requireActivity = fragment.requireActivity();
        OooOO0_2.OooO0Oo(requireActivity, activityMessage);
        ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
        OooOO0_2.OooO0Oo(defaultViewModelProviderFactory, factoryMessage);
        return defaultViewModelProviderFactory;
    }
}
