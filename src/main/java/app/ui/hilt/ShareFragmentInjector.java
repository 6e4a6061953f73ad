/*
 * InjectableShareFragment casts its generated component to this type and calls inject when it
 * first attaches.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.ShareFragment;

public interface ShareFragmentInjector {

    void inject(ShareFragment fragment);
}
