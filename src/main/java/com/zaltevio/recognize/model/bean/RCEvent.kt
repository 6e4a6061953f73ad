/*
 * Defines the event payload types and string key constants used to tag events, grouped under one
 * sealed class. Each payload type is nested inside RCEvent but does not extend it, so a `when`
 * over RCEvent does not cover them. Payload fields are mostly `var`, so a receiver can change a
 * payload after it is sent.
 */
package com.zaltevio.recognize.model.bean

sealed class RCEvent {
    class RemakeImage(var image: RCOcrResultBean)

    class UpdateImagePage(var index: Int)

    class CropTicket(var ocrRecordBean: RCOcrRecordBean)

    class UpdateTicket(var resultBean: List<RCOcrResultBean>)

    class UpdateImage(var ocrResultBean: RCOcrResultBean)

    /**
     * A class with no fields, so every construction makes a new instance, while `RecordFresh` and
     * `Home2Tools` are single shared objects.
     */
    class HomeRefresh()

    object RecordFresh

    //支付回调
    class EventPayResult(
        var orderId: String,
        var payWay: RCPayWay,
        var status: RCPayStatus
    )

    class OneKeyLoginClose

    class LoginSuccess(var user: RCUser)

    /**
     * `config` defaults to null when only a filter type is given.
     */
    class ApplyAllFilter(var filterType: Int, var config: CustomFilter? = null)

    class BoxMode(var index: Int)

    class DiscountCountDown(var date: String)

    object Home2Tools

    class MainPagerChange(val index: Int)

    class ChooseLocation(val location: String)

    class AddRecordOcrType(val ocrType: RCOcrType)

    /**
     * Plain string constants, some of which have no matching payload type here.
     */
    companion object {
        const val KEY_REMAKE_PHOTO = "KEY_REMAKE_PHOTO"
        const val KEY_TICKET_CROP = "KEY_TICKET_CROP"
        const val KEY_IMAGE_PAGE_CHANGE = "KEY_IMAGE_PAGE_CHANGE"
        const val KEY_TICKET_EDIT_UPDATE = "KEY_TICKET_EDIT_UPDATE"
        const val KEY_IMAGE_EDIT_UPDATE = "KEY_IMAGE_EDIT_UPDATE"
        const val KEY_CHECK_TEXT = "KEY_CHECK_TEXT"
        const val KEY_IS_HOLD_CHANGED = "KEY_IS_HOLD_CHANGED"
        const val KEY_TO_TOOLS = "KEY_TO_TOOLS"
        const val KEY_PAY_RESULT = "KEY_PAY_RESULT"
        const val KEY_ONE_KEY_LOGIN_CLOSE = "KEY_ONE_KEY_LOGIN_CLOSE"
        const val KEY_LOGIN_SUCCESS = "KEY_LOGIN_SUCCESS"
        const val KEY_USER_INFO_CHANGED = "KEY_USER_INFO_CHANGED"
        const val KEY_APPLY_ALL_FILTER = "KEY_APPLY_ALL_FILTER"
        const val KEY_DISCOUNT_COUNT_DOWN = "KEY_DISCOUNT_COUNT_DOWN"
        const val KEY_MAIN_PAGER_CHANGED = "KEY_MAIN_PAGER_CHANGED"
        const val KEY_CHOOSE_LOCATION = "KEY_CHOOSE_LOCATION"
        const val KEY_UPDATE_BRAND_CONFIG = "KEY_UPDATE_BRAND_CONFIG"
        const val KEY_ADD_RECORD_OCR_TYPE = "KEY_ADD_RECORD_OCR_TYPE"
        const val KEY_RECORD_REFRESH = "KEY_RECORD_REFRESH"
    }
}
