/*
 * Null-checks the activity, second and fourth arguments; the first, third and fifth strings only
 * name the failing parameter in the thrown exception.
 */
package app.ui.hilt;

import com.zaltevio.frame.base.BetterBaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ArgumentValidator {
public static void validateArguments(BetterBaseActivity betterBaseActivity,String first,String second,String third, String fourth,String fifth) {
       Intrinsics.checkNotNullParameter(betterBaseActivity,first);
       Intrinsics.checkNotNullParameter(second,third);
       Intrinsics.checkNotNullParameter(fourth,fifth);
    }
}
