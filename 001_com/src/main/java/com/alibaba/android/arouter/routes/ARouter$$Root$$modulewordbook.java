/*
 * Maps "serviceWordBook" and "wordbook" to their group classes. The first is the group of the
 * word-book provider path "/serviceWordBook/WordBook".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulewordbook implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("serviceWordBook", ARouter$$Group$$serviceWordBook.class);
    routes.put("wordbook", ARouter$$Group$$wordbook.class);
  }
}
