/*
 * Builds the list of entries for the "mine" page, each pairing a target activity class with a
 * label and an icon resource. getItems fills the static list on first use and returns the same
 * list afterward. clear empties it so the next getItems builds it again. Labels are read through
 * MApplication's context, so that context must be available before the first getItems call.
 */
package com.ixdelio.antmall.data.cache;

import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.MineItemEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.mine.IdentityAuthActivity;
import com.ixdelio.antmall.ui.mine.InvitationActivity;
import com.ixdelio.antmall.ui.mine.PersonSetupActivity;
import com.ixdelio.antmall.ui.mine.collection.MineCollectionActivity;
import com.ixdelio.antmall.ui.mine.coupon.ServiceCouponActivity;
import com.ixdelio.antmall.ui.mine.coupon.ServiceVoucherActivity;
import com.ixdelio.antmall.ui.mine.feedback.FeedbackActivity;
import com.ixdelio.antmall.ui.mine.order.MineOrderActivity;
import com.ixdelio.antmall.ui.mine.store.ApplyStoreGuideActivity;

import java.util.ArrayList;
import java.util.List;

public class MineItemCache {

    /**
     * getItems returns this list itself, not a copy, so a change one caller makes to it is seen by
     * every later caller.
     */
    private static List<MineItemEntity> items = new ArrayList<>();

    public static List<MineItemEntity> getItems() {
        // An empty list is the "not loaded" marker, so a list emptied by clear or by a caller is
        // refilled on the next call.
        if (items.size() == 0) {
            loadItems();
        }
        return items;
    }

    public static void clear() {
        items.clear();
    }

    /**
     * Appends the entries in display order: nine entries, from the order page to the feedback
     * page. Running it on a list that is not empty would add every entry a second time, which is
     * why getItems calls it only after the size check.
     */
    private static void loadItems() {
        items.add(new MineItemEntity(MineOrderActivity.class, ResourceUtils.getString(MApplication
                .getAppContext(), R.string.my_order), R.mipmap.ic_mine_order));
        items.add(new MineItemEntity(MineCollectionActivity.class, ResourceUtils.getString
                (MApplication.getAppContext(), R.string.my_collection), R.mipmap
                .ic_mine_collection));
        items.add(new MineItemEntity(ApplyStoreGuideActivity.class, ResourceUtils.getString
                (MApplication.getAppContext(), R.string.my_store), R.mipmap.ic_mine_store));
        items.add(new MineItemEntity(ServiceVoucherActivity.class, ResourceUtils.getString(MApplication
                .getAppContext(), R.string.service_ticket), R.mipmap.ic_mine_ticket_service));
        items.add(new MineItemEntity(ServiceCouponActivity.class, ResourceUtils.getString(MApplication
                .getAppContext(), R.string.full_ticket), R.mipmap.ic_mine_ticket_full));
        items.add(new MineItemEntity(InvitationActivity.class, ResourceUtils.getString(MApplication
                .getAppContext(), R.string.invite), R.mipmap.ic_mine_invite));
        items.add(new MineItemEntity(IdentityAuthActivity.class, ResourceUtils.getString(MApplication
                .getAppContext(), R.string.mine_identity), R.mipmap.ic_mine_identity));
        items.add(new MineItemEntity(PersonSetupActivity.class, ResourceUtils.getString(MApplication
                .getAppContext(), R.string.mine_setting), R.mipmap.ic_mine_setting));
        items.add(new MineItemEntity(FeedbackActivity.class, ResourceUtils.getString(MApplication
                .getAppContext(), R.string.complain_suggest), R.mipmap.ic_mine_suggest));
    }

}
