/*
 * Process-wide holder for one ModelBean, null until some code assigns it.
 */
package com.zaltevio.recognize.model.bean

import com.bravotra.scancounter.bean.ModelBean

object ImageCountConfig {
    var modelBean: ModelBean? = null
}
