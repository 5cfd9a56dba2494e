/*
 * Shows the user's offline store: its name, a QR code image, an invitation code, and a paged list
 * of deals under the header. initData creates the presenter and calls onRefresh. The presenter's
 * callbacks then fill the header in showOfflineStore, pass the order page to showDeals, and end
 * with hideLoading. loadState, loadedCount, totalPages and refreshing are shared between these
 * calls and decide whether rows are replaced, prepended or appended. An AccountEvent from EventBus
 * triggers a refresh. A long press on the store info block offers to save that block as a PNG in
 * the gallery.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.FileUtils;
import com.hy.libs.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.OfflineStoreContract;
import com.ixdelio.antmall.presenter.merchant.OfflineStorePresenter;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.event.AccountEvent;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.MyOfflineStoreEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

//我的线下店
public class MyStoreOfflineActivity extends BaseActivity implements XRecyclerView.LoadingListener, OfflineStoreContract.OfflineStoreView {

    /**
     * This is the same object as the presenter field set in initData. It is null until initData
     * runs, so onRefresh must not be called before that.
     */
    OfflineStorePresenter storePresenter;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xrv_deal)
    XRecyclerView xrvDeal;
    StoreDealAdapter dealAdapter;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_qrcode)
    TextView tvQRCode;
    @Bind(R.id.iv_qrcode)
    ImageView ivQRCode;
    @Bind(R.id.ll_store_info)
    LinearLayout llStoreInfo;

    /**
     * loadedCount is the adapter's row count after the last showDeals and is the offset for the
     * next page. totalPages is copied from the last page the server returned.
     */
    private int loadedCount = 0, totalPages;//已加载的个数
    private final int pageSize = 10;//一页显示的个数
    /**
     * Set to AppStorage.modeZero or modeOne just after the request is sent. showDeals and
     * hideLoading read it to decide whether to replace, prepend or append rows.
     */
    private int loadState = -1;//数据加载的方式
    /**
     * Set only by accountReminding and cleared in hideLoading. While it is true, a refresh
     * prepends a row instead of replacing the list.
     */
    private boolean refreshing;//是否因到账提醒而刷新
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_store_offline);
        // Registering here and unregistering in onDestroy keeps accountReminding active for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getIntent().getStringExtra("store_title") + "线下店");
        xrvDeal.setLayoutManager(new LinearLayoutManager(this));
        // Paging stays off until onRefresh turns it on. Pull-to-refresh stays off, so refreshes
        // come only from initData and AccountEvent.
        xrvDeal.setLoadingMoreEnabled(false);
        xrvDeal.setPullRefreshEnabled(false);
        xrvDeal.setAdapter(dealAdapter = new StoreDealAdapter(this));
        xrvDeal.setLoadingListener(this);

        xrvDeal.setLoadingMoreProgressStyle(7);
        xrvDeal.setRefreshProgressStyle(5);

        // A long press on the store info block now opens the menu built in onCreateContextMenu.
        registerForContextMenu(llStoreInfo);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Group, item id and order are all 1. onContextItemSelected matches on item id 1.
        menu.add(1, 1, 1, "保存至相册");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // Both storage permissions are requested together. The callback gets a single
                // Boolean that is true only when all of them are granted.
                new RxPermissions(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    saveViewAsImage(llStoreInfo);
                                } else {
                                    showToast("您拒绝了该权限，若使用请在设置中打开");
                                }
                            }
                        });
                break;
        }
        // The superclass result is returned even when item 1 was handled here.
        return super.onContextItemSelected(item);
    }

    /**
     * Holds the path of the most recent save attempt. It is set on the UI thread before the worker
     * thread starts.
     */
    private String imagePath;

    /**
     * 保存视图为图片
     *
     * @param view 要保存的视图
     */
    private void saveViewAsImage(final View view) {
        // The file name comes from FileUtils, so each save writes a new file instead of
        // overwriting an earlier one.
        imagePath = AppStorage.rootDirectory + "compress_images" + File.separator + FileUtils.createFileName("png");
        // The File is created up front and final, so the worker thread and the scanner broadcast
        // use the same path.
        final File imageFile = new File(imagePath);
        // Capturing, compressing and writing run on a separate thread. All toasts and the
        // broadcast go back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the compress_images folder does not exist, createNewFile throws
                    // IOException and the failure toast is shown.
                    imageFile.createNewFile();
                    Bitmap bitmap = captureView(view);
                    OutputStream fileOutputStream = new FileOutputStream(imageFile);
                    // 参数依次为输出格式、输出质量(0-100，100 表示不压缩)和输出流
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The media scanner broadcast lets the gallery list the new PNG. It is sent
                    // only after the stream has been flushed and closed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(imageFile);
                            intent.setData(uri);
                            sendBroadcast(intent);
                            ToastUtils.show(MApplication.getInstance(), "已保存至本地");
                        }
                    });
                } catch (IOException e1) {
                    e1.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(MApplication.getInstance(), "保存失败，请稍候再试!");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Creates a bitmap the size of the view's current width and height. The view must already be
     * laid out, because createBitmap rejects a width or height of zero.
     */
    private Bitmap captureView(View view) {
        //创建一个与该View相同大小的缓存区
        Bitmap cacheBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cacheBitmap);
        view.draw(canvas);
        return cacheBitmap;
    }

    @Override
    protected void initData() {
        // The presenter must exist before onRefresh, which uses storePresenter right away.
        presenter = storePresenter = new OfflineStorePresenter(this);
        onRefresh();
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for the first page: offset 0, 10 items.
        storePresenter.loadOfflineStores(0, pageSize);
        loadState = AppStorage.modeZero;
        // Turns on the paging that initViews left off, so onLoadMore can fire once rows are shown.
        xrvDeal.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of rows already shown. After 10 rows, the next call is
        // loadOfflineStores(10, 10).
        storePresenter.loadOfflineStores(loadedCount, pageSize);
        loadState = AppStorage.modeOne;
    }

    /**
     * On a refresh with refreshing false, the list is replaced by the new page. With refreshing
     * true, only the page's first deal goes in at position 0 and existing rows stay. On load-more,
     * a non-empty page is appended at the end. A null list changes no rows, but the totals below
     * are still updated.
     */
    public void showDeals(PageEntity<MyOfflineStoreEntity.DealBean> myDeal) {
        if (loadState == AppStorage.modeZero) {
            if (myDeal.getList() != null) {
                // Only a non-empty list adds its first item here.
                if (refreshing) {
                    if (!myDeal.getList().isEmpty()) dealAdapter.addItem(0, myDeal.getList().get(0));
                } else
                    dealAdapter.setItems(myDeal.getList());
                if (!myDeal.getList().isEmpty()) xrvDeal.setLoadingMoreEnabled(true);
            }
        } else if (myDeal.getList() != null && !myDeal.getList().isEmpty())
            dealAdapter.addItems(dealAdapter.getItemCount(), myDeal.getList());

        totalPages = myDeal.getTotal_pages();
        // Read after the add, so it counts every row now in the adapter, including a prepended
        // one.
        loadedCount = dealAdapter.getItemCount();
    }

    /**
     * Does nothing for a null entity. Otherwise it fills the header and hands the embedded order
     * page, if any, to showDeals.
     */
    @Override
    public void showOfflineStore(MyOfflineStoreEntity myOfflineStoreEntity) {
        if (myOfflineStoreEntity != null) {
            tvName.setText(myOfflineStoreEntity.getName());
            ImageLoader.loadImage(this, myOfflineStoreEntity.getQrcode(), ivQRCode, R.drawable.bg_default_pic);
            // The QR code URL is kept as the view's tag, while the view's text shows the
            // invitation code.
            tvQRCode.setTag(myOfflineStoreEntity.getQrcode());
            tvQRCode.setText(myOfflineStoreEntity.getInvitation_code());
            if (myOfflineStoreEntity.getOrder() != null)
                showDeals(myOfflineStoreEntity.getOrder());
        }
    }

    @Override
    public void hideLoading() {
        // Cleared first, so any refresh not started by an AccountEvent replaces the list again.
        refreshing = false;
        // loadState says which spinner is running: the refresh one for modeZero, the load-more one
        // otherwise.
        if (loadState == AppStorage.modeZero) {
            xrvDeal.refreshComplete();
        } else {
            xrvDeal.loadMoreComplete();
        }
        // Once loadedCount is at least totalPages, the list is marked as having no more and its
        // footer is hidden.
        if (loadedCount >= totalPages) {
            xrvDeal.setNoMore(true);
            xrvDeal.getFootView().setVisibility(View.GONE);
        }

    }

    /**
     * Runs on the main thread. It sets refreshing before onRefresh, so the page that arrives is
     * prepended by showDeals instead of replacing the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountReminding(AccountEvent accountEvent) {
        refreshing = true;
        onRefresh();
    }
}
