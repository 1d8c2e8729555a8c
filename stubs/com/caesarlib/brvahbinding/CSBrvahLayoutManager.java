// Stand-in for caesarlib brvahbinding (com.caesarlib.brvahbinding, data binding for BRVAH 2.x),
// not usable here: only the members this app calls.
package com.caesarlib.brvahbinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the layout-manager factory type that CSBrvahBindingAdapter accepts.
 */
public class CSBrvahLayoutManager {

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
