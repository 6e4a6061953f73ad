package a.a.a.e.simul;

import com.hd.trans.ui.fragment.SimulBottomFragment;

/** The bottom page's sentence translations (written for the module): as the top page's. */
public class SimulBottomTranslateResultListener extends SimulTopTranslateResultListener {
    public SimulBottomTranslateResultListener(SimulBottomFragment fragment) {
        super(fragment);
    }
}
