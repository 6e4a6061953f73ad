package app.translate;

/**
 * The voice screens' share helper: they hold a field of this type and call none of its members
 * (the record share goes through the module's ShareDialog).
 */
public class ShareManager {
}
