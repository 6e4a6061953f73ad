/*
 * Wraps one filter object in a typed adapter that turns 0..100 slider percentages into the float
 * values that filter takes. The constructor picks the adapter by the filter's runtime type and
 * keeps it in adapter, or keeps null if no branch matches. Callers then call setBlackWhite,
 * setContrast, setBrightness or setSharpness on that adapter. Only the adapters that override a
 * setter map the percentage through range, record the result and pass it to their filter; every
 * other call is a no-op. getLabel reads the recorded values back as text.
 */
package app.filter.adapter

import android.util.Log
import com.zaltevio.recognize.utils.filter.GpuImageBrightnessSharpenFilter
import imagefilter.BlackWhiteFilter
import imagefilter.BrightnessFilter
import imagefilter.ContrastFilter
import imagefilter.FilterItem
import imagefilter.GpuFilter02
import imagefilter.GpuFilter04
import imagefilter.GpuFilter06
import imagefilter.GpuFilter07
import imagefilter.GpuFilter08
import imagefilter.GpuFilter09
import imagefilter.GpuFilter10
import imagefilter.GpuFilter11
import imagefilter.GpuFilter12
import imagefilter.GpuFilter13
import imagefilter.GpuFilter14
import imagefilter.GpuFilter15
import imagefilter.GpuFilter16
import imagefilter.GpuFilter17
import imagefilter.GpuFilter18
import imagefilter.GpuFilter19
import imagefilter.GpuFilter20
import imagefilter.GpuFilter21
import imagefilter.GpuFilter23
import imagefilter.GpuFilter24
import imagefilter.GpuFilter25
import imagefilter.GpuFilter26
import imagefilter.GpuFilter27
import imagefilter.GpuFilter28
import imagefilter.GpuFilter29
import imagefilter.GpuFilter30
import imagefilter.GpuFilter31
import imagefilter.GpuFilter32
import imagefilter.GpuFilter33
import imagefilter.GpuFilter34
import imagefilter.GpuFilter35
import imagefilter.GpuFilter36
import imagefilter.SharpenFilter
import valuefilter.ExternalValueFilter

/**
 * An instance only builds and holds one adapter. Because the adapters are inner classes, each one
 * also keeps a reference to the factory that created it.
 */
class FilterAdapterFactory(filter: FilterItem) {

    @JvmField val adapter: BaseFilterAdapter<out FilterItem>?

    init {
        // Kotlin's when takes the first is-check that matches. If one listed type were a subtype
        // of another listed earlier, the earlier branch would win, so the order of these branches
        // matters.
        adapter = when (filter) {
            is SharpenFilter -> SharpenAdapter(filter)
            is GpuFilter02 -> GpuFilter02Adapter(filter)
            is ContrastFilter -> ContrastAdapter(filter)
            is GpuFilter04 -> GpuFilter04Adapter(filter)
            is BrightnessFilter -> BrightnessAdapter(filter)
            is GpuFilter06 -> GpuFilter06Adapter(filter)
            is GpuFilter07 -> GpuFilter07Adapter(filter)
            is GpuFilter08 -> GpuFilter08Adapter(filter)
            is GpuFilter09 -> GpuFilter09Adapter(filter)
            is GpuFilter10 -> GpuFilter10Adapter(filter)
            is GpuFilter11 -> GpuFilter11Adapter(filter)
            is GpuFilter12 -> GpuFilter12Adapter(filter)
            is GpuFilter13 -> GpuFilter13Adapter(filter)
            is GpuFilter14 -> GpuFilter14Adapter(filter)
            is GpuFilter15 -> GpuFilter15Adapter(filter)
            is GpuFilter16 -> GpuFilter16Adapter(filter)
            is GpuFilter17 -> GpuFilter17Adapter(filter)
            is GpuFilter18 -> GpuFilter18Adapter(filter)
            is GpuFilter19 -> GpuFilter19Adapter(filter)
            is GpuFilter20 -> GpuFilter20Adapter(filter)
            is GpuFilter21 -> GpuFilter21Adapter(filter)
            is BlackWhiteFilter -> BlackWhiteAdapter(filter)
            is GpuFilter23 -> GpuFilter23Adapter(filter)
            is GpuFilter24 -> GpuFilter24Adapter(filter)
            is GpuFilter25 -> GpuFilter25Adapter(filter)
            is GpuFilter26 -> GpuFilter26Adapter(filter)
            is GpuFilter27 -> GpuFilter27Adapter(filter)
            is GpuFilter28 -> GpuFilter28Adapter(filter)
            is GpuFilter29 -> GpuFilter29Adapter(filter)
            is GpuFilter30 -> GpuFilter30Adapter(filter)
            is GpuFilter31 -> GpuFilter31Adapter(filter)
            is GpuFilter32 -> GpuFilter32Adapter(filter)
            is GpuFilter33 -> GpuFilter33Adapter(filter)
            is GpuFilter34 -> GpuFilter34Adapter(filter)
            is GpuFilter35 -> GpuFilter35Adapter(filter)
            is GpuFilter36 -> GpuFilter36Adapter(filter)
            is GpuImageBrightnessSharpenFilter -> CombinedFilterAdapter(filter)
            is ExternalValueFilter -> ExternalValueAdapter(filter)
            else -> null
        }
    }

