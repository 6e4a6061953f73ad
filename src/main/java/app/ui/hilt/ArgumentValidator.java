package app.ui.hilt;

import com.zaltevio.frame.base.BetterBaseActivity;

import app.map.model.ParamChecks;

public final class ArgumentValidator {
/**
 * Checks the six values as three pairs, with the activity paired with the first string.
 */
public static void validateArguments(BetterBaseActivity betterBaseActivity,String first,String second,String third, String fourth,String fifth) {
       ParamChecks.check(betterBaseActivity,first);
       ParamChecks.check(second,third);
       ParamChecks.check(fourth,fifth);
    }
}
