/*
 * Shows one OCR result, chosen by an index from the fragment arguments and fetched from a parent
 * fragment that implements OcrResultProvider, in one of three layouts: an object-recognition card,
 * a labelled key-value text looked up by OCR type, or plain editable text. The two card layouts
 * pass a name to ImageViewModel.queryImageList, and the observed imageUrls fill a banner with a
 * page indicator and left/right buttons. Edits to plain text are copied into the result's tempText
 * and reported to the provider through setEditable. refreshIfResumed reruns initView, or defers
 * the rebuild to onResume through needsRefresh when the fragment is not resumed.
 */
package com.zaltevio.recognize.ui.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.doodle.ScanDownEndListener
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.cylavio.wenldbanner.DefaultPageIndicator
import app.ui.binding.ScannerBinding
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import kotlinx.coroutines.delay
import app.ui.hilt.ImageItemFactory
import app.ui.hilt.OcrResultProvider
import app.ui.hilt.OcrWordsHiltFragment

class RCOcrWordsFragment : OcrWordsHiltFragment<ViewDataBinding>() {
    private val imageViewModel: ImageViewModel by viewModels()
    /**
     * Stays null unless the parent fragment implements OcrResultProvider, and then initView shows
     * no result text.
     */
    var ocrResultProvider: OcrResultProvider?=null
    private var needsRefresh=false
    /**
     * Kept so the next initView can detach the previous watcher; otherwise each rebuild would
     * stack another one.
     */
    private var textWatcher: TextWatcher?=null
    var resultIndex= DEFAULT_INDEX
    companion object{
        const val DEFAULT_INDEX=0
    }

    /**
     * The generic binding is cast to ScannerBinding, which throws if the layout binds to a
     * different type.
     */
    override fun initView(dataBinding: ViewDataBinding) {
      initView(dataBinding as ScannerBinding)
    }

    /**
     * Banner paging is switched off first and is only turned on again once the image observer
     * below receives a non-empty list.
     */
    fun initView(dataBinding: ScannerBinding){
        (mDataBinding as ScannerBinding).banner.viewPager.canLoop = false
        (mDataBinding as ScannerBinding).banner.viewPager.setCanTurn(false)
        ocrResultProvider?.getOcrResult(resultIndex)?.let { ocrResult->
            if(ocrResult.isObjectRecognition){
                dataBinding.txtResultItem.setVisibleOrGone(false)
                dataBinding.llObject.setVisibleOrGone(true)
                ocrResult.recognitionResult?.let {result->
                    dataBinding.resultText.text=result.name
                    if(!TextUtils.isEmpty(result.root)){
                        dataBinding.resultText.append("(${result.root})")
                    }
                    dataBinding.hintText.text=result.baike_info?.description
                    // A null name still triggers a query, with an empty string.
                    imageViewModel.queryImageList(result.name?:"")
                }
            }else if(ocrResult.isNeedBaike()){
                dataBinding.txtResultItem.setVisibleOrGone(false)
                dataBinding.llObject.setVisibleOrGone(true)
                // For "A:x\r\nB:y\r\nA:z" the map becomes {A=x, B=y}, because the first line with
                // a given label wins.
                val resultList=ocrResult.textContent.split("\r\n")
                val map=LinkedHashMap<String,String>()
                for (resultItem in resultList){
                    if(resultItem.contains(":")){
                        val itemList=resultItem.split(":")
                        // Only the first two pieces are used, so "a:b:c" stores b under a.
                        if(itemList.size>=2 && !map.containsKey(itemList[0])){
                            map[itemList[0]]=itemList[1]
                        }
                    }
                }
                // Other types use an empty key, so typeName stays empty unless some line began
                // with a bare colon, such as ":x".
                val key=when(ocrResult.ocrType){
                    RCOcrType.OCR_CAI_PIN->{
                        "菜名"
                    }
                    RCOcrType.OCR_DIBIAO->{
                        "名称"
                    }
                    RCOcrType.OCR_SHANG_BIAO->{
                        "商标名称"
                    }
                    RCOcrType.OCR_CX->{
                        "车型名称"
                    }
                    else ->""
                }
                val typeName=map[key]?:""
                dataBinding.resultText.text=typeName
                dataBinding.hintText.text=ocrResult.textContent
                imageViewModel.queryImageList(typeName)
            }else{
                dataBinding.txtResultItem.setVisibleOrGone(true)
                dataBinding.llObject.setVisibleOrGone(false)
                var resultText=ocrResult.textContent
                // The full-width colon marks text that is already numbered. For example,
                // "123\r\n\r\n456" becomes "1：123\n2：456\n", and blank lines are skipped without
                // using up a number.
                if(ocrResult.ocrType==RCOcrType.NumberOcr && !resultText.contains("：")){
                    val resultList=resultText.split("\r\n")
                    var index=1
                    val buffer=StringBuilder()
                    for(result in resultList){
                        if(!TextUtils.isEmpty(result)){
                            buffer.append("${index}：${result}\n")
                            index++
                        }
                    }
                    resultText=buffer.toString()
                    // Written back so that a later rebuild finds the colon and does not renumber
                    // the lines.
                    ocrResult.textContent = resultText
                }
                // Detached before setText so that the earlier watcher does not react to this
                // programmatic change.
                textWatcher?.let { dataBinding.txtResultItem.removeTextChangedListener(it) }
                dataBinding.txtResultItem.setText(resultText)
                val watcher = object : TextWatcher{
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun afterTextChanged(p0: Editable?) {
                        // Every edit, including a deletion, replaces tempText, and canCorrection
                        // decides what the provider is told.
                        ocrResult.tempText = p0.toString()
                        ocrResultProvider?.setEditable(ocrResult.canCorrection())
                    }

                }
                textWatcher = watcher
                dataBinding.txtResultItem.addTextChangedListener(watcher)
            }
        }

        // Registered on each initView call. An empty list hides the banner and leaves paging off.
        observeLiveData(imageViewModel.imageUrls) { imageList ->
            dataBinding.llBanner.setVisibleOrGone(imageList.isNotEmpty())
            if (imageList.isNotEmpty()) {
                var indicator = DefaultPageIndicator<String>(baseActivity, null)
                indicator.setPaddingRelative(0, 0, 0, 30)//依附在父View的底部，可以自定义指示器的位置
                indicator.indicatorIds = intArrayOf(
                    R.drawable.icon_banner_pager_indicator_normal,
                    R.drawable.icon_banner_pager_indicator_selected
                )//自定义指示器的图片样式
                indicator.initIndicator()//创建指示器
                (mDataBinding as ScannerBinding).banner.setAdapter(
                    ImageItemFactory(),
                    imageList
                )
                (mDataBinding as ScannerBinding).banner.setPageListener(indicator)
                val banner=(mDataBinding as ScannerBinding).banner
                // The indicator replaces whatever view was stored as contentView, so repeated
                // emissions do not stack indicators.
                banner.removeView(banner.contentView)
                banner.contentView = indicator
                banner.addView(indicator)
                banner.addLayoutRules(
                    RelativeLayout.ALIGN_PARENT_BOTTOM,
                    RelativeLayout.CENTER_HORIZONTAL
                )
                banner.viewPager.canLoop = true
                banner.viewPager.setCanTurn(true)
                // With touch scrolling off, the buttons are the only way to page. Each moves one
                // item back or forward from viewPager.currentItem, with looping on.
                banner.setTouchScroll(false)
                (mDataBinding as ScannerBinding).btnLeft.setOnSingleClick {
                    banner.setCurrentItem(banner.viewPager.currentItem - 1)
                }
                (mDataBinding as ScannerBinding).btnRight.setOnSingleClick {
                    banner.setCurrentItem(banner.viewPager.currentItem + 1)
                }
            }else{
                (mDataBinding as ScannerBinding).banner.viewPager.canLoop = false
                (mDataBinding as ScannerBinding).banner.viewPager.setCanTurn(false)
            }
        }
    }

