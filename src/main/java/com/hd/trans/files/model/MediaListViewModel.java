/*
 * Holds media item lists and their LiveData for one media list screen. MediaListViewModelFactory
 * supplies the Application and a type number to its constructor.
 */
package com.hd.trans.files.model;

import lib.picker.core.files.bean.MediaItem2;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

public class MediaListViewModel extends BaseViewModel {

    private final List<MediaItem2> list = new ArrayList<>();
    private final List<MediaItem2> allList = new ArrayList<>();
    private final List<MediaItem2> folderList = new ArrayList<>();
    private final MutableLiveData<String> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<MediaItem2>> mediaListLiveData = new MutableLiveData<>();
    /**
     * Emits two item lists together as one Pair value.
     */
    private final MutableLiveData<Pair<List<MediaItem2>, List<MediaItem2>>> folderLiveData = new MutableLiveData<>();


    public MediaListViewModel(@NonNull Application application, int type) {
        super(application);
    }


    public void refresh() {

    }


    public static class MediaListViewModelFactory implements ViewModelProvider.Factory {
        /**
         * The factory stores type so that every view model it creates receives the same value.
         */
        public final int type;
        public final Application application;

        public MediaListViewModelFactory(Application application, int type) {
            this.type = type;
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not checked. Every request gets a new MediaListViewModel built with
            // the factory's application and type.
            return (T) new MediaListViewModel(application,type);
        }

    }
}
