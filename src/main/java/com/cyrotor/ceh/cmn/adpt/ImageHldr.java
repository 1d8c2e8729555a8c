/*
 * ViewHolder for banner pages whose root view is itself the ImageView, cast once in the
 * constructor and exposed as imageView.
 */
package com.cyrotor.ceh.cmn.adpt;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHldr extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageHldr(@NonNull View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
