package logger.core;

/**
 * 日志监听器
 */
public interface LogListener {

    /**
     * 记录日志，可以通过 level 区分
     */
    void onLog(LogEvent event) ;

}
