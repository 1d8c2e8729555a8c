/*
 * Plain holder for a user's id, names, gender and type codes.
 */
package com.cyrotor.ceh.entity;

public class UserEntity {
    public Long id;
    public String username;
    public String nickname;
    public Integer gender;
    public Integer userType;
}
