package com.zaltevio.recognize.utils

/**
 * value gives each state a fixed Int, 0 to 3, that does not depend on declaration order.
 */
enum class PlayState(val value: Int) {
    //暂停状态
    STATE_PAUSE(0),
    //播放状态
    STATE_PLAYING(1),
    //等待状态
    STATE_LOADING(2),
    //完成状态
    STATE_COMPLETE(3)
}
