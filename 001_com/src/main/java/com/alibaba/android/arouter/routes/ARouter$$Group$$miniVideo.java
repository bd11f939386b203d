/*
 * Adds four activity routes for the mini-video screens to the router's path map. Each entry stores
 * the activity class, a lower-case path and group, and the extras the screen reads with their type
 * codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.minivideo.album.MiniVideoAlbumActivity;
import com.fz.module.minivideo.all.MiniVideoActivity;
import com.fz.module.minivideo.detail.MiniVideoDetailActivity;
import com.fz.module.minivideo.detail.comment.detail.CommentDetailActivity;

import java.util.Map;

/**
 * 路由组：miniVideo
 */
public class ARouter$$Group$$miniVideo implements IRouteGroup {
    /**
     * Keys here keep mixed case, as in "/miniVideo/album", while the path and group given to
     * RouteMeta.build are lower case, as in "/minivideo/album" and "minivideo", so an entry's key
     * and stored path differ in letter case.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/miniVideo/album", RouteMeta.build(RouteType.ACTIVITY, MiniVideoAlbumActivity.class, "/minivideo/album", "minivideo", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/miniVideo/all", RouteMeta.build(RouteType.ACTIVITY, MiniVideoActivity.class, "/minivideo/all", "minivideo", null, -1, Integer.MIN_VALUE));
        // Each double-brace HashMap is an anonymous HashMap subclass filled by an instance
        // initializer, so every parameter map here brings its own class.
        atlas.put("/miniVideo/commentDetail", RouteMeta.build(RouteType.ACTIVITY, CommentDetailActivity.class, "/minivideo/commentdetail", "minivideo", new java.util.HashMap<String, Integer>(){{put("miniVideoComment", 10); put("reportUrl", 8); put("authorId", 8); put("courseId", 8); }}, -1, Integer.MIN_VALUE));
        // The detail route declares ten extras across three type codes; "/miniVideo/all" is the
        // only route in this group without extras and passes null.
        atlas.put("/miniVideo/detail", RouteMeta.build(RouteType.ACTIVITY, MiniVideoDetailActivity.class, "/minivideo/detail", "minivideo", new java.util.HashMap<String, Integer>(){{put("miniVideoId", 8); put("commentId", 8); put("from", 3); put("position", 3); put("sort", 3); put("row", 3); put("pageFrom", 8); put("categoryId", 8); put("hasList", 0); put("memberId", 8); }}, -1, Integer.MIN_VALUE));
    }
}
