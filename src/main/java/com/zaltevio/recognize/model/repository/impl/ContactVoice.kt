package com.zaltevio.recognize.model.repository.impl

import app.common3.Singleton
import com.solnero.mediakits.fftools.FFmpegCmd
import com.zaltevio.frame.exception.AppException
import java.io.File

//执行FFmpeg命令,返回生成的文件路径
private suspend fun OcrRepositoryImpl.contactVoice(cmd: Array<String?>, output: String): String {
    // FFmpeg runs are serialized on Singleton; success is judged only by whether the output file
    // exists.
    synchronized(Singleton) { FFmpegCmd.execute(cmd, null) }
    val file = File(output)
    if (file.exists()) {
        return output
    } else {
        throw AppException("播放失败", -1)
    }
}
