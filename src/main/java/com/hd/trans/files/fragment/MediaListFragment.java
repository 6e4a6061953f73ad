/*
 * Shows one tab of media files as a list that stacks MediaListAdapter rows over VideoAdapter rows,
 * with an empty-state group. newInstance places the tab index in the arguments, and onViewCreated
 * passes it to a fragment-scoped MediaListViewModel whose list feeds the video adapter. The
 * activity-scoped PickingFileViewModel supplies filter messages that trigger a refresh, sort
 * choices that reorder the media adapter, and selection changes that redraw a single check mark.
 * Views and adapters are built before any observer is registered.
 */
package com.hd.trans.files.fragment;

import lib.picker.core.files.bean.MediaItem2;
import lib.picker.core.files.sort.SortComparators;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.files.adapter.MediaListAdapter;
import com.hd.trans.files.adapter.VideoAdapter;
import com.hd.trans.files.model.MediaListViewModel;
import com.hd.trans.files.model.PickingFileViewModel;
import com.hd.trans.files.sort.ISort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 音视频文件列表
 */
public class MediaListFragment extends BaseFragment {

    /**
     * Built on the shared selectedAudios. sortList reorders only this adapter.
     */
    public MediaListAdapter mediaAdapter;
    /**
     * Receives the loaded media list and selection updates. Tapping one of its rows deselects that
     * item.
     */
    public VideoAdapter videoAdapter;
    public Group emptyGroup;
    public PickingFileViewModel pickingFileViewModel;
    public MediaListViewModel mediaListViewModel;
    public RecyclerView list;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_list;
    }

    public final void setupItemClicks() {
        videoAdapter.setOnItemClickListener(this::onPickingItemClicked);
    }

    private void onPickingItemClicked(int index, MediaItem2 item, int position) {
        pickingFileViewModel.removeItem(item);
    }

    /**
     * pair.first becomes the adapter's videos, and pair.second is the item whose check state
     * changed. Only that row is rebound, with the "check" payload. The index is local to
     * videoAdapter, and ConcatAdapter maps it to the combined list.
     */
    private void updateCheckState(Pair pair) {
        VideoAdapter adapter = videoAdapter;
        adapter.videos = (List) pair.first;
        int index = adapter.getCurrentList().indexOf(pair.second);
        adapter.notifyItemChanged(index, "check");
    }

    public final void observeViewModels() {
        mediaListViewModel.mediaListLiveData.observe(getViewLifecycleOwner(), this::showList);
        pickingFileViewModel.selectionLiveData.observe(getViewLifecycleOwner(), this::updateCheckState);
    }

    /**
     * INVISIBLE rather than GONE keeps both views' space in the layout. An empty list is still
     * submitted, so old rows are cleared.
     */
    public final void showList(List<MediaItem2> data) {
        if (data.isEmpty()) {
            emptyGroup.setVisibility(View.VISIBLE);
            list.setVisibility(View.INVISIBLE);
        } else {
            emptyGroup.setVisibility(View.INVISIBLE);
            list.setVisibility(View.VISIBLE);
        }
        videoAdapter.submitList(data);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fragment falls back to tab 0; newInstance always sets
        // ARG_TAB_INDEX.
        int tab = getArguments() != null ? getArguments().getInt("ARG_TAB_INDEX"): 0;
        pickingFileViewModel = new ViewModelProvider(requireActivity()).get(PickingFileViewModel.class);
        emptyGroup = rootView.findViewById(R.id.picking_file_empty_group);
        list = rootView.findViewById(R.id.picking_file_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mediaAdapter = new MediaListAdapter(pickingFileViewModel.selectedAudios);
        videoAdapter = new VideoAdapter();
        ConcatAdapter adapter = new ConcatAdapter(mediaAdapter,videoAdapter);
        list.setAdapter(adapter);
        list.setItemAnimator(null);
        // Passing the tab index through the factory gives each tab fragment its own model, scoped
        // to that fragment.
        MediaListViewModel.MediaListViewModelFactory factory = new MediaListViewModel.MediaListViewModelFactory(requireActivity().getApplication(),tab);
        mediaListViewModel = new ViewModelProvider(this, factory).get(MediaListViewModel.class);
        getLifecycle().addObserver(mediaListViewModel);
        // Adapters exist by now, so the click listener and the observers below can reference them.
        setupItemClicks();
        pickingFileViewModel.messageLiveData.observe(getViewLifecycleOwner(), this::refreshIfNeeded);
        pickingFileViewModel.sortMethod.observe(getViewLifecycleOwner(),this::sortList);
        observeViewModels();
    }

    /**
     * Stores the tab index in the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static MediaListFragment newInstance(int tabIndex) {
        MediaListFragment fragment = new MediaListFragment();
        Bundle arg = new Bundle();
        arg.putInt("ARG_TAB_INDEX", tabIndex);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Only the resumed tab reacts to a non-empty filter, but an empty filter refreshes every tab
     * that is observing. The filter text itself is not passed to refresh.
     */
    private void refreshIfNeeded(String filterText) {
        if (isResumed() || TextUtils.isEmpty(filterText))
            mediaListViewModel.refresh();
    }

    /**
     * Copies the media adapter's current list, sorts the copy and submits it as a new list.
     * Ordinals 4 to 11 pick a comparator. Any other ordinal resubmits the copy in its existing
     * order. For example, ordinal 7 sorts with timeDescending.
     */
    private void sortList(ISort.SortMethod method) {
        if (mediaAdapter != null) {
            List files = new ArrayList<>(mediaAdapter.getCurrentList());
            // cases are the ordinals of ISort.SortMethod
            switch (method.ordinal()) {
                case 4:
                    Collections.sort(files, new SortComparators().nameAscending);
                    break;
                case 5:
                    Collections.sort(files, new SortComparators().nameDescending);
                    break;
                case 6:
                    Collections.sort(files, new SortComparators().timeAscending);
                    break;
                case 7:
                    Collections.sort(files, new SortComparators().timeDescending);
                    break;
                case 8:
                    Collections.sort(files , new SortComparators().sizeAscending);
                    break;
                case 9:
                    Collections.sort(files , new SortComparators().sizeDescending);
                    break;
                case 10:
                    Collections.sort(files , new SortComparators().typeAscending);
                    break;
                case 11:
                    Collections.sort(files , new SortComparators().typeDescending);
                    break;
            }
            mediaAdapter.submitList(files);
        }
    }

}
