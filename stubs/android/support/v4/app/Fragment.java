// Stand-in for the support library's Fragment, the type arouter-api 1.5.2 tests a fragment route's new instance
// against (the app is on AndroidX and no Jetifier rewrites the served jar). The app's fragments are AndroidX ones, so
// none is an instance of this; the container gives them their arguments (BetterBaseActivity.createFragmentFromIntent).
package android.support.v4.app;

import android.os.Bundle;

public abstract class Fragment {
    public abstract void setArguments(Bundle args);
}
