/*
 * Task callback that createDb shares with every database helper. It calls onStart on the handle
 * when a task begins and does nothing when the task ends. The constructor ignores its type
 * argument.
 */
package app.offlinemap;

public class StartupListener implements taskcore.TaskCallback
{
    public static volatile StartupListener instance = null;

    @Override
    public void onBegin(taskcore.TaskHandle oHandle)
    {
        oHandle.onStart();
    }

    @Override
    public void onEnd(taskcore.TaskHandle oHandle)
    {
    }

    public StartupListener(int type)
    {
    }
}
