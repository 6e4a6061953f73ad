/*
 * Accepts a String or null, the same test the id filters use.
 */
package device.info;

public final class StringOrNullValidator implements DeviceInfoExecutor.ResultFilter {

    @Override
    public Object validate(Object obj) {
        return obj instanceof String || obj == null;
    }
}
