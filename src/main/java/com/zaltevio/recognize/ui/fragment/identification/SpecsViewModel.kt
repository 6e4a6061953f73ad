/*
 * Loads ID photo spec entries, preferring the local store. When the store is empty, it fetches
 * from the network and saves the result locally. It then groups the entries by their tab value and
 * publishes the map through specs.
 */
package com.zaltevio.recognize.ui.fragment.identification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.SpecInfo
import repository.OcrRecordApi
import repository.SpecApi

/**
 * 描述：证件照尺寸大全ViewModel
 */
class SpecsViewModel(
    val idPhotoRepo: SpecApi, val localRepository: OcrRecordApi
) : BaseViewModel() {

    // 可变尺寸列表LiveData
    private val mutableSpecs = MutableLiveData<Map<Int, List<SpecInfo>>>()
    // 尺寸列表LiveData
    val specs: LiveData<Map<Int, List<SpecInfo>>> = mutableSpecs

    // 优先读取本地尺寸，本地为空时从网络获取并保存，再按Tab分组
    fun getSpecs() {
        launchSafely {
            callSafely(true) {
                val localList = ArrayList<SpecInfo>()
                val localSpecs = localRepository.getSpecInfos() ?: emptyList()
                // A null or empty local result triggers the network fetch. Once a non-empty list
                // has been saved, later calls read only the local store.
                if (localSpecs.isNotEmpty()) {
                    localList.addAll(localSpecs)
                } else {
                    val response = idPhotoRepo.fetchSpecs(null)
                    localRepository.saveSpecs(*response.data.toTypedArray())
                    localList.addAll(response.data)
                }
                // Nothing is posted when both sources are empty, so observers keep their previous
                // value.
                if (localList.isNotEmpty()) {
                    val specMap = mutableMapOf<Int, ArrayList<SpecInfo>>()
                    for (spec in localList) {
                        // Source order is kept within each tab. For example, entries a, b, c with
                        // tabs 2, 3, 2 give {2: [a, c], 3: [b]}.
                        specMap.getOrPut(spec.tab) { arrayListOf() }.add(spec)
                    }
                    // postValue hands the map to the main thread, whichever thread this block runs
                    // on.
                    mutableSpecs.postValue(specMap)
                }
            }
        }
    }

}
