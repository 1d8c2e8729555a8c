/*
 * Stand-in for com.allenliu:versionchecklib (library not usable here): called when the update is
 * forced (the app cannot go on without it).
 */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