    fun refreshIfResumed(){
        // Rebuilding right away only happens when the fragment is resumed; otherwise the flag
        // makes onResume do it once.
        if(lifecycle.currentState==Lifecycle.State.RESUMED){
            initView(mDataBinding as ScannerBinding)
        }else
            needsRefresh=true
    }
    override fun handleArguments(arguments: Bundle) {
        // A missing "index" makes getInt return 0, the same as DEFAULT_INDEX.
        this.resultIndex=arguments.getInt("index")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is looked up once, in onCreate, so it is set before the base class calls
        // initView.
        if(parentFragment is OcrResultProvider){
            ocrResultProvider=parentFragment as OcrResultProvider
        }
    }
    override fun onResume() {
        super.onResume()
        if(needsRefresh){
            needsRefresh=false
            initView(mDataBinding as ScannerBinding)
        }
    }

    override fun getLayoutId() = R.layout.fragment_ocr_words

    override fun hasStatusBar() = false

    suspend fun startScanAnim(){
        val bindingView=(mDataBinding as ScannerBinding).scanAnimation
        bindingView.setVisibleOrGone(true)
        // The pause sits between showing the overlay and reading the icon's measuredHeight, which
        // stays 0 until the view has been measured.
        delay(50)
        bindingView.mDataBinding.iconStart.setVisibleOrGone(true)
        //属性动画扫描效果
        val scanFrom =
            bindingView.scanPosition - bindingView.mDataBinding.iconStart.measuredHeight
        // The icon slides from its own position down to scanPosition minus its height. For
        // example, scanPosition 800 and an icon height of 60 give an end offset of 740.
        ObjectAnimator.ofFloat(
            bindingView.mDataBinding.iconStart,
            "translationY",
            0f,
            scanFrom.toFloat()
        ).apply {
            // ScanDownEndListener receives the overlay view and runs when the one-second slide
            // ends.
            addListener(ScanDownEndListener(bindingView))
            duration = 1000
            start()
        }
    }
}
