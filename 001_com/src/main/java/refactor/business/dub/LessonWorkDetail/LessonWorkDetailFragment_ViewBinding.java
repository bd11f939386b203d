/*
 * Connects the fragment's layout to the fields of LessonWorkDetailFragment and later releases
 * them. The constructor finds each view by its id inside the source view and stores it in the
 * matching field of the fragment. unbind() sets those same fields back to null and drops the
 * target. The constructor must run before the fragment touches any of these fields, and unbind()
 * may run only once per binding.
 */
package refactor.business.dub.LessonWorkDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.audioRecorderButton.AudioRecorderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.video.view.FZVideoView;

/**
 * Binding object that owns the link from one fragment instance to its views; a second unbind()
 * call is rejected rather than ignored.
 */
public class LessonWorkDetailFragment_ViewBinding implements Unbinder {
  /**
   * Static hook handed to PatchProxy, so that a patch registered on it can take over unbind().
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Stays non-null from construction until unbind(); null is the marker that the bindings were
   * already cleared.
   */
  private LessonWorkDetailFragment target;

  /**
   * Each findRequiredViewAsType call looks up the id in source and casts the view to the given
   * class. The quoted text names the field, so the error raised for a missing or wrongly typed
   * view says which field failed.
   */
  public LessonWorkDetailFragment_ViewBinding(LessonWorkDetailFragment target, View source) {
    this.target = target;

    target.mViewVideo = Utils.findRequiredViewAsType(source,
        R.id.video_view, "field 'mViewVideo'", FZVideoView.class);
    target.mTvNowScore = Utils.findRequiredViewAsType(source,
        R.id.tv_now_score, "field 'mTvNowScore'", TextView.class);
    target.mGroupContent = Utils.findRequiredViewAsType(source,
        R.id.group_content, "field 'mGroupContent'", Group.class);
    target.mPbAccuracy = Utils.findRequiredViewAsType(source,
        R.id.pb_accuracy, "field 'mPbAccuracy'", ProgressBar.class);
    target.mPbFluency = Utils.findRequiredViewAsType(source,
        R.id.pb_fluency, "field 'mPbFluency'", ProgressBar.class);
    target.mPbIntegrity = Utils.findRequiredViewAsType(source,
        R.id.pb_integrity, "field 'mPbIntegrity'", ProgressBar.class);
    target.mTvLikeNums = Utils.findRequiredViewAsType(source,
        R.id.tv_like_nums, "field 'mTvLikeNums'", TextView.class);
    target.mIvAvator = Utils.findRequiredViewAsType(source,
        R.id.iv_avator, "field 'mIvAvator'", ImageView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source,
        R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source,
        R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source,
        R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source,
        R.id.btn_record, "field 'btnRecord'", AudioRecorderView.class);
    target.mTvCommitRecord = Utils.findRequiredViewAsType(source,
        R.id.tv_commit_record, "field 'mTvCommitRecord'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source,
        R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mImgPlayPause = Utils.findRequiredViewAsType(source,
        R.id.img_play_pause, "field 'mImgPlayPause'", ImageView.class);
    // Looked up with no type cast, so this field is bound as a plain View.
    target.mViewBgAudio = Utils.findRequiredView(source,
        R.id.view_bg_audio, "field 'mViewBgAudio'");
    target.mGroupTeacherComment = Utils.findRequiredViewAsType(source,
        R.id.group_teacher_comment, "field 'mGroupTeacherComment'", Group.class);
    target.mLvTeacherComment = Utils.findRequiredViewAsType(source,
        R.id.lv_teacher_comment, "field 'mLvTeacherComment'", LinearLayout.class);
    target.mLayoutAvatarInfo = Utils.findRequiredViewAsType(source,
        R.id.layout_avatar_info, "field 'mLayoutAvatarInfo'", LinearLayout.class);
    target.mTvRecordHint = Utils.findRequiredViewAsType(source,
        R.id.tv_record_hint, "field 'mTvRecordHint'", TextView.class);
    target.mLayoutLike = Utils.findRequiredViewAsType(source,
        R.id.layout_like, "field 'mLayoutLike'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // When PatchProxy reports the call as supported, the patched code has handled it and the body
    // below is skipped.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30214, new Class[0], Void.TYPE).isSupported) return;
    LessonWorkDetailFragment target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before clearing the fields, so it no longer points at the
    // fragment once unbind() finishes.
    this.target = null;

    // Nulling every bound field releases the views, so the fragment does not hold on to a layout
    // that is gone.
    target.mViewVideo = null;
    target.mTvNowScore = null;
    target.mGroupContent = null;
    target.mPbAccuracy = null;
    target.mPbFluency = null;
    target.mPbIntegrity = null;
    target.mTvLikeNums = null;
    target.mIvAvator = null;
    target.mTvCreateTime = null;
    target.mTvNickName = null;
    target.mIvLike = null;
    target.btnRecord = null;
    target.mTvCommitRecord = null;
    target.mTvDuration = null;
    target.mImgPlayPause = null;
    target.mViewBgAudio = null;
    target.mGroupTeacherComment = null;
    target.mLvTeacherComment = null;
    target.mLayoutAvatarInfo = null;
    target.mTvRecordHint = null;
    target.mLayoutLike = null;
  }
}
