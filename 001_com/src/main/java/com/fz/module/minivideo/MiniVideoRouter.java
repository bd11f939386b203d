/*
 * Starts ARouter navigations to the module's pages; eight of the methods target
 * "/miniVideo/detail" and differ only in the extras they attach. Each method first calls
 * PatchProxy.proxy and returns without navigating when the result is supported. Enum arguments
 * travel as ordinals, so reordering the MiniVideoDetailFrom or MiniVideoSort constants changes the
 * numbers sent. A null enum argument throws NullPointerException before navigation starts.
 * openDetailFromList is the only method that writes shared state: it stores the item list in
 * MiniVideoGlobalData and puts only the position in the extras.
 */
package com.fz.module.minivideo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.fz.module.minivideo.service.MiniVideoDetailFrom;
import com.fz.module.minivideo.service.MiniVideoSort;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MiniVideoRouter {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static void openAll() {
    if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12599, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // Opens "/miniVideo/all" with no extras.
    ARouter.getInstance().build("/miniVideo/all")
        .navigation();
  }

  public static void openAlbum(String albumId) {
    if (PatchProxy.proxy(new Object[]{albumId}, null, changeQuickRedirect, true, 12597, new Class[]{String.class},
        Void.TYPE).isSupported) {
      return;
    }
    // The album id is sent under the single extra "id".
    ARouter.getInstance().build("/miniVideo/album")
        .withString("id", albumId)
        .navigation();
  }

  public static void openCommentDetail(MiniVideoComment comment, String videoId, String videoTitle,
      String videoUrl) {
    if (PatchProxy.proxy(new Object[]{comment, videoId, videoTitle, videoUrl}, null, changeQuickRedirect, true, 12598, new Class[]{MiniVideoComment.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    // withObject in ARouter converts the object through a registered SerializationService, so
    // MiniVideoComment must be convertible by that service. The three strings go as plain string
    // extras.
    ARouter.getInstance().build("/miniVideo/commentDetail")
        .withObject("miniVideoComment", comment)
        .withString("courseId", videoId)
        .withString("reportUrl", videoTitle)
        .withString("authorId", videoUrl)
        .navigation();
  }

  /**
   * 打开详情并定位到某条评论
   *
   * @param videoId   视频 id
   * @param commentId 评论 id
   * @param scrollRow 定位至第几条评论
   */
  public static void openDetailAtComment(String videoId, String commentId, int scrollRow) {
    if (PatchProxy.proxy(new Object[]{videoId, commentId, new Integer(scrollRow)}, null, changeQuickRedirect, true, 12600, new Class[]{String.class, String.class, int.class}, Void.TYPE).isSupported) {
      return;
    }
    // from is fixed to the SINGLE ordinal and hasList is not set, so this route carries no list,
    // only the id, comment id and row.
    ARouter.getInstance().build("/miniVideo/detail")
        .withString("miniVideoId", videoId)
        .withString("commentId", commentId)
        .withInt("row", scrollRow)
        .withInt("from", MiniVideoDetailFrom.SINGLE.ordinal())
        .navigation();
  }

  /**
   * Opens detail at a position without storing a list. Unlike openDetailFromList, it leaves
   * MiniVideoGlobalData unchanged, so any list already stored there stays as it was.
   */
  public static void openDetailAtPosition(boolean hasList, MiniVideoDetailFrom from, int position) {
    // hasList is boxed as a Byte, 1 for true and 0 for false, to fit the Object[], while the
    // Class[] still declares boolean.class for it.
    if (PatchProxy.proxy(new Object[]{new Byte(hasList ? (byte) 1 : (byte) 0), from, new Integer(position)}, null, changeQuickRedirect, true, 12603, new Class[]{boolean.class, MiniVideoDetailFrom.class, int.class}, Void.TYPE).isSupported) {
      return;
    }
    ARouter.getInstance()
        .build("/miniVideo/detail")
        .withInt("from", from.ordinal())
        .withBoolean("hasList", hasList)
        .withInt("position", position)
        .navigation();
  }

  /**
   * 视频详情（从列表进入）
   */
  public static void openDetailFromList(
      List<MiniVideoListItem> items,
      MiniVideoDetailFrom from,
      int position,
      String pageFrom) {
    if (PatchProxy.proxy(new Object[]{items, from, new Integer(position), pageFrom}, null, changeQuickRedirect, true, 12604, new Class[]{List.class, MiniVideoDetailFrom.class, int.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    // The list is stored before navigation() so it is already in place when the route starts. It
    // is held by reference, so the caller should not change items afterwards unless the detail
    // side is meant to see it.
    MiniVideoGlobalData.getInstance().setItems(items);
    ARouter.getInstance()
        .build("/miniVideo/detail")
        .withInt("from", from.ordinal())
        .withBoolean("hasList", true)
        .withInt("position", position)
        .withString("pageFrom", pageFrom)
        .navigation();
  }

  /**
   * Adds memberId and the sort ordinal to the usual from, hasList and position extras; both from
   * and sort must be non-null because ordinal() is called on them.
   */
  public static void openDetailForMember(boolean hasList, MiniVideoDetailFrom from, int position,
      String memberId, MiniVideoSort sort) {
    if (PatchProxy.proxy(new Object[]{new Byte(hasList ? (byte) 1 : (byte) 0), from, new Integer(position), memberId, sort}, null, changeQuickRedirect, true, 12605, new Class[]{boolean.class, MiniVideoDetailFrom.class, int.class, String.class, MiniVideoSort.class}, Void.TYPE).isSupported) {
      return;
    }
    ARouter.getInstance()
        .build("/miniVideo/detail")
        .withInt("from", from.ordinal())
        .withBoolean("hasList", hasList)
        .withInt("position", position)
        .withString("memberId", memberId)
        .withInt("sort", sort.ordinal())
        .navigation();
  }

  /**
   * Same extras as openCategoryDetail plus "pageFrom" taken from page. The proxy's Object[] and
   * Class[] follow the parameter order: boolean, from, categoryId, sort, position, page.
   */
  public static void openCategoryDetailFromPage(boolean hasList, MiniVideoDetailFrom from,
      String categoryId, MiniVideoSort sort, int position, String page) {
    if (PatchProxy.proxy(new Object[]{new Byte(hasList ? (byte) 1 : (byte) 0), from, categoryId, sort, new Integer(
        position), page}, null, changeQuickRedirect, true, 12606, new Class[]{boolean.class,
        MiniVideoDetailFrom.class, String.class, MiniVideoSort.class, int.class, String.class},
        Void.TYPE).isSupported) {
      return;
    }
    ARouter.getInstance()
        .build("/miniVideo/detail")
        .withInt("from", from.ordinal())
        .withString("categoryId", categoryId)
        .withInt("sort", sort.ordinal())
        .withBoolean("hasList", hasList)
        .withInt("position", position)
        .withString("pageFrom", page)
        .navigation();
  }

  /**
   * Category variant: sends categoryId and the sort ordinal with hasList and position, and stores
   * no list in MiniVideoGlobalData.
   */
  public static void openCategoryDetail(boolean hasList, MiniVideoDetailFrom from, String categoryId,
      MiniVideoSort sort,
      int position) {
    if (PatchProxy.proxy(new Object[]{new Byte(hasList ? (byte) 1 : (byte) 0), from, categoryId, sort, new Integer(
        position)}, null, changeQuickRedirect, true, 12607, new Class[]{boolean.class,
        MiniVideoDetailFrom.class, String.class, MiniVideoSort.class, int.class},
        Void.TYPE).isSupported) {
      return;
    }
    ARouter.getInstance()
        .build("/miniVideo/detail")
        .withInt("from", from.ordinal())
        .withString("categoryId", categoryId)
        .withInt("sort", sort.ordinal())
        .withBoolean("hasList", hasList)
        .withInt("position", position)
        .navigation();
  }

  /**
   * 视频详情（通过 id 进入）
   */
  public static void openDetailById(String miniVideoId) {
    if (PatchProxy.proxy(new Object[]{miniVideoId}, null, changeQuickRedirect, true, 12602, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    // from is -1, a value no enum ordinal can take, so it matches none of the MiniVideoDetailFrom
    // constants. This sets the route apart from openSingleDetail, which sends the same id extra
    // with the SINGLE ordinal.
    ARouter.getInstance()
        .build("/miniVideo/detail")
        .withString("miniVideoId", miniVideoId)
        .withInt("from", -1)
        .navigation();
  }

  /**
   * 视频详情（单个详情）
   */
  public static void openSingleDetail(String miniVideoId) {
    if (PatchProxy.proxy(new Object[]{miniVideoId}, null, changeQuickRedirect, true, 12601, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    // Same id extra as openDetailById, but from is SINGLE's ordinal; no list, position or comment
    // extras are added.
    ARouter.getInstance()
        .build("/miniVideo/detail")
        .withString("miniVideoId", miniVideoId)
        .withInt("from", MiniVideoDetailFrom.SINGLE.ordinal())
        .navigation();
  }
}
