/*
 * Converts between AreaUnit and the PolygonView Unit through two lazily built hash maps, one for
 * each direction, covering cm, m, mm and km.
 */
package com.zaltevio.recognize.ui.fragment.area

import com.bravotra.mesurecore.view.PolygonView.Unit
import com.zaltevio.recognize.ui.view.AreaUnit

object AreaUnitConvert {
    private val mUnitMap by lazy {
        hashMapOf<AreaUnit, Unit>().apply {
            put(AreaUnit.CM, Unit.cm)
            put(AreaUnit.M, Unit.m)
            put(AreaUnit.MM, Unit.mm)
            put(AreaUnit.KM, Unit.km)
        }
    }
    private val mUnitMap2 by lazy {
        hashMapOf<Unit, AreaUnit>().apply {
            put(Unit.cm, AreaUnit.CM)
            put(Unit.m, AreaUnit.M)
            put(Unit.mm, AreaUnit.MM)
            put(Unit.km, AreaUnit.KM)
        }
    }

    fun toViewUnit(areaUnit: AreaUnit): Unit {
        // The !! throws NullPointerException for any unit not among the four mapped entries.
        return mUnitMap[areaUnit]!!
    }

    fun fromViewUnit(viewUnit: Unit): AreaUnit {
        return mUnitMap2[viewUnit]!!

    }
}
