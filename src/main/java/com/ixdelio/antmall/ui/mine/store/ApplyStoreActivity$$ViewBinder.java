/*
 * Binds the shop-application screen's views into the activity's package-visible fields and routes
 * its clickable views to one shared handler. bind fills the twelve fields that unbind later
 * clears. Seven views (the store-type, category, area, get-code, back, confirm and agreement
 * views) get a debouncing listener that forwards to target.onClick, which then branches on the
 * view id. Three of those seven (back, confirm, agreement) only get the listener and no field.
 * unbind clears the fields but leaves the listeners on the views.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class ApplyStoreActivity$$ViewBinder<T extends ApplyStoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each findRequiredView call replaces it
        // before the cast or listener attach that follows it.
        View view;
        // findRequiredView throws if the id is absent from the inflated layout, and the quoted
        // description is used in that error, so a layout change that drops an id fails here at
        // bind time.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The description names both the field and the method because this view is stored and also
        // clickable, so a missing view breaks both uses.
        view = finder.findRequiredView(source, R.id.et_online_store, "field 'etOnlineStore' and method 'onClick'");
        target.etOnlineStore = finder.castView(view, R.id.et_online_store, "field 'etOnlineStore'");
        // DebouncingOnClickListener suppresses rapid repeated taps, so one quick double tap cannot
        // open two dialogs or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every forwarded click goes to the same onClick, which tells the views apart by
                // getId().
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_choice_type, "field 'etChoiceType' and method 'onClick'");
        target.etChoiceType = finder.castView(view, R.id.et_choice_type, "field 'etChoiceType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'");
        target.etStoreName = finder.castView(view, R.id.et_store_name, "field 'etStoreName'");
        view = finder.findRequiredView(source, R.id.et_choice_area, "field 'etChoiceArea' and method 'onClick'");
        target.etChoiceArea = finder.castView(view, R.id.et_choice_area, "field 'etChoiceArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_store_address, "field 'etStoreAddress'");
        target.etStoreAddress = finder.castView(view, R.id.et_store_address, "field 'etStoreAddress'");
        view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
        target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
        view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
        target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        // The layout id and the field name differ here (invite_code versus etInvitationCode), so a
        // search for one name will not find the other.
        view = finder.findRequiredView(source, R.id.et_invite_code, "field 'etInvitationCode'");
        target.etInvitationCode = finder.castView(view, R.id.et_invite_code, "field 'etInvitationCode'");
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
        target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
        // The back, confirm and agreement views are only given a listener; the activity keeps no
        // reference to them.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets to null exactly the twelve fields that bind assigned; the activity's countdown checks
     * tvGetCode for null so it can keep running after this.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.etOnlineStore = null;
        target.etChoiceType = null;
        target.etStoreName = null;
        target.etChoiceArea = null;
        target.etStoreAddress = null;
        target.etRealName = null;
        target.etPhoneNumber = null;
        target.etCode = null;
        target.etInvitationCode = null;
        target.tvGetCode = null;
        target.cbCheck = null;
    }
}
