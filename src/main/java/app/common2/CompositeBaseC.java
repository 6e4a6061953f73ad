/*
 * Abstract base of a Hilt activity-scoped component. It implements the activity-level injector,
 * visitor and callback interfaces, and maps three of them, for MainFunctionActivity,
 * RCTicketCropActivity and ShareActivity, to abstract inject methods that a concrete subclass
 * supplies. It answers the Hilt ViewModel entry point the same way the fragment base
 * CompositeBaseA does, by passing viewModelFactories() to HiltViewModelBridge. It keeps no state.
 */
package app.common2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

import app.editdata.ContainerActivityCallback;
import app.editdata.ContainerDialogActivityCallback;
import app.editdata.MainActivityCallback;
import app.editdata.SplashActivityCallback;

import fragment.QRScanActivityInjector;

import app.importing.ReceiveActivityInjector;

import app.ui.hilt.LoginActivityVisitor;
import app.ui.hilt.MainFunctionActivityInjector;
import app.ui.hilt.MultipleImageOcrVisitor;
import app.ui.hilt.RCTicketCropActivityVisitor;
import app.ui.hilt.ShareActivityInjector;

import app.cashier.OrderCashierActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponent;
import com.zaltevio.recognize.ui.fragment.MainFunctionActivity;
import com.zaltevio.recognize.ui.fragment.RCTicketCropActivity;
import com.zaltevio.recognize.ui.fragment.ShareActivity;

/**
 * Base class implementing the activity-level injector interfaces.
 */
public abstract class CompositeBaseC implements
        ContainerActivityCallback,
        ContainerDialogActivityCallback,
        MainActivityCallback,
        SplashActivityCallback,
        QRScanActivityInjector,
        ReceiveActivityInjector,
        MainFunctionActivityInjector,
        LoginActivityVisitor,
        MultipleImageOcrVisitor,
        RCTicketCropActivityVisitor,
        ShareActivityInjector,
        OrderCashierActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
    /** The activity's ViewModel creators, keyed by canonical class name. */
    public abstract Map<String, Provider<ViewModelCreator<? extends ViewModel>>> viewModelFactories();

    /** The older entry-point shape the component still implements (one MapViewModelFactory over viewModelFactories()). */
    public abstract Set<ViewModelProvider.Factory> activityViewModelFactories();

    /**
     * Reads the map accessor on each call; activityViewModelFactories() is not used on this path,
     * so only the map reaches the bridge.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return HiltViewModelBridge.factoryFactory(viewModelFactories());
    }

    /**
     * inject and accept are both adapters: each forwards the activity unchanged to an abstract
     * method whose name spells out the activity class.
     */
    @Override
    public void inject(MainFunctionActivity activity) {
        injectMainFunctionActivity(activity);
    }

    public abstract void injectMainFunctionActivity(MainFunctionActivity activity);

    /**
     * RCTicketCropActivity arrives through the visitor-style accept.
     */
    @Override
    public void accept(RCTicketCropActivity activity) {
        injectRCTicketCropActivity(activity);
    }

    public abstract void injectRCTicketCropActivity(RCTicketCropActivity activity);

    /**
     * The share fragment of the same family is routed in CompositeBaseA, not here.
     */
    @Override
    public void inject(ShareActivity activity) {
        injectShareActivity(activity);
    }

    public abstract void injectShareActivity(ShareActivity activity);
}
