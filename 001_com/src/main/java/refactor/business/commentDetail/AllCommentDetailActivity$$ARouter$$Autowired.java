/*
 * Copies the extras of the launching intent into AllCommentDetailActivity's fields when inject is
 * called with that activity. It looks up a SerializationService through ARouter and uses it to
 * parse the two object fields from their string extras. It then reads the four string fields
 * directly.
 */
package refactor.business.commentDetail;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into the activity's autowired fields; the extra keys match the field names.
 */
public class AllCommentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllCommentDetailActivity substitute = (AllCommentDetailActivity)target;
    // Without a service both object fields are left untouched, though the log names only
    // miniVideoComment.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type for parseObject.
      substitute.miniVideoComment = (com.fz.module.minivideo.detail.comment.MiniVideoComment)serializationService.parseObject(substitute.getIntent().getStringExtra("miniVideoComment"), new com.alibaba.android.arouter.facade.model.TypeWrapper<com.fz.module.minivideo.detail.comment.MiniVideoComment>(){}.getType());
      substitute.commentType = (refactor.business.commentDetail.CommentType)serializationService.parseObject(substitute.getIntent().getStringExtra("commentType"), new com.alibaba.android.arouter.facade.model.TypeWrapper<refactor.business.commentDetail.CommentType>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'miniVideoComment' in class 'AllCommentDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // String extras are read whether or not the service exists, and a missing key gives null.
    substitute.pid = substitute.getIntent().getStringExtra("pid");
    substitute.reportUrl = substitute.getIntent().getStringExtra("reportUrl");
    substitute.authorId = substitute.getIntent().getStringExtra("authorId");
    substitute.fmId = substitute.getIntent().getStringExtra("fmId");
  }
}
