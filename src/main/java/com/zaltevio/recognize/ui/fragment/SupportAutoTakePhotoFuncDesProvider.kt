/*
 * Each call returns a new mutable list of twelve fixed strings, so changes to one list never reach
 * later calls.
 */
package com.zaltevio.recognize.ui.fragment

val SupportAutoTakePhotoFuncDesProvider: () -> ArrayList<String> = {
    arrayListOf(
        "拍图识字", "表格识别", "手写识别",
        "图片转文字", "图片转PDF", "拍照翻译",
        "文件扫描", "合同资料扫描", "笔记手稿扫描",
        "试卷作业扫描", "票据扫描", "照片扫描"
    )
}
