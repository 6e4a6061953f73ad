package trans.files.media.core.scan;

import com.hd.trans.files.model.FilesPathViewModel;

/** Shows the folder a file-picker search is scanning on the folder page (written for the module from FilesPathFragment). */
public class ScanListener {
    public final FilesPathViewModel viewModel;

    public ScanListener(FilesPathViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onScan(String path) {
        viewModel.pathLiveData.postValue(path);
    }
}