    /**
     * The type parameter T lets each subclass see filter as its concrete type and call that type's
     * own setters without casts.
     */
    abstract inner class BaseFilterAdapter<T : FilterItem>(filter: T) {

        val filter: T = filter

        // Maps a 0..100 percentage linearly onto [start, end].
        fun range(percentage: Int, start: Float, end: Float): Float {
            // (end - start) is a Float, so the product is a Float and no integer division happens.
            // The percentage is not clamped. With start -1 and end 1, a percentage of 50 gives 2 *
            // 50 / 100 - 1 = 0. With start 0 and end 1, 150 gives 1.5.
            val value = (end - start) * percentage / 100.0f + start
            // Every mapping is logged under the tag dev_filter, together with its inputs and
            // result.
            Log.d(
                "dev_filter",
                "range() called with: percentage = $percentage, start = $start, end = $end======$value"
            )
            return value
        }

        /**
         * This default and the three below do nothing, so setting a property that an adapter does
         * not override is silently ignored.
         */
        open fun setBlackWhite(percentage: Int) {}

        open fun setContrast(percentage: Int) {}

        open fun setBrightness(percentage: Int) {}

        open fun setSharpness(percentage: Int) {}

        /**
         * Adapters that record no values return an empty label.
         */
        open fun getLabel(): String = ""
    }

    inner class ExternalValueAdapter(filter: ExternalValueFilter) :
        BaseFilterAdapter<ExternalValueFilter>(filter) {

        /**
         * This adapter reacts only to the black-white setter. It maps the percentage onto 0..1.
         */
        override fun setBlackWhite(percentage: Int) {
            val value = range(percentage, 0.0f, 1.0f)
            // currentValue takes the new value before updateValue is called. updateValue therefore
            // receives the existing pendingValue together with the new value.
            filter.currentValue = value
            filter.updateValue(filter.pendingValue, value)
        }
    }

    /**
     * This adapter and the other one-line adapters below add no overrides. All their setters are
     * the base no-ops and their labels are empty.
     */
    inner class SharpenAdapter(filter: SharpenFilter) : BaseFilterAdapter<SharpenFilter>(filter)

    inner class GpuFilter13Adapter(filter: GpuFilter13) : BaseFilterAdapter<GpuFilter13>(filter)

    inner class GpuFilter11Adapter(filter: GpuFilter11) : BaseFilterAdapter<GpuFilter11>(filter)

    inner class ContrastAdapter(filter: ContrastFilter) : BaseFilterAdapter<ContrastFilter>(filter)

    inner class GpuFilter04Adapter(filter: GpuFilter04) : BaseFilterAdapter<GpuFilter04>(filter)

