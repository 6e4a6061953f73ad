/*
 * Use case that builds a VideoDataRequester when it is constructed, without storing it, and
 * overrides onDestroy with an empty body.
 */
package com.hd.trans.files.domain;

import trans.files.media.core.request.VideoDataRequester;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public class RequestVideoDataUserCase extends BaseUseCase{

    public RequestVideoDataUserCase(){
        new VideoDataRequester();
    }


    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }
}
