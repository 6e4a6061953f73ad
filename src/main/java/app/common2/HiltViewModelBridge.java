/*
 * Builds the library's factory factory from a map of ViewModel creators. factoryFactory wraps the
 * map's keys in a set view and the map itself in a Builder. The library calls the Builder's
 * setters and then build() to get a Component for each request. The Component's map view turns a
 * requested class name into a Provider, which runs the matching creator with the SavedStateHandle
 * the Builder received. Nothing is copied: each view reads the passed map live.
 */
package app.common2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

/**
 * Hands the component's ViewModel creators (AppComponent's viewModelFactories(), keyed by canonical class name)
 * to hilt-android 2.48's DefaultViewModelFactories: its key set and its ViewModelComponent look a class up by
 * binary name ('$' for nested classes), so both translate the name before reading the creators.
 */
final class HiltViewModelBridge {
    private HiltViewModelBridge() {
    }

    static DefaultViewModelFactories.InternalFactoryFactory factoryFactory(
            Map<String, Provider<ViewModelCreator<? extends ViewModel>>> creators) {
        // Lookups use only contains, which swaps '$' for '.', so "a.Outer$Inner" matches the key
        // "a.Outer.Inner". Iteration and size expose the map's own keys untranslated.
        Set<String> keys = new AbstractSet<String>() {
            @Override
            public boolean contains(Object name) {
                return name instanceof String && creators.containsKey(((String) name).replace('$', '.'));
            }

            @Override
            public Iterator<String> iterator() {
                return creators.keySet().iterator();
            }

            @Override
            public int size() {
                return creators.size();
            }
        };
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new Builder(creators));
    }

    static final class Builder implements ViewModelComponentBuilder {
        final Map<String, Provider<ViewModelCreator<? extends ViewModel>>> creators;
        /**
         * The handle stays null until savedStateHandle is called. build() passes its current value
         * to the Component, so the setter has to run before build.
         */
        SavedStateHandle handle;

        Builder(Map<String, Provider<ViewModelCreator<? extends ViewModel>>> creators) {
            this.creators = creators;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.handle = handle;
            return this;
        }

        /**
         * The lifecycle is not kept; the builder is returned so calls can still be chained.
         */
        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new Component(creators, handle);
        }
    }

    static final class Component implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        final Map<String, Provider<ViewModelCreator<? extends ViewModel>>> creators;
        final SavedStateHandle handle;

        Component(Map<String, Provider<ViewModelCreator<? extends ViewModel>>> creators, SavedStateHandle handle) {
            this.creators = creators;
            this.handle = handle;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // get is the only working lookup. entrySet is empty, so this map reports size 0 and
            // iterates nothing even when get finds a creator.
            return new AbstractMap<String, Provider<ViewModel>>() {
                @Override
                public Provider<ViewModel> get(Object name) {
                    Provider<ViewModelCreator<? extends ViewModel>> creator =
                            name instanceof String ? creators.get(((String) name).replace('$', '.')) : null;
                    // A name that is not a String, or has no creator, gives null. Otherwise each
                    // call to the returned Provider asks the creator Provider again and calls
                    // createViewModel with the same handle.
                    return creator == null ? null : () -> creator.get().createViewModel(handle);
                }

                @Override
                public Set<Map.Entry<String, Provider<ViewModel>>> entrySet() {
                    return java.util.Collections.emptySet();
                }
            };
        }
    }
}
