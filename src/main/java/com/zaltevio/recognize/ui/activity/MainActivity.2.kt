package com.zaltevio.recognize.ui.activity

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.base.BaseActivity
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.frame.base.ToastType
import com.zaltevio.recognize.ext.ioExecute
import kotlinx.coroutines.launch
import repository.UserApi

class
MainActivity : BaseActivity() {
    override fun getContentLayoutId() = com.jaredrummler.android.processes.R.layout.dialog_anr_error

    override val viewModel by viewModels< MainViewModel>()

    override fun onResume() {
        super.onResume()
        // preInit is started as soon as updateServeTime's job is launched, without waiting for the
        // refresh to finish; both run again on every resume.
        viewModel.updateServeTime().also { viewModel.preInit() }
    }

    class MainViewModel(private val userRepository: UserApi) :
        BaseViewModel() {

        fun updateServeTime() = viewModelScope.launch {
            callSafely {
                ioExecute { userRepository.refreshServeTime() }
            }
        }

        fun preInit() = viewModelScope.launch {
            // Unlike updateServeTime, initData failures pass ToastType.NONE to callSafely.
            callSafely(toastType = ToastType.NONE) {
                initData()
            }
        }
    }


}
