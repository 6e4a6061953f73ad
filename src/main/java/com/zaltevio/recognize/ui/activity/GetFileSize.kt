/*
 * Passes the total size of all records from mLocalRepository to block, inside callSafely.
 */
package com.zaltevio.recognize.ui.activity

suspend fun MainActivity.MainViewModel.queryFileSize(block:(value: Int)->Unit){
    callSafely {
        block(mLocalRepository.queryAllRecordSize())
    }
}
