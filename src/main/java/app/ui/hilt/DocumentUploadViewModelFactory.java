/*
 * Builds a DocumentUploadViewModel for the ViewModelCreator hook and ignores the SavedStateHandle,
 * so each call returns a new instance with no restored state.
 */
package app.ui.hilt;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zaltevio.recognize.ui.fragment.DocumentUploadViewModel;

import viewmodel.ViewModelCreator;

public final class DocumentUploadViewModelFactory implements ViewModelCreator {
    @Override
    public ViewModel createViewModel(SavedStateHandle handle) {
        return new DocumentUploadViewModel();
    }
}
