/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, the vendor oaid_sdk AAR that no registry serves). The ids handed to IIdentifierListener.onSupport.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
