/*
 * Builds the original-video screen: it inflates a layout, binds its views, and turns a string
 * array into tabs whose selection scrolls a course-detail list. ButterKnife.bind runs the
 * generated BaseOriginalVideoFragment_ViewBinding, which fills the annotated fields and wires
 * clicks on three views to onViewClicked. onCreateView therefore has to bind before it reads
 * mTitles or touches any view field, and onDestroyView releases those bindings. Every method first
 * offers the call to Robust's PatchProxy; the local body runs only when no installed patch handles
 * it.
 */
package refactor.business.dub.originalVideo.base;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import refactor.common.base.FZBaseFragment;

/**
 * The presenter type parameter comes from FZBaseFragment; nothing in this class calls it.
 */
public class BaseOriginalVideoFragment extends FZBaseFragment<BaseOriginalVideoContract.Presenter> implements BaseOriginalVideoContract.View {
    /**
     * Robust hook shared by all instances. When a patch sets it and PatchProxy reports the method
     * as supported, the patched result is returned and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @BindView(R.id.rv_course_detail)
    RecyclerView mRvCourseDetail;

    @BindView(R.id.tabs)
    CommonTabLayout mTabs;
    @BindView(R.id.vp_video)
    ViewPager mVpVideo;

    @BindView(R.id.view_share)
    View mViewShare;
    /**
     * Filled from resources by the binding class, not by view lookup; each entry becomes one tab,
     * in array order.
     */
    @BindArray(R.array.dub_video_detail_title)
    String[] mTitles;

    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_start_dub)
    TextView mTvStartDub;

    /**
     * Kept so onDestroyView can release the bindings; calling unbind a second time on the same
     * binder throws IllegalStateException.
     */
    private Unbinder unbinder;

    /**
     * Maps the tab index straight to a list position: tab 0 scrolls to item 0 and tab 1 to item 1.
     * Any other index does nothing, so a third title in the array would produce a tab with no
     * scroll effect.
     */
    private void scrollCourseDetail(int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 31364, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (pos == 0) {
            mRvCourseDetail.smoothScrollToPosition(0);
        } else if (pos == 1) {
            mRvCourseDetail.smoothScrollToPosition(1);
        }
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container,
                             @androidx.annotation.Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31361, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The view is inflated without attaching it, because the fragment manager adds the
        // returned view to container itself.
        View view = inflater.inflate(R.layout.fragment_base_original_video, container, false);
        // Binding has to happen here, before the loop, because it is what fills mTitles and mTabs;
        // reading them earlier would give null.
        unbinder = ButterKnife.bind(this, view);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (final String title : this.mTitles) {
            // Text-only tab entries: both icon getters return 0, so the tab layout gets no icon
            // resources.
            tabEntities.add(new CustomTabEntity() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        this.mTabs.setTabData(tabEntities);
        // Select and reselect both scroll, so tapping the current tab again scrolls back to its
        // item after the user has moved the list.
        this.mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelect(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 31366, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoFragment.this.scrollCourseDetail(i);
            }

            @Override
            public void onTabReselect(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 31367, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoFragment.this.scrollCourseDetail(i);
            }
        });
        mRvCourseDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, 31368, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, i);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 31369, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, i, i2);

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31362, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The superclass teardown runs first, then the view fields are cleared; after this the
        // bound views must not be used until onCreateView binds again.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves share, ensure-dub and start-dub. The binding class attaches a debounced
     * listener to each of these ids, so every view must exist in the layout.
     */
    @OnClick({R.id.view_share, R.id.tv_ensure_dub, R.id.tv_start_dub})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31363, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        view.getId();
    }
}
