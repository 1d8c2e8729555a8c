// Stand-in for BRVAH 2.x (com.chad.library), not usable here: only the members this app calls.
package com.chad.library.adapter.base.loadmore;

/**
 * Type name only: the app's bindings pass null for it to CSBrvahBindingAdapter.setCSBravhAdapter.
 */
public abstract class LoadMoreView {
}
