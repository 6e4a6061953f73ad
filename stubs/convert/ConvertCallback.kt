/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR that no registry serves),
 * under the name the app's code gives it: the AppLog callback the convert SDK installs, keeping the one it replaces.
 */
package convert

class ConvertCallback(val convertSdk: ConvertSdk, val previous: Any?, val appLog: Any?)
