/*
 * Loads item props for an activity view: all props of a goods item, one page of props for a
 * groupon, or the group props list for a groupon. Each request is a ShopService call built by
 * ApiClient, bound to the activity until DESTROY, run on the IO scheduler and handled on the main
 * thread. The two plain loaders report through showProps. loadGroupProps unwraps its list from a
 * page entity and reports through showGroupProps. Loading is hidden in onCompleted or onApiError.
 */
package com.ixdelio.antmall.presenter.store;

import com.ixdelio.antmall.contract.store.StorePropsContract;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.goods.GroupPropsEntity;
import com.ixdelio.antmall.data.entity.goods.PropsEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.hy.libs.utils.ToastUtils;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StorePropsPresenter implements  StorePropsContract.Presenter{

    /**
     * Must also be an RxAppCompatActivity, because each request casts it for lifecycle binding.
     */
    StorePropsContract.View view;

    public StorePropsPresenter(StorePropsContract.View view){
        this.view = view;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onCreate() {

    }

    public void loadProps(int goodId){
        ApiClient.createService(ShopService.class)
                .getProps(goodId)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // On an ApiError the attached view is still told, with null, before the
                        // toast appears.
                        if(view != null){
                            view.hideLoading();
                            view.showProps(null);
                        }
                        showToast(error.getMessage());

                    }

                    // showProps gets the list on errcode 0 with data. It gets null for errcode 0
                    // without data or for a non-zero errcode, and only the non-zero case also
                    // shows the server message.
                    public void handleResult(BaseData<List<PropsEntity>> data) {
                        if(data.geterrcode() == 0){
                            if(data.getData() != null){
                                view.showProps(data.getData());
                            }else{
                                view.showProps(null);
                            }

                        }else{
                            if(view != null)  view.showProps(null);
                            showToast(data.geterrmsg());
                        }
                    }

                    // A stream ends with either onCompleted or an error, so hiding the indicator
                    // here and in onApiError covers both endings.
                    @Override
                    public void onCompleted() {
                        if(view != null){
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseData<List<PropsEntity>>)data);
                    }
                });
    }





    /**
     * Same handling as loadProps; only the endpoint differs, and it takes a groupon id and a page
     * number.
     */
    public void loadPropsPage(int grouponId,int page){
        ApiClient.createService(ShopService.class)
                .getPropsByGroupon(grouponId, page)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if(view != null){
                            view.hideLoading();
                            view.showProps(null);
                        }
                        showToast(error.getMessage());

                    }

                    public void handleResult(BaseData<List<PropsEntity>> data) {
                        if(data.geterrcode() == 0){
                            if(data.getData() != null){
                                view.showProps(data.getData());
                            }else{
                                view.showProps(null);
                            }

                        }else{
                            if(view != null)  view.showProps(null);
                            showToast(data.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(view != null){
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseData<List<PropsEntity>>)data);
                    }
                });
    }

    /**
     * 获取分组道具列表，每页数量固定为5000，pageSize 不使用
     * @param grouponId
     */
    public void loadGroupProps(int grouponId, int page,int pageSize, int isMyAppoint){
        // grouponId, page and isMyAppoint pass through unchanged.
        ApiClient.createService(ShopService.class)
                .getGroupPropsList(grouponId, page, 5000, isMyAppoint)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if(view != null){
                            view.hideLoading();
                            view.showGroupProps(null);
                        }
                        showToast(error.getMessage());
                    }

                    // The list is unwrapped from the page entity. On errcode 0, a page with a list
                    // shows that list, a page with no list shows null, and no page at all makes no
                    // call. A non-zero errcode shows null and the server message.
                    public void handleResult(BaseData<PageEntity<GroupPropsEntity>> data) {
                        if(data.geterrcode() == 0){
                            if(data.getData() != null) {
                                if(data.getData().getList()!=null){
                                    view.showGroupProps(data.getData().getList());
                                }else {
                                    view.showGroupProps(null);
                                }
                            }
                        }else{
                            view.showGroupProps(null);
                            showToast(data.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(view != null){
                            // hideLoading runs only on completion; onApiError hides it on the
                            // error path.
                            view.hideLoading();
                        }

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseData<PageEntity<GroupPropsEntity>>)data);
                    }
                });
    }




    /**
     * Uses the application context, so a toast needs no attached view.
     */
    public void showToast(String msg){
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {
        // After this, the callbacks that check view for null skip their view updates.
        view = null;
    }
}
