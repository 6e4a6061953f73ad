/*
 * Cast target for the fragment component when injecting a VipNewUserFragment.
 */
package app.cashier;

public interface HiltFragmentInjector {
    void injectHiltFragment(VipNewUserFragment fragment);
}
