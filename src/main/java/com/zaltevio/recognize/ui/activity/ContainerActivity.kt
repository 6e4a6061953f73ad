/*
 * Activity reached through the router path /app/common; on creation it installs snapshot callbacks
 * for shared-element transitions, for both exit and enter.
 */
package com.zaltevio.recognize.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/common")
class ContainerActivity : Hilt_ContainerActivity() {

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks set a shared view's alpha to 1 before its snapshot is captured.
        setExitSharedElementCallback(ExitSharedElementCallback())
        setEnterSharedElementCallback(EnterSharedElementCallback())
    }

}
