/*
 * Holds a username and password given at construction, in public fields that callers can still
 * change.
 */
package com.cyrotor.ceh.entity;

public class EasyEntity {

    public EasyEntity(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String username;
    public String password;
}
