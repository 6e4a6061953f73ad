package com.zaltevio.recognize.ui.view

/**
 * This is separate from CropMaskView.CropMode, which is nested and carries an aspect ratio.
 */
enum class CropMode {
    SMART,  // 智能
    FULL    // 全帧
}
