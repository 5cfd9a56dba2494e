/*
 * Turns a tap on a home-screen module into navigation: the module's integer type picks the
 * destination, and its param string supplies the id, URL or category number that destination
 * needs. onClick only forwards to openModuleTarget, which switches on the type and hands off to
 * small helpers that pack a Bundle and start an activity through ActivityUtils. The sign-in and
 * game entries read login state from MApplication, and two entries switch the main screen's tab by
 * posting an EventBus event. A type with no matching case does nothing.
 */
package com.ixdelio.antmall.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.hy.libs.app.AppManager;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.GoodsTwoCateEntity;
import com.ixdelio.antmall.data.entity.home.HomeModuleEntity;
import com.ixdelio.antmall.data.event.TabSelectEvent;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.category.CategoryModuleActivity;
import com.ixdelio.antmall.ui.mine.GameWebActivity;
import com.ixdelio.antmall.ui.mine.sign.NewSignActivity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class HomeModuleClickListener implements View.OnClickListener {

    /**
     * Read on every click, so it must be non-null by then; type, param and title all come from it.
     */
    private HomeModuleEntity module;
    /**
     * Used both to start each destination activity and to show toasts.
     */
    private Context context;

    public HomeModuleClickListener(Context context, HomeModuleEntity module) {
        this.context = context;
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        openModuleTarget();
    }

    /**
     * Public so a caller can trigger the same navigation without a View. Types 1 and 22 open the
     * same group-purchase screen, and types 2 and 4 run identical steps.
     */
    public void openModuleTarget() {
        switch (module.getType()) {
            case 1:
                ActivityUtils.startActivity(context, GroupPurchaseActivity.class);
                break;
            case 2:
                // switch the main screen to the category tab
                EventBus.getDefault().post(new TabSelectEvent(R.id.rb_category));
                AppManager.getInstance().backTo(MainActivity.class);
                break;
            case 3:
                skipWeb(module.getParam());
                break;
            case 4:
                // Same steps as type 2.
                EventBus.getDefault().post(new TabSelectEvent(R.id.rb_category));
                AppManager.getInstance().backTo(MainActivity.class);
                break;
            case 5:
                skipSign();
                break;
            // Types 10 and 11 open the same goods detail screen and differ only in the "type"
            // extra, 0 or 1.
            case 10:
                skipGoodsDetails(module.getParam(), 0);
                break;
            case 11:
                skipGoodsDetails(module.getParam(), 1);
                break;
            case 12:
                skipGroupGoodDetails(module.getParam());
                break;
            case 20:
                categorySkip(module.getParam());
                break;
            case 21:
                categoryKabeiSkip(module.getParam());
                break;
            case 22:
                ActivityUtils.startActivity(context, GroupPurchaseActivity.class);
                break;
            case 30:
                // The access token is put into the game URL only after the login check passes;
                // otherwise a toast is shown.
                if (MApplication.getInstance().checkUserIslogin()) {
                    ActivityUtils.startActivity(context, GameWebActivity.class, "url", String.format("https://game.example/games/web-mobile/index.html?access_token=%s", UserManager.get().getAccess_token()));
                }else {
                    ToastUtils.show(context, "请先登录");
                }
                break;
        }
    }

    /**
     * When the user is not logged in this returns without opening anything or showing a message,
     * unlike type 30.
     */
    private void skipSign() {
        if (MApplication.getInstance().checkUserIslogin()) {
            ActivityUtils.startActivity(context, NewSignActivity.class);
        }

    }

    private void skipWeb(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ActivityUtils.startActivity(context, HomeWebActivity.class, bundle);
    }

    private void skipGoodsDetails(String goods_id, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", goods_id);
        bundle.putInt("type", type);
        ActivityUtils.startActivity(context, GoodsDetailActivity.class, bundle);
    }

    private void skipGroupGoodDetails(String param) {
        Bundle bundle = new Bundle();
        // The id is stored as a Serializable String under "group_id", so the detail screen has to
        // read it with that key.
        bundle.putSerializable("group_id",param);
        ActivityUtils.startActivity(context, GroupPurchaseDetailActivity.class,bundle);
    }

    /**
     * Integer.valueOf throws on a param that is not a decimal integer, and the catch then shows a
     * toast with the param appended; e.g. "12" opens the category with mcid 12 named after the
     * module title, while "abc" only shows the toast.
     */
    private void categorySkip(String param) {
        try {
            Bundle bundle = new Bundle();
            GoodsTwoCateEntity goodsTwoCateEntity=new GoodsTwoCateEntity();
            goodsTwoCateEntity.setMcid(Integer.valueOf(param));
            goodsTwoCateEntity.setName(module.getTitle());
            bundle.putSerializable("category_entity", goodsTwoCateEntity);
            bundle.putBoolean("category_type_bei",false);
            ActivityUtils.startActivity(context, CategoryModuleActivity.class, bundle);
        } catch (Exception e) {
           ToastUtils.show(context, (CharSequence) ("param参数错误"+param));
        }
    }
    /**
     * Same as categorySkip except that "category_type_bei" is true.
     */
    private void categoryKabeiSkip(String param) {
        try {
            Bundle bundle = new Bundle();
            GoodsTwoCateEntity goodsTwoCateEntity=new GoodsTwoCateEntity();
            goodsTwoCateEntity.setMcid(Integer.valueOf(param));
            goodsTwoCateEntity.setName(module.getTitle());
            bundle.putSerializable("category_entity", goodsTwoCateEntity);
            bundle.putBoolean("category_type_bei",true);
            ActivityUtils.startActivity(context, CategoryModuleActivity.class, bundle);
        } catch (Exception e) {
            ToastUtils.show(context, (CharSequence) ("param参数错误"+param));
        }
    }
}
