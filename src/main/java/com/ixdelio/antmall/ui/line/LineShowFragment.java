/*
 * Switches between two child tabs with a pair of radio buttons. Each button's tag holds the class
 * name of the fragment it shows. Checking a button runs showTab, which unchecks the previous
 * button and then adds that fragment under the tag, or shows it if it is hidden. Unchecking runs
 * hideTab, which hides it. The fragments live in fl_line_content through the activity's fragment
 * manager, and checkedButton is what keeps a single tab checked at a time.
 */
package com.ixdelio.antmall.ui.line;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.base.BaseFragment;

public class LineShowFragment extends BaseFragment {

    @Bind(R.id.rb_ant_coin)
    RadioButton rbCoin;
    @Bind(R.id.rb_ant_bei)
    RadioButton rbBei;

    /**
     * Button whose tab is currently shown; null until the first check.
     */
    private CompoundButton checkedButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_back_show,container,false);
    }

    @Override
    protected void initViews() {
        // The tags must be fragment class names, because showTab passes them to
        // Fragment.instantiate and also uses them as fragment tags.
        rbCoin.setTag(LineYibiFragment.TAG);
        rbBei.setTag(LineYibeiFragment.TAG);
        // Selects the coin tab as the starting tab.
        rbCoin.setChecked(true);
    }

    @Override
    protected void initData() {

    }

    @OnCheckedChanged({R.id.rb_ant_coin, R.id.rb_ant_bei})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            showTab(buttonView);
        } else {
            hideTab(buttonView);
        }
    }

    private void showTab(CompoundButton buttonView) {
        // Unchecking the previous button calls onCheckedChanged for it with false, which hides its
        // tab before the new one is shown.
        if (checkedButton != null) {
            checkedButton.setChecked(false);
        }
        checkedButton = buttonView;

        FragmentManager fragMgr = getActivity().getSupportFragmentManager();
        FragmentTransaction trans = fragMgr.beginTransaction();
        String tag = (String) buttonView.getTag();

        // A fragment not yet added is created and added, and a hidden one is shown and has
        // onResume called directly; a fragment already visible is left as it is.
        if (fragMgr.findFragmentByTag(tag) == null) {
            Fragment fragment = Fragment.instantiate(getActivity(), tag);
            trans.add(R.id.fl_line_content, fragment, tag);
            trans.commitAllowingStateLoss();
        } else if (fragMgr.findFragmentByTag(tag).isHidden()) {
            trans.show(fragMgr.findFragmentByTag(tag));
            trans.commitAllowingStateLoss();
            fragMgr.findFragmentByTag(tag).onResume();
        }
    }

    private void hideTab(CompoundButton buttonView) {
        if (buttonView == null) {
            return;
        }

        FragmentManager fragMgr = getActivity().getSupportFragmentManager();
        FragmentTransaction trans = fragMgr.beginTransaction();
        String tag = (String) buttonView.getTag();

        // Does nothing when the tab's fragment was never added or is already hidden.
        if (fragMgr.findFragmentByTag(tag) == null || fragMgr.findFragmentByTag(tag).isHidden()) {
            return;
        }
        trans.hide(fragMgr.findFragmentByTag(tag));
        trans.commitAllowingStateLoss();
    }
}
