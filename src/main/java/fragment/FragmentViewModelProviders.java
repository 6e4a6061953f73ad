/*
 * Fetches the host activity's default view-model factory so a fragment can build view models the
 * way its activity does. requireActivity throws when the fragment is not attached.
 */
package fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewModelProviders {
    public static ViewModelProvider.Factory getViewModelProviderFactory(Fragment fragment, String activityMessage, String factoryMessage) {
        ComponentActivity requireActivity = fragment.requireActivity();
        // Each message becomes the text of the NullPointerException thrown if that value is null.
        Intrinsics.checkNotNullExpressionValue(requireActivity, activityMessage);
        ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, factoryMessage);
        return defaultViewModelProviderFactory;
    }
}
