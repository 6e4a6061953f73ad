/*
 * Enumerates the flash modes the camera can be set to.
 */
package com.zaltevio.album.camerax

enum class CameraLightMode {

    /**
     * 自动模式
     */
    AUTO,

    /**
     * 打开闪光灯模式
     */
    OPEN,

    /**
     * 关闭闪光灯模式
     */
    CLOSE,

    ALWAYS
}
