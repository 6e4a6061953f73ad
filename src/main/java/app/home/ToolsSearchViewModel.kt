package app.home

import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.ui.fragment.home.InitErrorHandler
import com.zaltevio.recognize.ui.fragment.home.ViewState
import com.zaltevio.recognize.ui.fragment.home.loadHomeMenus

class ToolsSearchViewModel : BaseViewModel() {

    /**
     * The hot tools state is shown first.
     */
    val viewState = MutableLiveData(ViewState.ShowHot)

    val searchResults = MutableLiveData<List<SearchFunc>>()

    val allFuncs = ArrayList<SearchFunc>()

    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    @Volatile
    var isSearching = false

    /**
     * Builds allFuncs from the home menus off the main thread. Searching reads allFuncs directly once this has run,
     * whether the load succeeded or not.
     */
    fun init() {
        launchIO {
            callSafely { loadHomeMenus() }
                .map { isSearching = true }
                .onError(InitErrorHandler(this@ToolsSearchViewModel))
        }
    }

}
