/*
 * Builds the VIP center screen: one list whose rows come from the presenter's item list, plus a
 * bottom open-VIP bar. onCreateView binds the views and sets the bar label from the current user's
 * VIP state. It then creates one VipCenterListener shared by the row holders, and an adapter that
 * maps each item's class to a view type and holder. Row taps go back through that listener to
 * start other screens or to ask the presenter to refresh a course. The loading, list and error
 * methods let the presenter drive the list's state, and a scroll listener shows the bar only after
 * the head row leaves the top.
 */
package refactor.business.me.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.business.me.model.bean.FZPrivilegeWrapper;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;

public class VipCenterFragment extends FZBaseFragment<VipCenterContract.Presenter> implements VipCenterContract.View {
    /**
     * Each PatchProxy.proxy call in this class is checked against this field; when a call reports
     * isSupported, its result replaces the rest of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView and released in onDestroyView, so the two must pair up once per created
     * view.
     */
    Unbinder unbinder;
    @BindView(R.id.srv_content)
    FZSwipeRefreshRecyclerView mSrvContent;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    @BindView(R.id.layout_open_vip)
    LinearLayout mLayoutOpenVip;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;

    /**
     * Built over the presenter's getItems list, so the presenter owns the row data and this
     * adapter only reads it by position.
     */
    private CommonRecyclerAdapter<Object> adapter;
    /**
     * A single instance handed to every head and course view holder, so each row tap ends up in
     * the same four callbacks.
     */
    private VipCenterListener listener;

