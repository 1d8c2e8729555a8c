/*
 * Wraps a list of MeasureResult records in the public Items field, which stays null until
 * assigned.
 */
package com.cyrotor.dev.httper.wlbq;

import java.util.ArrayList;

public class WlDatas {
    public ArrayList<MeasureResult> Items;
}
