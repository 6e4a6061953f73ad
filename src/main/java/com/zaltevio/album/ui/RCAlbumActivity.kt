/*
 * Hosts a single fragment chosen by class name from the launch intent and relays results from the
 * activities it starts. Every startActivity call becomes startActivityForResult with request code
 * 1. A successful result's path list is turned into MediaItems and passed to the current fragment
 * when it implements OnImagesChangedListener. The activity also keeps its own copy of
 * AlbumHelper.resultCallback and puts it back on restart.
 */
package com.zaltevio.album.ui

import album.ui.OnImagesChangedListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import com.zaltevio.album.AlbumHelper
import com.zaltevio.album.bean.MediaItem
import com.zaltevio.frame.base.BetterBaseActivity
import app.fragment.PageNotFoundFragment

internal class RCAlbumActivity : BetterBaseActivity() {
    private var currentFragment: Fragment? = null
    private var selectionCallback: ((Activity, ArrayList<String>,Boolean) -> Unit)? = null

    /**
     * Null intents are ignored, and options are not forwarded.
     */
    override fun startActivity(intent: Intent?) {
        intent ?: return
        startActivityForResult(intent,1)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        intent ?: return
        startActivityForResult(intent,1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing list becomes empty, so the listener still receives an empty change.
            val checkList = data.getStringArrayListExtra("checkList")?:ArrayList<String>()

            val mediaList= ArrayList<MediaItem>().also {
                checkList.forEach { filePath->
                    it.add(MediaItem().also {
                        it.path=filePath
                    })
                }
            }

            currentFragment?.takeIf { it is OnImagesChangedListener }?.let { fragment->
                (fragment as OnImagesChangedListener).onImagesChanged(mediaList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captures the callback at creation so it can be restored when the user returns to this
        // activity.
        selectionCallback = AlbumHelper.resultCallback
    }

    override fun onRestart() {
        super.onRestart()
        AlbumHelper.resultCallback = selectionCallback
    }

    override fun createFragmentFromIntent(): Fragment {
        // Launching without extras throws here.
        val bundle = intent.extras!!
        val className = bundle.getString("KEY_FRAGMENT_NAME")
        var targetFragment: Fragment? = null
        if(TextUtils.isEmpty(className)) {
            targetFragment = PageNotFoundFragment()
        }else {
            try {
                // Instantiation failures are swallowed and fall back to PageNotFoundFragment, as
                // for a missing name.
                targetFragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className!!)
            } catch (e: Exception) {
                // a class that cannot be instantiated falls back to the default page
            }
            if(targetFragment == null) {
                targetFragment = PageNotFoundFragment()
            }
        }

        // The fragment receives the whole extras bundle, including KEY_FRAGMENT_NAME, as its
        // arguments.
        targetFragment!!.setArguments(bundle)
        currentFragment=targetFragment
        return targetFragment
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("AlbumActivity","AlbumActivity onDestroy() called")
    }
}
