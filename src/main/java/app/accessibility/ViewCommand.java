/*
 * Command contract for acting on a view: perform takes the view plus an argument object derived
 * from ViewCommandBase and returns a boolean. The seven nested final subclasses are empty and
 * carry no fields of their own.
 */
package app.accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view, ViewCommandBase arguments);

    final class ViewCommandA extends ViewCommand.ViewCommandBase {
    }

    final class ViewCommandB extends ViewCommand.ViewCommandBase {
    }

    final class ViewCommandC extends ViewCommand.ViewCommandBase {
    }

    final class ViewCommandD extends ViewCommand.ViewCommandBase {
    }

    final class ViewCommandE extends ViewCommand.ViewCommandBase {
    }

    final class ViewCommandF extends ViewCommand.ViewCommandBase {
    }

    final class ViewCommandG extends ViewCommand.ViewCommandBase {
    }

    abstract class ViewCommandBase {
    }

}