    inner class BrightnessAdapter(filter: BrightnessFilter) : BaseFilterAdapter<BrightnessFilter>(filter) {
        /**
         * This holds the last mapped brightness. It stays 0.0 until setBrightness is first called,
         * so the label shows 0.0 before any change.
         */
        var brightness: Float = 0.0f

        override fun setBrightness(percentage: Int) {
            // For example, 0 maps to -1.0, 50 maps to 0.0 and 100 maps to 1.0.
            val value = range(percentage, -1.0f, 1.0f)
            brightness = value
            filter.setBrightness(value)
        }

        /**
         * The label is a fixed prefix followed by the Float's default string form, such as 0.0 or
         * -0.5.
         */
        override fun getLabel(): String = "亮度:$brightness"
    }

    inner class GpuFilter02Adapter(filter: GpuFilter02) : BaseFilterAdapter<GpuFilter02>(filter)

    inner class GpuFilter06Adapter(filter: GpuFilter06) : BaseFilterAdapter<GpuFilter06>(filter)

    inner class GpuFilter07Adapter(filter: GpuFilter07) : BaseFilterAdapter<GpuFilter07>(filter)

    inner class GpuFilter08Adapter(filter: GpuFilter08) : BaseFilterAdapter<GpuFilter08>(filter)

    inner class GpuFilter09Adapter(filter: GpuFilter09) : BaseFilterAdapter<GpuFilter09>(filter)

    inner class GpuFilter12Adapter(filter: GpuFilter12) : BaseFilterAdapter<GpuFilter12>(filter)

    inner class GpuFilter10Adapter(filter: GpuFilter10) : BaseFilterAdapter<GpuFilter10>(filter)

    inner class GpuFilter14Adapter(filter: GpuFilter14) : BaseFilterAdapter<GpuFilter14>(filter)

    inner class GpuFilter15Adapter(filter: GpuFilter15) : BaseFilterAdapter<GpuFilter15>(filter)

    inner class GpuFilter16Adapter(filter: GpuFilter16) : BaseFilterAdapter<GpuFilter16>(filter)

    inner class GpuFilter17Adapter(filter: GpuFilter17) : BaseFilterAdapter<GpuFilter17>(filter)

    inner class GpuFilter18Adapter(filter: GpuFilter18) : BaseFilterAdapter<GpuFilter18>(filter)

    inner class GpuFilter19Adapter(filter: GpuFilter19) : BaseFilterAdapter<GpuFilter19>(filter)

    inner class GpuFilter20Adapter(filter: GpuFilter20) : BaseFilterAdapter<GpuFilter20>(filter)

    inner class GpuFilter21Adapter(filter: GpuFilter21) : BaseFilterAdapter<GpuFilter21>(filter)

    inner class BlackWhiteAdapter(filter: BlackWhiteFilter) : BaseFilterAdapter<BlackWhiteFilter>(filter) {
        // This holds the last mapped black-white value and starts at 0.0.
        var blackWhite: Float = 0.0f

        override fun setBlackWhite(percentage: Int) {
            // For example, 30 maps to 0.3 on the 0..1 scale.
            val value = range(percentage, 0.0f, 1.0f)
            blackWhite = value
            filter.setBlackWhite(value)
        }

        // The label is a prefix followed by blackWhite, and it reads 0.0 until setBlackWhite has
        // been called.
        override fun getLabel(): String = buildString {
            append("黑白：")
            append(blackWhite)
        }
    }

    inner class GpuFilter23Adapter(filter: GpuFilter23) : BaseFilterAdapter<GpuFilter23>(filter)

    inner class GpuFilter24Adapter(filter: GpuFilter24) : BaseFilterAdapter<GpuFilter24>(filter)

    inner class GpuFilter25Adapter(filter: GpuFilter25) : BaseFilterAdapter<GpuFilter25>(filter)

    inner class GpuFilter26Adapter(filter: GpuFilter26) : BaseFilterAdapter<GpuFilter26>(filter)

    inner class GpuFilter27Adapter(filter: GpuFilter27) : BaseFilterAdapter<GpuFilter27>(filter)

