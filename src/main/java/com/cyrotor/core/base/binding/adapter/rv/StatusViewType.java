/*
 * Int codes for list status views: empty, error, loading and refresh, numbered 0 to 3.
 */
package com.cyrotor.core.base.binding.adapter.rv;

public class StatusViewType {

    public final static int EMPTY = 0;
    public final static int ERROR = 1;
    public final static int LOADING = 2;
    public final static int REFRESH = 3;

}
