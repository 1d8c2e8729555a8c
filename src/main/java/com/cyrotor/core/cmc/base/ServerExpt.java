/*
 * Checked exception carrying a server-side error message as its text.
 */
package com.cyrotor.core.cmc.base;

public class ServerExpt extends Exception {
    public ServerExpt(String error) {
        super(error);
    }

}
