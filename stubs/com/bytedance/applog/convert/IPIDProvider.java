/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR
 * that no registry serves). The device's own IP addresses for the launch event, read from the
 * network interfaces.
 */
package com.bytedance.applog.convert;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class IPIDProvider {

    private IPIDProvider() {
    }

    /** The first non-loopback IPv4 address, or "" when there is none. */
    public static String getClientAnpi() {
        for (InetAddress address : addresses()) {
            if (address instanceof Inet4Address) {
                return address.getHostAddress();
            }
        }
        return "";
    }

    /** All non-loopback, non-link-local IPv6 addresses, comma separated ("" when none). */
    public static String getAllIPV6Address() {
        StringBuilder sb = new StringBuilder();
        for (InetAddress address : addresses()) {
            if (address instanceof Inet6Address && !address.isLinkLocalAddress()) {
                String text = address.getHostAddress();
                int zone = text.indexOf('%');
                if (zone >= 0) {
                    text = text.substring(0, zone);
                }
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(text);
            }
        }
        return sb.toString();
    }

    private static java.util.List<InetAddress> addresses() {
        java.util.List<InetAddress> result = new java.util.ArrayList<>();
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return result;
            }
            for (NetworkInterface nif : Collections.list(interfaces)) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress()) {
                        result.add(address);
                    }
                }
            }
        } catch (Exception ignored) {
            // No interfaces readable: no addresses.
        }
        return result;
    }
}
