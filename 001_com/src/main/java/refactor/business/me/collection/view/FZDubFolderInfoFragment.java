/*
 * Shows one dub folder's contents under a header with its description and counts, plus a bottom
 * bar for collecting and sharing the folder. adjustLayoutTopMargin adds the header and asks the
 * presenter to load the folder. bindDubFolder takes a loaded folder, stores it in dubFolder, sets
 * the collect button and fills in an empty-state tip for deleted, private or empty folders.
 * Collect and share clicks depend on the folder being open or owned by the logged-in user.
 * EventBus links this screen to others: code 2 reloads, code 1 closes the activity, and leaving
 * after a collection change posts code 2.
 */
package refactor.business.me.collection.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.module.common.ui.share.IShareIcon;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.common.ui.share.ShareListener;
import com.fz.module.common.utils.CommonUtil;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZIntentCreator;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.me.collection.activity.FZDubFolderInfoActivity;
import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.collection.event.FZDubFolderEditEvent;
import refactor.business.me.collection.model.bean.FZMyDubCateBean;
import refactor.business.me.collection.presenter.FZDubFolderInfoPresenter;
import refactor.business.me.collection.view.viewHolder.FZCollectionCourseItemVH;
import refactor.common.ToastShareCallback;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * The click listener is this fragment itself, registered on the collect and share views in
 * onCreateView.
 */
public class FZDubFolderInfoFragment extends FZCollectionFragment<FZHomeWrapper.Course, Object> implements FZCollectionContract.IView<FZHomeWrapper.Course, Object>, View.OnClickListener {
    /**
     * Hot-patch hook: each method below first offers its call to PatchProxy with this field, and
     * when a patch reports isSupported, the patch's result is used and the method body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bottom bar views are set only in onCreateView, so setBottomBarVisibility, bindDubFolder
     * and onClick need the view to exist first.
     */
    View bottomBar;
    TextView collectView;
    TextView shareView;
    private View placeholderView;

    /**
     * Filled by router injection in onCreate; trackLikeClick reads it, so item clicks rely on
     * onCreate having run.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * Starts as an empty bean so the header's bindData and getDubFolder have an object before
     * bindDubFolder replaces it with the loaded folder.
     */
    FZMyDubCateBean dubFolder = new FZMyDubCateBean();
    /**
     * Set whenever this screen changes the user's collection of the folder; onDestroy then posts
     * event code 2 so other subscribers reload.
     */
    private boolean editChanged;

