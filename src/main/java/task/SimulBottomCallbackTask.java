package task;

import a.a.a.e.simul.SimulBottomTranslateCallback;

public final class SimulBottomCallbackTask
  implements Runnable
{
  public final int kind;
  public final SimulBottomTranslateCallback target;
  
  public SimulBottomCallbackTask(SimulBottomTranslateCallback callback, int kind)
  {
    this.kind = kind;
    this.target = callback;
  }
  
  @Override
  public final void run()
  {
    // Only kind 0 stops the source animation; every other kind, not just 1, stops the target
    // animation.
    switch (this.kind)
    {
    case 0: 
      SimulBottomTranslateCallback.stopSourceAnimation(this.target);
      return;
    default: 
      SimulBottomTranslateCallback.stopTargetAnimation(this.target);
      return;
    }
  }
}
