/*
 * Generated ButterKnife binding for BaseOriginalVideoFragment. The constructor looks up each
 * annotated view in the inflated layout and assigns it to the fragment's field. It also attaches
 * debounced click listeners that forward to onViewClicked and loads the tab titles array. It keeps
 * its own references to the clickable views so unbind can detach their listeners and clear the
 * fragment's fields, and unbind works only once per instance.
 */
package refactor.business.dub.originalVideo.base;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseOriginalVideoFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared on unbind and used as the marker that bindings are gone; a null target makes a
     * second unbind throw.
     */
    private BaseOriginalVideoFragment target;
    /**
     * These three references exist only so unbind can remove the click listeners later; the
     * fragment holds no field for the ensure-dub view.
     */
    private View viewEnsureDub;
    private View viewStartDub;
    private View viewShare;

    public BaseOriginalVideoFragment_ViewBinding(final BaseOriginalVideoFragment target, View source) {
        this.target = target;
        // The required-view helpers throw if the id is missing from the layout or the view has the
        // wrong type; the string names the field in that error.
        target.mVpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'mVpVideo'", ViewPager.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", CommonTabLayout.class);
        target.mRvCourseDetail = Utils.findRequiredViewAsType(source, R.id.rv_course_detail, "field 'mRvCourseDetail'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.view_share, "field 'mViewShare' and method 'onViewClicked'");
        target.mViewShare = view;
        this.viewShare = view;
        // A debounced listener drops further clicks that arrive before the current click has
        // finished dispatching, so a quick double tap triggers only one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31371, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_start_dub, "field 'mTvStartDub' and method 'onViewClicked'");
        // The same view found once is cast for the field and kept untyped for listener removal, so
        // a single lookup serves both uses.
        target.mTvStartDub = Utils.castView(view2, R.id.tv_start_dub, "field 'mTvStartDub'", TextView.class);
        this.viewStartDub = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31372, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // This view is bound only for its click, so it is stored here but never assigned to a
        // fragment field.
        View view3 = Utils.findRequiredView(source, R.id.tv_ensure_dub, "method 'onViewClicked'");
        this.viewEnsureDub = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31373, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // Titles come from the resources of the inflated view's context rather than from the
        // fragment, so they are available as soon as the constructor returns.
        target.mTitles = source.getContext().getResources().getStringArray(R.array.dub_video_detail_title);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads the target into a local before clearing the field, so the fragment's fields can
        // still be nulled after this.target is set to null.
        BaseOriginalVideoFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mVpVideo = null;
            target.mTabs = null;
            target.mRvCourseDetail = null;
            target.mViewShare = null;
            target.mTvCollect = null;
            target.mTvStartDub = null;
            // Listeners are removed because each anonymous listener captures the fragment; a view
            // that outlives the fragment would otherwise keep it reachable. mTitles is not cleared
            // here.
            this.viewShare.setOnClickListener(null);
            this.viewShare = null;
            this.viewStartDub.setOnClickListener(null);
            this.viewStartDub = null;
            this.viewEnsureDub.setOnClickListener(null);
            this.viewEnsureDub = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
