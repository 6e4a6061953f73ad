/*
 * A text translation screen: typed text is sent to the activity-scoped TextTranslateViewModel, the
 * result is shown, and a list of saved translations sits below it. LiveData observers registered
 * in onBindingReady push language names, translated text, the saved list and speech URLs into the
 * binding. The UiCallback methods handle clicks: choosing and swapping languages, sharing,
 * copying, saving, playing audio, and opening the full-text and saved-list screens. currentCollect
 * holds the translation on screen and is shared by the translate, speech, save and playback paths.
 * animateResultHeight resizes submitRow and rootLayout together whenever the result area opens or
 * the saved list changes size.
 */
package com.zaltevio.recognize.ui.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ImagePreviewAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.bean.TranslateCollect
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.ui.dialog.TranslateLanguageWheel
import com.zaltevio.recognize.utils.PermissionHelper
import com.zaltevio.recognize.utils.PlayState
import com.zaltevio.recognize.utils.QuickToast
import app.common3.AudioPlayer
import app.common3.EventTracker
import app.common3.ShareHelper
import app.common3.OcrTextConstants as VipEntrance
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LoginFormBinding2
import androidx.core.view.isVisible
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.ui.holder.TranslateCollectHolder
import javax.inject.Inject
import util.StringUtils
import app.scan.RouteNavigator
import app.util.FontUtils
import app.ui.hilt.Hilt_TextTranslateFragment
import app.ui.hilt.InputEnableWatcher
import app.ui.hilt.UiCallback
import app.settings.SettingsStore as UserManager

@AndroidEntryPoint
@Route(path = "/app/textTranslate")
class TextTranslateFragment : Hilt_TextTranslateFragment<LoginFormBinding2>(), UiCallback {

    /**
     * Scoped to the host activity, so the selected languages, saved list and results live in the
     * activity's view model rather than in this fragment.
     */
    private val viewModel by activityViewModels<TextTranslateViewModel>()

    /**
     * Backs the list adapter; its itemCount is the row count that the height calculations use
     * before the list is replaced.
     */
    private val translateCollectVm by lazy { TranslateCollectHolder() }
    @Inject
    lateinit var toast: QuickToast
    private var animator: ValueAnimator? = null
    /**
     * The translation now on screen. It stays null until a result arrives or a saved item is
     * shown, and onPause3 refuses to save while it is null.
     */
    private var currentCollect: TranslateCollect? = null

