/*
 * Holds one banner page: createView makes an ImageView, and UpdateUI loads that item's image into
 * it with a default picture as placeholder. The URL comes either from a BannerEntity's image URL
 * or from the item itself.
 */
package com.ixdelio.antmall.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.hy.libs.image.ImageLoader;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.BannerEntity;

public class BannerImageHolder<T> implements Holder<T> {

    private ImageView imageView;
    private ImageView.ScaleType scaleType;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    /**
     * Optional. When set, UpdateUI applies it in place of the FIT_XY chosen in createView.
     */
    public BannerImageHolder setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    @Override
    public void UpdateUI(Context context, int position, T data) {
        String url;
        if (data instanceof BannerEntity) {
            BannerEntity banner = (BannerEntity) data;
            url = banner.getImg_url();
        } else {
            // Any item that is not a BannerEntity must be a String URL.
            url = (String) data;
        }
        if(scaleType != null) {
            imageView.setScaleType(scaleType);
        }
        ImageLoader.loadImage(context, url, imageView, R.drawable.bg_default_pic);
    }
}
