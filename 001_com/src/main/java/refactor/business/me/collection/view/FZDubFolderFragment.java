/*
 * Shows the user's dub folders in two expandable groups, the ones the user created and the ones
 * the user collected, in a RecyclerView whose lists come from the presenter. onCreate injects the
 * track service, builds the presenter with its model and registers for edit events. onCreateView
 * builds the groups and the adapter, and routes clicks either to the presenter or to the folder
 * info screen. The first onResume and every FZDubFolderEditEvent ask the presenter to reselect and
 * clear. The presenter's view callbacks end in adapter.notifyDataChanged, so they need
 * onCreateView to have run first.
 */
package refactor.business.me.collection.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.me.collection.activity.FZDubFolderInfoActivity;
import refactor.business.me.collection.contract.FZDubFolderContract;
import refactor.business.me.collection.event.FZDubFolderEditEvent;
import refactor.business.me.collection.model.FZDubFolderModel;
import refactor.business.me.collection.model.bean.FZDubCateBean;
import refactor.business.me.collection.presenter.FZDubFolderPresenter;
import refactor.common.base.FZBaseFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZDubFolderFragment extends FZBaseFragment<FZDubFolderContract.Presenter>
        implements FZDubFolderContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until the generated injector runs from onCreate; trackPageClick depends on it being
     * set.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    ExpandableAdapter adapter;
    /**
     * Index 0 is the created group and index 1 the collected group; showFolderResult and the click
     * listeners rely on this order.
     */
    ArrayList<ExpandableGroupEntity<FZDubCateBean>> groups = new ArrayList<>();

    private boolean resumed;
    /**
     * subscribed is only ever set to true and resumed is never cleared, so the reload in subscribe
     * happens once per fragment instance.
     */
    private boolean subscribed;

    private void trackPageClick(String elementsRelationalContent) {
        // When a Robust patch is installed for this method, PatchProxy runs it and the original
        // body is skipped; every method in this class, including those in the listeners, starts
        // with such a guard.
        if (PatchProxy.proxy(new Object[]{elementsRelationalContent}, this, changeQuickRedirect, false, 40378, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every key except the related content is fixed, so events from this page differ only by
        // the folder name passed in.
        Map<String, Object> propertyMap = new HashMap<>();
        propertyMap.put("event_type", "点击");
        propertyMap.put("page", "点赞/收藏");
        propertyMap.put("page_tab", "配音单");
        propertyMap.put("elements_type", "配音单");
        propertyMap.put("elements_content", "配音单");
        propertyMap.put("elements_relational_content", elementsRelationalContent);
        mTrackService.track("app_page_click", propertyMap);
    }

    @Override
    public void setEditMode(boolean editMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(editMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40375, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Like the other presenter-driven view callbacks, this only redraws the adapter from the
        // current group lists.
        adapter.notifyDataChanged();
    }

    @Override
    public void setLoadingState(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40373, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 40367, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must come before any click tracking, since it is what sets mTrackService.
        Router.getInstance().inject(this);
        // The new presenter is not kept in a local; the rest of the class reaches it through the
        // inherited mPresenter.
        new FZDubFolderPresenter(this, new FZDubFolderModel());
        // EventBus throws if an already registered subscriber registers again, so the check guards
        // against a repeated onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If a patch handles this method, the patch's View is returned as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 40372, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The groups are only built once, so a view rebuilt for the same fragment reuses both
        // entities instead of appending a third and fourth.
        if (groups.isEmpty()) {
            // Both groups take their child lists from the presenter at build time; the adapter
            // shows later changes to them only after notifyDataChanged.
            groups.add(new ExpandableGroupEntity<>("我的创建", "", true, mPresenter.getFolders(), true));
            groups.add(new ExpandableGroupEntity<>("我的收藏", "", false, mPresenter.getSelectedFolders(), false));
        }

        View root = inflater.inflate(2131493372, container, false);
        RecyclerView recyclerView = root.findViewById(2131299976);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is created on every view creation, but it wraps the same groups list.
        adapter = new ExpandableAdapter(getContext(), groups);
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                if (PatchProxy.proxy(new Object[]{adapter, holder, Integer.valueOf(groupPosition)}, this, changeQuickRedirect, false, 40381, new Class[]{GroupedRecyclerViewAdapter.class, BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ExpandableAdapter expandableAdapter = (ExpandableAdapter) adapter;
                // A header click toggles its group. Collapsing the first group scrolls back to the
                // top, and expanding the second group scrolls down toward it.
                if (expandableAdapter.isGroupExpanded(groupPosition)) {
                    expandableAdapter.collapseGroup(groupPosition);
                    if (groupPosition == 0) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    expandableAdapter.expandGroup(groupPosition);
                    if (groupPosition == 1) {
                        // skip past the whole first group to reach the second one
                        recyclerView.smoothScrollToPosition(groups.get(0).getChildren().size() + 2);
                    }
                }
            }
        });
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                if (PatchProxy.proxy(new Object[]{adapter, holder, Integer.valueOf(groupPosition), Integer.valueOf(childPosition)}, this, changeQuickRedirect, false, 40382, new Class[]{GroupedRecyclerViewAdapter.class, BaseViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // the last child of each group is handled by the presenter instead of opening a folder
                if (childPosition == adapter.getChildrenCount(groupPosition) - 1) {
                    // The trailing child of group 0 calls loadFolders, and that of group 1 calls
                    // refreshFolders; neither opens the info screen or sends tracking.
                    if (groupPosition == 0) {
                        mPresenter.loadFolders();
                    } else {
                        mPresenter.refreshFolders();
                    }
                    return;
                }
                FZDubCateBean bean = ((ExpandableAdapter) adapter).getChild(groupPosition, childPosition);
                // The boolean tells the info screen whether the folder came from the created group
                // (position 0).
                mActivity.startActivity(FZDubFolderInfoActivity.createIntent(mActivity, bean.name, groupPosition == 0, Integer.valueOf(bean.id)));
                // Tracking is sent after the activity is started, with the folder name as the
                // related content.
                trackPageClick(bean.name);
            }
        });
        adapter.setCallback(new ExpandableAdapter.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAddPlan(FZDubCateBean bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 40383, new Class[]{FZDubCateBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The addition goes to the presenter first, then the click is reported through
                // FZSensorsTrack directly, not through mTrackService.
                mPresenter.addFolder(bean);
                Map<String, Object> propertyMap = new HashMap<>();
                propertyMap.put("event_type", "点击");
                propertyMap.put("page", "配音单");
                propertyMap.put("page_tab", "听力");
                propertyMap.put("elements_type", "按钮");
                propertyMap.put("elements_content", "添加学习");
                // Unlike trackPageClick, the related content here is the folder id, not its name.
                propertyMap.put("elements_relational_content", bean.id);
                FZSensorsTrack.track("app_page_click", propertyMap);
            }

            @Override
            public void onRemovePlan(FZDubCateBean bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 40384, new Class[]{FZDubCateBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Removal is only delegated to the presenter and sends no tracking event.
                mPresenter.deleteFolder(bean);
            }
        });
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Pairs with the registration in onCreate, so edit events still arrive while the fragment
        // exists without a view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery keeps the presenter calls and the adapter updates they trigger on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceivered(FZDubFolderEditEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 40371, new Class[]{FZDubFolderEditEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same pair as in subscribe, but it runs on every event regardless of the subscribed flag.
        mPresenter.selectAllFolders();
        mPresenter.clearSelection();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Setting resumed before subscribe is what lets the guard in subscribe pass on the first
        // resume.
        resumed = true;
        subscribe();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataChanged();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter is only asked to reload when the fragment has resumed and has not loaded
        // yet. Without resumed it waits for a later call, and after one pass the presenter
        // callbacks can call it without reloading again.
        if (!subscribed && resumed) {
            mPresenter.selectAllFolders();
            mPresenter.clearSelection();
            subscribed = true;
        }
    }

    @Override
    public void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataChanged();
    }

    @Override
    public void showFolderResult(String mySubtitle, String collectSubtitle) {
        if (PatchProxy.proxy(new Object[]{mySubtitle, collectSubtitle}, this, changeQuickRedirect, false, 40377, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Needs both groups built by onCreateView; the new subtitles appear only after the redraw
        // that follows.
        groups.get(0).subtitle = mySubtitle;
        groups.get(1).subtitle = collectSubtitle;
        adapter.notifyDataChanged();
    }
}
