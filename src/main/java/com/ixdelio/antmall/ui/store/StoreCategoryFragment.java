/*
 * Shows one page of store categories as a four-column grid. newInstance packs the category list
 * and an adapter type into the arguments bundle, onCreate reads them back into fields, and
 * onCreateView inflates the layout. initViews then uses those fields to fill the grid with one of
 * two menu adapters.
 */
package com.ixdelio.antmall.ui.store;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.ui.base.BaseFragment;
import com.ixdelio.antmall.ui.home.offline.OfflineStoreMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoryFragment extends BaseFragment {
    @Bind(R.id.rlv_shop_category)
    RecyclerView rlvContentCategory;
    List<StoreCategoryEntity> categories;
    private int adapterType;//1 用线下商家菜单，其他用商家菜单


    /**
     * Taking an ArrayList keeps the list Serializable for the bundle; StoreAdapter calls this with
     * type 0.
     */
    public static StoreCategoryFragment newInstance(ArrayList<StoreCategoryEntity> categoryEntities, int type) {
        StoreCategoryFragment categoryFragment = new StoreCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", categoryEntities);
        bundle.putInt("adapter_type", type);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    protected void initViews() {
        // Four columns, so a page of eight categories from StoreAdapter fills two rows.
        rlvContentCategory.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rlvContentCategory.setHasFixedSize(true);
        // Only type 1 picks OfflineStoreMenuAdapter; every other value, including 0 when no
        // arguments were set, uses StoreMenuAdapter.
        if (adapterType == 1) {
            OfflineStoreMenuAdapter adapter = new OfflineStoreMenuAdapter(getContext());
            rlvContentCategory.setAdapter(adapter);
            adapter.setItems(categories);
        } else {
            StoreMenuAdapter adapter = new StoreMenuAdapter(getContext());
            rlvContentCategory.setAdapter(adapter);
            adapter.setItems(categories);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, categories stays null and adapterType stays 0.
        if (getArguments() != null) {
            categories = (ArrayList<StoreCategoryEntity>) getArguments().getSerializable("list");
            adapterType = getArguments().getInt("adapter_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content_category, container, false);
    }

}
