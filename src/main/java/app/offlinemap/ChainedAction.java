/*
 * Shared base for CancelAction, ModeAction and PauseAction, giving them one final onEnter. On
 * entry it chains to the layer's OooOOo0 action, zeroes OooOOOo, passes OooOOo0 to OooOOo and then
 * calls OooOo00.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.al;

public abstract class ChainedAction extends StateAction
{

    public ChainedAction(int kind, al layer)
    {
        super(kind, layer);
    }

    @Override
    public final void onEnter()
    {
        chainTo(layer.OooOOo0);
        layer.OooOOOo = 0;
        layer.OooOOo(layer.OooOOo0);
        layer.OooOo00();
    }
}
