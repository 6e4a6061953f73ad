/*
 * Runs a suspending block on Dispatchers.IO, suspending the caller until the block's result is
 * returned.
 */
package com.zaltevio.recognize.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 调度器上执行挂起函数并返回其结果
 */
suspend fun <T> ioExecute(func: suspend () -> T): T {
    return withContext(Dispatchers.IO) {
        func()
    }
}
