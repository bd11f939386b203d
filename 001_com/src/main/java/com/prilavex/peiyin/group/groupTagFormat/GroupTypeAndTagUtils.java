/*
 * Converts JSON strings of group tags and group types into plain values: a comma-separated id
 * string, a list of tag objects, or the first type's id. Each method parses with the shared Gson
 * instance from OkHttpAndVolley and a TypeToken for the list type. Null, empty or unparsable input
 * gives an empty string or an empty list instead of an exception. Every method first hands the
 * call to PatchProxy, and a patch that reports isSupported supplies the return value instead of
 * the body.
 */
package com.prilavex.peiyin.group.groupTagFormat;

import com.google.gson.reflect.TypeToken;
import com.prilavex.peiyin.group.groupCreating.GroupTag;
import com.prilavex.peiyin.group.groupCreating.GroupType;
import com.prilavex.peiyin.net.util.OkHttpAndVolley;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class GroupTypeAndTagUtils {
    /**
     * Patch hook read by every PatchProxy.proxy call in this class; a patch attached here can take
     * over any of the four methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the id string by appending each tag's id in list order; a null list throws, and
     * toTagIds relies on catching that.
     */
    private static String joinTagIds(List<GroupTag> tags) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tags}, null, changeQuickRedirect, true, 24455, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            StringBuilder tagIds = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                tagIds.append("" + tags.get(i).id);
                // The comma is left off after the last element, so ids 3, 7 and 12 give "3,7,12"
                // and an empty list gives an empty string.
                if (i < tags.size() - 1) {
                    tagIds.append(",");
                }

            }
            return tagIds.toString();
        }
    }

    /**
     * Returns the tag ids from a JSON array of tags as one comma-joined string, or an empty string
     * for null, empty or malformed input.
     */
    public static String toTagIds(String tagsJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tagsJson}, null, changeQuickRedirect, true, 24454, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (tagsJson != null && tagsJson.length() >= 1) {
            try {
                // A JSON null makes Gson return null, so joinTagIds throws a NullPointerException
                // that the catch below turns into an empty string.
                List<GroupTag> tags = OkHttpAndVolley.getGson().fromJson(tagsJson, new TypeToken<List<GroupTag>>() {
                }.getType());
                return joinTagIds(tags);
            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the parsed tag list, or a new empty ArrayList for null, empty or malformed input.
     */
    public static List<GroupTag> parseTags(String tagsJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tagsJson}, null, changeQuickRedirect, true, 24453, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (tagsJson != null && tagsJson.length() >= 1) {
            try {
                // A JSON null literal is not caught here: Gson returns null and that null is what
                // the caller receives.
                List<GroupTag> tags = OkHttpAndVolley.getGson().fromJson(tagsJson, new TypeToken<List<GroupTag>>() {
                }.getType());
                return tags;
            } catch (Exception e) {
                return new ArrayList();
            }
        } else {
            return new ArrayList();
        }
    }

    /**
     * Returns the id of the first element of a JSON array of types as a string, or an empty string
     * when the input is empty or malformed or the array has no elements.
     */
    public static String parseFirstTypeId(String typeJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{typeJson}, null, changeQuickRedirect, true, 24456, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (typeJson != null && typeJson.length() >= 1) {
            try {
                List<GroupType> types = OkHttpAndVolley.getGson().fromJson(typeJson, new TypeToken<List<GroupType>>() {
                }.getType());
                // For an array whose first element has id 5 and second id 9, the result is "5";
                // later elements are ignored.
                if (types.size() > 0) {
                    return "" + types.get(0).id;
                }

                return "";
            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
    }
}
