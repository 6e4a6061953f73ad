/*
 * Runs one of two callback paths chosen by kind. Kind 0 hands the callback to the certificate
 * download step; any other value reports failure to TbsInitializer's caller.
 */
package app.common3;

import com.zaltevio.recognize.utils.CertDownloader$downloadAndReadCert$1;
import com.zaltevio.recognize.utils.TbsInitializer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class TbsInitRunnable implements Runnable {
    public final Function1 callback;
    public final int kind;

    public TbsInitRunnable(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The callback is passed through unchanged.
                CertDownloader$downloadAndReadCert$1.invokeSuspend$lambda_1(this.callback);
                return;
            default:
                Function1 function1 = this.callback;
                TbsInitializer tbsInitializer = TbsInitializer.INSTANCE;
                // Throws if the callback is null, before initState is touched.
                Intrinsics.checkNotNullParameter(function1, "$it");
                // The callback receives -1 first, and initState becomes StateFail only after it
                // returns, so the callback still sees the previous state.
                function1.invoke(-1);
                TbsInitializer.initState = TbsInitializer.InitState.StateFail;
                return;
        }
    }
}
