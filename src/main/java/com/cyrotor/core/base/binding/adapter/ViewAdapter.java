/*
 * Data binding adapters for ImageView and TextView attributes: images load through Glide with an
 * optional circle or rounded-corner crop and a placeholder, text color resolves a resource id
 * through Kits, and text style keeps the current typeface.
 */
package com.cyrotor.core.base.binding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.cyrotor.core.kits.Kits;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class ViewAdapter {

    /**
     * normal load image from file, net or resource.
     *
     * @param imageView view
     * @param url       path
     * @param isCircle  is image round
     */
    @BindingAdapter(value = {"bind_imageUrl", "bind_circle", "bind_placeholderRes", "bind_round"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, boolean isCircle, int placeholderRes, int roundedCorner) {
        RequestBuilder requestBuilder = Glide.with(imageView.getContext())
                .load(url);
        // Circle crop takes priority over bind_round; corners are rounded only for a positive
        // radius, e.g. bind_round=8 gives RoundedCorners(8) while 0 gives no transform.
        if (isCircle) {
            requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        } else {
            if (roundedCorner > 0)
                requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(new RoundedCorners(roundedCorner)));
        }
        // The placeholder resource is also used as the error image; with requireAll=false an unset
        // bind_placeholderRes arrives as 0.
        requestBuilder.apply(new RequestOptions()
                        .placeholder(placeholderRes)
                        .error(placeholderRes))
                .into(imageView);
    }

    @BindingAdapter(value = {"bind_textColor"}, requireAll = false)
    public static void setTextColor(TextView textView, int bindTextColor) {
        // A value of 0 means the attribute was not set, so the current color is kept.
        if (bindTextColor != 0)
            textView.setTextColor(Kits.getColor(bindTextColor));
    }

    @BindingAdapter(value = {"bind_textStyle"}, requireAll = false)
    public static void setTextStyle(TextView textView, int bindTextStyle) {
        // Passes the current typeface so only its style changes, e.g. Typeface.BOLD.
        textView.setTypeface(textView.getTypeface(), bindTextStyle);
    }


}
