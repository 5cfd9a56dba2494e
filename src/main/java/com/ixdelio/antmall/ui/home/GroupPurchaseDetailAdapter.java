/*
 * Feeds a RecyclerView that shows a group-purchase product page built from a mixed list of
 * BaseEntity items. getItemViewType maps each item's class to a number, onCreateViewHolder turns
 * that number into a layout and holder, and onBindViewHolder picks its branch by holder class and
 * fills it from the item at that position. The product row shows an image banner whose current
 * page is saved into the shared bannerPosition field when that row is recycled and restored on its
 * next bind. Rich text is rendered in a WebView created in code, and every row spans two grid
 * columns when a GridLayoutManager is in use.
 */
package com.ixdelio.antmall.ui.home;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.NumberFormatter;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.AntGroupsEntity;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.GoodDetailUrlEntity;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.GoodsCommentEntity;
import com.ixdelio.antmall.data.entity.goods.GoodParityUrlEntity;

public class GroupPurchaseDetailAdapter extends BaseRecyclerAdapter<BaseEntity> {

    public GroupPurchaseDetailAdapter(Context context) {
        super(context);

    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order: GoodEntity gives 0, GoodDetailUrlEntity 2, GoodsCommentEntity
        // 1, AntGroupsEntity 4, GoodParityUrlEntity 5, and any other item becomes 3, the detail
        // marker. These numbers must match the branches in onCreateViewHolder, which treats every
        // unlisted number like 3.
        return getItem(position) instanceof GoodEntity ? 0 : //商品详情
                getItem(position) instanceof GoodDetailUrlEntity ? 2 : //商品文本
                        getItem(position) instanceof GoodsCommentEntity ? 1 : //商品评论
                                getItem(position) instanceof AntGroupsEntity ? 4 : //拼团进度
                                        getItem(position) instanceof GoodParityUrlEntity ? 5 : //比价
                                                3;  //详情标记
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read when the adapter is attached, so a GridLayoutManager set
        // afterwards gets no lookup; for any other manager nothing changes.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) { //控制单个item所占空间大小
                    // Every position returns 2 spans, so with a span count of 2 each row, whatever
                    // its type, fills a full grid line.
                    return 2;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // Branches test the holder's class rather than the view type; each cast of
        // getItem(position) relies on getItemViewType having paired that entity class with this
        // holder.
        if (holder instanceof GoodInfoViewHolder) {
            final GoodInfoViewHolder viewHolder = (GoodInfoViewHolder) holder;
            final GoodEntity entity = (GoodEntity) getItem(position);

            // Without image URLs the banner gets no pages and no page listener, so the counter
            // text is never updated; the saved page is still applied below.
            if (entity.getImg_urls() != null) {
                // The creator gives the banner a fresh BannerImageHolder for each page; the two
                // mipmaps are the normal and focused indicator dots, aligned to the right.
                viewHolder.cbGoodImgs.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<BannerImageHolder>() {
                    @Override
                    public BannerImageHolder createHolder() {
                        return new BannerImageHolder();
                    }
                }, entity.getImg_urls()).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focus})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

                viewHolder.cbGoodImgs.setCanLoop(true);
                // The built-in dots are hidden, which leaves tvBannerNumber as the page display.
                viewHolder.cbGoodImgs.setPointViewVisible(false);

                viewHolder.cbGoodImgs.getPageChangeListener().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The counter is one-based: page 0 of five URLs shows 1/5, and the list
                        // size is read on each page change.
                        viewHolder.tvBannerNumber.setText((position + 1) + "/" + entity.getImg_urls().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

            }


            // The back-price block is hidden on every bind of this row.
            viewHolder.llBackPrice.setVisibility(View.GONE);
            // Restores the banner page saved by onViewRecycled; before any recycling the field is
            // 0, the first page.
            viewHolder.cbGoodImgs.setcurrentitem(bannerPosition);
            viewHolder.tvTitle.setText(entity.getTitle());
            viewHolder.tvRemark.setText(entity.getRemark()); //副标题
            viewHolder.tvPrice.setTextColor(ResourceUtils.getColor(context,R.color.theme_text_orange_color));

            // The price line reads 团购价： plus the formatted antbiprice_new and a unit: item_type 1
            // gives 蚁贝, any other value gives 蚁币.
            viewHolder.tvPrice.setText("团购价：" + PriceFormatter.format(entity.getAntbiprice_new()) + (entity.getItem_type() == 1 ? "蚁贝" : "蚁币"));

