/*
 * Connects the views of one address row to the fields of an AddressHolder. bind looks up and casts
 * the name, phone, address, delete, edit, default-checkbox and divider views. No listeners are set
 * here; the adapter attaches them each time a row is bound. unbind clears all seven fields.
 */
package com.ixdelio.antmall.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class AddressMannageAdapter$AddressHolder$$ViewBinder<T extends AddressMannageAdapter.AddressHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address_content, "field 'tvAddressContent'");
    target.tvAddressContent = finder.castView(view, R.id.tv_address_content, "field 'tvAddressContent'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    // The layout id is spelled tv_eidt, while the field is tvEdit.
    view = finder.findRequiredView(source, R.id.tv_eidt, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_eidt, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.rb_default_address, "field 'defaultCheckbox'");
    target.defaultCheckbox = finder.castView(view, R.id.rb_default_address, "field 'defaultCheckbox'");
    view = finder.findRequiredView(source, R.id.v_item_diveder, "field 'viewItemDivider'");
    // The divider field is a plain View, so it is stored without a cast.
    target.viewItemDivider = view;
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddressContent = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.defaultCheckbox = null;
    target.viewItemDivider = null;
  }
}
