/*
 * Stand-in for FastBLE's BleNotifyCallback (library not usable here): notification events of the
 * stand-in BleManager, delivered on the main thread.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