            // With a spec string such as "red L" and count 2, the text is "red L   2" with three
            // spaces; otherwise only the count is shown, prefixed with "" so that setText receives
            // a String.
            if (!TextUtils.isEmpty(entity.getProStrs())) {
                viewHolder.tvGoodsCount.setText(entity.getProStrs() + "   " + entity.getCount());
            } else {
                viewHolder.tvGoodsCount.setText("" + entity.getCount());
            }
            // Both click targets forward to the same itemClickListener with the position from this
            // bind; the receiver tells them apart by the clicked view v.
            viewHolder.tvMoreComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick(v, position);
                }
            });
            viewHolder.tvEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick(v, position);
                }
            });


        } else if (holder instanceof GoodCommentViewHolder) {
            GoodCommentViewHolder commentViewHolder = (GoodCommentViewHolder) holder;
            GoodsCommentEntity commentEntity = (GoodsCommentEntity) getItem(position);
            // Comment rows copy their text fields straight from the entity and load the avatar as
            // a circle, with bg_default_circle_pic passed as the placeholder.
            commentViewHolder.tvComment.setText(commentEntity.getContent());
            commentViewHolder.tvNickName.setText(commentEntity.getNickname());
            commentViewHolder.tvTime.setText(commentEntity.getCreate_time());
            ImageLoader.loadCircleImage(context, commentEntity.getHead_url(), commentViewHolder.ivAvator, R.drawable.bg_default_circle_pic);
        } else if (holder instanceof GoodDetailParityViewHolder) {
            GoodDetailParityViewHolder detailParityViewHolder = (GoodDetailParityViewHolder) holder;
            final GoodParityUrlEntity urlEntity = (GoodParityUrlEntity) getItem(position);
            // The link is read when the view is clicked, not at bind, and is passed under the key
            // url to HomeWebActivity.
            detailParityViewHolder.tvParity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", urlEntity.getParityLink());
                    ActivityUtils.startActivity(context, HomeWebActivity.class, bundle);
                }
            });
        } else if (holder instanceof GroupJoinDetailViewHolder) {
            final GroupJoinDetailViewHolder joinDetailViewHolder = (GroupJoinDetailViewHolder) holder;
            final AntGroupsEntity groupEntity = (AntGroupsEntity) getItem(position);

            // tvNow reads, for example, 已拼4人 when now_num is 4; the limit text goes through
            // NumberFormatter first.
            joinDetailViewHolder.tvLimit.setText(NumberFormatter.format(groupEntity.getLimit_num()) + "人成团");
            joinDetailViewHolder.tvNow.setText("已拼" + groupEntity.getNow_num() + "人");

            // Sizing is posted so it runs after layout, when tvLimitBg has a measured width; read
            // earlier, getWidth would return 0 and the bar would stay empty.
            joinDetailViewHolder.tvNowProgress.post(new Runnable() {
                @Override
                public void run() {
                    // The cast needs tvNowProgress to sit inside a RelativeLayout in
                    // item_purchasedetail_progress.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) joinDetailViewHolder.tvNowProgress.getLayoutParams();
                    // The division is done in float before multiplying: a 300px background with
                    // limit 7 and 3 joined gives 300/7*3 ≈ 128.6, cut to 128px, where integer
                    // division would give 42*3 = 126.
                    float width = (float) joinDetailViewHolder.tvLimitBg.getWidth() / groupEntity.getLimit_num() * groupEntity.getNow_num();
                    layoutParams.width = (int) width;
                    joinDetailViewHolder.tvNowProgress.setLayoutParams(layoutParams);
                }
            });

        } else if (holder instanceof GoodDetailWebHolder) {
            GoodDetailWebHolder webHolder = (GoodDetailWebHolder) holder;
            GoodDetailUrlEntity goodDetailUrlEntity = (GoodDetailUrlEntity) getItem(position);

            // The holder's itemView is the WebView built in onCreateViewHolder for type 2, so no
            // view lookup is needed.
            WebView webView = (WebView) webHolder.itemView;

            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() { //在本界面显示，非浏览器
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false makes this WebView load a tapped link itself instead of
                    // passing it on to another app.
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) { //图片宽度自适应
                    super.onPageFinished(view, url);

                    // After each page load, the injected script stretches every img to the full
                    // page width with proportional height; it can only run because JavaScript is
                    // enabled below.
                    view.loadUrl("javascript:" +
                            "(function(){" +
                            "var objs = document.getElementsByTagName('img'); " +
                            "for(var i=0;i<objs.length;i++) " +
                            " {" +
                            "var img = objs[i]; " +
                            "      img.style.width = '100%'; " +
                            "      img.style.height = 'auto'; " +
                            "  }" +
                            "})()");
                }
            });


            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            settings.setSupportZoom(true);  //支持缩放
            // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to
            // SINGLE_COLUMN.
            if (Build.VERSION.SDK_INT >= 19) {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } else {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }
            settings.setAllowFileAccess(true); //设置可以访问文件
            settings.setLoadsImagesAutomatically(true); //支持自动加载图片
            settings.setDefaultTextEncodingName("utf-8");//设置编码格式

            settings.setDomStorageEnabled(true);
            // LOAD_CACHE_ELSE_NETWORK serves cached resources even when they are expired and goes
            // to the network only when nothing is cached.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setAppCacheEnabled(true);
            // The default font size of 22 applies to text that has no size of its own in the HTML.
            settings.setDefaultFontSize(22);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);

            // Loads the HTML string directly, not a URL; with a null base URL the data is
            // read as-is, so characters such as '#' and '%' stay part of the content.
            webView.loadDataWithBaseURL(null, goodDetailUrlEntity.getRich_text(), "text/html", "utf-8", null);

        } else {
            // Any holder not matched above is the marker row, whose only content is the fixed
            // label 详情.
            GoodDetailMarkViewHolder markViewHolder = (GoodDetailMarkViewHolder) holder;
            markViewHolder.tvDetail.setText("详情");

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each view type number here must agree with getItemViewType; an unknown number falls to
        // the marker row, which uses the layout item_gooddetail_web.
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchasedetail_progress, parent, false);
            holder = new GroupJoinDetailViewHolder(view);
        } else if (viewType == 2) { //富文本Html
            // The WebView is made in code, full width and wrapping its content height so the row
            // takes the height of the loaded page; the LinearLayout constants have the same values
            // as ViewGroup's.
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            WebView webView = new WebView(parent.getContext());
            webView.setLayoutParams(param);
            holder = new GoodDetailWebHolder(webView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gooddetail_web, parent, false);
            holder = new GoodDetailMarkViewHolder(view);
        }

        return holder;
    }


    /**
     * Holds the product header views; ButterKnife.bind in the constructor fills these fields
     * through the matching ViewBinder.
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


        public GoodInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one value for the whole adapter: it is written when a product row is recycled and read
     * on the next product bind, so the banner reopens on the last viewed page.
     */
    private int bannerPosition;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof GoodInfoViewHolder) {
            GoodInfoViewHolder viewHolder = (GoodInfoViewHolder) holder;
            // Only product rows save state; the page index is taken from the banner at the moment
            // its row is recycled.
            bannerPosition = viewHolder.cbGoodImgs.getCurrentItem();

        }
    }

    /**
     * The banner keeps one instance per page: createView makes the ImageView, then UpdateUI loads
     * that page's URL into it, so createView must run first.
     */
    static class BannerImageHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data is this page's URL from the list given to setPages, and bg_default_pic is
            // passed as the placeholder.
            ImageLoader.loadImage(context, data, imageView, R.drawable.bg_default_pic);
        }
    }

    //评论View
    static class GoodCommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avator)
        ImageView ivAvator;
        @Bind(R.id.tv_nick_name)
        TextView tvNickName;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.tv_time)
        TextView tvTime;


        public GoodCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //详情View
    static class GoodDetailMarkViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_detail)
        TextView tvDetail;

        public GoodDetailMarkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //比价View
    static class GoodDetailParityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_parity)
        TextView tvParity;

        public GoodDetailParityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //加入View
    static class GroupJoinDetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields pair two labels with two bars: tvLimitBg is the full-width track, and
         * tvNowProgress is resized to the share of members who have joined.
         */
        @Bind(R.id.tv_limit)
        TextView tvLimit;

        @Bind(R.id.tv_now)
        TextView tvNow;

        @Bind(R.id.tv_limit_bg)
        TextView tvLimitBg;
        @Bind(R.id.tv_now_progress)
        TextView tvNowProgress;

        public GroupJoinDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //富文本View
    static class GoodDetailWebHolder extends RecyclerView.ViewHolder {

        /**
         * The row consists only of the WebView passed in as itemView; no fields are declared for
         * binding.
         */
        public GoodDetailWebHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
