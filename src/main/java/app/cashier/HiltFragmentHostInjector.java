/*
 * Cast target for the fragment component when injecting a VipTwoYearFragment host.
 */
package app.cashier;

public interface HiltFragmentHostInjector {
    void injectHost(VipTwoYearFragment host);
}
