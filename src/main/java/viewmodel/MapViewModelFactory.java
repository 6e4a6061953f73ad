/*
 * Creates view models for saved-state owners: a model whose class has a registered creator is
 * built by it with the SavedStateHandle, and any other class goes to the wrapped
 * SavedStateViewModelFactory.
 */
package viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import androidx.savedstate.SavedStateRegistryOwner;

import javax.inject.Provider;

public final class MapViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final SavedStateViewModelFactory factory;
    /**
     * Keyed by canonical class name, so each key must match what getCanonicalName returns for the
     * requested class.
     */
    public final Map<String, Provider<ViewModelCreator<? extends ViewModel>>> creators;

    public MapViewModelFactory(SavedStateRegistryOwner savedStateOwner, Bundle defaultArgs, SavedStateViewModelFactory factory, Map<String, Provider<ViewModelCreator<? extends ViewModel>>> creators) {
        super(savedStateOwner,defaultArgs);

        this.factory = factory;
        this.creators = creators;
    }

    /**
     * The result is cast to T without checks, so a creator must return the class its key names.
     */
    @Override
    public <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        Provider<ViewModelCreator<? extends ViewModel>> p = creators.get(modelClass.getCanonicalName()); // 按类名查找创建器
        ViewModel viewModel;
        if(p == null) {
            // 如果map中不存在，直接使用原生的SavedStateViewModelFactory创建实例
            viewModel = factory.create(key,modelClass);
        }else {
            // 根据提供器获得创建器
            ViewModelCreator<? extends ViewModel> creator = p.get();
            viewModel = creator.createViewModel(handle); // 使用该创建器创建实例
        }
        //noinspection unchecked
        return (T) viewModel;
    }
}