    /**
     * Created on first use; its state callback turns the loading flag on only while the player
     * reports STATE_PLAYING.
     */
    private val mp3Player: AudioPlayer by lazy {
        AudioPlayer {
            binding.setLoading(it == PlayState.STATE_PLAYING)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_text_translate
    }

    override fun getStatusBarColor(): Int = -1

    override fun hasStatusBar(): Boolean = true
    override fun onBindingReady(dataBinding: LoginFormBinding2) {
        // The fragment itself is bound as the layout's handler, which is how the UiCallback
        // methods below receive clicks.
        dataBinding.setViewModel(this)
        dataBinding.setLoading(false)
        dataBinding.listView.layoutManager = LinearLayoutManager(baseActivity)
        dataBinding.listView.adapter = ImagePreviewAdapter(translateCollectVm)
        translateCollectVm.setOnDataChangedListener { data, _, _ ->
            showCollect(data)
        }
        observeViewModel(viewModel)
        observeLiveData(viewModel.sourceLangLive) {
            binding.registerText.text = resources.getString(it.nameRes)
        }
        observeLiveData(viewModel.targetLangLive) {
            binding.forgotText.text = resources.getString(it.nameRes)
        }
        observeLiveData(viewModel.currentCollect) {
            showCollect(it)
        }
        // The result area expands only when it is hidden, so repeated translations do not re-run
        // the animation. Each result replaces currentCollect with a new unsaved entry built from
        // the input and the current languages, so the saved marker is cleared.
        observeLiveData(viewModel.translatedTextLive) { text ->
            EventTracker.onEvent("文本翻译结果")
            // 翻译结果出现时展开结果区域
            if (!dataBinding.rootLayout.isVisible) {
                animateResultHeight(translateCollectVm.itemCount, true)
            }
            dataBinding.rootLayout.setVisibleOrGone(true)
            dataBinding.passwordInput.setText(text)
            val originalText = dataBinding.phoneInput.text.toString()
            val sourceLang = viewModel.getSourceLang()
            val targetLang = viewModel.getTargetLang()
            currentCollect =
                TranslateCollect(originalText, text, sourceLang, targetLang)
            dataBinding.clearButton.isSelected = false
        }
        // INVISIBLE rather than GONE keeps the row's space when the list is empty. The height is
        // re-animated only when the row count changes, using the expanded formula if the result
        // area is showing and the fixed collapsed height otherwise.
        observeLiveData(viewModel.collectList) { collectList ->
            dataBinding.phoneRow.visibility =
                if (collectList.isEmpty()) View.INVISIBLE else View.VISIBLE
            if (collectList.size != translateCollectVm.itemCount) {
                animateResultHeight(
                    collectList.size,
                    dataBinding.rootLayout.visibility == View.VISIBLE
                )
            }
            translateCollectVm.setItems(collectList)
        }
        // The speech URL is cached on currentCollect so onSave can replay it without a new
        // request; for a saved entry the URL is also written back through update.
        observeLiveData(viewModel.speechResult) { mp3Url ->
            mp3Player.togglePlay(mp3Url)
            currentCollect?.let {
                it.playVideo = mp3Url
                if (it.isCollect) {
                    viewModel.update(it)
                }
            }
        }
        // Starts disabled; the watcher on phoneInput receives the whole binding and can change it
        // as the text changes.
        dataBinding.subtitleText.isEnabled = false
        dataBinding.phoneInput.addTextChangedListener(InputEnableWatcher(dataBinding))
        binding.titleText.setOnSingleClick {
            // Opened with request code 300, but onActivityResult does not check the code, so it
            // handles any result.
            FontUtils.navigateToFragment("/app/TRANSLATE_COLLECT").navigation(baseActivity, 300)
        }
        // Only starts the load; the rows arrive through the collectList observer.
        viewModel.selectCollectList3()
    }

    /**
     * Shows a saved or returned translation and makes it current; the source and target languages
     * are taken from the entry, and the saved marker follows its isCollect flag.
     */
    private fun showCollect(it: TranslateCollect) {
        if (!binding.rootLayout.isVisible) {
            animateResultHeight(translateCollectVm.itemCount, true)
        }
        currentCollect = it
        binding.rootLayout.setVisibleOrGone(true)
        binding.phoneInput.setText(it.originalText)
        binding.passwordInput.setText(it.translateText)
        viewModel.setSourceLang(it.originalLanguage)
        viewModel.setTargetLang(it.translateLanguage)
        binding.clearButton.isSelected = it.isCollect
    }

    override fun onHide2() {
        baseActivity.finish()
    }

    override fun onRefresh2() {
        // The boolean tells the wheel it is picking the source (true) or target (false) language.
        TranslateLanguageWheel(viewModel.getSourceLang(), true) {
            viewModel.setSourceLang(it)
        }.showDialog(baseActivity)
    }

    override fun onCancel() {
        TranslateLanguageWheel(viewModel.getTargetLang(), false) {
            viewModel.setTargetLang(it)
        }.showDialog(baseActivity)
    }

    override fun onConfirm() {
        mp3Player.stop()
        binding.phoneInput.setText(null)
    }

    override fun onReset() {
        mp3Player.stop()
        // Shares the trimmed result as a .txt file named from a timestamp; a blank result shares
        // nothing.
        binding.passwordInput.text.toString().trim().takeIf {
            !TextUtils.isEmpty(it)
        }?.let {
            viewModel.share(
                getString(R.string.text_translate_name, LocalHelper.makeTimestampName()),
                it,
                ".txt"
            ) {
                ShareHelper.shareFile(baseActivity, it)
            }
        }
    }

    override fun onPause3() {
        if (currentCollect == null) {
            toast.showMessage("收藏失败")
            return
        }
        // The view model decides the new saved state; the button shows the isCollect value handed
        // back in the callback.
        viewModel.updateCollect(currentCollect!!) {
            binding.clearButton.isSelected = it.isCollect
        }
    }
    /**
     * Copies the untrimmed result; an empty result copies nothing and shows no toast.
     */
    override fun onResume3() {
        val content = binding.passwordInput.text.toString()
        if (TextUtils.isEmpty(content)) return
        val clip = baseActivity.getSystemService("clipboard") as ClipboardManager
        clip.text = content
        toast.showMessageRes(R.string.copy_result_success)
    }
    override fun onDismiss2() {
        mp3Player.stop()
        val result = binding.passwordInput.text.toString()
        // The text is handed over through a static field, so it must be set before the navigation
        // call.
        TranslateCollectFullActivity.result = result
        FontUtils.navigateTo("/app/FULL_TRANSLATE_COLLECT")
            .withTransition(com.hd.rectificationlib.R.anim.main_in, com.hd.rectificationlib.R.anim.main_out)
            .navigation(baseActivity)
    }

    override fun onShow2() {
        // Swapping is refused while the source is AUTO, which would otherwise become the target
        // language.
        if (viewModel.getSourceLang() == RCTranLangType.AUTO) {
            toast.showMessage(getString(R.string.auto_not_allowed_switch))
            return
        }
        val sourceLang = viewModel.getSourceLang()
        val targetLang = viewModel.getTargetLang()
        viewModel.setSourceLang(targetLang)
        viewModel.setTargetLang(sourceLang)
    }

    /**
     * Runs the translation. Blank input stops with a hint, and non-VIP users get the entrance
     * recorded and tracked, then the membership page, and no translation is made.
     */
    override fun onClear() {
        if (TextUtils.isEmpty(binding.phoneInput.text.toString().trim())) {
            toast.showMessage(getString(R.string.pls_input_text_to_be_translate))
            return
        }
        mp3Player.stop()
        StringUtils.hideKeyboardForActivity(baseActivity)
        if (!UserManager.getUserInfo().isVip) {
            val entrance = "文本翻译"
            Config.trackEntrance(entrance)
            // 记录收银台入口并上报后打开会员页
            VipEntrance.entrance = entrance
            VipEntrance.subEntrance = ""
            if (!TextUtils.isEmpty(VipEntrance.entrance)) {
                EventTracker.onPageEvent("页面收银台", VipEntrance.entrance, VipEntrance.pageFrom)
            }
            RouteNavigator.navigate(
                "/app/vipBlueForever",
                "showUpgrade",
                false,
                "showdialog",
                true,
                baseActivity
            )
            return
        }
        viewModel.translate(binding.phoneInput.text.toString().trim())
    }

    /**
     * Playback runs only after the permission request succeeds. A cached URL on currentCollect is
     * toggled directly; otherwise playText requests speech, which comes back through the
     * speechResult observer.
     */
    override fun onSave() {
        PermissionHelper.requestPermission(baseActivity, {
            val content = binding.passwordInput.text.toString()
            if (content.isEmpty()) {
                toast.showMessage("当前没有可播放的内容")
                return@requestPermission
            }
            if (TextUtils.isEmpty(viewModel.getTargetLang().ttsLanguage)) {
                toast.showMessage("该语言暂不支持语音播放")
                return@requestPermission
            }
            val currentCollect = currentCollect
            val videoLink = currentCollect?.playVideo
            if (TextUtils.isEmpty(videoLink)) {
                viewModel.playText(content)
            } else {
                mp3Player.togglePlay(videoLink!!)
            }
        })
    }

    /**
     * Expanded height is (contentLayout height − (q265 × count + q300)) / 2; with, say, 2000 px,
     * q265 = 265 px, q300 = 300 px and 2 rows, that is (2000 − 830) / 2 = 585. Collapsed height is
     * q946 whatever the count.
     */
    fun animateResultHeight(count: Int, expand: Boolean) {
        // Stops a running animation so two animators never write the params; the new one starts
        // from whatever height was reached.
        animator?.cancel()
        val newHeight = if (expand) {
            val measuredHeight = binding.contentLayout.measuredHeight
            val topOffset = resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q300)
            (measuredHeight -
                (resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q265) * count + topOffset)) / 2
        } else {
            resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q946)
        }
        // A negative height appears when contentLayout is not yet measured or the rows do not fit;
        // the call is re-posted only while contentLayout is unmeasured, otherwise the heights are
        // left as they are.
        if (newHeight < 0) {
            // 布局还未测量完成，稍后重试
            if (binding.contentLayout.measuredHeight == 0) {
                binding.contentLayout.post { animateResultHeight(count, expand) }
            }
            return
        }
        // The animation starts from submitRow's current height and applies the same value to
        // rootLayout.
        val params1 = binding.submitRow.layoutParams
        val rootParams = binding.rootLayout.layoutParams
        val it = ValueAnimator.ofInt(
            params1.height,
            newHeight
        )
        // Both submitRow and rootLayout take the same animated height, and params are reassigned
        // each frame so the change triggers a relayout.
        it.addUpdateListener {
            params1.height = it.animatedValue as Int
            rootParams.height = it.animatedValue as Int
            binding.submitRow.layoutParams = params1
            binding.rootLayout.layoutParams = rootParams
        }
        it.duration = 200
        animator = it
        it.start()
    }


    /**
     * An OK result with a TranslateCollect under "data" is shown directly. Any other result code
     * reloads the saved list and passes the current entry to updateCurrentCollect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<TranslateCollect>("data")?.let {
                showCollect(it)
            }
        } else {
            viewModel.selectCollectList3()
            currentCollect?.let {
                viewModel.updateCurrentCollect(it)
            }
        }
    }

    /**
     * Audio is stopped whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        mp3Player.stop()
    }

}
