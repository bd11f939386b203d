/*
 * Shows a row of share buttons for one course and turns a tap into a share. bindData stores the
 * FZCourseDetail and gives each button a 40dp icon above its text. onClick maps the tapped view to
 * a platform code (tv_qq 1, tv_qzone 2, tv_wechat 3, tv_circle 4, tv_weibo 5, tv_poster 101),
 * calls share with that code, then reports the same code to the Callback. The close view only
 * reports onCloseClick. share builds a ShareEntity from the stored course and passes it to
 * ShareUtils with the Activity from setActivity, so bindData and setActivity must both run before
 * any button is tapped.
 */
package refactor.business.main.guesslove.vh;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.loginshare.share.ShareEntity;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.ShareUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.dub.activity.FZShareCourseActivity;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;

public class FZShareLandScapeVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handed to ShareUtils on every share; it is set only through setActivity.
     */
    private Activity activity;
    /**
     * Optional. Every onClick branch checks it for null, so sharing still happens when no callback
     * is set.
     */
    private Callback callback;
    /**
     * Set by bindData. share reads its picture, link, title and sentence flag.
     */
    private FZCourseDetail courseDetail;

    @BindView(R.id.tv_circle)
    TextView mTvCircle;
    @BindView(R.id.tv_poster)
    TextView mTvPoster;
    @BindView(R.id.tv_qq)
    TextView mTvQQ;
    @BindView(R.id.tv_qzone)
    TextView mTvQZone;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_weibo)
    TextView mTvWeibo;

    /**
     * onCloseClick is for the close view. onItemClick gets the same platform code that was just
     * passed to share, and it is called after share returns.
     */
    public interface Callback {
        void onCloseClick(View view);

        void onItemClick(View view, int i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_pop_share_course;
    }

    @Override
    public void bindData(Object obj, int i) {
        // The generic entry casts obj to FZCourseDetail, so only course details may be bound here.
        // The cast also makes Java call the typed overload below rather than this method again.
        if (!PatchProxy.proxy(new Object[]{obj, Integer.valueOf(i)}, this, changeQuickRedirect, false, 36434, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindData((FZCourseDetail) obj, i);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    // Loads the icon and sizes it to a 40dp square.
    private Drawable getResizedDrawable(int i) {
        // If a patch handles this call, the Drawable it returns is used and the resource is not
        // loaded.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 36432, new Class[]{Integer.TYPE}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        Drawable drawable = this.context.getResources().getDrawable(i);
        // setCompoundDrawables draws a drawable at its bounds as given, so these bounds are what
        // give each icon its size. Both sides use the same dp2px result, which keeps the icon
        // square at any screen density.
        drawable.setBounds(0, 0, FZScreenUtils.dp2px(this.context, 40), FZScreenUtils.dp2px(this.context, 40));
        return drawable;
    }

    public void bindData(FZCourseDetail courseDetail, int i) {
        // Storing courseDetail before anything else matters, because every later share reads it
        // from this field.
        if (!PatchProxy.proxy(new Object[]{courseDetail, Integer.valueOf(i)}, this, changeQuickRedirect, false, 36430, new Class[]{FZCourseDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.courseDetail = courseDetail;
            // Each icon goes in the top slot, above the button's label; the other three slots are
            // cleared.
            this.mTvWechat.setCompoundDrawables(null, getResizedDrawable(R.drawable.fz_icon_share_wechat), null, null);
            this.mTvCircle.setCompoundDrawables(null, getResizedDrawable(R.drawable.fz_icon_share_moments), null, null);
            this.mTvQQ.setCompoundDrawables(null, getResizedDrawable(R.drawable.fz_icon_share_qq), null, null);
            this.mTvQZone.setCompoundDrawables(null, getResizedDrawable(R.drawable.fz_icon_share_qzone), null, null);
            this.mTvWeibo.setCompoundDrawables(null, getResizedDrawable(R.drawable.fz_icon_share_weibo), null, null);
            this.mTvPoster.setCompoundDrawables(null, getResizedDrawable(R.drawable.share_icon_poster2), null, null);
            // The poster button shows only for sentence courses.
            this.mTvPoster.setVisibility(courseDetail.isSentence() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The code i picks extra work before the share. Every code, known or not, ends with
     * shareToPlatform(i).
     */
    private void share(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 36433, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.imageUrl = this.courseDetail.pic;
            shareEntity.targetUrl = this.courseDetail.coure_url;
            // The summary puts the course title into share_summary1. The title is a fixed string
            // that does not depend on the course.
            shareEntity.summary = this.context.getString(R.string.share_summary1, new Object[]{this.courseDetail.title});
            shareEntity.title = this.context.getString(R.string.share_title1);
            ShareUtils shareUtils = new ShareUtils(this.activity, shareEntity);
            // Sentence courses turn on restricted mode in ShareUtils; for other courses it is
            // never set here.
            if (this.courseDetail.isSentence()) {
                shareUtils.setRestricted(true);
            }
            shareUtils.setIncludeAppName(true);
            // Codes 1, 2, 3 and 5 share the entity as built. Code 4 replaces the summary with
            // share_summary2 and the course title. Code 101 first starts FZShareCourseActivity for
            // this course, ignores any failure to launch it, and still reaches
            // shareToPlatform(101). For example, a tap on tv_circle calls share(4), so only the
            // summary text changes.
            if (i != 1 && i != 2 && i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i == 101) {
                            try {
                                this.context.startActivity(FZShareCourseActivity.createIntent(this.context, this.courseDetail));
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } else {
                    try {
                        shareEntity.summary = this.context.getString(R.string.share_summary2, new Object[]{this.courseDetail.title});
                    } catch (Exception ignored) {
                    }
                }
            }
            shareUtils.shareToPlatform(i);
        }
    }

    /**
     * These are the same seven view ids that the switch cases name in their comments. The binding
     * class also attaches a listener to each of these views that calls this method.
     */
    @OnClick({2131299173, 2131299081, 2131299129, 2131299130, 2131299174, 2131298949, 2131299126})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a patch handles the click, the switch is skipped, but the tracking call at the end
        // still runs.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36431, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (view.getId()) {
                // close never calls share; it only tells the callback, and does nothing when none
                // is set.
                case R.id.close /*2131298949*/:
                    Callback closeCallback = this.callback;
                    if (closeCallback != null) {
                        closeCallback.onCloseClick(view);
                        break;
                    }
                    break;
                // Each share button shares first and then notifies the callback with the same
                // code. For example, tv_circle runs share(4), which uses share_summary2, and then
                // onItemClick(view, 4).
                case R.id.tv_circle /*2131299081*/:
                    share(4);
                    Callback circleCallback = this.callback;
                    if (circleCallback != null) {
                        circleCallback.onItemClick(view, 4);
                        break;
                    }
                    break;
                // The poster code 101 opens FZShareCourseActivity inside share, and the callback
                // is still told 101 afterwards.
                case R.id.tv_poster /*2131299126*/:
                    share(101);
                    Callback posterCallback = this.callback;
                    if (posterCallback != null) {
                        posterCallback.onItemClick(view, 101);
                        break;
                    }
                    break;
                case R.id.tv_qq /*2131299129*/:
                    share(1);
                    Callback qqCallback = this.callback;
                    if (qqCallback != null) {
                        qqCallback.onItemClick(view, 1);
                        break;
                    }
                    break;
                case R.id.tv_qzone /*2131299130*/:
                    share(2);
                    Callback qzoneCallback = this.callback;
                    if (qzoneCallback != null) {
                        qzoneCallback.onItemClick(view, 2);
                        break;
                    }
                    break;
                case R.id.tv_wechat /*2131299173*/:
                    share(3);
                    Callback wechatCallback = this.callback;
                    if (wechatCallback != null) {
                        wechatCallback.onItemClick(view, 3);
                        break;
                    }
                    break;
                case R.id.tv_weibo /*2131299174*/:
                    share(5);
                    Callback weiboCallback = this.callback;
                    if (weiboCallback != null) {
                        weiboCallback.onItemClick(view, 5);
                        break;
                    }
                    break;
            }
        }
        // SensorsDataAutoTrackHelper records every tap here, whether or not a patch handled it and
        // whether or not the id matched a case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
