// Replacement for com.hy.libs (private utility library, not served): image loading through Glide 3.7.0.
package com.hy.libs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageLoader {

    /** Loads the URL into the view, showing the placeholder while loading and on error. */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** As loadImage, cropped to a circle. */
    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        loadImageWithBorder(context, url, imageView, 0, 0, placeholder);
    }

    /** Circle crop with a border of borderWidth dp in borderColor. */
    public static void loadImageWithBorder(Context context, String url, ImageView imageView, int borderWidth, int borderColor, int placeholder) {
        float width = borderWidth * context.getResources().getDisplayMetrics().density;
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new CircleTransform(context, width, borderColor)).into(imageView);
    }

    static class CircleTransform extends BitmapTransformation {
        private final float borderWidth;
        private final int borderColor;

        CircleTransform(Context context, float borderWidth, int borderColor) {
            super(context);
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (borderWidth > 0) {
                Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                border.setStyle(Paint.Style.STROKE);
                border.setColor(borderColor);
                border.setStrokeWidth(borderWidth);
                canvas.drawCircle(r, r, r - borderWidth / 2, border);
            }
            return result;
        }

        @Override
        public String getId() {
            return "CircleTransform(" + borderWidth + "," + borderColor + ")";
        }
    }
}
