/*
 * Dialog with a transparent window background that shows one image, loaded by path into iv_image
 * with the default picture as placeholder.
 */
package com.ixdelio.antmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.hy.libs.image.ImageLoader;
import com.ixdelio.antmall.R;

public class InvitationShareDialog extends Dialog {

    public InvitationShareDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_image_show);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Returns this for chaining, for example new
     * InvitationShareDialog(ctx).loadImage(path).show().
     */
    public InvitationShareDialog loadImage(String imagePath) {
        ImageLoader.loadImage(getContext(), imagePath, (ImageView) findViewById(R.id.iv_image), R.drawable.bg_default_pic);
        return this;
    }
}
