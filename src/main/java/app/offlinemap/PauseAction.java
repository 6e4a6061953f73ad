/*
 * Action whose kind comes from the caller. Execute calls OooOo0 on the layer. Finish moves the
 * layer to its OooOOo action, then calls OooOo00 and OooOoo0_2.OooO().
 */
package app.offlinemap;

import com.amap.api.mapcore.util.al;

public final class PauseAction extends ChainedAction
{
    public PauseAction(int kind, al layer)
    {
        super(kind, layer);
    }

    @Override
    public final void execute()
    {
        layer.OooOo0();
    }

    @Override
    public final void onFinish()
    {
        chainTo(layer.OooOOo);
        layer.OooOOo(layer.OooOOo);
        layer.OooOo00();
        layer.OooOoo0_2.OooO();
    }
}
