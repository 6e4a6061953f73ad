/*
 * Core SDK contract: registers message and config callbacks and reports its name.
 */
package app.sdk;

public interface SdkCore {

    void setMessageHandler(MessageHandler handler);

    void setConfigCallback(ConfigCallback callback);

    String getSdkName();
}
