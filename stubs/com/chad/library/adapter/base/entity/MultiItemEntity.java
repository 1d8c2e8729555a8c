// Stand-in for BRVAH 2.x (com.chad.library), not usable here: only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item that tells a multi-type adapter which row layout it uses.
 */
public interface MultiItemEntity {
    int getItemType();
}
