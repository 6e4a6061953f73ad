package sdk.trans.core.common.helper;

/**
 * Made by each screen of the translation module as it is created; it holds nothing.
 */
public class ActivityHelper {
}
