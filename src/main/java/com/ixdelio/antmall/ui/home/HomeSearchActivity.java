/*
 * Search screen that builds one to three search tabs from Intent extras and drives them from one
 * text field and one button. initViews picks the tab titles and type codes. It fills the shared
 * fragments list with one fragment per tab and hands both to the tab strip and pager. A text
 * watcher flips the button label between the search and cancel strings, and onClick reads that
 * label to either refresh every tab or close the screen. Enter in the field runs the same onClick.
 */
package com.ixdelio.antmall.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hy.libs.utils.KeyboardUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.store.StoreSearchFragment;

import java.util.ArrayList;

/**
 * 功能描述:首页全局搜索页
 */

public class HomeSearchActivity extends BaseActivity {

    @Bind(R.id.et_search)
    public EditText etSearch;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tl_search)
    SlidingTabLayout tlSearch;
    @Bind(R.id.vp_search)
    ViewPager vpSearch;

    /**
     * Filled once in initViews and read by onClick. Its order matches the tab titles.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
    }

    @Override
    protected void initViews() {
        String[] tabTitle = {"线上商品", "线上店铺", "线下实体店"};
        // tabTitle and types are parallel arrays: types[i] goes to the fragment behind tab i, so
        // each branch keeps both arrays the same length.
        int[] types = {3, 1, 2};
        //只搜索线上店铺和线上商品
        if (getIntent().getBooleanExtra("search_online", false)) {
            tabTitle = new String[]{"线上店铺", "线上商品"};
            types = new int[]{1, 3};
        } else if (getIntent().getIntExtra("search_goods", 0) == 3) {
            //只显示线上商品
            tabTitle = new String[]{"线上商品"};
            types = new int[]{3};
            tlSearch.setVisibility(View.GONE);
        } else if (getIntent().getIntExtra("search_goods", 0) == 4) {
            //支持蚁币或者是蚁贝购买的商品（只支持搜索蚁币和蚁贝商品）
            tabTitle = new String[]{"蚁币商品", "蚁贝商品"};
            types = new int[]{0, 1};
            // Only this branch fills fragments, with StoreSearchFragments scoped by the "store_id"
            // extra (0 when absent). That makes the emptiness check below skip the SearchFragment
            // path.
            for (int type : types) {
                fragments.add(StoreSearchFragment.newInstance(type, getIntent().getIntExtra("store_id", 0)));
            }
        }
        // Adds one SearchFragment per title, up to three. Example: the search_online case has two
        // titles, so it adds types 1 and then 3.
        if (fragments.isEmpty()) {
            fragments.add(SearchFragment.newInstance(types[0]));
            if (tabTitle.length > 1)
                fragments.add(SearchFragment.newInstance(types[1]));
            if (tabTitle.length > 2)
                fragments.add(SearchFragment.newInstance(types[2]));
        }
        tlSearch.setViewPager(vpSearch, tabTitle, this, fragments);

        //搜索文本监听器
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text turns the button into search, and clearing the field turns it
                // back to cancel. onClick reads this label.
                if (!TextUtils.isEmpty(charSequence)) {//搜索
                    tvCancel.setText(getString(R.string.search));
                } else {
                    tvCancel.setText(getString(R.string.cancel));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter is consumed on both press and release, but onClick runs only on release,
                // so one press triggers one search.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        //回车键触发了
                        onClick();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        // Example: with an empty field the label reads cancel, so pressing Enter or the button
        // finishes the activity instead of searching.
        if (TextUtils.equals(tvCancel.getText(), getString(R.string.search))) {
            /*刷新页面数据*/
            KeyboardUtils.hideKeyboard(etSearch, this);
            // Each fragment is refreshed through its own class's method, and fragments of any
            // other class are skipped.
            for (Fragment view : fragments) {
                if (view instanceof SearchFragment) {
                    ((SearchFragment) view).refreshList();
                } else if (view instanceof StoreSearchFragment) {
                    ((StoreSearchFragment) view).refresh();
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
