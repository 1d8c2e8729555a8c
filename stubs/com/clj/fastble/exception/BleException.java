/*
 * Stand-in for FastBLE's BleException (library not usable here): why a BLE operation of the
 * stand-in BleManager failed, with a code and a description.
 */
package com.clj.fastble.exception;

public class BleException extends Exception {
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
