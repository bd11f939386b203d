/*
 * Builds the marker that WordTreeCreator merges into the node that ends a word: a map whose only
 * key is "end", mapped to an empty map, using ArrayMap from API 19 and HashMap below that.
 */
package com.fz.lib.sensitiveword;

import android.os.Build;
import android.util.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class EndTag {
    public static ChangeQuickRedirect changeQuickRedirect;
    /* SDK_INT >= 19 使用ArrayMap, 否则使用普通HashMap. */
    static Map<String, Map> createTagMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1157, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        } else if (Build.VERSION.SDK_INT >= 19) {
            Map<String, Map> map = new ArrayMap<>();
            // Tree keys are single characters, so the three-letter key "end" cannot collide with a
            // child node; the finder only tests it for non-null.
            map.put("end", new ArrayMap());
            return map;
        } else {
            Map<String, Map> map = new HashMap<>();
            map.put("end", new HashMap());
            return map;
        }
    }
}
