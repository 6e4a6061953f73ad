package lib.picker.core.files.data;

/**
 * The scan state PickingFileViewModel.pickerLiveData carries to PickingFileActivity.handleScanResult (written
 * for the module; also named app.trans.files.picker.model.PickerState). Nothing sets one yet.
 */
public class PickerState {
}
