package task;

import a.a.a.e.simul.SimulTopTranslateCallback;

public final class SimulTopCallbackTask
  implements Runnable
{
  public final int kind;
  public final SimulTopTranslateCallback target;
  
  public SimulTopCallbackTask(SimulTopTranslateCallback callback, int kind)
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
      SimulTopTranslateCallback.stopSourceAnimation(this.target);
      return;
    default: 
      SimulTopTranslateCallback.stopTargetAnimation(this.target);
      return;
    }
  }
}
