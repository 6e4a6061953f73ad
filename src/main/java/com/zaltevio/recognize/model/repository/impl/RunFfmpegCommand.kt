package com.zaltevio.recognize.model.repository.impl

import com.solnero.mediakits.fftools.FFmpegCmd
import kotlin.jvm.internal.Ref

private suspend fun runFfmpegCommand(command: Array<String>, success: Ref.BooleanRef) {
    val resultOk = 0

    // success is written only in onFfmpegHandlerEnd; if that never fires, it keeps the caller's
    // value.
    FFmpegCmd.execute(command, object : FFmpegCmd.OnCmdListener {
        override fun onProgress(progress: Int, progressTime: Int) {}

        override fun onFfmpegHandlerBegin() {}

        override fun onFfmpegHandlerEnd(ret: Int, keyWord: String?) {
            success.element = ret == resultOk
        }
    })
}
