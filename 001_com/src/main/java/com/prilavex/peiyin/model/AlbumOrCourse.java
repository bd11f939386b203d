/*
 * Wraps either a course album or a single course behind one type, so one list can hold both. The
 * two static factories set the type string to "album" or "course" and fill only the matching
 * field. The title, id, picture and views getters test type case-insensitively against "album" and
 * read from album; any other non-null type reads from course, and a null type gives null or 0.
 * startActivity uses the same test to open the album screen through an intent or pass the course
 * id to the dub service found by router path. Every method first asks PatchProxy.proxy and returns
 * its result instead of running its own body when isSupported is set.
 */
package com.prilavex.peiyin.model;

import com.welvonor.publicutils.StringUtil;

import android.content.Context;

import aptintent.lib.AptIntent;

import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.database.course.Course;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.business.FZIntentCreator;
import refactor.common.base.FZBean;

public class AlbumOrCourse implements Serializable, FZBean {
    /**
     * Static hook passed to each PatchProxy.proxy call below; a method runs its own body only when
     * that call reports isSupported false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;

    /**
     * Only a case-insensitive match on "album" is tested anywhere, so every other non-null value
     * is handled as a course.
     */
    public String type;
    public Course course;
    public CourseAlbum album;

    /**
     * Leaves album null, so only the course side of this wrapper is usable.
     */
    public static AlbumOrCourse createAlbumOrCourseFromCourse(Course course) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{course}, null, changeQuickRedirect, true, 25684, new Class[]{Course.class}, AlbumOrCourse.class);
        if (result.isSupported) {
            return (AlbumOrCourse) result.result;
        }
        AlbumOrCourse albumOrCourse = new AlbumOrCourse();
        albumOrCourse.type = "course";
        albumOrCourse.course = course;
        return albumOrCourse;
    }

    /**
     * Leaves course null; every album-side read below depends on type staying "album".
     */
    public static AlbumOrCourse createAlbumOrCourseFromAlbum(CourseAlbum album) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{album}, null, changeQuickRedirect, true, 25685, new Class[]{CourseAlbum.class}, AlbumOrCourse.class);
        if (result.isSupported) {
            return (AlbumOrCourse) result.result;
        }
        AlbumOrCourse albumOrCourse = new AlbumOrCourse();
        albumOrCourse.type = "album";
        albumOrCourse.album = album;
        return albumOrCourse;
    }

    public static void startActivity(Context context, AlbumOrCourse albumOrCourse) {
        if (PatchProxy.proxy(new Object[]{context, albumOrCourse}, null, changeQuickRedirect, true, 25683, new Class[]{Context.class, AlbumOrCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        // "Album" or "ALBUM" also take this branch. Ids become text by appending an empty string,
        // so album id 12 is passed as "12".
        if (albumOrCourse.type.equalsIgnoreCase("album")) {
            context.startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(context, albumOrCourse.album.id + ""));
        } else {
            // When nothing is registered at this router path, service is null and the call does
            // nothing.
            DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            if (service != null) {
                service.openDubCategory(albumOrCourse.course.getId() + "");
            }
        }
    }

    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25679, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (type == null) return null;
        return type.equalsIgnoreCase("album") ? album.album_title : course.title;
    }

    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25680, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (type == null) return null;
        // The course id is read from the field here, while startActivity reads it through
        // course.getId().
        return type.equalsIgnoreCase("album") ? album.id + "" : course.id + "";
    }

    public String getPic() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25682, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (type == null) return null;
        return type.equalsIgnoreCase("album") ? album.pic : course.pic;
    }

    public int getViews() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25681, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (type == null) return 0;
        // Album views are already an int; course views go through StringUtil.parseIntOrZero before
        // they are returned.
        return type.equalsIgnoreCase("album") ? album.views : StringUtil.parseIntOrZero(course.views);
    }
}
