/*
 * Connects FZBaseCourseVideoVH to its layout. The constructor looks up each view by id in the
 * given source view, casts it to the field's type and stores it in the holder's field.
 * ButterKnife's findRequired helpers raise an error naming the field when a view is missing, so
 * the layout must contain every id listed. unbind reverses this by setting each field back to
 * null, and a second call is refused.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZBaseCourseVideoVH_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The holder whose fields are filled; unbind sets it to null to mark the bindings as cleared.
	 */
	private FZBaseCourseVideoVH target;

	/**
	 * The description strings name the field so that a lookup failure can say which view is
	 * missing.
	 */
	public FZBaseCourseVideoVH_ViewBinding(FZBaseCourseVideoVH target, View source) {
		this.target = target;

		target.mImgHold = Utils.findRequiredViewAsType(source, R.id.img_hold, "field 'mImgHold'", ImageView.class);
		target.mTvHold = Utils.findRequiredViewAsType(source, R.id.tv_hold, "field 'mTvHold'", TextView.class);
		target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
		target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mTvADTag = Utils.findRequiredViewAsType(source, R.id.tv_ad_tag, "field 'mTvADTag'", TextView.class);
		target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'",
				TextView.class);
		target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
		target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'mImgCheck'", ImageView.class);
		target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
		target.mLayoutCover = Utils.findRequiredViewAsType(source,
				R.id.layout_cover, "field 'mLayoutCover'", FrameLayout.class);
		target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
		target.mImgHeadIcon = Utils.findRequiredViewAsType(source, R.id.img_head_icon, "field 'mImgHeadIcon'",
				ImageView.class);
		target.mLayoutHead = Utils.findRequiredViewAsType(source,
				R.id.layout_head, "field 'mLayoutHead'", FrameLayout.class);
		target.mTvTagStrategy = Utils.findRequiredViewAsType(source, R.id.tv_tag_strategy, "field 'mTvTagStrategy'",
				TextView.class);
		target.imgMiddle = Utils.findRequiredViewAsType(source, R.id.img_middle, "field 'imgMiddle'",
				ImageView.class);
		target.mTvTagCooperation = Utils.findRequiredViewAsType(source, R.id.tv_tag_cooperation, "field 'mTvTagCooperation'",
				TextView.class);
		// mLayoutCenter is declared as a plain View, so it is looked up without a type cast.
		target.mLayoutCenter = Utils.findRequiredView(source, R.id.layout_center, "field 'mLayoutCenter'");
		target.mImgExplain = Utils.findRequiredViewAsType(source, R.id.img_explain, "field 'mImgExplain'",
				ImageView.class);
		target.mTvAlbumNum = Utils.findRequiredViewAsType(source, R.id.tv_album_num, "field 'mTvAlbumNum'",
				TextView.class);
		target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'mVideoLl'",
				LinearLayout.class);
		target.mTvHotNum = Utils.findRequiredViewAsType(source, R.id.tv_hot_num, "field 'mTvHotNum'",
				TextView.class);
		target.mTvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'mTvVideoNum'",
				TextView.class);
		target.mTvAudioNum = Utils.findRequiredViewAsType(source, R.id.tv_audio_num, "field 'mTvAudioNum'",
				TextView.class);
		target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'",
				TextView.class);
	}

	@Override
	public void unbind() {
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39546, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		FZBaseCourseVideoVH target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so a repeated call hits the null check above even
		// though the fields are still being reset.
		this.target = null;

		target.mImgHold = null;
		target.mTvHold = null;
		target.mImgCover = null;
		target.mTvCount = null;
		target.mTvTitle = null;
		target.mTvADTag = null;
		target.mTvSubTitle = null;
		target.mTvTag = null;
		target.mImgCheck = null;
		target.mImgHead = null;
		target.mLayoutCover = null;
		target.mImgIcon = null;
		target.mImgHeadIcon = null;
		target.mLayoutHead = null;
		target.mTvTagStrategy = null;
		target.imgMiddle = null;
		target.mTvTagCooperation = null;
		target.mLayoutCenter = null;
		target.mImgExplain = null;
		target.mTvAlbumNum = null;
		target.mVideoLl = null;
		target.mTvHotNum = null;
		target.mTvVideoNum = null;
		target.mTvAudioNum = null;
		target.mTvDuration = null;
	}
}
