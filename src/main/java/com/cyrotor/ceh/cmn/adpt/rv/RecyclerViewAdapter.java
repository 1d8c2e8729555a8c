/*
 * Static helpers that set up views: a RecyclerView gets a non-reversed linear layout in the given
 * orientation plus its adapter, an ImageView gets a drawable resource, and a RoundProgressBar gets
 * its current progress.
 */
package com.cyrotor.ceh.cmn.adpt.rv;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.roundprogressbar.RoundProgressBar;

public class RecyclerViewAdapter {

    public static void setRecyclerView(RecyclerView recyclerView, int orientation, BaseBindingDataAdapter adapter) {

        // orientation goes straight to LinearLayoutManager, so it must be that class's horizontal
        // or vertical constant.
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext(),
                orientation,
                false);
        // The layout manager is set before the adapter, so the list has its layout in place when
        // the adapter's rows are first laid out.
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

    }


    public static void setImageSrc(ImageView imageView, int src) {
        imageView.setImageResource(src);
    }

    public static void setImageSrc(RoundProgressBar roundProgressBar, float curProgress) {
        roundProgressBar.setCurrentProgress(curProgress);
    }


}
