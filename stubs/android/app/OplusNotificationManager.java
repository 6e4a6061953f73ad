/*
 * Stand-in for ColorOS's hidden framework class android.app.OplusNotificationManager (not in the
 * public SDK): the OAID helper com.heytap.openid.framework.m_a only holds a reference to one,
 * which stays null here.
 */
package android.app;

public class OplusNotificationManager {
}
