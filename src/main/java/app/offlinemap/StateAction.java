/*
 * Base of the offline map actions. Each action holds an integer kind and its al, and supplies
 * execute. The lifecycle hooks by default only compute and discard the class name, and subclasses
 * override the ones they act on.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.al;

public abstract class StateAction
{

    public int kind;
    public al layer;

    public StateAction(int kind, al layer)
    {
        this.kind = kind;
        this.layer = layer;
    }

    public abstract void execute();

    public void onEnter()
    {
        getClass().toString();
    }

    public void onEvent(int param)
    {
        getClass().toString();
    }

    public void onFinish()
    {
        getClass().toString();
    }

    public void onPause()
    {
        getClass().toString();
    }

    public void onResume()
    {
        getClass().toString();
    }

    public void onRetry()
    {
        getClass().toString();
    }

    public void onCancel()
    {
        getClass().toString();
    }

    /**
     * Reads next.kind and both class names without keeping them, so passing a null next throws
     * NullPointerException.
     */
    public final void chainTo(StateAction next)
    {
        int nextKind = next.kind;
        getClass().toString();
        next.getClass().toString();
    }
}
