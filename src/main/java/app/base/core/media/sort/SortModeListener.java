package app.base.core.media.sort;

import com.hd.trans.files.model.FileSortModel;

/** Told the sort mode the user confirmed in FileSortDialogFragment (written for the module from its callers). */
public interface SortModeListener {
    void onSortModeSelected(FileSortModel.ModeItem item);
}
