/*
 * Stand-in for the Alibaba Cloud NLS speech SDK (com.alibaba.idst.util.NlsClient, a vendor AAR with
 * native code that no registry serves). The client holds no engine: it can only be made and
 * released.
 */
package com.alibaba.idst.util;

public class NlsClient {

    private boolean released;

    public NlsClient() {
    }

    public void release() {
        released = true;
    }
}
