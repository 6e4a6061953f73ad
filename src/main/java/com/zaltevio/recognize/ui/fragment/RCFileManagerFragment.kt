/*
 * Shows a browsable list of the folders and files under external storage, starting at its root.
 * Tapping a folder lists its contents and adds a button for it to a horizontal path bar; tapping a
 * file opens the export screen with that file's path. Each listing is requested from the shared
 * view model, and the observer on its files stream refills both the local list and the adapter.
 * The path stack and the path bar's buttons are kept in the same order. Checking a path button
 * cuts the stack back to that folder, and tapping the title returns to the root.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.Color
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCFileBean
import adapter.ImagePreviewAdapter
import app.fragment.BindingFragment
import app.ui.binding.TabBarBinding2 as TabBarBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.hilt.FileAdapter
import app.common3.HashUtils
import app.util.FontUtils
import ui.model.ItemBuilder
import ui.model.ViewItem

//文件管理
@Route(path = "/app/fileManager")
class RCFileManagerFragment:BindingFragment<ViewDataBinding>() {

    /**
     * Scoped to the hosting activity, so the view model and its files stream outlive this
     * fragment's views.
     */
    private val viewModelDelegate by activityViewModels<FileManagerViewModel>()
    val viewModel: FileManagerViewModel
        get() = viewModelDelegate
    /**
     * Click positions from this adapter are used as indexes into listFileItems, so both must hold
     * the same files in the same order.
     */
    var listAdapter: FileAdapter = FileAdapter()

    companion object {
        const val INITIAL_INDEX = 0
    }

    // 当前目录的文件列表
    val listFileItems = ArrayList<RCFileBean>()
    // 路径栈
    val pathStack = ArrayList<RCFileBean>()
    // SD卡根目录路径
    val rootPath:String = Environment.getExternalStorageDirectory().absolutePath


    /**
     * The listeners and the observer are set up first, and the root is listed last with an empty
     * path stack, so the root itself never gets a path button.
     */
    override fun onBindingReady(dataBinding: ViewDataBinding) {

        val sBinding:TabBarBinding = (dataBinding as TabBarBinding)
        //回调 onViewClick方法
        sBinding.setClickListener(this)
        //每次ViewModel数据或状态发生变化时，自动更新UI组件
        observeViewModel(viewModel)
        //向RecyclerView指定一个布局管理器
        (binding as TabBarBinding).recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        //RecyclerView不直接处理数据，而是通过Adapter这个“适配器”来获取数据并生成对应的视图
        val adapter = ImagePreviewAdapter(listAdapter)
        (binding as TabBarBinding).recyclerView.adapter = adapter

        //条目点击：目录则进入，文件则跳转导出页面
        listAdapter.setOnDataChangedListener { bean: RCFileBean, position: Int, adapterPosition: Int ->
            Log.v("fileManager","bean:$bean"+"  position:$position"+" adapterPosition:$adapterPosition")
            // Relies on the files observer having filled listFileItems and the adapter from the
            // same list.
            val item = listFileItems[position]
            when {
                item.isDirectory -> {
                    // 进入子目录
                    listFileItems.clear()
                    loadDirectory(item.path)
                    //更新radioGroup 按钮
                    pathStack.add(item)
                    addPathButton(item)
                }
                else -> {
                    // The file's path is passed under the key paramOne.
                    FontUtils.navigateToFragment("/app/exportImage").withString("paramOne",item.path).navigation(baseActivity)
                }
            }
        }

        // The observer replaces the contents of listFileItems and of the adapter together, so
        // positions in both stay in step.
        observeLiveData(viewModel.files) { files ->
            listFileItems.clear()
            listFileItems.addAll(files)
            listAdapter.clear()
            listAdapter.addAll(files)
        }

        //添加RadioGroup 监听事件
        sBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onPathChecked(checkedId)
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }

        pathStack.clear()
        loadDirectory(rootPath)
    }

    fun addPathButton(item: RCFileBean) {
        val radio = RadioButton(baseActivity)
        val params = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            RadioGroup.LayoutParams.MATCH_PARENT
        )
        // If two beans in the stack share an id, onPathChecked resolves the button to the first of
        // them.
        radio.id = item.id
        radio.layoutParams = params
        radio.text = item.name
        radio.setButtonDrawable(android.R.color.transparent) // 隐藏默认单选按钮
        radio.gravity = Gravity.CENTER
        radio.setPadding(HashUtils.dp2px(FontUtils.appContext,5f),0,0,0)

        radio.setTextColor(Color.parseColor("#676869"))
        radio.setCompoundDrawablesWithIntrinsicBounds(null, null,
            ContextCompat.getDrawable(baseActivity, R.mipmap.file_manager_arrows), null)
        radio.compoundDrawablePadding = HashUtils.dp2px(FontUtils.appContext,3f)
        radio.setBackgroundResource(android.R.color.transparent)
        (binding as TabBarBinding).radioGroup.addView(radio)
        // The path bar scrolls to its right end, where the new button stands.
        (binding as TabBarBinding).scrollView.postDelayed({ (binding as TabBarBinding).scrollView.fullScroll(View.FOCUS_RIGHT) }, 100)
    }

    /**
     * A path button was checked: the path stack is cut back to that folder (the one whose bean
     * has the button's id; none throws NoSuchElementException), and the folder is listed again
     * with the buttons of the stack.
     */
    fun onPathChecked(checkedId: Int) {
        val bean = pathStack.first { it.id == checkedId }
        // With stack [A, B, C] and B's button checked, indexOf gives 1 and take(2) keeps [A, B].
        val kept = pathStack.take(pathStack.indexOf(bean) + 1)
        pathStack.clear()
        pathStack.addAll(kept)
        (binding as TabBarBinding).radioGroup.removeAllViews()
        listFileItems.clear()
        loadDirectory(bean.path)
        pathStack.forEach { addPathButton(it) }
    }

    fun loadDirectory(path: String) {
        // Nothing is returned; the listing changes only when viewModel.files emits, which the
        // observer in onBindingReady handles.
        viewModel.viewModelScope.launch { viewModel.setSDFile(path) }
    }

    override fun onViewClick(view: View) {
        // Tapping the title clears the list, the path buttons and the stack, then lists the root,
        // just as the first load does.
        if(view == (binding as TabBarBinding).titleText){
            val targetPath = rootPath
            // 重载目标目录
            listFileItems.clear()
            (binding as TabBarBinding).radioGroup.removeAllViews()
            pathStack.clear()
            loadDirectory(targetPath)
        }
    }

    override fun getTitleConfig(): ViewItem? {
        return ItemBuilder(2131623961, null).createItem()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_bar
    }

    override fun getStatusBarColor(): Int {
        return getColorRes(R.color.white)
    }

}
