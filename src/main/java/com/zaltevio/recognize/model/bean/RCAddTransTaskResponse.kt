package com.zaltevio.recognize.model.bean

/**
 * Answer of a task over files the server already holds (api/v4/taskaddpar, e.g. a Word merge):
 * the new task's tag, token and timestamp.
 */
class RCAddTransTaskResponse(
    var tasktag: String = "",
    var tasktoken: String = "",
    var timestamp: Int = 0
) : RCApiData()
