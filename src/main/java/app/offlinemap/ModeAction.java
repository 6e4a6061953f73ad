/*
 * Kind 4 action whose behaviour is picked by the mode fixed at construction. Mode 0 calls OooOo0
 * on execute, and on retry it moves the layer to OooOo0o and calls OooOo00. Every other mode calls
 * OooOo00 on execute. Mode 1 alone overrides finish: it moves to OooOOo, zeroes OooOOOo and calls
 * OooOoo0_2.OooO(). Other modes keep StateAction's default finish, because ChainedAction does not
 * override it.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.al;

public final class ModeAction extends ChainedAction
{
    public final int mode;

    public ModeAction(al layer, int mode)
    {
        super(4, layer);
        this.mode = mode;
    }

    @Override
    public final void execute()
    {
        switch (mode) {
            case 0:
                layer.OooOo0();
                break;
            default:
                layer.OooOo00();
                break;
        }
    }

    @Override
    public void onFinish()
    {
        switch (mode) {
            case 1:
                chainTo(layer.OooOOo);
                layer.OooOOOo = 0;
                layer.OooOOo(layer.OooOOo);
                layer.OooOoo0_2.OooO();
                break;
            default:
                super.onFinish();
                break;
        }
    }

    @Override
    public void onRetry()
    {
        switch (mode) {
            case 0:
                chainTo(layer.OooOo0o);
                layer.OooOOo(layer.OooOo0o);
                layer.OooOo00();
                break;
            default:
                ModeAction.class.toString();
                break;
        }
    }

}
