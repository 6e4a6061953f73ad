/*
 * Gets a merge-to-Word task's output by passing only the response's tasktag to
 * apiService2.taskDown.
 */
package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.bean.RCAddTransTaskResponse

internal suspend fun OcrRepositoryImpl.mergeWordDownload(response: RCAddTransTaskResponse) =
    apiService2.taskDown(response.tasktag)
