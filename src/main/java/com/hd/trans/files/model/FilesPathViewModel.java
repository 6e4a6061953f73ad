/*
 * Backs a directory browser for supported media files below the storage root. loadDirectory lists
 * one folder on an IO thread and keeps non-hidden subfolders and supported files as Audio entries.
 * It sorts them by the current sortMethod and publishes them on the main thread to audioList and
 * audiosLiveData, while pathLiveData follows the folder being shown. searchFiles runs taskGroup's
 * search in the background and reports through resultLiveData and loadingLiveData. onCleared
 * disposes the stored jobs and clears taskGroup.
 */
package com.hd.trans.files.model;

import lib.picker.core.files.data.MediaFileChecker;
import lib.picker.core.files.data.TaskGroup;
import lib.picker.core.files.sort.SortComparators;

import app.util4.FileUtils2;
import app.util4.SharedInstance;
import app.util4.StorageUtils;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hd.trans.files.bean.Audio;
import com.hd.trans.files.sort.ISort;

import schedulers.android.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**文件路径选择 - ViewModel*/
public class FilesPathViewModel extends BaseViewModel {

    /**
     * scanDirectory sets this from the IO thread each time a folder is listed, before its entries
     * are checked.
     */
    public String currentPath;
    public Disposable scanDisposable;
    public Disposable searchDisposable;
    /**
     * Must be assigned before searchFiles is called. It is cleared in onCleared.
     */
    public TaskGroup taskGroup;
    public String filterText = "";

    // 根目录和路径
    public final File rootDir = new File(FileUtils2.getSdcardPath());
    public final String rootPath = rootDir.getPath();

    // 当前音频列表
    public List<Audio> audioList = new ArrayList<>();
    // 当前路径
    public final MutableLiveData<String> pathLiveData = new MutableLiveData<>();
    // 扫描状态
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    // 标题
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    /// 音频文件列表
    public final MutableLiveData<List<Audio>> audiosLiveData = new MutableLiveData<>();
    // 搜索结果
    public final MutableLiveData<List<Audio>> resultLiveData = new MutableLiveData<>();
    // 文件扫描过滤：隐藏文件过滤
    public final FileFilter hiddenFilter = file -> !file.isHidden();

