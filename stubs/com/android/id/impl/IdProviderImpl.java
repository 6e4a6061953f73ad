/*
 * Stand-in for the OEM OAID provider class com.android.id.impl.IdProviderImpl (present only on
 * Oppo/OnePlus system images, not served): m_a builds one and falls back to its native call when
 * that fails; here it builds and supplies no id.
 */
package com.android.id.impl;

public class IdProviderImpl {

    public IdProviderImpl() {
    }
}
