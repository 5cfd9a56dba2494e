/*
 * Registers the two activity routes of the mine group into the shared route map, each keyed by its
 * full path and tagged with the group name "mine", which is this group's key in the root table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixdelio.antmall.ui.mine.PersonSetupActivity;
import com.ixdelio.antmall.ui.mine.password.PasswordManageActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two paths differ, so neither put overwrites the other in the map.
    atlas.put("/mine/password_manage", RouteMeta.build(RouteType.ACTIVITY, PasswordManageActivity.class, "/mine/password_manage", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/person_setup", RouteMeta.build(RouteType.ACTIVITY, PersonSetupActivity.class, "/mine/person_setup", "mine", null, -1, Integer.MIN_VALUE));
  }
}
