/*
 * Lets the user pick a city and hands it back to the caller as the "choice_city" result extra.
 * initViews sets up the list and starts a CategoryPresenter load; the presenter answers through
 * showCityList, which flattens the grouped cities into one list for ChoiceCityAdapter. A tap on a
 * city row, on the current-city text or on the my-position entry ends the screen through
 * finishWithCity.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.CategoryContract;
import com.ixdelio.antmall.presenter.list.CategoryPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCityActivity extends BaseActivity implements CategoryContract.CategoryView{
    @Bind(R.id.rv_city)
    RecyclerView rvCity;
    @Bind(R.id.tv_current_city)
    TextView tvCurrentCity;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    ChoiceCityAdapter adapter;
    /**
     * Holds the concrete presenter type so loadCategories can be called; the same object is also
     * stored in the inherited presenter field.
     */
    private CategoryPresenter presenter6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_city);
    }

    /**
     * Every path that returns a city goes through here; the result is RESULT_OK even when city is
     * null, so callers have to handle a null extra.
     */
    private void finishWithCity(String city){
        Intent intent=new Intent();
        intent.putExtra("choice_city", city);
        setResult(RESULT_OK, intent);
        MApplication.getInstance().appManager.finishActivity(ChoiceCityActivity.this);
        finish();
    }

    @OnClick({R.id.ll_back, R.id.tv_current_city, R.id.tv_my_position})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Finishing without setResult leaves the Android default, RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_current_city:
                finishWithCity(getIntent().getStringExtra("location_city"));
                break;
            case R.id.tv_my_position:
                // The my-position entry returns a null city rather than a name.
                finishWithCity(null);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        tvTitle.setText("切换城市");
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        rvCity.setAdapter(adapter=new ChoiceCityAdapter(this));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                finishWithCity(adapter.getItem(position));
            }
        });
        // The caller's "location_city" extra is shown here and returned unchanged when this text
        // is tapped.
        tvCurrentCity.setText(getIntent().getStringExtra("location_city"));

        presenter =  presenter6 = new CategoryPresenter(this);
        presenter6.loadCategories();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showCityList(List<List<String>> cities) {
        // Groups are concatenated in order, e.g. [["A","安庆"],["B","北京"]] becomes
        // ["A","安庆","B","北京"], and the letter-only entries then render as headers in the adapter.
        List<String> cityList=new ArrayList<>();
        for(List<String> city:cities){
            cityList.addAll(city);
        }
        adapter.setItems(cityList);
    }
}
