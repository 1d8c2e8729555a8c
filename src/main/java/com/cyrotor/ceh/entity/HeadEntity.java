/*
 * Same shape as EasyEntity: a username and password set in the constructor and held in public
 * fields.
 */
package com.cyrotor.ceh.entity;

public class HeadEntity {
    public HeadEntity(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String username;
    public String password;
}
