/*
 * Builds a small popup menu with collect, share, dub and feedback entries and connects its taps to
 * course actions. The constructor inflates the layout once and records the collect entry's
 * original icons and text. bindData stores the course and recommendation and switches the collect
 * entry between the collected look and that original look. setCallback installs the listener that
 * receives collect taps. Each tap runs its action, may report an analytics event, and dismisses
 * the popup. Share builds a share entity from the course and opens the share sheet through
 * ShareUtils.
 */
package refactor.business.main.guesslove.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.util.ShareUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.dub.activity.FZShareCourseActivity;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZGuessLovePopWindow extends PopupWindow implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Protected so that the full-screen subclass can reuse the same views and bound data.
     */
    protected TextView collectView,shareView,dubView,feedbackView;
    protected Activity activity;
    protected FZCourseDetail courseDetail;
    protected Callback callback;
    protected FZGuessLove guessLove;
    /**
     * Recorded from the inflated layout before any binding, so an uncollected course can bring
     * back the exact icons and text.
     */
    private Drawable[] defaultCollectDrawables;
    private CharSequence defaultCollectText;

    /**
     * This class only calls onCollect. The subclass also calls onShare after its share dialog
     * opens, and onClose when that dialog's close button is tapped.
     */
    public interface Callback{
        void onCollect(View v, FZCourseDetail courseDetail);
        void onShare(View v);
        void onClose(View view);
    }

    public FZGuessLovePopWindow(Activity context) {
        super(context, null);
        this.activity = context;
        // initViews inflates through activity, so the field must be assigned first.
        initViews();
    }



    private void initViews(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36209, new Class[0], Void.TYPE).isSupported) return;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_guess_love, null);
        setContentView(view);
        collectView = (TextView) view.findViewById(R.id.tv_collect);
        // getCompoundDrawables returns four slots in the order left, top, right, bottom. bindData
        // later restores them in that same order.
        defaultCollectDrawables = collectView.getCompoundDrawables();
        defaultCollectText = collectView.getText();
        collectView.setOnClickListener(this);
        shareView = (TextView) view.findViewById(R.id.tv_share);
        shareView.setOnClickListener(this);
        dubView = (TextView) view.findViewById(R.id.tv_dub);
        dubView.setOnClickListener(this);
        feedbackView = (TextView) view.findViewById(R.id.tv_feedback);
        feedbackView.setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, together with the transparent background set below,
        // lets a tap outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);// 设置弹出窗体的背景
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36208, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_collect:
                if (callback != null) {
                    callback.onCollect(v, courseDetail);
                    // Reported only when is_collect is not 1 at the time it is read after the
                    // callback. For example, 0 reports and 1 does not.
                    if (courseDetail.is_collect!=1){
                        FZSensorsTrack.reportCollectLove(guessLove);
                    }
                }
                break;
            case R.id.tv_share:
                // The share sheet opens before dismiss() closes the menu.
                share(courseDetail);
                FZSensorsTrack.reportShareLove(guessLove);
                break;
            case R.id.tv_dub:
                DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                if (service != null) {
                    service.openDubCategory(courseDetail.getId());
                }
                break;
            case R.id.tv_feedback:
                YouMengEvent.trackEventWithParam("Video_detail", "Tap", "correction");
                activity.startActivity(WebViewActivity.createIntent(activity, courseDetail.feedback_url, activity.getString(R.string.feedback)));
                break;
        }
        // Every tap, even one whose action did nothing, closes the popup.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * courseDetail must not be null, because its is_collect is read right away.
     */
    public void bindData(FZCourseDetail courseDetail, FZGuessLove guessLove) {
        if (PatchProxy.proxy(new Object[]{courseDetail, guessLove}, this, changeQuickRedirect, false, 36210, new Class[]{FZCourseDetail.class, FZGuessLove.class}, Void.TYPE).isSupported) return;
        this.courseDetail = courseDetail;
        this.guessLove = guessLove;
        // The collected state shows the collected icon and text; otherwise the layout's own icon
        // and text are restored.
        if (courseDetail.is_collect==1) {
            Drawable drawable= activity.getResources().getDrawable(R.drawable.ic_item_love_collect_p);
            // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are
            // set to its minimum size first. Without this the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectView.setCompoundDrawables(drawable, null, null, null);
            collectView.setText(R.string.tv_collected);
        } else {
            // Puts back the four drawables recorded at inflation, in left, top, right, bottom
            // order, so a view reused after a collected course looks unbound again.
            collectView.setCompoundDrawables(defaultCollectDrawables[0], defaultCollectDrawables[1],
                    defaultCollectDrawables[2], defaultCollectDrawables[3]);
            collectView.setText(defaultCollectText);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 分享
     *
     * @param courseDetail 分享对象
     */
    private void share(FZCourseDetail courseDetail) {
        if (PatchProxy.proxy(new Object[]{courseDetail}, this, changeQuickRedirect, false, 36211, new Class[]{FZCourseDetail.class}, Void.TYPE).isSupported)
            return;

        // Any exception while building or showing the share sheet is swallowed, so the user just
        // sees no sheet.
        try {
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.imageUrl = courseDetail.pic;
            shareEntity.targetUrl = courseDetail.coure_url;
            // The summary template is filled with the course title. The title line is a fixed
            // string.
            shareEntity.summary = activity.getString(R.string.share_hot_recommend_summary2, courseDetail.title);
            shareEntity.title = activity.getString(R.string.share_hot_recommend_title);

            ShareUtils utils = new ShareUtils(activity, shareEntity);
            // Sentence-type courses mark the share sheet as restricted. Other courses leave the
            // default.
            if (courseDetail.isSentence()) {
                utils.setRestricted(true);
            }
            utils.setIncludeAppName(true);
            utils.setShareClickListener(new ShareUtils.OnShareClickListener() {
                @Override
                public void onClick(int type) {
                    if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 36212, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
                        return;
                    // Type 4 replaces the summary with a second template that uses the same title.
                    // Type 101 opens the course share screen. Any other type does nothing here.
                    // Each branch swallows its own exceptions.
                    switch (type) {
                        case 4:
                            try {
                                shareEntity.summary = activity.getString(R.string.share_hot_recommend_summary, courseDetail.title);
                            } catch (Exception e) {
                            }
                            break;
                        case 101:
                            try {
                                activity.startActivity(FZShareCourseActivity.createIntent(activity, courseDetail));
                            } catch (Exception e) {
                            }
                            break;
                    }
                }
            });
            utils.showShareDialog();
        } catch (Exception e) {
        }
    }

}
