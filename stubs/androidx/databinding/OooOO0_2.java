// Stand-in for the AndroidX Data Binding runtime (not served on Maven Central): DataBindingUtil under the name R8
// gave it in the app; OooO00o(view) is DataBindingUtil.bind(view).
package androidx.databinding;

import android.view.View;

public final class OooOO0_2 {
    private OooOO0_2() {
    }

    public static <T extends ViewDataBinding> T OooO00o(View root) {
        return DataBindingUtil.bind(root);
    }
}
