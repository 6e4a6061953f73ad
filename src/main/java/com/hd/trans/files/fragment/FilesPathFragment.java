/*
 * Shows a directory browser whose list stacks audio path entries above selected media items,
 * driven by two view models. The activity-scoped PickingFileViewModel sends in a title naming the
 * directory to open and filter messages. The fragment-scoped FilesPathViewModel loads directories,
 * runs filtered searches and reports back the scan path, the loading state and the current
 * directory title. Views are looked up in onViewCreated before initViewModels attaches observers
 * that write into them.
 */
package com.hd.trans.files.fragment;

import lib.picker.core.files.bean.MediaItem2;
import trans.files.media.core.scan.ScanListener;
import lib.picker.core.files.data.TaskGroup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.files.adapter.AudioPathAdapter;
import com.hd.trans.files.adapter.VideoPathAdapter;
import com.hd.trans.files.bean.Audio;
import com.hd.trans.files.model.FilesPathViewModel;
import com.hd.trans.files.model.PickingFileViewModel;

import java.util.ArrayList;

public class FilesPathFragment extends BaseFragment {
    public RecyclerView pathList;
    /**
     * Shared through the activity, so sibling fragments read and write the same selection, title
     * and message data.
     */
    public PickingFileViewModel pickingFileViewModel;
    public AudioPathAdapter audioAdapter;
    public VideoPathAdapter videoAdapter;
    /**
     * Holds the scan task, search subscription, audio list and last applied filter text, which
     * scanPath reads and replaces.
     */
    public FilesPathViewModel filesPathViewModel;
    public ProgressBar progressBar;
    public TextView scanPathText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_files_path;
    }


    public final void initViewModels() {
        pickingFileViewModel = new ViewModelProvider(requireActivity()).get(PickingFileViewModel.class);
        FilesPathViewModel.FilesPathViewModelFactory filesPathViewModelFactory = new FilesPathViewModel.FilesPathViewModelFactory(requireActivity().getApplication());
        // The factory supplies the Application, and the provider keys the model to this fragment
        // rather than the activity.
        filesPathViewModel = new ViewModelProvider(this,filesPathViewModelFactory).get(FilesPathViewModel.class);
        // Attached to the fragment's lifecycle, while the LiveData observers below use the view
        // lifecycle and detach when the view is destroyed.
        getLifecycle().addObserver(filesPathViewModel);
        filesPathViewModel.pathLiveData.observe(getViewLifecycleOwner(), path -> {
            showScanPath(path);
        });
        // A title posted to the shared model is treated as a directory path to open.
        pickingFileViewModel.titleLiveData.observe(getViewLifecycleOwner(), s -> {
            loadPath(s);
        });
        pickingFileViewModel.messageLiveData.observe(getViewLifecycleOwner(),s -> {
            scanPath(s);
        });
        // This model's directory title is copied into the shared model, so the current path flows
        // both ways.
        filesPathViewModel.titleLiveData.observe(getViewLifecycleOwner(), s -> {
            setPickingPath(s);
        });
        filesPathViewModel.loadingLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            setLoadingVisible(aBoolean);
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = rootView.findViewById(R.id.files_path_loading);
        scanPathText = rootView.findViewById(R.id.files_path_tv_scan_path);
        pathList = rootView.findViewById(R.id.files_path_list);
        pathList.setLayoutManager(new LinearLayoutManager(getContext()));
        audioAdapter = new AudioPathAdapter();
        videoAdapter = new VideoPathAdapter();
        ConcatAdapter adapter = new ConcatAdapter(audioAdapter, videoAdapter);
        pathList.setAdapter(adapter);
        // Turns off row animations, so rebinding a changed row does not animate.
        pathList.setItemAnimator(null);
        audioAdapter.setOnItemClickListener(this::onAudioItemClicked);
        audioAdapter.setOnItemChildClickListener(this::onAudioChildClicked);
        videoAdapter.setOnItemClickListener(this::onPickingItemClicked);
        videoAdapter.setOnItemChildClickListener(this::onPickingChildClicked);
        // Called last because the observers it registers write into progressBar, scanPathText and
        // pathList.
        initViewModels();
    }

    /**
     * A tap on a directory opens its url in this list. A tap on any other entry asks the shared
     * model to refresh. The child-click handler below does the same.
     */
    private void onAudioItemClicked(int index,Audio audio, int position){
        if (audio.isDir){
            filesPathViewModel.loadDirectory(audio.url);
        }else{
            pickingFileViewModel.refresh();
        }
    }

    private void onAudioChildClicked(View view,Audio audio, int position){
        if (audio.isDir){
            filesPathViewModel.loadDirectory(audio.url);
        }else{
            pickingFileViewModel.refresh();
        }
    }

    /**
     * Tapping a selected item, or a child view inside it, removes it from the shared selection.
     */
    private void onPickingItemClicked(int index , MediaItem2 item, int position){
        pickingFileViewModel.removeItem(item);
    }

    private void onPickingChildClicked(View view , MediaItem2 item, int position){
        pickingFileViewModel.removeItem(item);
    }

    private void loadPath(String path) {
        filesPathViewModel.loadDirectory(path);
    }

    private void setPickingPath(String path) {
        // Sets both the plain field, for direct reads, and the LiveData, for observers of the
        // shared model.
        pickingFileViewModel.currentPath = path;
        pickingFileViewModel.pathLiveData.setValue(path);
    }

    private void showScanPath(String message) {
        scanPathText.setText(message);
    }

    private void setLoadingVisible(Boolean setLoad) {
        // true shows both the scan text and the spinner. false removes both from the layout.
        int loadVisibility = setLoad ? View.VISIBLE : View.GONE;
        scanPathText.setVisibility(loadVisibility);
        progressBar.setVisibility(loadVisibility);
    }

    /**
     * Acts only while this fragment is resumed, or when the filter is empty, so a reset still
     * reaches a page that is not showing. An empty filter, or one that differs from the last
     * applied filterText, cancels the running work. Empty then reloads currentPath and clears
     * loading. Any other filter searches the urls of the audio entries listed now. For example,
     * audioList holding /a and /b with filter "mp3" calls searchFiles([/a, /b], "mp3"); a second
     * "mp3" is ignored.
     */
    private void scanPath(String filterText) {
        if (isResumed() || TextUtils.isEmpty(filterText)){
            pathList.setVisibility(View.VISIBLE);
            FilesPathViewModel viewModel = filesPathViewModel;
            if (filterText.isEmpty() || !TextUtils.equals(filterText, viewModel.filterText)) {
                // stop the running scan and the pending filter before starting over
                if (viewModel.taskGroup != null) {
                    viewModel.taskGroup.cancel(true);
                }
                if (viewModel.searchDisposable != null && !viewModel.searchDisposable.isDisposed()) {
                    viewModel.searchDisposable.dispose();
                }
                if (TextUtils.isEmpty(filterText)) {
                    viewModel.loadDirectory(viewModel.currentPath);
                    viewModel.loadingLiveData.setValue(Boolean.FALSE);
                } else {
                    ArrayList<String> paths = new ArrayList<>();
                    for (Audio audio : viewModel.audioList) {
                        paths.add(audio.url);
                    }
                    // The new TaskGroup gets a listener bound to the view model. It is stored so
                    // the next filter change can cancel it.
                    TaskGroup task = new TaskGroup(viewModel.getApplication());
                    task.setScanListener(new ScanListener(viewModel));
                    viewModel.taskGroup = task;
                    viewModel.searchDisposable = viewModel.searchFiles(paths, filterText);
                }
                // Recorded for every accepted filter, including empty, so the duplicate check
                // above compares against the last one applied.
                viewModel.filterText = filterText;
            }
        }
    }
}