    /**
     * Sends app_page_click with fixed labels and the clicked item's id; onItemClick calls it for
     * every course item before opening it.
     */
    private void trackLikeClick(String elements_relational_content) {
        if (PatchProxy.proxy(new Object[]{elements_relational_content}, this, changeQuickRedirect, false, 40400, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "点赞");
        map.put("elements_type", "视频");
        map.put("elements_content", "视频");
        map.put("elements_relational_content", elements_relational_content);
        mTrackService.track("app_page_click", map);
    }

    /**
     * Builds two payloads from the same folder share fields: a ShareEntity for third-party
     * platforms, and an FZGroupShareInfo (type 15, id taken from the folder id) for sharing into a
     * group.
     */
    private void showShareDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40395, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final ShareEntity entity = new ShareEntity();
        entity.targetUrl = dubFolder.share_url;
        entity.summary = dubFolder.share_desc;
        entity.title = dubFolder.share_title;
        entity.imageUrl = dubFolder.share_pic;
        final FZGroupShareInfo shareInfo = new FZGroupShareInfo();
        shareInfo.type = 15;
        shareInfo.title = dubFolder.share_title;
        shareInfo.content = dubFolder.share_desc;
        shareInfo.picture = dubFolder.share_pic;
        shareInfo.url = dubFolder.share_url;
        shareInfo.id = String.valueOf(dubFolder.id);

        ShareDialog.Builder builder = new ShareDialog.Builder();
        builder.addIcon(ShareIcon.WECHAT).addIcon(ShareIcon.CIRCLE).addIcon(ShareIcon.DING)
                .addIcon(ShareIcon.QQ).addIcon(ShareIcon.QZONE).addIcon(ShareIcon.COPY)
                .addIcon(ShareIcon.WEIBO).addIcon(ShareIcon.GROUP);
        builder.setListener(new ShareListener() {
            @Override
            public void onIconSelected(IShareIcon icon) {
                if (PatchProxy.proxy(new Object[]{icon}, this, changeQuickRedirect, false, 40406, new Class[]{IShareIcon.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The defaults are those of the QQ case, label QQ and channel 1, so the QQ branch
                // only needs a break.
                String place = "QQ";
                // 0 means no third-party platform share is started
                int channel = 1;
                // Example: WECHAT sets channel 3, which is above 0, so ShareProxy is called with
                // channel 3 and the WeChat label is tracked.
                switch ((ShareIcon) icon) {
                    case WECHAT:
                        place = "微信";
                        channel = 3;
                        break;
                    case CIRCLE:
                        place = "朋友圈";
                        channel = 4;
                        break;
                    case QQ:
                        break;
                    case QZONE:
                        place = "QQ空间";
                        channel = 2;
                        break;
                    // Copy and group handle the share locally and set channel 0, so no ShareProxy
                    // call follows.
                    case COPY:
                        FZToast.show(requireContext(), "复制成功");
                        CommonUtil.copyToClipboard(requireContext(), dubFolder.share_url);
                        channel = 0;
                        break;
                    case WEIBO:
                        place = "新浪";
                        channel = 5;
                        break;
                    case DING:
                        place = "钉钉";
                        channel = 7;
                        break;
                    case GROUP:
                        // For the group path, the group payload's type changes from 15 to 19
                        // before the group list screen opens.
                        shareInfo.type = 19;
                        mActivity.startActivity(GroupListShareActivity.newIntent(mActivity, shareInfo));
                        place = "小组";
                        channel = 0;
                        break;
                    default:
                        channel = 0;
                        break;
                }
                if (channel > 0) {
                    ShareProxy.getInstance()
                            .share(mActivity, channel, entity, new ToastShareCallback(mActivity));
                }
                // The analytics event is sent for every icon choice, whether or not a platform
                // share was started.
                Map<String, Object> params = new HashMap<>();
                params.put("share_manner", place);
                params.put("share_classify", "视频单");
                params.put("share_title", entity.title);
                params.put("collection_album", dubFolder.id);
                FZSensorsTrack.trackEventMap("share", params);
            }
        });
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        builder.create(requireContext()).show();
    }

    /**
     * Hides the bottom bar once loading finishes (also on a failed load, through showError); the
     * activity's onEditModeChanged shows it again when the folder's list arrives.
     */
    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.hideLoading();
        setBottomBarVisibility(View.GONE);
    }

    /**
     * Relies on onCreateView having set bottomBar; callers pass View visibility constants such as
     * View.GONE.
     */
    public void setBottomBarVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 40392, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bottomBar.setVisibility(visibility);
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40401, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return createCourseViewHolder();
    }

    @Override
    public void adjustLayoutTopMargin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.adjustLayoutTopMargin();
        mAdapter.addHeader(new BaseViewHolder<Object>() {
            TextView countView;
            TextView descriptionView;

            @Override
            public void bindData(Object o, int position) {
                if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 40405, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // An empty or null description hides that line instead of leaving a blank row.
                if (TextUtils.isEmpty(dubFolder.description)) {
                    descriptionView.setVisibility(View.GONE);
                } else {
                    descriptionView.setVisibility(View.VISIBLE);
                    descriptionView.setText(dubFolder.description);
                }
                // views and collects fill the two %d slots in that order.
                countView.setText(String.format("访问量：%d    收藏量：%d", dubFolder.views, dubFolder.collects));
            }

            @Override
            public void initView(View itemView) {
                if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 40404, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                descriptionView = itemView.findViewById(R.id.tv_album_desc);
                countView = itemView.findViewById(R.id.tv_album_count);
            }

            @Override
            public int getLayoutId() {
                return 2131493339;
            }
        });
        ((FZDubFolderInfoPresenter) mPresenter).loadCategory();
    }

