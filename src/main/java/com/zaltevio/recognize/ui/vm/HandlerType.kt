package com.zaltevio.recognize.ui.vm

/**
 * 句柄 类型
 * @param SHOW 显示
 * @param MANAGER 管理
 * @param COPY 复制
 * @param NONE 无
 */
enum class HandlerType {
    /**
     * FolderRecordVm always passes SHOW to RecordVm.
     */
    SHOW, MANAGER, COPY, NONE
}
