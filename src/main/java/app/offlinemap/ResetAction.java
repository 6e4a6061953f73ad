/*
 * Kind 1 action that keeps StateAction's default onEnter instead of ChainedAction's. Execute
 * zeroes OooOOOo and calls OooOo00. Cancel moves the layer to OooOo0O, and any event moves it to
 * OooOo whatever its param is; both then call OooOoo0_2.OooO(). Finish only calls OooOo00.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.al;

public final class ResetAction extends StateAction
{
    public ResetAction(al layer)
    {
        super(1, layer);
    }

    @Override
    public final void execute()
    {
        layer.OooOOOo = 0;
        layer.OooOo00();
    }

    @Override
    public final void onCancel()
    {
        chainTo(layer.OooOo0O);
        layer.OooOOo(layer.OooOo0O);
        layer.OooOoo0_2.OooO();
    }

    @Override
    public final void onEvent(int param)
    {
        chainTo(layer.OooOo);
        layer.OooOOo(layer.OooOo);
        layer.OooOoo0_2.OooO();
    }

    @Override
    public final void onFinish()
    {
        layer.OooOo00();
    }
}
