/*
 * Holds the shared default value returned when a parse fails.
 */
package com.cyrotor.dev.parser.kits;

public class Constant {
    public static final String PARSE_DEF_VALUE = "";//parse失败的默认返回value
}
