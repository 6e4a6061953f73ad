package app.ocr;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zaltevio.recognize.ui.viewmodel.TestVm;

import viewmodel.ViewModelCreator;

/**
 * TestVm 工厂类
 *
 */
public final class TestViewModelFactory implements ViewModelCreator {

    /**
     * 构造函数
     */
    public TestViewModelFactory() {
    }

    /**
     * 创建 ViewModel
     * 
     * @param savedStateHandle SavedStateHandle 实例
     * @return TestVm 实例
     */
    @Override
    public ViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // TestVm needs no dependencies, so no providers are held and every call builds a new
        // instance.
        return new TestVm();
    }
}
