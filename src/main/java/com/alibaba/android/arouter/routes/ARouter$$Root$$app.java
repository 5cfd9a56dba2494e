/*
 * Maps each group name to its group class, storing the class rather than an instance, so a group's
 * routes enter the route map only once that class is instantiated and its loadInto runs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key here equals the group string inside that class's routes.
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
