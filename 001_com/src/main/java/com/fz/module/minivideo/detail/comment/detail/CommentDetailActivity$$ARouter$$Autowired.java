/*
 * Fills CommentDetailActivity's fields from the launching Intent and from router lookups. The
 * comment arrives as a string extra and is rebuilt through the SerializationService, with a
 * TypeWrapper subclass keeping the full MiniVideoComment type. When no such service is found, it
 * only logs and leaves that field unset. The three string extras are read by key, and
 * getStringExtra gives null for any that is missing. The TrackService comes from the
 * "/serviceTrack/track" route.
 */
package com.fz.module.minivideo.detail.comment.detail;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentDetailActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 13531, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a CommentDetailActivity, or this cast throws ClassCastException.
    CommentDetailActivity substitute = (CommentDetailActivity)target;
    if (null != serializationService) {
      substitute.miniVideoComment = (com.fz.module.minivideo.detail.comment.MiniVideoComment)serializationService.parseObject(substitute.getIntent().getStringExtra("miniVideoComment"), new com.alibaba.android.arouter.facade.model.TypeWrapper<com.fz.module.minivideo.detail.comment.MiniVideoComment>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'miniVideoComment' in class 'CommentDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.reportUrl = substitute.getIntent().getStringExtra("reportUrl");
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.authorId = substitute.getIntent().getStringExtra("authorId");
  }
}
