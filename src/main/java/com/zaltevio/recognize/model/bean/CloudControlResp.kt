/*
 * Holds the cloud control reply. Only vivo_control_versions has a constructor default, an empty
 * list.
 */
package com.zaltevio.recognize.model.bean

data class CloudControlResp(
        val channels: List<String>,
        val versions: List<String>,
        val free_times: Int,
        val is_open: Boolean,
        val cloud_version: Int,
        val vivo_control_versions: List<String> = ArrayList(),
        val showdialog_open: Boolean,
        val showdialog_channels: List<String>,
        val open_countdown: Boolean,
        val open_countdown_channels: List<String>
)
