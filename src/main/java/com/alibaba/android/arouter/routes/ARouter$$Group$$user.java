/*
 * Registers the user group's single activity route, so the path /user/mail_massage resolves to
 * MailMessageActivity when this group's loadInto fills the shared route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixdelio.antmall.ui.user.MailMessageActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key must stay spelled exactly as callers request it, since lookup goes by this string.
    atlas.put("/user/mail_massage", RouteMeta.build(RouteType.ACTIVITY, MailMessageActivity.class, "/user/mail_massage", "user", null, -1, Integer.MIN_VALUE));
  }
}
