/*
 * Waits 200 ms, then asks the Huawei AR Engine (when isHuaWei) or ARCore whether AR can run,
 * re-polling every 200 ms while the answer is still being checked. The settled enum ordinal is
 * posted raw to stepLiveData. On the ARCore path only, it is also reported as a view event. It is
 * then mapped to an ArState, which is posted to arStateLiveData.
 */
package com.zaltevio.recognize.ui.fragment.area

import app.common3.EventTracker
import app.measure2.AreaMeasureViewModel
import app.util.FontUtils
import com.google.ar.core.ArCoreApk
import com.huawei.hiar.AREnginesApk
import com.solnero.sensors.bean.ContextProperty
import com.solnero.sensors.bean.HdContextProperties
import com.solnero.sensors.bean.HdEvent
import kotlinx.coroutines.delay
import java.util.Vector

/**
 * 检测AR环境
 */
class CheckArAvailabilityBlock(
    private val viewModel: AreaMeasureViewModel,
    private val isHuaWei: Boolean
) : suspend () -> Unit {

    override suspend fun invoke() {
        //延迟200ms执行
        delay(200L)

        //检测并更新状态
        val arState = if (isHuaWei) {
            // The loop exits only on a non-checking result, so the checking state is never posted
            // or mapped.
            var availabilityState = AREnginesApk.checkAvailability(FontUtils.appContext)
            while (availabilityState == AREnginesApk.ARAvailability.UNKNOWN_CHECKING) {
                delay(200L)
                availabilityState = AREnginesApk.checkAvailability(FontUtils.appContext)
            }
            val availability = availabilityState.ordinal
            viewModel.stepLiveData.postValue(availability)
            //按可用性序号映射AR状态
            when (availability) {
                // Mapping goes by ordinal of AREnginesApk.ARAvailability: 0 to 4 is unsupported, 5
                // or 6 means install or update, 7 is ready, and anything else is unsupported.
                0, 1, 2, 3, 4 -> {
                    //不支持
                    ArState.AR_NOT_SUPPORT
                }

                5, 6 -> {
                    //提示安装
                    ArState.AR_NEED_INSTALL_OR_UPDATE
                }

                7 -> {
                    ArState.AR_READY
                }

                else -> ArState.AR_NOT_SUPPORT
            }
        } else {
            val instance = ArCoreApk.getInstance()
            var availabilityState = instance.checkAvailability(FontUtils.appContext)
            while (availabilityState == ArCoreApk.Availability.UNKNOWN_CHECKING) {
                delay(200L)
                availabilityState = instance.checkAvailability(FontUtils.appContext)
            }
            val availability = availabilityState.ordinal
            viewModel.stepLiveData.postValue(availability)
            // The tracked event carries the raw ordinal, e.g. 6 for a device that the when below
            // maps to AR_READY.
            val hdContextProperties = HdContextProperties()
            hdContextProperties.setProperty(
                ContextProperty.LABEL, Vector<HdEvent>().apply {
                    add(HdEvent.HdEventView)
                }, availability
            )
            EventTracker.trackView(
                title = "AR环境检测",
                properties = hdContextProperties
            )
            //按可用性序号映射AR状态
            when (availability) {
                // For ArCoreApk.Availability ordinals, 4 or 5 prompts install or update, 6 is
                // ready, and all others are unsupported.
                0, 1, 2, 3 -> {
                    //不支持
                    ArState.AR_NOT_SUPPORT
                }

                4, 5 -> {
                    //提示安装
                    ArState.AR_NEED_INSTALL_OR_UPDATE
                }

                6 -> {
                    ArState.AR_READY
                }

                else -> ArState.AR_NOT_SUPPORT
            }
        }

        // postValue, unlike setValue, may be called from any thread.
        viewModel.arStateLiveData.postValue(arState)
    }
}
