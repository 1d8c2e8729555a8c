/*
 * Process-wide static flags for debug mode, logging and connectivity, readable and writable from
 * anywhere.
 */
package com.cyrotor.core.base.application;

public class AppConfig {

    public static boolean IS_DEBUG;

    public static boolean IS_LOG = true;

    public static boolean isConnected = false;

}
