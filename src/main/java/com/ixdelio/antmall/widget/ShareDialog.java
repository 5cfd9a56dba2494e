/*
 * The constructor sets the content and wires both buttons, so a caller only needs showShare.
 * share() reads the entity at tap time, and the chooser is started from the entity's activity.
 */
package com.ixdelio.antmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.goods.ShareEntity;

/**
 * 分享面板：从底部弹出，显示分享标题，“分享”交给系统分享（标题、内容和链接），“取消”关闭
 */
public class ShareDialog extends Dialog {

    private ShareEntity shareEntity;

    /**
     * themeResId goes to Dialog, so the caller's style decides the dialog's look. shareEntity must
     * be non-null, since its title is read right here.
     */
    public ShareDialog(Context context, ShareEntity shareEntity, int themeResId) {
        super(context, themeResId);
        this.shareEntity = shareEntity;
        setContentView(R.layout.dialog_share);
        ((TextView) findViewById(R.id.tv_share_title)).setText(shareEntity.getTitle());
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the chooser starts.
                dismiss();
                share();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareEntity.getTitle());
        // Content and link are joined by a newline into one text body, so content "Nice" and link
        // "u" give "Nice\nu". A null content or link shows up as the text "null".
        intent.putExtra(Intent.EXTRA_TEXT, shareEntity.getContent() + "\n" + shareEntity.getLinkUrl());
        // createChooser shows the picker every time, titled with the share title, rather than
        // reusing a default app.
        shareEntity.getActivity().startActivity(Intent.createChooser(intent, shareEntity.getTitle()));
    }

    /**
     * Shows the panel full width at the bottom of the screen.
     */
    public void showShare() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and content height are applied before show, so the first layout already uses
        // them.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        show();
    }
}
