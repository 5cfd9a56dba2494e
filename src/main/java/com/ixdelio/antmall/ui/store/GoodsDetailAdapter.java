/*
 * Renders a goods detail page as one RecyclerView list of mixed rows. getItemViewType maps each
 * item's class to a view type, onCreateViewHolder inflates or builds the matching row, and
 * onBindViewHolder fills the row according to its holder class, so each entity type must keep
 * pairing with exactly one holder. The product-info row shares bannerPosition with onViewRecycled,
 * which saves the banner page when the row leaves the screen so that the next bind can restore it.
 * The rich-text row is a WebView that loads HTML from its item and, once loaded, runs a script
 * that resizes the images.
 */
package com.ixdelio.antmall.ui.store;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.widget.BaseRecyclerAdapter;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.GoodDetailUrlEntity;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.GoodsCommentEntity;
import com.ixdelio.antmall.data.entity.goods.GoodParityUrlEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.ui.home.HomeWebActivity;

public class GoodsDetailAdapter extends BaseRecyclerAdapter<BaseEntity> {
    /**
     * Banner page last shown by a recycled product-info row. It starts at 0 and is one value for
     * the whole adapter, not one per holder.
     */
    private int bannerPosition;

    public GoodsDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: GoodEntity 0, GoodsCommentEntity 1, GoodDetailUrlEntity 2, RecommendStore 4,
        // GoodParityUrlEntity 5, and any other item 3, which gets the detail-label row. A new
        // entity type falls into 3 unless a branch is added here and in onCreateViewHolder.
        return getItem(position) instanceof GoodEntity ? 0 : getItem(position) instanceof GoodDetailUrlEntity ? 2 : getItem(position) instanceof GoodsCommentEntity ? 1 :
                getItem(position) instanceof RecommendStore ? 4 : getItem(position) instanceof GoodParityUrlEntity ? 5 : 3;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the lookup; other layout managers are left as they are.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every position takes two spans, so on a two-span grid each row fills the
                    // full width.
                    return 2;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The holder class stands in for the item type. This holder is built only for viewType 0,
        // which getItemViewType gives only to GoodEntity, so the cast below holds.
        if (holder instanceof GoodInfoViewHolder) {
            final GoodInfoViewHolder infoHolder = (GoodInfoViewHolder) holder;
            final GoodEntity good = (GoodEntity) getItem(position);
            // Without image URLs the banner gets no pages and no page listener.
            if (good.getImg_urls() != null) {
                infoHolder.cbGoodImgs.setPages(new CBViewHolderCreator<BannerImageHolder>() {
                    @Override
                    public BannerImageHolder createHolder() {
                        return new BannerImageHolder();
                    }
                }, good.getImg_urls()).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focus})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                infoHolder.cbGoodImgs.setCanLoop(true);
                // The dots are hidden; the row shows its own "n/N" counter instead.
                infoHolder.cbGoodImgs.setPointViewVisible(false);
                infoHolder.cbGoodImgs.getPageChangeListener().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Shows a 1-based counter: with five images, selecting page index 2 shows
                        // "3/5".
                        infoHolder.tvBannerNumber.setText(position + 1 + "/" + good.getImg_urls().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Restores the page saved in onViewRecycled, so scrolling the row away and back
                // keeps the same image.
                infoHolder.cbGoodImgs.setcurrentitem(bannerPosition);
            }
            infoHolder.tvTitle.setText(good.getTitle());
            infoHolder.tvRemark.setText(good.getRemark());
            // setFlags replaces all the paint's flags, so the anti-alias flag has to be given
            // again along with strike-through.
            infoHolder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Item type 1 is priced in two units joined by "+", has no crossed-out old price and
            // hides the back-price row. Every other type shows its new and old price in one unit,
            // plus the back-price row with discount_max.
            if (good.getItem_type() == 1) {
                infoHolder.tvPrice.setText(PriceFormatter.format(good.getAntbeiprice_new()) + "蚁贝+" + PriceFormatter.format(good.getAntbei_bi_price()) + "蚁币");
                // The old price is cleared rather than left as is, because a recycled holder may
                // still show another good's old price.
                infoHolder.tvOldPrice.setText("");
                infoHolder.llBackPrice.setVisibility(View.GONE);
            } else {
                infoHolder.tvPrice.setText(PriceFormatter.format(good.getAntbiprice_new()) + "蚁币");
                infoHolder.tvOldPrice.setText(PriceFormatter.format(good.getAntbiprice_old()) + "蚁币");
                // The row is made visible again because a recycled holder may have hidden it for
                // an item of type 1.
                infoHolder.llBackPrice.setVisibility(View.VISIBLE);
                infoHolder.tvBackPrice.setText(PriceFormatter.format(good.getDiscount_max()) + "蚁币");
            }

