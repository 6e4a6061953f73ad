/*
 * Base for the file picker's view models: it gives each one a sort-method and title LiveData, and
 * a UiState of page and loading LiveData. uiState stays null until setUiState runs, which the
 * subclasses do in their constructors. Being a DefaultLifecycleObserver lets them override
 * lifecycle callbacks.
 */
package com.hd.trans.files.model;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.hd.trans.files.sort.ISort;

public abstract class BaseViewModel extends AndroidViewModel implements DefaultLifecycleObserver {

    /**
     * UI 相关状态
     */
    public static class UiState {
        public final MutableLiveData<Integer> pageIndex = new MutableLiveData<>();
        public final MutableLiveData<Pair<Integer, Integer>> pageRange = new MutableLiveData<>();
        public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    }

    public UiState uiState;

    // 排序方式 LiveData
    public final MutableLiveData<ISort.SortMethod> sortMethod = new MediatorLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();

    public void setUiState(UiState uiState) {
        this.uiState = uiState;
    }

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
