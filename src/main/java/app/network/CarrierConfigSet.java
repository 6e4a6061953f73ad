package app.network;

/**
 * Holds per-carrier settings, one for each of the three carriers.
 */
public final class CarrierConfigSet {

    public NetConfig mobileConfig;  // 移动网络配置
    public NetConfig telecomConfig; // 电信网络配置
    public NetConfig unicomConfig;  // 联通网络配置

    /**
     * Builds the configuration set. The passed configurations are not used; each
     * carrier gets its default configuration when its bit is set in {@code defaultSet},
     * otherwise null.
     *
     * @param mobile     Configuration for China Mobile (unused).
     * @param telecom    Configuration for China Telecom (unused).
     * @param unicom     Configuration for China Unicom (unused).
     * @param defaultSet Bit mask: 1 = mobile, 2 = telecom, 4 = unicom.
     */
    public CarrierConfigSet(NetConfig mobile, NetConfig telecom, NetConfig unicom, int defaultSet) {
        // Each bit is tested on its own, so any mix of carriers can be set; a mask of 0 leaves all
        // three fields null.
        if ((defaultSet & 1) != 0) {
            mobile = new NetConfig(true, 3300000L);
        } else {
            mobile = null;
        }
        if ((defaultSet & 2) != 0) {
            telecom = new NetConfig(true, 3300000L);
        } else {
            telecom = null;
        }
        if ((defaultSet & 4) != 0) {
            // Unicom's default timeout differs from the value shared by mobile and telecom.
            unicom = new NetConfig(true, 40000L);
        } else {
            unicom = null;
        }
        // Fields stay null for carriers whose bit is clear, so readers must null-check each one.
        this.mobileConfig = mobile;
        this.telecomConfig = telecom;
        this.unicomConfig = unicom;
    }

}
