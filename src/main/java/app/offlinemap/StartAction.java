/*
 * Kind 6 action whose execute moves the layer to its OooOOo action, then calls OooOo00 and
 * OooOoo0_2.OooO().
 */
package app.offlinemap;

import com.amap.api.mapcore.util.al;

public final class StartAction extends StateAction
{
    public StartAction(al layer)
    {
        super(6, layer);
    }

    @Override
    public final void execute()
    {
        chainTo(layer.OooOOo);
        layer.OooOOo(layer.OooOOo);
        layer.OooOo00();
        layer.OooOoo0_2.OooO();
    }
}
