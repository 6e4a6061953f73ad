/*
 * Builds one view-model type from a SavedStateHandle, for lookup by MapViewModelFactory.
 */
package viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelCreator<T extends ViewModel> {
    T createViewModel(SavedStateHandle handle);
}
