/*
 * Sends a fixed album event to EventTracker with the given string as its room name.
 */
package com.zaltevio.recognize.utils

import app.common3.EventTracker

object AlbumEventCallback : Function1<String, Unit> {
    override fun invoke(t: String) {
        EventTracker.trackEvent("相册", roomName = t)
    }
}