    inner class GpuFilter28Adapter(filter: GpuFilter28) : BaseFilterAdapter<GpuFilter28>(filter)

    inner class GpuFilter29Adapter(filter: GpuFilter29) : BaseFilterAdapter<GpuFilter29>(filter)

    inner class GpuFilter30Adapter(filter: GpuFilter30) : BaseFilterAdapter<GpuFilter30>(filter)

    inner class GpuFilter31Adapter(filter: GpuFilter31) : BaseFilterAdapter<GpuFilter31>(filter)

    inner class GpuFilter32Adapter(filter: GpuFilter32) : BaseFilterAdapter<GpuFilter32>(filter)

    inner class GpuFilter33Adapter(filter: GpuFilter33) : BaseFilterAdapter<GpuFilter33>(filter)

    inner class GpuFilter34Adapter(filter: GpuFilter34) : BaseFilterAdapter<GpuFilter34>(filter)

    inner class GpuFilter35Adapter(filter: GpuFilter35) : BaseFilterAdapter<GpuFilter35>(filter)

    inner class GpuFilter36Adapter(filter: GpuFilter36) : BaseFilterAdapter<GpuFilter36>(filter)

    /**
     * This adapter drives four sub-filters that the combined filter exposes, each reached through
     * its value property. Each setter follows the same steps. It maps the percentage, records the
     * result in its field, assigns it to the sub-filter's pendingValue and then calls updateValue.
     */
    inner class CombinedFilterAdapter(filter: GpuImageBrightnessSharpenFilter) :
        BaseFilterAdapter<GpuImageBrightnessSharpenFilter>(filter) {

        /**
         * These four fields start at 0.0 and only feed getLabel. Each one changes only when its
         * own setter runs.
         */
        var brightness: Float = 0.0f
        var sharpness: Float = 0.0f
        var blackWhite: Float = 0.0f
        var contrast: Float = 0.0f

        override fun setBlackWhite(percentage: Int) {
            // The percentage maps onto 0..1, the same scale the black-white filter uses in the
            // other adapters.
            val value = range(percentage, 0.0f, 1.0f)
            blackWhite = value
            val blackWhiteFilter = filter.luminanceThresholdFilter.value
            // pendingValue is assigned before updateValue runs. The call then receives the
            // sub-filter's currentValue and the new value.
            blackWhiteFilter.pendingValue = value
            blackWhiteFilter.updateValue(blackWhiteFilter.currentValue, value)
        }

        override fun setContrast(percentage: Int) {
            // Contrast maps onto 0..2, so 50 gives 1.0 and 100 gives 2.0.
            val value = range(percentage, 0.0f, 2.0f)
            contrast = value
            val contrastFilter = filter.contrastFilter.value
            contrastFilter.pendingValue = value
            contrastFilter.updateValue(contrastFilter.currentValue, value)
        }

        override fun setBrightness(percentage: Int) {
            // Brightness uses the same -1..1 scale as BrightnessAdapter, so 50 gives 0.0.
            val value = range(percentage, -1.0f, 1.0f)
            brightness = value
            val brightnessFilter = filter.brightnessFilter.value
            brightnessFilter.pendingValue = value
            brightnessFilter.updateValue(brightnessFilter.currentValue, value)
        }

        override fun setSharpness(percentage: Int) {
            // Sharpness spans -4..4. For example, 50 gives 0.0, 75 gives 2.0 and 0 gives -4.0.
            val value = range(percentage, -4.0f, 4.0f)
            sharpness = value
            val sharpenFilter = filter.sharpenFilter.value
            sharpenFilter.pendingValue = value
            sharpenFilter.updateValue(sharpenFilter.currentValue, value)
        }

        /**
         * The label joins the four recorded values with fixed separators, in this order:
         * brightness, sharpness, black-white, contrast.
         */
        override fun getLabel(): String = buildString {
            append("亮度：")
            append(brightness)
            append("===锐度：")
            append(sharpness)
            append("===黑白:")
            append(blackWhite)
            append("===对比度:")
            append(contrast)
        }
    }
}
