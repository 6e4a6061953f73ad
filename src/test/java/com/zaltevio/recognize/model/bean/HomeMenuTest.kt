/*
 * Checks that a HomeMenu sent through a Parcel and its CREATOR keeps icon, name resource,
 * description and OCR type, and that one built without an OCR type comes back with a null one.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeMenuTest {
    private fun roundTrip(menu: HomeMenu): HomeMenu {
        val parcel = Parcel.obtain()
        menu.writeToParcel(parcel, 0)
        // Writing leaves the position at the end, so it is rewound to let CREATOR read from the
        // first field.
        parcel.setDataPosition(0)
        return HomeMenu.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun parcelKeepsEveryFieldWithAndWithoutOcrType() {
        val withType = roundTrip(HomeMenu.getImage2Pdf().apply { desc = "pdf" })
        assertEquals(HomeMenu.getImage2Pdf().icon, withType.icon)
        assertEquals(HomeMenu.getImage2Pdf().nameRes, withType.nameRes)
        assertEquals("pdf", withType.desc)
        assertEquals(RCOcrType.PicToPDF, withType.ocrType)

        val plain = roundTrip(HomeMenu(7, 8, 9))
        assertEquals(7, plain.id)
        assertNull(plain.ocrType)
    }
}
