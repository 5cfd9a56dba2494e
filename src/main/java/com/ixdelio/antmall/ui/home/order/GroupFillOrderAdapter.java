/*
 * Shows a group order being filled in as a list: the first row is a delivery address, goods rows
 * follow, then a total row and, only when detailHtml is non-empty, a last row that renders product
 * detail HTML in a WebView. getItemViewType picks the row kind from the position and detailHtml,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. Binding the total
 * row sums the goods in the list into totalPrice and freight and posts a TotalPriceEvent on the
 * default EventBus. Because row kinds depend on detailHtml, changing it moves the total row.
 */
package com.ixdelio.antmall.ui.home.order;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.util.DensityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.event.TotalPriceEvent;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;

import org.greenrobot.eventbus.EventBus;

public class GroupFillOrderAdapter extends BaseRecyclerAdapter<BaseEntity> {

    /**
     * The four ids resolve to 0, 3, 5 and 4; they only need to differ, since onCreateViewHolder
     * compares against them.
     */
    private static int TYPE_ADDRESS = 0;
    private static int TYPE_TOTAL = TYPE_ADDRESS + 3;
    private static int TYPE_WEB = TYPE_TOTAL + 2;
    private static int TYPE_GOODS = TYPE_TOTAL + 1;

    /**
     * Recomputed from zero each time the total row binds.
     */
    public float totalPrice;   //总计
    /**
     * Holds the largest postage seen when the total row binds, and is added to totalPrice in the
     * posted event.
     */
    public float freight;   //运费
    /**
     * Null or empty means no web row; otherwise it is loaded as HTML text into the last row.
     */
    public String detailHtml;  //产品详情

