/*
 * Listener for list changes: a whole-list change, or a range given by start and count, with moves
 * also giving a source position.
 */
package com.cyrotor.core.base.binding.adapter.rv;

public interface IItemChangeCallback<T> {

    void onChanged(T sender);

    void onItemRangeChanged(T sender, int positionStart, int itemCount);

    void onItemRangeInserted(T sender, int positionStart, int itemCount);

    void onItemRangeMoved(T sender, int fromPosition, int toPosition, int itemCount);

    void onItemRangeRemoved(T sender, int positionStart, int itemCount);

}
