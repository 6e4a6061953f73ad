/*
 * View model holding a user repository, with no state or methods of its own.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.frame.base.BaseViewModel
import repository.UserApi

class MineViewModel(val userRepository: UserApi) : BaseViewModel() {

  }
