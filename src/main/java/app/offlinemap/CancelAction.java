/*
 * Kind 3 action built on ChainedAction: execute calls OooOo00 on the layer, then hands the layer
 * to the OooO0OO_2 handler looked up from its OooOoo value when one is returned. Resume names
 * OooOOo to chainTo, passes it to layer.OooOOo and calls OooOoo0_2.OooO().
 */
package app.offlinemap;

import com.amap.api.mapcore.util.al;

public final class CancelAction extends ChainedAction
{
    public CancelAction(al layer)
    {
        super(3, layer);
    }

    @Override
    public final void execute()
    {
        layer.OooOo00();
        al binding = layer;
        com.amap.api.mapcore.util.OooO0OO_2 handler = com.amap.api.mapcore.util.OooO0OO_2.OooO00o(binding.OooOoo);
        if (handler != null) {
            handler.OooO0oO(binding);
        }
    }

    @Override
    public final void onResume()
    {
        chainTo(layer.OooOOo);
        layer.OooOOo(layer.OooOOo);
        layer.OooOoo0_2.OooO();
    }
}
