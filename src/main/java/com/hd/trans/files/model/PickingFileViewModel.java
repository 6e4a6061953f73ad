/*
 * Holds the state of the file picking screen: the audios handed in at creation, the items picked
 * so far, and LiveData for tabs, path, title, enabled state, messages and selection changes.
 * onCreate builds the three source tabs, each backed by a MediaListFragment. removeItem drops a
 * picked item and announces the change. PickingViewModelFactory passes in the application and the
 * incoming audio list.
 */
package com.hd.trans.files.model;

import lib.picker.core.files.bean.MediaItem2;
import lib.picker.core.files.data.PickerState;
import lib.picker.core.files.data.TabItem;

import app.util4.FileUtils2;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hd.trans.R;
import com.hd.trans.files.bean.Audio;
import com.hd.trans.files.fragment.MediaListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**文件拾取 - model*/
public class PickingFileViewModel extends BaseViewModel {

    // 根目录
    public final File rootDir = new File(FileUtils2.getSdcardPath());
    // 当前路径
    public String currentPath = rootDir.getAbsolutePath();
    // 传入的音频
    public final List<Audio> selectedAudios = new ArrayList<>();
    // 已选择的item
    public final List<MediaItem2> selectedItems = new ArrayList<>();
    // 标签页列表
    public final MutableLiveData<List<TabItem>> tabsLiveData = new MutableLiveData<>();
    public final MutableLiveData<PickerState> pickerLiveData = new MutableLiveData<>();
    // 路径
    public final MutableLiveData<String> pathLiveData = new MutableLiveData<>(currentPath);
    // 标题
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    // 使能
    public final MutableLiveData<Boolean> enabledLiveData = new MutableLiveData<>();
    // 消息
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    // 已选择的文件
    public final MutableLiveData<Pair<List<MediaItem2>, MediaItem2>> selectionLiveData = new MutableLiveData<>();



    /**
     * A null audios leaves selectedAudios empty. Otherwise its entries are copied, so later
     * changes to the caller's list are not seen here.
     */
    public PickingFileViewModel(@NonNull Application application, List<Audio> audios) {
        super(application);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MediatorLiveData<>();
        new MediatorLiveData<>();
        if (audios != null) {
            selectedAudios.clear();
            selectedAudios.addAll(audios);
        }

        setUiState(new UiState());
    }

    // 删除单个文件
    public void removeItem(MediaItem2 mediaItem2) {
        // Items not in the list are ignored and produce no selectionLiveData event.
        if (selectedItems.contains(mediaItem2)) {
            selectedItems.remove(mediaItem2);
            // The pair carries the live selectedItems list itself plus the removed item, so
            // observers see later changes to the list through the same object.
            selectionLiveData.setValue(new Pair<>(selectedItems, mediaItem2));
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        ArrayList<TabItem> tabItems = new ArrayList<>();
        // picking_file_tabs needs at least three names. Tab i uses name i and
        // MediaListFragment.newInstance(i); for example, the second tab gets index 1.
        String[] tabNames = getApplication().getResources().getStringArray(R.array.picking_file_tabs);
        tabItems.add(new TabItem(tabNames[0], R.drawable.ic_files_home_dir_icon, MediaListFragment.newInstance(0)));
        tabItems.add(new TabItem(tabNames[1], R.drawable.ic_files_home_qq_icon, MediaListFragment.newInstance(1)));
        tabItems.add(new TabItem(tabNames[2], R.drawable.ic_files_home_wechat_icon, MediaListFragment.newInstance(2)));
        // setValue must run on the main thread, which is where lifecycle callbacks are delivered.
        tabsLiveData.setValue(tabItems);
    }

    public void refresh() {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }


    public static class PickingViewModelFactory implements ViewModelProvider.Factory {
        public final Application application;
        // 音频列表
        public final List<Audio> audios;

        /**
         * The audios argument is kept in this.audios and passed to every view model created
         * here, which copies it into its selectedAudios.
         */
        public PickingViewModelFactory(Application application, ArrayList<Audio> audios) {
            this.application = application;
            this.audios = audios;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored. Each call builds a new PickingFileViewModel from the same
            // audios list.
            return (T) new PickingFileViewModel(application, audios);
        }
    }
}
