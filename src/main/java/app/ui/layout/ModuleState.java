/*
 * Mutable holder pairing a state value with a message and error code; toString prints all three,
 * with the message in single quotes.
 */
package app.ui.layout;

/**
 * 模块状态
 */
public class ModuleState {
    /**
     * 状态值
     */
    public int state;

    /**
     * 消息
     */
    public String message;

    /**
     * 错误码
     */
    public int errorCode;

    @Override
    public String toString() {
        return "ModuleState{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }
}