    public GroupFillOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 wins first. With detail HTML and a count of 5: 0 address, 1 and 2 goods, 3
        // total (5-2), 4 web (5-1). Without it and a count of 4: 0 address, 1 and 2 goods, 3 total
        // (4-1); the web test compares with 4, which is never a valid position, so no web row
        // appears.
        return position == 0 ? TYPE_ADDRESS :
                position == getItemCount() - (TextUtils.isEmpty(detailHtml) ? 1 : 2) ? TYPE_TOTAL :
                        position == getItemCount() - (TextUtils.isEmpty(detailHtml) ? 0 : 1) ? TYPE_WEB : TYPE_GOODS;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //每项占满两列
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the lookup; any other layout manager is left as it is.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Every position, whatever its row kind, takes a span of 2.
                    return 2;
                }
            });
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof OrderAddressViewHolder) {
            OrderAddressViewHolder orderAddress = (OrderAddressViewHolder) holder;
            // The item at position 0 must be an AddressEntity, or this cast throws.
            AddressEntity addessEntity = (AddressEntity) getItem(position);


            if (addessEntity.is_top() == 1) {//是否是默认地址
                orderAddress.tvDefault.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so the name and phone do not
                // shift between default and other addresses.
                orderAddress.tvDefault.setVisibility(View.INVISIBLE);
            }

            //设置地址信息
            orderAddress.llNoAddress.setVisibility(TextUtils.isEmpty(addessEntity.getFull_name()) ? View.VISIBLE : View.GONE);
            // The text views are still filled when the no-address block is shown, so an empty name
            // or phone is written as is.
            orderAddress.tvCustomerAddress.setText(addessEntity.getFull_name());
            orderAddress.tvCustomerName.setText(addessEntity.getName());
            orderAddress.tvCustomerPhone.setText(addessEntity.getTel());


        } else if (holder instanceof OrderTotalViewHolder) {
            OrderTotalViewHolder orderTotal = (OrderTotalViewHolder) holder;

            //总计计算
            totalPrice = 0f;
            // Walks every position and counts only ShopCartItemEntity items, so the address and
            // any other entries add nothing.
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i) instanceof ShopCartItemEntity) {
                    ShopCartItemEntity itemEntity = (ShopCartItemEntity) getItem(i);
                    // For example prices 10 with count 2 and 5 with count 1 give 10*2 + 5*1 = 25.
                    totalPrice += itemEntity.getAntbiprice_new() * itemEntity.getNum();
                    float itemPrice = itemEntity.getPostage();
                    // Replaces freight when this postage is at least the current value, so it
                    // keeps the maximum; postages 5, 8 and 3 starting from 0 end at 8.
                    if (freight - itemPrice <= 0)
                        freight = itemPrice;
                }
            }


            orderTotal.tvTotalMoney.setText("" + PriceFormatter.format(totalPrice));
            orderTotal.tvFreight.setText("" + PriceFormatter.format(freight));

            //通知更新价格
            TotalPriceEvent event = new TotalPriceEvent();
            // The event carries goods plus freight, 25 + 8 = 33 in the example above, and is
            // posted again every time this row is rebound.
            event.totalPrice = totalPrice + freight;
            EventBus.getDefault().post(event);

        } else if (holder instanceof OrderGoodViewHolder) {
            OrderGoodViewHolder orderGood = (OrderGoodViewHolder) holder;

            ShopCartItemEntity cartItemEntity = (ShopCartItemEntity) getItem(position);
            if (position == getItemCount() - 1) {
                orderGood.vUnderline.setVisibility(View.INVISIBLE);
            } else {
                orderGood.vUnderline.setVisibility(View.VISIBLE);
            }
            //设置商品信息
            ImageLoader.loadImage(context, cartItemEntity.getImg_url(), orderGood.ivGoodsPic, R.drawable.bg_default_pic);
            orderGood.tvGoodsName.setText(cartItemEntity.getTitle());
            orderGood.tvGoodsCount.setText("x" + cartItemEntity.getNum());
            // An item_type of 1 appends the first unit label and any other value the second.
            orderGood.tvGoodsPrice.setText("" + PriceFormatter.format(cartItemEntity.getAntbiprice_new()) + (cartItemEntity.getItem_type() == 1 ? "蚁贝" : "蚁币"));
            orderGood.tvGoodsSize.setText(cartItemEntity.getValue_names());
        } else if (holder instanceof WebViewHolder) {
            // The item view is the WebView that onCreateViewHolder builds for this row kind, so
            // the cast holds.
            WebView webView = (WebView) ((WebViewHolder) holder).itemView;
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // After each page load this script sets every img to full width with automatic
                    // height, so pictures in the detail HTML fit the view width and keep their
                    // proportions.
                    String js = "javascript:" +
                            "(function(){" +
                            "var objs = document.getElementsByTagName('img'); " +
                            "for(var i=0;i<objs.length;i++)  " +
                            "{" +
                            "var img = objs[i];       " +
                            "img.style.width = '100%';       " +
                            "img.style.height = 'auto';   " +
                            "}" +
                            "})()";

                    view.loadUrl(js);

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets this WebView load followed links itself instead of
                    // handing them elsewhere.
                    return false;
                }
            });
            // These settings are applied again on every bind of the web row, before the HTML is
            // loaded.
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            /**设置自适应屏幕，两者合用*/
            webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
            webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            webSettings.setSupportZoom(true); //支持缩放
            // TEXT_AUTOSIZING exists only from API level 19, so older devices use SINGLE_COLUMN.
            if (Build.VERSION.SDK_INT >= 19) {
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } else {
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }
            webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setDomStorageEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);      //优先使用缓存
            webSettings.setAppCacheEnabled(true); //开启H5(APPCache)缓存功能
            webSettings.setDefaultFontSize(24);

            /**隐藏滚动条*/
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            // A null base URL makes the page's base about:blank, so relative links and image paths
            // in detailHtml have nothing to resolve against.
            webView.loadDataWithBaseURL(null, detailHtml, "text/html", "UTF-8", null);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Any view type other than address, total or web builds a goods row.
        if (viewType == TYPE_ADDRESS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fill_order_address, parent, false);
            holder = new OrderAddressViewHolder(view);
        } else if (viewType == TYPE_TOTAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_fill_order_total, parent, false);
            holder = new OrderTotalViewHolder(view);
        } else if (viewType == TYPE_WEB) {
            // The web row has no layout file: the WebView is made in code, full width, as tall as
            // its content, with 16dp of padding on each side.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WebView webView = new WebView(parent.getContext());
            webView.setPadding(DensityUtils.dpToPx(context, 16.0F), 0, DensityUtils.dpToPx(context, 16.0F), 0);
            webView.setLayoutParams(layoutParams);
            holder = new WebViewHolder(webView);


        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_good, parent, false);
            holder = new OrderGoodViewHolder(view);
        }

        return holder;
    }

    static class WebViewHolder extends RecyclerView.ViewHolder {
        public WebViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Fields stay package-private because the matching ViewBinder in this package assigns them
     * directly; their ids must match those in the layout item_fill_order_address.
     */
    static class OrderAddressViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_default)
        TextView tvDefault;
        @Bind(R.id.tv_customer_phone)
        TextView tvCustomerPhone;
        @Bind(R.id.tv_customer_address)
        TextView tvCustomerAddress;
        @Bind(R.id.ll_no_address)
        LinearLayout llNoAddress;

        public OrderAddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class OrderTotalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_total_money)
        TextView tvTotalMoney;
        @Bind(R.id.tv_freight)
        TextView tvFreight;

        public OrderTotalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class OrderGoodViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.v_underline)
        View vUnderline;
        @Bind(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @Bind(R.id.tv_goods_size)
        TextView tvGoodsSize;

        public OrderGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