    /**
     * Returns the empty starting bean until bindDubFolder has stored a loaded folder.
     */
    public FZMyDubCateBean getDubFolder() {
        return dubFolder;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // When a patch takes the click, the analytics click hook still runs before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40394, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == collectView) {
            // Open folders and the user's own folders can be toggled freely: the button's selected
            // state picks uncollect (by collect_id) or collect (by folder id).
            if (dubFolder.is_open == 1 || isOwner(dubFolder)) {
                FZDubFolderInfoPresenter presenter = ((FZDubFolderInfoPresenter) this.mPresenter);
                if (collectView.isSelected()) {
                    presenter.uncollectFolder(dubFolder.collect_id);
                } else {
                    presenter.collectFolder(dubFolder.id);
                }
                editChanged = true;
            } else if (!collectView.isSelected()) {
                ToastUtils.show("对方设置了隐私，不能收藏");
            } else {
                MainDialog.Builder builder = new MainDialog.Builder(mActivity);
                builder.setTitleText("注意");
                builder.setContentText("因为对方权限设置，取消后不能再收藏");
                builder.setShowButtons(true);
                // The left button confirms the uncollect; the right button gets no listener, so it
                // only closes the dialog.
                builder.setLeftButton(2131820776, v1 -> {
                    if (PatchProxy.proxy(new Object[]{v1}, this, changeQuickRedirect, false, 40402, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                        return;
                    }
                    // Like the direct path, this uncollect sets editChanged.
                    FZDubFolderInfoPresenter presenter1 = ((FZDubFolderInfoPresenter) FZDubFolderInfoFragment.this.mPresenter);
                    presenter1.uncollectFolder(dubFolder.collect_id);
                    editChanged = true;
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
                builder.setRightButton(2131820655, null);
                builder.build().show();
            }
        } else if (v == shareView) {
            // Sharing uses the same open-or-owner check as collecting.
            if (dubFolder.is_open == 1 || isOwner(dubFolder)) {
                showShareDialog();
            } else {
                ToastUtils.show("对方设置了隐私，不能分享");
            }
        }
        // Runs for every click that no patch took, including clicks that matched neither view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 40387, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Fills mTrackService before any item click can call trackLikeClick.
        Router.getInstance().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 40386, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The base view must be a RelativeLayout. The bar is inflated with attachToRoot false and
        // then added by hand, so it becomes a direct child of that layout.
        RelativeLayout view = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);
        bottomBar = inflater.inflate(2131493338, view, false);
        view.addView(bottomBar);

        collectView = bottomBar.findViewById(R.id.tv_collect);
        shareView = bottomBar.findViewById(R.id.tv_share);
        placeholderView = bottomBar.findViewById(R.id.v_placeholder);

        collectView.setOnClickListener(this);
        shareView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unregistering before posting means this fragment does not receive its own code 2; the
        // post reaches only other subscribers.
        EventBus.getDefault().unregister(this);
        if (editChanged) {
            EventBus.getDefault().post(new FZDubFolderEditEvent(2));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceivered(FZDubFolderEditEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 40389, new Class[]{FZDubFolderEditEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event.folderId == 2) {
            ((FZDubFolderInfoPresenter) mPresenter).loadCategory();
        } else if (event.folderId == 1) {
            mActivity.finish();
        }
    }

    /**
     * Updates the button and posts event code 3 on every call, which includes each bindDubFolder.
     */
    public void setCollectSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40399, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        collectView.setSelected(selected);
        EventBus.getDefault().post(new FZDubFolderEditEvent(3));
    }

    public void bindDubFolder(FZMyDubCateBean info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 40398, new Class[]{FZMyDubCateBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null folder leaves the current bean and views untouched.
        if (info == null) {
            return;
        }
        dubFolder = info;
        ((FZDubFolderInfoActivity) mActivity).setFolderTitle(info.name);
        // A positive collect_id means the user already collects this folder; 0 or less shows it as
        // not collected.
        if (info.collect_id > 0) {
            setCollectSelected(true);
        } else {
            setCollectSelected(false);
        }
        // Reached for a deleted folder, a private folder or an empty list. Each case sets a tip
        // except a private folder owned by the user, which keeps tips null and leaves the list as
        // it is.
        if (info.status == -1 || info.is_open == 0 || ((FZCollectionContract.IPrepsenter) mPresenter).getDataList().size() == 0) {
            String tips = null;
            // A deleted folder (status -1) is dropped from the user's collection at once and
            // marked changed, so other screens reload when this one closes; the placeholder is
            // hidden.
            if (info.status == -1) {
                ((FZDubFolderInfoPresenter) mPresenter).uncollectFolder(dubFolder.collect_id);
                editChanged = true;
                tips = "该配音单已被作者删除";
                placeholderView.setVisibility(View.GONE);
            } else if (info.is_open == 0) {
                // Example: for is_open 0, a folder uid of "42" and a user uid of 7, the strings
                // differ, so the privacy tip is used.
                if (!info.uid.equals(String.valueOf(FZLoginManager.getInstance().getUser().uid))) {
                    tips = "根据该用户的设置，你无法查看";
                }
            } else {
                tips = "配音单列表为空";
            }
            // With a tip, the loaded rows are cleared so the empty view can show that text.
            if (tips != null) {
                ((FZCollectionContract.IPrepsenter) mPresenter).getDataList().clear();
                mRefreshView.getEmptyView().setEmptyDescription(tips);
                mRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        // Refreshes the header and rows after every bind, even when no tip was set.
        mAdapter.notifyDataSetChanged();
        // For the owner, the collect button gets a different drawable and text colour, chosen by
        // resource id; setBounds is needed because setCompoundDrawables uses the drawable's own
        // bounds.
        if (isOwner(dubFolder)) {
            Drawable drawable = mActivity.getResources().getDrawable(2131232439);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectView.setCompoundDrawables(drawable, null, null, null);
            collectView.setTextColor(getResources().getColor(2131099735));
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 40390, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An item that is null or is not a course video is ignored before any tracking.
        Object object = mAdapter.getItem(position);
        if (object == null || !(object instanceof FZBaseCourseVideo)) return;
        FZBaseCourseVideo course = (FZBaseCourseVideo) object;
        trackLikeClick(course.getId());
        // Albums open the album screen by course id. Other courses go to the dub service found by
        // router path, and the step is skipped if that lookup returns null.
        if (course.isAlbum()) {//如果是专辑
            startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(mActivity, course.getId()));
        } else {
            DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            if (service != null) {
                service.openDubCategory(course.getId());
            }
        }
    }

    /**
     * Each call makes a new FZCollectionCourseItemVH that holds this fragment.
     */
    public FZBaseViewHolder<Object> createCourseViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40391, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new FZCollectionCourseItemVH(this);
    }

    /**
     * Ownership is a string match of the folder's uid against the logged-in user's numeric uid, so
     * it needs a logged-in user and a non-null folder uid.
     */
    private boolean isOwner(FZMyDubCateBean folder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{folder}, this, changeQuickRedirect, false, 40396, new Class[]{FZMyDubCateBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return folder.uid.equals(String.valueOf(FZLoginManager.getInstance().getUser().uid));
    }
}
