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
    // Only kind 0 scrolls the source text to its end; every other kind, not just 1, scrolls the
    // target text.
    switch (this.kind)
    {
    case 0: 
      this.target.scrollSourceToEnd();
      return;
    default: 
      this.target.scrollTargetToEnd();
      return;
    }
  }
}
