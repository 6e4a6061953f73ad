/*
 * One-method contract for injecting dependencies into a MainFunctionActivity instance.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.MainFunctionActivity;

public interface MainFunctionActivityInjector {
  void inject(MainFunctionActivity mainFunctionActivity);
}
