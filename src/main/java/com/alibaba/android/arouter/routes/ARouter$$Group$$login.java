/*
 * Registers the login group's single activity route, so the path /login/info_supply resolves to
 * LoginSupplyActivity when this group's loadInto fills the shared route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixdelio.antmall.ui.login.LoginSupplyActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key repeats the stored path, and the group name "login" matches this group's key in
    // the root table.
    atlas.put("/login/info_supply", RouteMeta.build(RouteType.ACTIVITY, LoginSupplyActivity.class, "/login/info_supply", "login", null, -1, Integer.MIN_VALUE));
  }
}
