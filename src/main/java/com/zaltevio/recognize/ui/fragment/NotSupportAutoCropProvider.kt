/*
 * Each call returns a new mutable list of three fixed strings, so changes to one list never reach
 * later calls.
 */
package com.zaltevio.recognize.ui.fragment

val NotSupportAutoCropProvider: () -> ArrayList<String> = {
    arrayListOf("面积精准测量", "证件照", "水印相机")
}
