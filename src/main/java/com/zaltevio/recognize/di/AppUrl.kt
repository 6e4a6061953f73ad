/*
 * Holds the base URLs that the app's network clients use, starting from primary hosts, as public
 * mutable fields. init starts one lookup for each service, overwrites each field with the result,
 * and then recomputes the Retrofit bases from the new app host. Code that reads these fields
 * before init returns sees the defaults.
 */
package com.zaltevio.recognize.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

object AppUrl {
    var appBaseUrl = "https://app.primary-docs.example/"
    var kuaishouApiUrl = "https://video-api.primary-cad.example/"
    var h5Url = "https://h5.primary-maps.example/"
    var certificateUrl = "https://certificate.primary-cad.example"
    var iconvertApiUrl = "https://convert-api.primary-images.example"

    // AppComponent's Retrofit bases (the app's API, ID photos, object recognition): the app's host, or the server
    // that the setting names (TestingServer).
    @JvmField var BASE_URL = TestingServer.url(appBaseUrl)
    /**
     * Takes a copy of BASE_URL when the object is first loaded, so a later change to BASE_URL
     * reaches this field only through init's reassignment.
     */
    @JvmField var ID_PHOTO_BASE_URL = BASE_URL
    @JvmField var OBJECT_RECOGNITION_BASE_URL = BASE_URL

    // Resolves every base URL from its (primary, fallback) pair concurrently, then waits for all of them in order.
    suspend fun init(scope: CoroutineScope) {
        val req1 = scope.async {
            appBaseUrl = TestingServer.getServerUrl(
                "https://app.primary-docs.example/" to "https://app2.backup-host.example/"
            )
        }
        val req2 = scope.async {
            kuaishouApiUrl = TestingServer.getServerUrl(
                "https://video-api.primary-cad.example/" to "https://video-api2.backup-host.example/"
            )
        }
        val req3 = scope.async {
            h5Url = TestingServer.getServerUrl(
                "https://h5.primary-maps.example/" to "https://api2.backup-host.example/"
            )
        }
        val req4 = scope.async {
            iconvertApiUrl = TestingServer.getServerUrl(
                "https://convert-api.primary-images.example/" to "https://convert-api.backup-host.example/"
            )
        }
        val req5 = scope.async {
            certificateUrl = TestingServer.getServerUrl(
                "https://certificate.primary-cad.example" to "https://certificate.backup-host.example"
            )
        }
        val req6 = scope.async {
            // The result is discarded, so awaiting it only makes init wait for this lookup.
            TestingServer.getServerUrl(
                "https://tj.primary-stats.example" to "https://tj2.backup-host.example"
            )
        }

        // If a lookup fails, its exception is rethrown at its await, which ends init before the
        // later awaits run.
        req1.await()
        // This line has to follow req1.await(), because appBaseUrl is written inside req1.
        BASE_URL = TestingServer.url(appBaseUrl)
        ID_PHOTO_BASE_URL = BASE_URL
        OBJECT_RECOGNITION_BASE_URL = BASE_URL
        req2.await()
        req3.await()
        req4.await()
        req5.await()
        req6.await()
    }
}
