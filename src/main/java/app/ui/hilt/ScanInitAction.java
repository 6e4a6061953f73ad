/*
 * Runnable that defers one of three ScanFragment initView callbacks and passes them the stored
 * fragment and list. Kinds 0 and 1 select the first two callbacks; every other value, negatives
 * included, runs the third.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.ScanFragment;
import com.zaltevio.recognize.ui.fragment.ScanFragment$initView$1;
import com.zaltevio.recognize.ui.fragment.ScanFragment$initView$2;
import com.zaltevio.recognize.ui.fragment.ScanFragment$initView$3;

import java.util.ArrayList;

public final class ScanInitAction implements Runnable {
    public final ScanFragment fragment;
    /**
     * A raw ArrayList passed through unchanged; its element type is whatever the chosen callback
     * expects.
     */
    public final ArrayList items;
    public final int kind;

    public ScanInitAction(ScanFragment scanFragment, ArrayList items, int itemsType) {
        kind = itemsType;
        this.fragment = scanFragment;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                ScanFragment$initView$1.invoke$lambda_0(fragment, items);
                break;
            case 1:
                ScanFragment$initView$2.invoke$lambda_0(fragment, items);
                break;
            default:
                ScanFragment$initView$3.invoke$lambda_0(fragment, items);
        }
    }
}
