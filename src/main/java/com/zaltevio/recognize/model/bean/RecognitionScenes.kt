/*
 * Groups scene name strings as constants in the companion of an annotation kept only in source, so
 * uses of the annotation are dropped at compile time while the constants stay usable as plain
 * strings. Two dish entries exist, dish_search and dishs, with different values.
 */
package com.zaltevio.recognize.model.bean

@Retention(AnnotationRetention.SOURCE)
annotation class RecognitionScenes {
    companion object {
        // 通用
        const val advanced_general = "advanced_general"
        // 动物
        const val animal = "animal"
        // 植物
        const val plant = "plant"
        // 地标
        const val landmark = "landmark"
        // 红酒
        const val red_wine = "red_wine"
        // 货币
        const val currency = "currency"
        // 菜品识别
        const val dish_search = "dish_search"
        // 菜品识别2
        const val dishs = "dishs"
        // 果蔬
        const val ingredient = "ingredient"
        // 多目标检测
        const val multi_object_detect = "multi_object_detect"
        // 物体检测
        const val object_detect = "object_detect"
        // LOGO识别
        const val logo_search = "logo_search"
    }
}
