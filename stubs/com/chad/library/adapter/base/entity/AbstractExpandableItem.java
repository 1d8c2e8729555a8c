// Stand-in for BRVAH 2.x (com.chad.library), not usable here: only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * An expandable row whose children are of type T; subclasses give their nesting level.
 */
public abstract class AbstractExpandableItem<T> {
    public abstract int getLevel();
}