            // Example: proStrs "red" and count 3 give "red   3". With an empty or null proStrs,
            // only "3" is shown.
            if (!TextUtils.isEmpty(good.getProStrs())) {
                infoHolder.tvGoodsCount.setText(good.getProStrs() + "   " + good.getCount());
            } else {
                infoHolder.tvGoodsCount.setText("" + good.getCount());
            }
            // Both links report to the same itemClickListener with the clicked view and this row's
            // position, so the listener tells them apart by the view. Nothing happens while no
            // listener is set.
            infoHolder.tvMoreComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(view, position);
                }
            });
            infoHolder.tvEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(view, position);
                }
            });

        } else if (holder instanceof GoodCommentViewHolder) {
            // Comment row: the text fields come straight from the entity, and the avatar loads
            // from head_url as a circle, with a default picture.
            final GoodCommentViewHolder holder1 = (GoodCommentViewHolder) holder;
            GoodsCommentEntity entity = (GoodsCommentEntity) getItem(position);
            holder1.tvComment.setText(entity.getContent());
            holder1.tvNickName.setText(entity.getNickname());
            holder1.tvTime.setText(entity.getCreate_time());
            ImageLoader.loadCircleImage(context, entity.getHead_url(), holder1.ivAvator, R.drawable.bg_default_circle_pic);
        } else if (holder instanceof GoodDetailParityViewHolder) {
            GoodDetailParityViewHolder holder1 = (GoodDetailParityViewHolder) holder;
            final GoodParityUrlEntity parity = (GoodParityUrlEntity) getItem(position);
            // Opens HomeWebActivity with the parity link passed under the "url" key.
            holder1.tvParity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", parity.getParityLink());
                    ActivityUtils.startActivity(context, HomeWebActivity.class, bundle);
                }
            });

        } else if (holder instanceof StoreListViewHolder) {
            final RecommendStore store = (RecommendStore) getItem(position);
            // The store's item count is set from total_num on each bind, before a click can pass
            // the entity under "store_entity" to StoreDetailActivity.
            store.setItemcount(store.getTotal_num());
            StoreListViewHolder holder1 = (StoreListViewHolder) holder;
            ((StoreListViewHolder) holder).btIntoStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("store_entity", store);
                    ActivityUtils.startActivity(context, StoreDetailActivity.class, bundle);
                }
            });
            ImageLoader.loadImage(context, store.getLogo_url(), holder1.ivStorePic, R.drawable.bg_default_pic);
            holder1.tvName.setText(store.getName());
            // The total is placed into the format_goods_count string resource.
            holder1.tvAmount.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_count), store.getTotal_num()));
        } else if (holder instanceof WebViewHolder) {
            // The WebView is the row's itemView itself, built in onCreateViewHolder for viewType
            // 2, so the cast holds.
            final WebViewHolder webHolder = (WebViewHolder) holder;
            GoodDetailUrlEntity entity = (GoodDetailUrlEntity) getItem(position);
            WebView webView = (WebView) webHolder.itemView;
            webView.setWebChromeClient(new WebChromeClient());               //辅助WebView类处理Javasript的对话框
            webView.setWebViewClient(new WebViewClient() {//处理html的内容
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The script runs only after the HTML has finished loading, so it reaches the
                    // img elements of the loaded page.
                    scaleImages(view);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets this WebView load tapped links itself instead of
                    // handing them to another app.
                    return false;

                }
            });

            String rich_text = entity.getRich_text();
            WebSettings settings = webView.getSettings();
            // JavaScript must stay enabled for the javascript: URL in scaleImages to run.
            settings.setJavaScriptEnabled(true);
            // A wide viewport with overview mode lays the page out at its own width and then zooms
            // out so that it fits the screen.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            // TEXT_AUTOSIZING is available only from API 19, so older devices fall back to
            // SINGLE_COLUMN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } else {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }
            settings.setAllowFileAccess(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setDomStorageEnabled(true);
            // Cached resources are used when present, even if they have expired, and the network
            // is used only otherwise.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setAppCacheEnabled(true);
            // Text uses size 22 wherever the HTML does not set its own size.
            settings.setDefaultFontSize(22);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            // The HTML is loaded as data rather than from a URL, with a null base URL so '#' and '%'
            // in the rich text are not read as URL syntax; UTF-8 keeps Chinese text from being garbled.
            webView.loadDataWithBaseURL(null, rich_text, "text/html", "UTF-8", null);
        }
        else {
            GoodDetailMarkViewHolder holder1 = (GoodDetailMarkViewHolder) holder;
            holder1.tvDetail.setText("详情");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each branch must match a value from getItemViewType; the final else covers type 3.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gooddetail_good_info_banner, parent, false);
            holder = new GoodInfoViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gooddetail_comment, parent, false);
            holder = new GoodCommentViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gooddetail_parity_url, parent, false);
            holder = new GoodDetailParityViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_gooddetail_store, parent, false);
            holder = new StoreListViewHolder(view);
        } else if (viewType == 2) {
            // The WebView row is built in code, with no layout file. It is full width and as tall
            // as its content.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            WebView webView = new WebView(parent.getContext());
            webView.setLayoutParams(params);
            holder = new WebViewHolder(webView);
        } else {
            // Type 3 inflates item_gooddetail_web but wraps it in the detail-label holder, which
            // is what the last branch of onBindViewHolder casts to.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gooddetail_web, parent, false);
            holder = new GoodDetailMarkViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only the product-info row keeps state: its current banner page goes into bannerPosition
        // for the next bind.
        if (holder instanceof GoodInfoViewHolder) {
            GoodInfoViewHolder holder1 = (GoodInfoViewHolder) holder;
            bannerPosition = holder1.cbGoodImgs.getCurrentItem();
        }
    }
    /**
     * 处理图片太大或太小，自适配处理
     *
     * @param view 显示商品详情的WebView
     */
    private void scaleImages(WebView view) {
        // Sets each image's width to 100% of its container with automatic height, so wide images
        // shrink and small ones stretch while keeping their aspect ratio.
        view.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  "
                + "{"
                + "var img = objs[i];   "
                + "    img.style.width = '100%';   "
                + "    img.style.height = 'auto';   "
                + "}" + "})()");
    }

    /**
     * Holds the WebView row. It has no bound fields, and onBindViewHolder reaches the WebView
     * through itemView.
     */
    static class WebViewHolder extends RecyclerView.ViewHolder {

        public WebViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Product-info row: the image banner with its page counter, title, remark, prices, back-price
     * block, goods count, and the enter and more-comment links. All of these are filled by
     * ButterKnife.bind in the constructor.
     */
    static class GoodInfoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_good_imgs)
        ConvenientBanner cbGoodImgs;
        @Bind(R.id.tv_banner_number)
        TextView tvBannerNumber;
        @Bind(R.id.tv_enter)
        TextView tvEnter;
        @Bind(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @Bind(R.id.tv_more_comment)
        TextView tvMoreComment;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_remark)
        TextView tvRemark;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_old_price)
        TextView tvOldPrice;
        @Bind(R.id.tv_back_price)
        TextView tvBackPrice;
        @Bind(R.id.ll_back_price)
        LinearLayout llBackPrice;

        public GoodInfoViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Comment row fields, filled by ButterKnife.bind in the constructor.
     */
    static class GoodCommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avator)
        ImageView ivAvator;
        @Bind(R.id.tv_nick_name)
        TextView tvNickName;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.tv_time)
        TextView tvTime;


        public GoodCommentViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Parity row: one text view whose click opens the parity link.
     */
    static class GoodDetailParityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_parity)
        TextView tvParity;

        public GoodDetailParityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Detail-label row: one text view that onBindViewHolder fills with a fixed label.
     */
    static class GoodDetailMarkViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_detail)
        TextView tvDetail;

        public GoodDetailMarkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Store row: the logo, the enter button, the name and the goods count.
     */
    static class StoreListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_store_pic)
        ImageView ivStorePic;
        @Bind(R.id.bt_store_into)
        Button btIntoStore;
        @Bind(R.id.tv_store_name)
        TextView tvName;
        @Bind(R.id.tv_store_amount)
        TextView tvAmount;

        public StoreListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Page holder for the image banner. createView makes the page's ImageView and keeps it in
     * imageView, and UpdateUI then loads that page's URL into it, so UpdateUI relies on createView
     * having run first.
     */
    static class BannerImageHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_CENTER shows the whole image inside the page and keeps its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            ImageLoader.loadImage(context, data, imageView, R.drawable.bg_default_pic);
        }
    }
}
