/*
 * Shows the album list in a dialog inflated from album_pop, with AlbumItemViewModel feeding its
 * RecyclerView through ImagePreviewAdapter. Tapping an album reports it through onAlbumSelected,
 * moves the selection highlight and closes the dialog. The host sets onAlbumSelected and
 * dismissListener, and showBottom calls dismissListener with true before the dialog appears.
 */
package com.zaltevio.album.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltevio.album.MediaOptions
import com.zaltevio.album.R
import com.zaltevio.album.bean.Album
import adapter.ImagePreviewAdapter
import album.ui.AlbumItemViewModel
import album.ui.PopupDismissListener
import app.binding2.RecyclerBindingBase
import app.dialog.BaseDialog

class AlbumPop(context: Context, options: MediaOptions) :
    BaseDialog<RecyclerBindingBase>(
        context,
        LayoutInflater.from(context).inflate(R.layout.album_pop, null),
        true
    ) {
    var onAlbumSelected: ((item: Album) -> Unit)? = null
    var albumAdapter: AlbumItemViewModel
    @JvmField
    var dismissListener: ((soft: Boolean) -> Unit)? = null

    override fun showBottom() {
        dismissListener?.invoke(true)
        super.showBottom()
    }

    init {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context)
        albumAdapter = AlbumItemViewModel(options)
        binding.recyclerView.adapter =
            ImagePreviewAdapter(albumAdapter)
        albumAdapter.setOnItemClickListener { t, index, extra ->
            onAlbumSelected?.invoke(t as Album)
            // The old index is captured before it is overwritten so that both the previously
            // selected row and the newly selected row get redrawn. If they are the same row, it is
            // refreshed twice.
            val i2 = albumAdapter.selectedIndex
            albumAdapter.selectedIndex = index
            albumAdapter.notifyItemChanged(i2)
            albumAdapter.notifyItemChanged(albumAdapter.selectedIndex)
            dismiss()
        }
        dialog.setOnDismissListener(PopupDismissListener(this))
    }

}
