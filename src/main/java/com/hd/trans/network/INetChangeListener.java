package com.hd.trans.network;

/**
 * Told when the network comes up or goes down.
 */
public interface INetChangeListener {
    void onNetChanged(boolean connected);
}
