package refresh.api;

/**
 * 标志性接口
 */
public interface ConfigMarker {
}
