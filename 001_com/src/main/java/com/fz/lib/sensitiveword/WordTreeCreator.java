/*
 * Inserts words into the nested-map character tree that SensitiveWordFinder walks.
 */
package com.fz.lib.sensitiveword;

import android.os.Build;
import android.util.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class WordTreeCreator {

    public static ChangeQuickRedirect changeQuickRedirect;
    /* SDK_INT >= 19 使用ArrayMap, 否则使用普通HashMap. */
    static void addWord(Map<String, Map> wordTree, String word) {
        if (PatchProxy.proxy(new Object[]{wordTree, word}, null, changeQuickRedirect, true, 1172, new Class[]{Map.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map curMap = wordTree;

        // Keys are single UTF-16 chars, matching the finder's substring(0, 1) lookups; existing
        // nodes are reused, so "ab" and "abc" share the a and b nodes.
        for (int i = 0; i < word.length(); ++i) {
                String singleChar = String.valueOf(word.charAt(i));
                Map getMap = (Map) curMap.get(singleChar);
                if (getMap == null) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        getMap = new ArrayMap();
                    } else {
                        getMap = new HashMap();
                    }

                    curMap.put(singleChar, getMap);
            }
            curMap = getMap;
        }

        // The last node gets the "end" marker and may keep children, which is how "ab" and "abc"
        // coexist; an empty word marks the root itself.
        curMap.putAll(EndTag.createTagMap());
    }

}
