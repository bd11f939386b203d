/*
 * Shows a person's region, school, birthday, signature, nickname and credit score in one list row,
 * and lets the question icon open a credit web page. initView installs the icon's click handler.
 * bindData fills the texts whenever an FZPersonSpace arrives and ignores any other data. It then
 * registers a one-shot layout listener that copies the signature title's measured width onto four
 * info rows. Methods that carry a patch check hand the call to PatchProxy and skip their own body
 * when a supporting redirect is installed.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.util.LocationUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 信息
 *
 */
public class FZPersonInfoVH extends FZBaseViewHolder<Object> {
    /**
     * Patch redirect shared by every instance; while it is null, each patch check in the outer
     * class is false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_title_signature)
    TextView mTvTitleSignature;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.layout_signature)
    View mLayoutSignature;
    /**
     * The four RelativeLayout rows below have their width replaced after layout to match
     * mTvTitleSignature; mLayoutSignature is not resized.
     */
    @BindView(R.id.layout_region)
    RelativeLayout mLayoutRegion;
    @BindView(R.id.layout_school)
    RelativeLayout mLayoutSchool;
    @BindView(R.id.layout_birthday)
    RelativeLayout mLayoutBirthday;
    @BindView(R.id.layout_nickname)
    RelativeLayout mLayoutNickname;

    @BindView(R.id.textViewCredit)
    TextView textViewCredit;
    @BindView(R.id.imgQuestion)
    ImageView mImgQuestion;

    @Override
    public int getLayoutId() {
        return 2131493601;
    }

    @Override
    public void initView(View itemView) {
        // When a redirect is present and PatchProxy supports this method, the patched code runs
        // instead and the return skips the normal body; the same pattern opens the other patched
        // methods.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 41964, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{itemView}, this, changeQuickRedirect, false, 41964, new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.initView(itemView);
        // The handler is set here rather than in bindData, so repeated binds neither add nor
        // replace it.
        mImgQuestion.setOnClickListener(new View.OnClickListener() {
            // This field shadows the outer one, so the listener's patch check depends only on its
            // own redirect.
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 41966, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 41966, new Class[]{View.class}, Void.TYPE);
                    // The patched path still reports the tap before returning, so analytics
                    // records it on both paths.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Each tap starts a request through the shared FZHtml5UrlRequest instance, and its
                // outcome arrives in onResult below.
                FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResult(FZHtml5UrlBean urlBean, String error) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{urlBean, error}, this, changeQuickRedirect, false, 41967, new Class[]{FZHtml5UrlBean.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{urlBean, error}, this, changeQuickRedirect, false, 41967, new Class[]{FZHtml5UrlBean.class, String.class}, Void.TYPE);
                            return;
                        }
                        // The error text is never inspected; the web page opens only when
                        // FZUtils.isNullOrEmpty does not flag credit_url.
                        if (!FZUtils.isNullOrEmpty(urlBean.credit_url)) {
                            FZWebViewActivity.intentForUrl(context, urlBean.credit_url).start();
                        }
                        // Cancelling runs after every result, whether or not a page opened.
                        FZHtml5UrlRequest.getInstance().cancel();
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void bindData(Object data, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 41965, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 41965, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only FZPersonSpace fills the row; any other data, null included, leaves the views
        // showing what they had before.
        if (data instanceof FZPersonSpace) {
            FZPersonSpace space = (FZPersonSpace) data;
            mTvRegion.setText(LocationUtil.formatArea(space.area));
            mTvSchool.setText(space.school_str);
            mTvBirthday.setText(space.birthday);
            mTvSignature.setText(space.signature);
            mTvNickname.setText(space.nickname);
            textViewCredit.setText(space.credit_score);
            // Once laid out, give the info rows the width of the signature title
            mTvTitleSignature.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onGlobalLayout() {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 41968, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 41968, new Class[0], Void.TYPE);
                        return;
                    }
                    // Removing itself first makes the listener run once per registration; since
                    // every FZPersonSpace bind registers a new one, each such bind resizes the
                    // rows once more.
                    mTvTitleSignature.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // The width is read inside the layout callback because before layout getWidth
                    // still returns 0; a 600 px title, for example, gives each of the four rows a
                    // 600 px width.
                    int width = mTvTitleSignature.getWidth();
                    // Fresh LayoutParams replace each row's old ones, so any margins or weights
                    // set earlier are dropped and the height falls back to wrapping the content.
                    mLayoutRegion.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mLayoutSchool.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mLayoutBirthday.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mLayoutNickname.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            });
        }
    }

}
