package com.hd.trans.files.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** The file picker's pages' base (written for the module from MediaListFragment and FilesPathFragment): inflates getLayoutId() into rootView. */
public abstract class BaseFragment extends Fragment {
    public View rootView;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }
}
