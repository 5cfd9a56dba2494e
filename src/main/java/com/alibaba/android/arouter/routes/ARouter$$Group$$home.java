/*
 * Registers the home group's single activity route, so the path /home/group_purchase resolves to
 * GroupPurchaseActivity when this group's loadInto fills the shared route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixdelio.antmall.ui.home.GroupPurchaseActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key repeats the stored path, and the group name "home" matches this group's key in
    // the root table.
    atlas.put("/home/group_purchase", RouteMeta.build(RouteType.ACTIVITY, GroupPurchaseActivity.class, "/home/group_purchase", "home", null, -1, Integer.MIN_VALUE));
  }
}
