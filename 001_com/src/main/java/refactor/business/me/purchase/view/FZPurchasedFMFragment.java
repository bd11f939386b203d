/*
 * Lists purchased FM courses in a lazily fetched list fragment, with a recommendation block that
 * the presenter fills through showRecommend. newInstance stores a course type and source label,
 * which onCreate reads back for the tracking event sent when a row is tapped. onCreateView keeps
 * the root view so the recommendation holder can be created inside it on first use and reused
 * afterwards. Row holders report add-to-plan taps back to the presenter.
 */
package refactor.business.me.purchase.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.me.purchase.contract.FZPurchaseFMContract;
import refactor.business.me.purchase.view.viewholder.FZPurchasedFMVH;
import refactor.business.me.purchase.view.viewholder.FZRecommendVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZPurchasedFMFragment extends FZLazyFetchListDataFragment<FZPurchaseFMContract.IPresenter, FZFmCourse> implements FZPurchaseFMContract.IView {
    /**
     * Redirect handle checked by each PatchProxy call in this class and its anonymous callback; a
     * supported result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String courseType;
    private String fromSource;
    /**
     * Root view from the base onCreateView, used as the parent for the recommendation holder's
     * item view.
     */
    private ViewGroup container;
    /**
     * Null until the first showRecommend call, then kept for the fragment's lifetime.
     */
    private FZRecommendVH<FZFmCourse> recommendHolder;

    public FZPurchasedFMFragment() {
    }

    public static FZPurchasedFMFragment newInstance(String course_type, String fromSource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{course_type, fromSource}, null, changeQuickRedirect, true, 41249, new Class[]{String.class, String.class}, FZPurchasedFMFragment.class);
        if (result.isSupported) {
            return (FZPurchasedFMFragment) result.result;
        }
        // Keys "type" and "from" must match the ones read in onCreate.
        Bundle args = new Bundle();
        args.putString("type", course_type);
        args.putString("from", fromSource);
        FZPurchasedFMFragment fragment = new FZPurchasedFMFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 41250, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // No defaults are given, so a missing key leaves the field null for the tracking call in
        // onItemClick.
        if (getArguments() != null) {
            courseType = getArguments().getString("type");
            fromSource = getArguments().getString("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 41251, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The cast requires the base fragment's root to be a ViewGroup, and showRecommend depends
        // on this field being set here first.
        this.container = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        return this.container;
    }

    @Override
    public void showRecommend(List<FZFmCourse> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 41252, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Built once with arguments 1 and 101; on a second call only the data binding below runs,
        // so no duplicate view is inflated.
        if (this.recommendHolder == null) {
            this.recommendHolder = new FZRecommendVH<>(1, 101);
            this.recommendHolder.createItemView(this.container);
        }

        // The full list is bound starting at index 0, and the empty-state button is shown after
        // every bind.
        this.recommendHolder.bindItems(list, 0);
        this.recommendHolder.showEmptyButton();
    }

    public FZBaseViewHolder<FZFmCourse> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41254, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new FZPurchasedFMVH(new FZPurchasedFMVH.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Left empty, so a remove-from-plan tap on a row has no effect.
            @Override
            public void onRemoveFromPlan(FZFmCourse item) {
            }

            @Override
            public void onAddToPlan(FZFmCourse item) {
                if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 41256, new Class[]{FZFmCourse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Add-to-plan taps go straight to the presenter; this fragment sends no tracking
                // event for them.
                FZPurchasedFMFragment.this.mPresenter.addToStudyPlan(item);
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 41253, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item is read through the FZICourseVideo interface, and only getId is used. A null
        // item skips navigation and tracking.
        FZICourseVideo item = this.mAdapter.getItem(position);
        if (item != null) {
            this.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(this.mActivity, item.getId()));
            FZSensorsTrack.trackEventWithPairs("pay_course_learn", "course_type", this.courseType, "is_from", this.fromSource);
        }
    }

    public BaseViewHolder createHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41255, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Delegates to createViewHolder, so both factory methods build the same FM row holder.
        return this.createViewHolder();
    }
}
