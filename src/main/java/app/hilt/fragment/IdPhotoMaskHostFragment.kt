/*
 * Hosts a menu list of ID photo types in a child container and shows one of two images depending
 * on the chosen spec. handleArguments turns the requested OCR type into a menu index.
 * onBindingReady then hands the menu data and that index to a MenuListFragment, whose item clicks
 * go to IdPhotoMaskMenuLambda with this host. onResume reads the spec kept in idPhotoConfig to
 * pick the image.
 */
package app.hilt.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.core.os.bundleOf
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.IDPhotoConfig
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.ui.fragment.identification.IdPhotoMaskMenuLambda
import com.zaltevio.recognize.utils.QuickToast
import app.ui.binding.FragmentHostBinding
import app.ext.setVisibleOrGone
import app.ui.hilt.MenuListFragment

class IdPhotoMaskHostFragment : HiltFragmentBaseOne<FragmentHostBinding>() {

    lateinit var idPhotoConfig: IDPhotoConfig

    lateinit var toast: QuickToast

    /** The ID-photo settings the chosen spec is kept in. */
    fun getPresenter(): IDPhotoConfig = idPhotoConfig

    override fun onBindingReady(binding: FragmentHostBinding) {
        val transaction = childFragmentManager.beginTransaction()
        val fragment = MenuListFragment()
        // The list gets the value selectedIndex holds at this moment, so a later change to it is
        // not passed on.
        fragment.arguments = bundleOf("paramOne" to menus, "paramTwo" to selectedIndex)
        fragment.itemClickListener = IdPhotoMaskMenuLambda(this@IdPhotoMaskHostFragment)
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_id_photo_c
    }

    private val menus = UIDataProvider.getIdPhotoMenu()

    var selectedIndex = DEFAULT_SELECTION

    override fun handleArguments(args: Bundle) {
        val ocrType = args.getSerializable("ocrType") as RCOcrType? ?: RCOcrType.IdPhotoOneInch

        // If no menu matches, selectedIndex stays at DEFAULT_SELECTION; if several match, the last
        // one wins.
        menus.forEachIndexed { index, menu ->
            val type = menu.ocrType
            if (type == ocrType) {
                selectedIndex = index
            }

        }
    }




    override fun onResume() {
        super.onResume()
        (mDataBinding as FragmentHostBinding).run {
            // Exactly one image is shown. secondImage shows when the spec name equals the fixed
            // string; otherwise firstImage shows, including when specInfo is null.
            firstImage.setVisibleOrGone(idPhotoConfig.specInfo?.name != getString(2131821209))
            secondImage.setVisibleOrGone(idPhotoConfig.specInfo?.name == getString(2131821209))
        }
    }

    override fun getStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun hasStatusBar(): Boolean {
        return false
    }

    companion object {

        const val DEFAULT_SELECTION = 0


    }
}
