package com.zaltevio.recognize.ocr

import android.app.Application
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.util.FontUtils
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * The application the OCR screen tests run in. In place of the app's Dagger component (app/common2/AppComponent)
 * this hands the Hilt screens the component chain they ask for
 * (application -> retained -> activity -> fragment) and passes each inject call to [inject], where a test sets the
 * members that AppComponent would set. View models named in [viewModels] are made as AppComponent's view-model map
 * makes them (a screen's `by viewModels()`); others by the default factory.
 */
class HiltTestApp : Application(), GeneratedComponentManager<Any> {

    override fun onCreate() {
        super.onCreate()
        FontUtils.appContext = this
    }

    override fun generatedComponent(): Any = component(HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint::class.java)

    companion object {
        /** Gets each screen that a Hilt base injects. */
        var inject: (Any) -> Unit = {}
        /** The injector interfaces of the screens under test (e.g. QRScanActivityInjector). */
        var injectors: List<Class<*>> = emptyList()
        /** The view models the component makes, each with the repositories a test gives it. */
        var viewModels: Map<Class<out ViewModel>, () -> ViewModel> = emptyMap()

        private fun component(vararg types: Class<*>): Any =
            Proxy.newProxyInstance(HiltTestApp::class.java.classLoader, arrayOf(GeneratedComponent::class.java, *types)) { proxy, m, args ->
                when (m.name) {
                    "retainedComponentBuilder" -> component(ActivityRetainedComponentBuilder::class.java)
                    "activityComponentBuilder" -> component(ActivityComponentBuilder::class.java)
                    "fragmentComponentBuilder" -> component(FragmentComponentBuilder::class.java)
                    "activity", "fragment", "savedStateHandle", "viewModelLifecycle" -> proxy
                    "build" -> when (m.returnType) {
                        ActivityRetainedComponent::class.java -> component(ActivityRetainedComponent::class.java,
                            ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java,
                            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint::class.java)
                        ActivityComponent::class.java -> component(ActivityComponent::class.java,
                            FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java,
                            DefaultViewModelFactories.ActivityEntryPoint::class.java, *injectors.toTypedArray())
                        ViewModelComponent::class.java ->
                            component(ViewModelComponent::class.java, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)
                        else -> component(FragmentComponent::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java,
                            *injectors.toTypedArray())
                    }
                    "getHiltInternalFactoryFactory" -> DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                        viewModels.keys.map { it.name }.toSet(), component(ViewModelComponentBuilder::class.java) as ViewModelComponentBuilder)
                    "getHiltViewModelMap" -> viewModels.entries.associate { (type, make) -> type.name to Provider { make() } }
                    "getActivityRetainedLifecycle" ->
                        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.get(0)
                    "toString" -> "HiltTestApp component"
                    else -> args?.singleOrNull()?.let { inject(it) }
                }
            }
    }
}

/**
 * Binds the layouts a test names (layout id -> the binding the app's mapper makes for it) while the app's
 * data-binding mapper (com.zaltevio.recognize.DataBinderMapperImpl, build/lists/final.txt) is out of the build.
 */
class TestBindings(private val binders: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding>) : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int) =
        binders[layoutId]?.invoke(bindingComponent, view)

    override fun getLayoutId(tag: String?) = 0

    companion object {
        fun add(binders: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding>) {
            val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
            (field.get(null) as MergedDataBinderMapper).addMapper(TestBindings(binders))
        }
    }
}
