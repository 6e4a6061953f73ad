/*
 * Declares the hook through which a component injects an IdPhotoSpecFragment.
 */
package app.hilt.fragment;

public interface FragmentInjectorTwo {
    public void injectFragment(IdPhotoSpecFragment fragment);
}
