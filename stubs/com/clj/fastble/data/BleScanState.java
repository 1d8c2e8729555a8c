/*
 * Stand-in for FastBLE's BleScanState (library not usable here): whether the stand-in BleManager is
 * scanning.
 */
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