    @Override
    public int getPackageType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42061, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Returns the screen height that FZScreenUtils reports for the host activity.
        return FZScreenUtils.getScreenHeight(this.mActivity);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSrvContent.showLoading();
    }

    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSrvContent.hideLoading();
    }

    @Override
    public void showList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSrvContent.showList(false);
    }

    @Override
    public void showError() {
        this.mSrvContent.showError();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 42056, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and request code 2 is the one onHeadClicked passes, so the
        // toast shows only after the page opened from the head's manage link returns OK.
        if (resultCode == -1 && requestCode == 2) {
            ToastUtils.show(this.mActivity, R.string.order_result_success);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 42055, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_vip_center, container, false);
        // Must run before the label and discount lines below, which would otherwise touch null
        // fields.
        this.unbinder = ButterKnife.bind(this, view);
        // The button label and discount visibility are decided once, when the view is created.
        // The discount text shows only for non-VIP users.
        if (FZLoginManager.getInstance().getUser().isVip()) {
            this.mTvOpenVip.setText(R.string.renew);
            this.mTvDiscount.setVisibility(View.GONE);
        } else {
            this.mTvOpenVip.setText(R.string.open_vip);
            this.mTvDiscount.setVisibility(View.VISIBLE);
        }
        // Created before the adapter so every view holder built later reads a non-null listener
        // field.
        this.listener = new VipCenterListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onVipOpenClicked() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42063, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Opens the same pay screen, with the same arguments, as the bottom bar's
                // onViewClicked.
                FZVipPayActivity.createJumpIntent(VipCenterFragment.this.mActivity, "个人中心", null, null).start();
            }

            @Override
            public void onModuleClicked(FZHomeWrapper homeWrapper) {
                if (PatchProxy.proxy(new Object[]{homeWrapper}, this, changeQuickRedirect, false, 42064, new Class[]{FZHomeWrapper.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Starts at 65535, a value matching none of the branches below, so an unknown
                // module returns without opening anything; a null module throws on hashCode.
                char type = 65535;
                String str = homeWrapper.module;
                int hashCode = str.hashCode();
                // Each hash test is paired with equals on its literal, so only exact names match.
                // Trace: "album" gives type 1 and falls to the course filter, "course" gives 0
                // with the same result, and "audio_strate" gives 2 and opens the course activity
                // instead.
                if (hashCode != -1434532022) {
                    if (hashCode != -1354571749) {
                        if (hashCode == 92896879 && str.equals("album")) {
                            type = 1;
                        }
                    } else if (str.equals("course")) {
                        type = 0;
                    }
                } else if (str.equals("audio_strate")) {
                    type = 2;
                }
                if (type != 0) {
                    if (type != 1) {
                        if (type == 2) {
                            VipCenterFragment.this.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseActivity(VipCenterFragment.this.mActivity, 2, homeWrapper.title));
                            return;
                        }
                        return;
                    }
                }
                // "course" and "album" both open the course filter
                VipCenterFragment vipCenterFragment = VipCenterFragment.this;
                vipCenterFragment.startActivity(FZCourseFilterActivity.createIntentBasic(vipCenterFragment.mActivity, homeWrapper.title, homeWrapper.id, homeWrapper.module));
            }

            @Override
            public void onCourseClicked(VipCenterCourseWrapper item) {
                if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 42065, new Class[]{VipCenterCourseWrapper.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Course taps do not navigate; the presenter decides what refreshing this item
                // means.
                VipCenterFragment.this.mPresenter.refreshCourse(item);
            }

            @Override
            public void onHeadClicked(VipCenterHead head) {
                if (PatchProxy.proxy(new Object[]{head}, this, changeQuickRedirect, false, 42066, new Class[]{VipCenterHead.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Request code 2 is what onActivityResult checks before showing the success toast.
                VipCenterFragment.this.startActivityForResult(WebViewActivity.createIntent(VipCenterFragment.this.mActivity, head.url, ""), 2);
            }
        };
        this.adapter = new CommonRecyclerAdapter<Object>(this.mPresenter.getItems()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                // View types 1 to 4 match getItemViewType below; any other value gets an
                // FZErrorViewHolder.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 42068, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                } else if (viewType == 1) {
                    return new VipCenterHeadVH(VipCenterFragment.this.listener);
                } else {
                    if (viewType == 2) {
                        return new VipCenterCourseWrapperVH(VipCenterFragment.this.listener);
                    } else if (viewType == 3) {
                        return new VipCenterTitleVH();
                    } else {
                        if (viewType != 4) {
                            return new FZErrorViewHolder();
                        }
                        return new VipCenterPrivilegeVH();
                    }
                }
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 42067, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                // Reads through the fragment's adapter field, which holds this same instance by
                // the time the list asks for types.
                Object target = VipCenterFragment.this.adapter.getItem(position);
                if (target instanceof VipCenterHead) {
                    return 1;
                }
                if (target instanceof VipCenterCourseWrapper) {
                    return 2;
                }
                if (target instanceof VipCenterTitle) {
                    return 3;
                }
                if (target instanceof FZPrivilegeWrapper) {
                    return 4;
                }
                // Other item classes fall back to the base adapter's type, and
                // createItemViewHolder turns any value outside 1 to 4 into an error holder.
                return super.getItemViewType(position);
            }
        };
        // Pull-to-refresh and load-more are both switched off for this list.
        this.mSrvContent.setRefreshEnable(false);
        this.mSrvContent.setLoadMoreEnable(false);
        this.mSrvContent.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.mSrvContent.setAdapter(this.adapter);
        this.mSrvContent.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 42069, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only delegates; the bar's visibility is handled in onScrolled.
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 42070, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Show the bottom open-VIP bar once the first item has scrolled out
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0) {
                    // Trace: first visible position 3 shows the bar. The cast relies on the
                    // LinearLayoutManager set in onCreateView.
                    VipCenterFragment.this.mLayoutOpenVip.setVisibility(View.VISIBLE);
                } else {
                    // Position 0, with the head row still on screen, hides the bar, as does -1,
                    // which LinearLayoutManager reports when no item is laid out.
                    VipCenterFragment.this.mLayoutOpenVip.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Nulls the bound view fields, so presenter calls to showLoading, showList or showError
        // after this point would hit null views.
        this.unbinder.unbind();
    }

    @OnClick({R.id.layout_open_vip})
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same destination as the listener's onVipOpenClicked, used for taps on the bottom bar.
        FZVipPayActivity.createJumpIntent(this.mActivity, "个人中心", null, null).start();
    }
}
