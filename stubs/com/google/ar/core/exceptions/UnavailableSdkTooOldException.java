// Stand-in for ARCore (com.google.ar.core), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.google.ar.core.exceptions;

public class UnavailableSdkTooOldException extends UnavailableException {
    public UnavailableSdkTooOldException() {
    }
}
