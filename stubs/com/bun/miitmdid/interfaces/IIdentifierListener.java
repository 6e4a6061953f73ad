/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, the vendor oaid_sdk AAR that no registry serves). Receives the device ids when the SDK supports the device.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
