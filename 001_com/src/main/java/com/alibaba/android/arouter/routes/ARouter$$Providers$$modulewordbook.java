/*
 * Maps the word-book service interface name to its provider route in the map ARouter supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fz.module.wordbook.WordBookServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$modulewordbook implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Path strings are matched exactly, so "/serviceWordBook/WordBook" must be requested with the
    // same capitals, and its group is the first segment.
    providers.put("com.fz.module.wordbook.service.WordBookService", RouteMeta.build(RouteType.PROVIDER, WordBookServiceImpl.class, "/serviceWordBook/WordBook", "serviceWordBook", null, -1, -2147483648));
  }
}
