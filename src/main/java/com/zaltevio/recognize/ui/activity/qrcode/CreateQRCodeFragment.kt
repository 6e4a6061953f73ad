package com.zaltevio.recognize.ui.activity.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.binding.SearchBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.utils.FileUtils
import fragment.BaseInjectedFragment
import pdf.util.PdfUtils

/**
 * The QR-code maker (生成二维码): the text typed in the input becomes a QR code shown in the image
 * view; it can then be saved as a picture. The title bar's arrow closes the page.
 * firstText makes the code, secondText saves it, thirdText clears the input and the code.
 */
@Route(path = "/app/createQRCode")
class CreateQRCodeFragment : BaseInjectedFragment<SearchBinding>() {

    private val viewModel: CreateQRCodeViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_create_qrcode

    override fun initView(dataBinding: SearchBinding) {
        dataBinding.setText(RCOcrType.CreateQRCode.des)
        dataBinding.setClickListener(View.OnClickListener { v -> onClick(dataBinding, v) })
        dataBinding.executePendingBindings()
        viewModel.qrCode.observe(viewLifecycleOwner) { bitmap ->
            dataBinding.iconView.setImageBitmap(bitmap)
        }
    }

    private fun onClick(dataBinding: SearchBinding, v: View) {
        when (v) {
            dataBinding.delegate.arrow, dataBinding.delegate.layout -> requireActivity().finish()
            dataBinding.firstText -> {
                val text = dataBinding.inputText.text?.toString()?.trim().orEmpty()
                if (TextUtils.isEmpty(text)) {
                    PdfUtils.showToastText(dataBinding.inputText.hint?.toString() ?: "")
                } else {
                    viewModel.create(text, (resources.displayMetrics.widthPixels * 0.6f).toInt().coerceAtLeast(200))
                }
            }
            dataBinding.secondText -> {
                val bitmap = viewModel.qrCode.value ?: return
                val path = FileUtils.saveBitmap(bitmap, recycle = false, format = Bitmap.CompressFormat.PNG)
                if (path != null) PdfUtils.showToastText(path)
            }
            dataBinding.thirdText -> {
                dataBinding.inputText.setText("")
                viewModel.qrCode.value = null
            }
        }
    }

    /** Makes the QR code bitmap of a text with ZXing. */
    class CreateQRCodeViewModel : ViewModel() {
        val qrCode = MutableLiveData<Bitmap?>()

        fun create(text: String, size: Int) {
            qrCode.value = encode(text, size)
        }

        companion object {
            /** Black modules on white, [size] pixels square, UTF-8 text, a one-module margin. */
            fun encode(text: String, size: Int): Bitmap {
                val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
                val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints)
                val pixels = IntArray(matrix.width * matrix.height)
                for (y in 0 until matrix.height) {
                    for (x in 0 until matrix.width) {
                        pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            }
        }
    }
}
