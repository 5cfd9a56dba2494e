/*
 * Wires the registration screen's layout into a RegisterActivity. bind looks up each required view
 * in source through the finder, casts it into the matching activity field and attaches click
 * handlers, while unbind clears those fields again. Every clickable view forwards its click to the
 * single target.onClick, which tells the views apart by id. bind must run after the layout is set,
 * since each lookup is required and a missing id makes the finder fail with the quoted description
 * in its message.
 */
package com.ixdelio.antmall.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description names the field for the finder's error message if the view is absent or
        // of the wrong type, so a layout mismatch shows up here at bind time.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.etMobile = finder.castView((View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
        target.etCode = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
        target.etPassword = finder.castView((View) finder.findRequiredView(source, R.id.et_pwd, "field 'etPassword'"), R.id.et_pwd, "field 'etPassword'");
        target.etPasswordConfirm = finder.castView((View) finder.findRequiredView(source, R.id.et_pay_pass, "field 'etPasswordConfirm'"), R.id.et_pay_pass, "field 'etPasswordConfirm'");
        target.etInviteCode = finder.castView((View) finder.findRequiredView(source, R.id.et_invite_code, "field 'etInviteCode'"), R.id.et_invite_code, "field 'etInviteCode'");
        // This view both fills a field and gets a listener, so it is looked up once into view and
        // reused for both.
        View view = (View) finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
        // DebouncingOnClickListener ignores further clicks until shortly after the one it passed
        // on, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.cb_check, "field 'checkBox'"), R.id.cb_check, "field 'checkBox'");
        target.edtIvCode = finder.castView((View) finder.findRequiredView(source, R.id.edt_code, "field 'edtIvCode'"), R.id.edt_code, "field 'edtIvCode'");
        // view is reused here for the image code, whose click lets onClick reload the picture.
        view = (View) finder.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
        target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llImgCode = finder.castView((View) finder.findRequiredView(source, R.id.ll_img_code, "field 'llImgCode'"), R.id.ll_img_code, "field 'llImgCode'");
        ((View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_wxlogin, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only fields are nulled; the listeners set in bind stay on the views and still refer to
     * target.
     */
    public void unbind(T target) {
        target.tvTitle = null;
        target.etMobile = null;
        target.etCode = null;
        target.etPassword = null;
        target.etPasswordConfirm = null;
        target.etInviteCode = null;
        target.tvGetCode = null;
        target.checkBox = null;
        target.edtIvCode = null;
        target.ivCode = null;
        target.llImgCode = null;
    }
}