    public FilesPathViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        new MutableLiveData<>();
        setUiState(new UiState());
    }

    /**
     * The lifecycle calls this only if this view model has been added as its observer.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        // 默认加载根目录
        loadDirectory(rootDir.getAbsolutePath());
    }

    /** 加载资源文件*/
    public void loadDirectory(String path) {
        // Disposing the previous scan first keeps a slower earlier folder listing from overwriting
        // the result for the folder asked for last.
        if (scanDisposable != null) scanDisposable.dispose();
        // Scanning and sorting both run on the IO scheduler, because map sits before observeOn.
        // Only onSortedResult runs on the main thread, and the two-argument subscribe sends errors
        // there too.
        scanDisposable = Single.<List<Audio>>create(emitter -> scanDirectory(path, emitter))
                .map(this::sortAudios)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainThread())
                .subscribe(this::onSortedResult);
    }

    // 处理排序后的结果
    private void onSortedResult(List<Audio> audios, Throwable throwable) {
        // If the scan throws, audios arrives as null and throwable is set. Both the list and the
        // LiveData then receive an empty list instead.
        if (throwable != null || audios == null) audios = new ArrayList<>();
        // audioList and audiosLiveData get the same list object, so a later change to one is seen
        // through the other.
        audioList = audios;
        audiosLiveData.setValue(audios);
    }

    /** 扫描当前目录*/
    private void scanDirectory(String path, SingleEmitter<List<Audio>> consume) {
        List<Audio> filesList = new ArrayList<>();
        File parent = path.equals(rootPath) ? new File(rootPath) : new File(path);
        // 过滤隐藏文件
        File[] files = parent.listFiles(hiddenFilter);

        // Uses postValue rather than setValue, because this runs on the IO thread.
        currentPath = parent.getPath();
        pathLiveData.postValue(currentPath);

        // listFiles returns null when the path is not a readable directory. The empty array then
        // yields an empty result instead of a failure.
        if (files == null) {
            files = new File[0];
        }

        // Used to hide sibling folders of the external storage root. When listing the folder that
        // contains that root, only the root itself is kept among its subfolders.
        File external = new File(StorageUtils.getExternalStorageRoot());
        for (File file : files) {
            long modifiedTime = file.lastModified();
            // An Audio is built for every entry, but it is added to the list only if one of the
            // branches below keeps it.
            Audio audio = new Audio(0, file.getName(), file.getAbsolutePath(), modifiedTime, 0L, file.length());

            if (file.isDirectory()) {
                final String fileName = file.getName();
                // 跳过 17rd、proc 目录，以及与外部存储目录同级的其他目录
                if (!fileName.equals("17rd") && !fileName.equals("proc")
                        && (!file.getParent().equals(external.getParent())
                        || file.getPath().equals(external.getPath()))) {
                    audio.displayName = file.getName();
                    audio.url = file.getAbsolutePath();
                    // year holds the full modified date formatted as yyyy-MM-dd, not just the
                    // year.
                    audio.year = new SimpleDateFormat("yyyy-MM-dd").format(new Date(modifiedTime));
                    audio.modifiedTime = modifiedTime;
                    audio.size = file.length();
                    audio.isDir = true;
                    filesList.add(audio);
                }
            } else if (file.isFile()) {
                String filePath = file.getAbsolutePath();
                boolean isSuppoerted = false;
                // A file counts only when MediaFileChecker accepts its path and the file still
                // exists. Other files are left out of the listing.
                if (!TextUtils.isEmpty(filePath)) {
                    File temp = new File(filePath);
                    if (MediaFileChecker.isSupportedFile(filePath) && temp.exists()) {
                        isSuppoerted = true;
                    }
                }

                if (isSuppoerted) {
                    audio.year = new SimpleDateFormat("yyyy-MM-dd").format(new Date(modifiedTime));
                    audio.size = file.length();
                    audio.displayName = file.getName();
                    audio.url = file.getAbsolutePath();
                    audio.modifiedTime = modifiedTime;

                    // The retriever is released in finally whether or not setDataSource fails, so
                    // its native resources are freed for each file.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(audio.url);
                    } catch (RuntimeException unreadable) {
                        // 无法读取的媒体文件仍然列出
                    } finally {
                        try {
                            retriever.release();
                        } catch (Exception releaseError) {
                            // 忽略释放异常
                        }
                    }
                    filesList.add(audio);
                }
            }
        }
        // Folders and files are mixed in one list, and sortAudios sets their order afterwards.
        consume.onSuccess(filesList);
    }

    /**
     * Sorts in place and returns the same list object. It runs on the IO thread and reads
     * sortMethod's current value there.
     */
    private List<Audio> sortAudios(List<Audio> list) {
        getApplication();
        // Creates SharedInstance.instance if it is still null, checking again inside a lock on its
        // class.
        if (SharedInstance.instance == null) {
            synchronized (SharedInstance.class) {
                if (SharedInstance.instance == null) {
                    SharedInstance.instance = new SharedInstance();
                }
            }
        }
        Objects.requireNonNull(SharedInstance.instance);
        // 按选中的排序方式选择比较器，未选时按修改时间从新到旧
        switch (sortMethod.getValue() != null ? sortMethod.getValue() : ISort.SortMethod.changeTimeNew2Old) {
            case sizeSmall2Big:
                Collections.sort(list, new SortComparators().sizeSmall2Big);
                break;

            case sizeBig2Small:
                Collections.sort(list, new SortComparators().sizeBig2Small);
                break;

            case nameA2Z:
                Collections.sort(list, new SortComparators().nameA2Z);
                break;

            case nameZ2A:
                Collections.sort(list, new SortComparators().nameZ2A);
                break;

            case createTimeNew2Old:
                Collections.sort(list, new SortComparators().createTimeNew2Old);
                break;

            case createTimeOld2New:
                Collections.sort(list, new SortComparators().createTimeOld2New);
                break;

            case changeTimeNew2Old:
                Collections.sort(list, new SortComparators().changeTimeNew2Old);
                break;

            case changeTimeOld2New:
                Collections.sort(list, new SortComparators().changeTimeOld2New);
                break;

            default:
                break;
        }
        return list;
    }

    // 搜索文件
    public final Disposable searchFiles(ArrayList<String> paths, String query) {
        // The caller receives the Disposable, and onCleared disposes only what is held in
        // searchDisposable. Any error, including an unassigned taskGroup, only resets
        // loadingLiveData to false and leaves resultLiveData as it was.
        return Single.<List<Audio>>create(emitter -> notifySearchResult(paths, query, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainThread())
                .subscribe(this::publishResult, throwable -> loadingLiveData.setValue(false));
    }

    // 通知搜索结果
    private void notifySearchResult(ArrayList<String> paths, String query, SingleEmitter<List<Audio>> consume) {
        loadingLiveData.postValue(true);
        // Loading is set to true before the search starts. The list that taskGroup.search returns
        // for these paths and this query is emitted as the result.
        consume.onSuccess(taskGroup.search(3, paths, query));
    }

    @Override
    public void onCleared() {
        // Stops a running scan or search so that their main-thread callbacks do not touch LiveData
        // after the view model is cleared.
        if (scanDisposable != null) scanDisposable.dispose();
        if (searchDisposable != null) searchDisposable.dispose();
        if (taskGroup != null) taskGroup.clear();
        super.onCleared();
    }

    // 发布搜索结果
    private void publishResult(List<Audio> audios) {
        // Sets the results before clearing loading, both on the main thread.
        resultLiveData.setValue(audios);
        loadingLiveData.setValue(false);
    }

    public static class FilesPathViewModelFactory implements ViewModelProvider.Factory {
        public final Application application;

        public FilesPathViewModelFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not checked. This factory always builds a FilesPathViewModel, so
            // asking it for any other class fails at the cast in the caller.
            return (T) new FilesPathViewModel(application);
        }
    }
}
