/*
 * Declares the hook through which a component injects an IdPhotoMaskHostFragment.
 */
package app.hilt.fragment;

public interface FragmentInjectorOne {
    public void injectFragment(IdPhotoMaskHostFragment fragment);

}
