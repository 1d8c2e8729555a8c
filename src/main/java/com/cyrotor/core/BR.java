/*
 * Integer ids for binding variable names, numbered from zero with _all first and the rest in
 * alphabetical order.
 */
package com.cyrotor.core;

/**
 * <pre>
 *  @desc:          BR
 * </pre>
 */

public class BR {
    public static final int _all = 0;
    public static final int action = 1;
    public static final int bean = 2;
    public static final int data = 3;
    public static final int flag = 4;
    public static final int stdData = 5;
    public static final int viewModel = 6;
}
