package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.ui.dialog.ErrorCorrectionExampleDialog

/**
 * Provider for lazy initialization of error correction dialog
 */
val provideErrorDialog = { ErrorCorrectionExampleDialog() }
