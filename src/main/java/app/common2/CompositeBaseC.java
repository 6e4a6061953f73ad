package app.common2;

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

import o0O0OoO0.OooO0OO_2;

import oo0OOoo.OooO_2;

import o0O0OoOo.OooOo_2;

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
        OooO0OO_2.OooO00o_2,
        OooO_2.OooO00o_2,
        OooOo_2 {
}
