/*
 * Registers SecondStudyServiceImpl as a PROVIDER route in the table handed to loadInto, so a
 * lookup by path yields that service class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.secondstudy.SecondStudyServiceImpl;

import java.util.Map;

public class ARouter$$Group$$serviceSecondStudy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null atlas throws NullPointerException here.
    atlas.put("/serviceSecondStudy/secondStudy", RouteMeta.build(RouteType.PROVIDER, SecondStudyServiceImpl.class, "/servicesecondstudy/secondstudy", "servicesecondstudy", null, -1, -2147483648));
  }
}
