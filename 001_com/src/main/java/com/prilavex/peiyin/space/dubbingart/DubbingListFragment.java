/*
 * Shows a user's dubbing works in a pull-to-refresh list and lets the owner search, pin, unpin and
 * delete them. DubbingListFragment builds the list in onCreateView, and listDataHelper.loadPage
 * fetches each page from NetInterface using the search text and the adapter's sort order. Long
 * clicks open optionDialog, and deleteDialog confirms multi-selection deletes. Both lead to the
 * nested DelMyArt, TopMyArt and CancelTopMyArt tasks. Works with id 0 live only in the local
 * database and are removed there without a network call. The upload broadcast, the EventBus event
 * and the pull-to-refresh callback set needReload, so the next load fetches the member show list
 * again.
 */
package com.prilavex.peiyin.space.dubbingart;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylanix.library.R;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.space.ICheckedListChange;
import com.prilavex.peiyin.task.SimpleResultTask;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.SimpleOptionDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.event.FZEventUpdateDubbingList;
import refactor.business.me.myDubList.MyDubListContract;
import refactor.common.login.FZLoginManager;

/**
 * Fragment that owns the list, its dialogs and the background tasks; it is also the adapter's
 * checked-list callback and the receiver for upload broadcasts.
 */
public class DubbingListFragment extends BaseFragment implements View.OnClickListener, ICheckedListChange,
        BroadCastReceiverUtil.OnReceiveBroadcast, PullToRefreshBase.OnRefreshListener, MyDubListContract.DeleteView {
    /**
     * Static redirect handle read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Activity hostActivity;
    private BroadcastReceiver uploadReceiver;
    private PullToRefreshListViewLayoutHelper2<DubbingArt> listHelper;
    private DubbingListAdapter adapter;
    /**
     * Set by setAllSelected and read back by isAllSelected; it mirrors the adapter's edit mode.
     */
    private boolean editing;
    SimpleAlertDialog confirmDialog;
    /**
     * Each task is started only when TaskUtils reports the previous one of the same kind finished,
     * so one request of each kind runs at a time.
     */
    private AsyncTask<?, ?, ?> deleteTask, topTask, cancelTopTask;
    private View rootView;
    private Button editButton;
    private SimpleAlertDialog deleteDialog;
    private SimpleOptionDialog optionDialog;
    private EditText searchEdit;
    private ImageView searchClearIcon;
    private MyDubListContract.MyDubListHost host;
    private TextView countView;
    /**
     * Arts targeted by the current delete; filled from the adapter selection or with a single art,
     * and read later by DelMyArt.onSuccess.
     */
    private ArrayList<DubbingArt> selectedArts = new ArrayList<>();
    private int uid;
    private boolean isSelfSpace;
    /**
     * When true the adapter starts in local edit mode and long clicks are swallowed.
     */
    private boolean selectMode;
    private DubbingArtCountChangeInterface countListener;
    /**
     * Number of server-side arts in the pending delete; DelMyArt.onSuccess broadcasts it negated
     * and passes it to countListener.
     */
    private int selectedCount;
    /**
     * Shared result list that loadPage clears and refills on every call and then returns.
     */
    private List<DubbingArt> artList = new ArrayList<>();
    /**
     * True means the next loadPage also fetches the member show list and puts it at the front.
     */
    private boolean needReload = true;

    /**
     * Stores uid in the fragment arguments, which onCreate reads back. A negative uid there
     * resolves to the logged-in user.
     */
    public static DubbingListFragment newInstanceByUid(int uid) {
        // When a registered redirect reports the call as supported, its result is returned and the
        // body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(uid)}, null, changeQuickRedirect, true, 26312, new Class[]{int.class}, DubbingListFragment.class);
        if (result.isSupported) {
            return (DubbingListFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        DubbingListFragment f = new DubbingListFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Sets uid, selectMode, countView and countListener straight on the fields and sets no
     * arguments, so onCreate keeps the uid field as given. position is not stored.
     */
    public static DubbingListFragment newInstance(int uid, boolean selectMode, TextView countView, DubbingArtCountChangeInterface countListener, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(uid), new Byte(selectMode ? (byte) 1 : (byte) 0), countView, countListener, new Integer(position)}, null, changeQuickRedirect, true, 26314,
                new Class[]{int.class, boolean.class, TextView.class, DubbingArtCountChangeInterface.class, int.class}, DubbingListFragment.class);
        if (result.isSupported) {
            return (DubbingListFragment) result.result;
        }
        DubbingListFragment f = new DubbingListFragment();
        f.uid = uid;
        f.selectMode = selectMode;
        f.countView = countView;
        f.countListener = countListener;
        return f;
    }


    /**
     * Resolves which user's works are shown, then creates the dialogs and registrations that
     * onDestroy later ends.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26317, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();

        // The arguments exist only when the fragment was made by newInstanceByUid; otherwise the
        // uid field set by newInstance stays.
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
        }
        // For example uid -1 becomes the logged-in user's uid, which also makes isSelfSpace true.
        if (uid < 0) {
            uid = FZLoginManager.getInstance().getUser().uid;
        }
        // Computed once here; onLoginSuccess updates uid later but leaves this flag as it is.
        isSelfSpace = uid == FZLoginManager.getInstance().getUser().uid;

        // The upload receiver and the EventBus registration are both made here and ended in
        // onDestroy. Each registration has to stay paired with its matching teardown.
        uploadReceiver = BroadCastReceiverUtil.registerReceiver(hostActivity, new String[]{"com.prilavex.peiyin.intent.action.UPLOAD_ART_SUCCESS"}, this);
        deleteDialog = new SimpleAlertDialog(getActivity(), dialogCallback, getResources().getString(2131823687));
        optionDialog = new SimpleOptionDialog(hostActivity, optionChoiceListener);
        EventBus.getDefault().register(this);
    }

    /**
     * Keeps the host only when the context implements MyDubListHost. Otherwise host stays null and
     * every host call below is skipped.
     */
    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 26316, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        super.onAttach(context);
        if (context instanceof MyDubListContract.MyDubListHost) {
            host = (MyDubListContract.MyDubListHost) context;
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26318, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
    }

    /**
     * Only calls super, and rootView stays cached, so the next onCreateView returns the same view
     * tree.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26319, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    /**
     * Assumes onCreateView has already run; listHelper is null before that.
     */
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26320, new Class[0], void.class).isSupported) {
            return;
        }
        listHelper.onRefresh();
    }

    /**
     * Inflates the layout once, wires the adapter, the list helper, the search box and the touch
     * handling, then applies the user-dependent search visibility.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26321, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Returning the cached view keeps the loaded list and listeners across view re-creation.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(2131493078, null);
        LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
        editButton = (Button) rootView.findViewById(R.id.delete_btn);
        editButton.setOnClickListener(this);

        adapter = new DubbingListAdapter(hostActivity, this);
        if (selectMode) {
            adapter.setLocalEditMode(true);
        }
        // Any change of sort order triggers a refresh, so loadPage runs again with the new
        // adapter.getSortOrder().
        adapter.setDubbingListListener(new DubbingListAdapter.DubbingListListener() {
            @Override
            public void onSortChanged(SortEnum sort) {
                if (PatchProxy.proxy(new Object[]{sort}, this, changeQuickRedirect, false, 26334, new Class[]{SortEnum.class}, void.class).isSupported) {
                    return;
                }
                listHelper.onRefresh();
            }
        });

        // listDataHelper supplies cursors and pages; the fragment itself is added as a refresh
        // listener so a pull resets needReload.
        listHelper = new PullToRefreshListViewLayoutHelper2<>(hostActivity, adapter, listDataHelper);
        listHelper.getListView().setDivider(null);
        listHelper.setOnItemClickListener(itemClickListener);
        listHelper.addRefreshListener(this);

        View headerView = rootView.findViewById(R.id.header_layout);

        // Long-click options are attached only when the list belongs to the logged-in user.
        if (uid == getUser().uid) {
            listHelper.setOnItemLongClickListener(itemLongClickListener);
        }

        searchEdit = (EditText) headerView.findViewById(R.id.search_edit);
        searchEdit.setHint(2131821328);
        // Submitting from the keyboard reloads the list; loadPage reads searchEdit's text on each
        // call, so the new query applies.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 26338, new Class[]{TextView.class, int.class, KeyEvent.class}, boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                AppUtils.hideKeyboard(hostActivity, searchEdit);
                listHelper.reload();
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
        searchClearIcon = (ImageView) headerView.findViewById(R.id.clear_search_edit_icon);
        searchClearIcon.setOnClickListener(this);
        // Puts the helper into its error/empty display with this text before any data has loaded.
        listHelper.showError(getResources().getString(2131823849), 0);
        contentLayout.addView(listHelper.getRootView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Touching the list hides the keyboard; returning false lets the list still scroll and
        // handle clicks.
        listHelper.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 26339, new Class[]{View.class, MotionEvent.class}, boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                AppUtils.hideKeyboard(hostActivity, searchEdit);
                return false;
            }
        });
        initWithUserInfo();
        return rootView;
    }

    /**
     * Runs after onCreateView, so listHelper exists here; loadIfNeeded starts the first load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 26322, new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        listHelper.loadIfNeeded();
    }

    /**
     * Paging callbacks for the list helper: an item's cursor is its id, and pages come from the
     * network.
     */
    private PullToRefreshListViewLayoutHelper2.IHepler<DubbingArt> listDataHelper = new PullToRefreshListViewLayoutHelper2.IHepler() {
        // Delegates to getCursorId, which returns the art's server id.
        @Override
        public int getCursor(Object item) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 26337, new Class[]{Object.class}, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return getCursorId((DubbingArt) item);
        }

        // loadPage may throw, since it propagates exceptions from the network calls.
        @Override
        public List<DubbingArt> loadPage(int cursor, int loadMode, int pageSize) throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(cursor), new Integer(loadMode), new Integer(pageSize)}, this, changeQuickRedirect, false, 26335, new Class[]{int.class, int.class, int.class}, List.class);
            if (result.isSupported) {
                return (List<DubbingArt>) result.result;
            }
            // artList is reused, so it is emptied first and holds only the current page
            // afterwards.
            if (artList != null) {
                artList.clear();
            }

            // The flag is cleared before the fetch, so a failing fetch still consumes it. The
            // member list goes at index 0, ahead of the normal page.
            if (needReload) {
                needReload = false;
                List<DubbingArt> memberShowList = NetInterface.getInstance().getMemberShowList(uid);
                if (memberShowList != null) {
                    artList.addAll(0, memberShowList);
                }
            }

            // The offset is cursor * pageSize, e.g. cursor 2 with pageSize 20 requests from offset
            // 40; the search text, loadMode and adapter sort are sent too.
            List<DubbingArt> list = NetInterface.getInstance().getMyShowList(uid, cursor * pageSize, pageSize, searchEdit.getText().toString(), loadMode, adapter.getSortOrder().getSort());
            if (list != null) {
                artList.addAll(list);
            }
            return artList;
        }

        public int getCursorId(DubbingArt item) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 26336, new Class[]{DubbingArt.class}, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return item.getId();
        }
    };


    /**
     * Opens the tapped work; every exit path calls trackListView so each click is recorded.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 26340, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }

            YouMengEvent.trackEventWithParam("me_my_dubbing_workclick", "click", "relese");
            // Positions include list header views, so they are subtracted. With one header,
            // position 3 maps to adapter index 2.
            int index = position - listHelper.getListView().getHeaderViewsCount();
            if (index < 0 || index >= adapter.getCount()) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }

            DubbingArt item = adapter.getItem(index);
            if (item == null) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }

            // Second-study items only save a share link through the routed service and open no
            // screen.
            if (item.isSecondStudy()) {
                ModuleSecondStudyService service = (ModuleSecondStudyService) Router.getInstance().navigateByPath("/serviceSecondStudy/secondStudy");
                if (service != null) {
                    service.saveShareLink(String.valueOf(item.getId()));
                }
            } else {
                Intent intent;
                // An id of 0 marks a local-only art, so the screen is built from the object itself
                // instead of a server id.
                if (item.id == 0) {
                    intent = FZShowDubActivity.newDubbingArtIntent(item);
                } else {
                    intent = FZShowDubActivity.newIntent(item.getId());
                }
                intent.putExtra("from", "我的配音");
                DubbingListFragment.this.startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    };

    /**
     * Opens optionDialog with pin or unpin and delete choices for the pressed art, always
     * consuming the long click.
     */
    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 26341, new Class[]{AdapterView.class, View.class, int.class, long.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Selection mode uses taps, so long clicks do nothing there.
            if (selectMode) {
                return true;
            }

            position -= listHelper.getListView().getHeaderViewsCount();
            if (position < 0 || position >= adapter.getCount()) {
                return true;
            }

            DubbingArt dubbingArt = adapter.getItems().get(position);

            // A local art (id 0) gets 0 in the first option slot instead of a pin label. A server
            // art's label depends on whether sort is 0.
            if (dubbingArt.id == 0) {
                optionDialog.showWithOptions(dubbingArt.getCourse_title(), 0, 2131820725, dubbingArt);
            } else {
                int sort = dubbingArt.sort;
                if (sort == 0) {
                    optionDialog.showWithOptions(dubbingArt.getCourse_title(), 2131823964, 2131820725, dubbingArt);
                } else if (sort != 0) {
                    optionDialog.showWithOptions(dubbingArt.getCourse_title(), 2131823706, 2131820725, dubbingArt);
                }
            }
            return true;
        }
    };

    /**
     * Callback of deleteDialog; the delete work is done in onNegativeClick, and onPositiveClick
     * does nothing.
     */
    private OnButtonClick dialogCallback = new OnButtonClick() {
        @Override
        public void onPositiveClick() {
        }

        @Override
        public void onNegativeClick() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26342, new Class[0], void.class).isSupported) {
                return;
            }

            // Local arts are deleted from the database and the adapter right away. Server arts are
            // collected into ids and counted in selectedCount.
            selectedCount = 0;
            String ids = "";
            for (DubbingArt selectedArt : selectedArts) {
                if (selectedArt.id == 0) {
                    DataBaseHelper.getInstance().deleteDubbingArtById(selectedArt._id);
                    adapter.getItems().remove(selectedArt);
                } else {
                    ids += selectedArt.id + ",";
                    selectedCount++;
                }
            }

            // After a delete countView gets a fixed text and the edit button is hidden.
            if (countView != null) {
                updateCountView();
            }

            adapter.notifyDataSetChanged();

            // If a delete is still running, the toast is shown and the method returns before
            // exiting edit mode. Local arts removed above stay removed.
            if (TaskUtils.isTaskFinished(deleteTask)) {
                // ids ends with a trailing comma, for example "12,34,", and that comma is stripped
                // before sending.
                if (ids.length() > 0) {
                    ids = ids.substring(0, ids.length() - 1);
                    deleteTask = new DelMyArt(getActivity(), ids).execute();
                } else {
                    // With only local arts deleted, no request is sent and the broadcast carries
                    // 0.
                    OtherUtils.sendNumChangeBroadcast(hostActivity, "key_my_dub_add", 0);
                }
            } else {
                ToastUtils.show(getActivity(), 2131824141);
                return;
            }

            // Edit mode ends only on the paths that did not return early above.
            if (host != null) {
                host.exitEditMode();
            }
        }
    };

    /**
     * Handles the optionDialog choice: action 0 pins or unpins the art, action 1 deletes it. msg
     * is the art passed to showWithOptions.
     */
    private SimpleOptionDialog.OnOptionChoiceListener optionChoiceListener = new SimpleOptionDialog.OnOptionChoiceListener() {
        @Override
        public void onOptionChosen(int action, Object msg) {
            if (PatchProxy.proxy(new Object[]{new Integer(action), msg}, this, changeQuickRedirect, false, 26343, new Class[]{int.class, Object.class}, void.class).isSupported) {
                return;
            }

            final DubbingArt art = (DubbingArt) msg;
            if (art == null) {
                return;
            }
            switch (action) {
                case 0:
                    // Pin and unpin share this guard, so neither starts while either request is
                    // still running.
                    if (TaskUtils.isTaskFinished(topTask) && TaskUtils.isTaskFinished(cancelTopTask)) {
                        if (art.sort == 0) {
                            topTask = new TopMyArt(getActivity(), art.id + "").execute();
                            // The adapter is updated right after the request starts, not in
                            // TopMyArt.onSuccess, which is empty; resetSort below works the same
                            // way.
                            adapter.moveToTop(art);
                        } else {
                            cancelTopTask = new CancelTopMyArt(getActivity(), art.id + "").execute();
                            adapter.resetSort(art);
                        }

                    } else {
                        ToastUtils.show(getActivity(), 2131824141);
                    }
                    break;
                case 1:
                    // A local art is removed from the database and the list without confirmation
                    // or a request.
                    if (art.id == 0) {
                        DataBaseHelper.getInstance().deleteDubbingArtById(art._id);
                        adapter.getItems().remove(art);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Server arts need confirmation, and a running delete blocks a new one
                        // with a toast.
                        if (TaskUtils.isTaskFinished(deleteTask)) {
                            confirmDialog = new SimpleAlertDialog(getActivity(), new OnButtonClick() {
                                @Override
                                public void onPositiveClick() {
                                }

                                @Override
                                public void onNegativeClick() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26344, new Class[0], void.class).isSupported) {
                                        return;
                                    }
                                    // Setting selectedArts and selectedCount to just this art lets
                                    // DelMyArt.onSuccess remove it and broadcast -1.
                                    selectedCount = 1;
                                    selectedArts.clear();
                                    selectedArts.add(art);
                                    deleteTask = new DelMyArt(getActivity(), art.id + "").execute();
                                }
                            }, getResources().getString(2131823677),
                                    getResources().getString(2131823941), getResources().getString(2131823887), getResources().getString(R.string.cancel));

                            confirmDialog.show();
                        } else {
                            ToastUtils.show(getActivity(), 2131824141);
                        }

                    }
                    break;
            }
        }
    };

    /**
     * Only the user's own space reacts to login: uid switches to the logged-in user and the list
     * reloads with the member list included.
     */
    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26332, new Class[0], void.class).isSupported) {
            return;
        }
        if (isSelfSpace) {
            super.onLoginSuccess();
            uid = FZLoginManager.getInstance().getUser().uid;
            if (listHelper != null) {
                needReload = true;
                listHelper.reload();
            }
        }
    }

    @Override
    public void initWithUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26331, new Class[0], void.class).isSupported) {
            return;
        }
        //如果是查看自己的配音，游客模式无搜索框
        if (isSelfSpace) {
            if (FZLoginManager.getInstance().isGuest()) {
                searchEdit.setVisibility(View.GONE);
                searchClearIcon.setVisibility(View.GONE);
            } else {
                searchEdit.setVisibility(View.VISIBLE);
                searchClearIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ends the receiver and EventBus registrations made in onCreate.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26330, new Class[0], void.class).isSupported) {
            return;
        }
        BroadCastReceiverUtil.unregisterReceiver(hostActivity, uploadReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles the edit/delete button and the clear-search icon; the tracking call runs after
     * either branch.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26327, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The selection is copied from the adapter, and a non-empty one opens deleteDialog. An
        // empty one only shows a toast.
        if (v.getId() == R.id.delete_btn) {
            selectedArts.clear();
            selectedArts.addAll(adapter.getSelectedArts());
            if (selectedArts != null && selectedArts.size() > 0) {
                deleteDialog.show();
            } else {
                ToastUtils.show(hostActivity, 2131824075);
            }
        } else if (v.getId() == R.id.clear_search_edit_icon) {
            AppUtils.hideKeyboard(hostActivity, searchEdit);
            searchEdit.setText("");
            listHelper.reload();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A successful upload broadcast forces a full reload with the member list, once the list has
     * been built.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 26315, new Class[]{Context.class, Intent.class}, void.class).isSupported) {
            return;
        }
        if ("com.prilavex.peiyin.intent.action.UPLOAD_ART_SUCCESS".equals(intent.getAction())) {
            if (listHelper != null) {
                needReload = true;
                listHelper.reload();
            }
        }
    }

    /**
     * EventBus delivers FZEventUpdateDubbingList here; the list refreshes only if the view was
     * built.
     */
    @Subscribe
    public void onEvent(FZEventUpdateDubbingList event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26333, new Class[]{FZEventUpdateDubbingList.class}, void.class).isSupported) {
            return;
        }
        if (listHelper != null) {
            listHelper.onRefresh();
        }
    }


    /**
     * The passed flag becomes the edit-mode state of the fragment and adapter. Leaving edit mode
     * also resets the host's delete count to 0.
     */
    @Override
    public void setAllSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26325, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.editing = selected;
        if (adapter != null) {
            adapter.setEditMode(editing);
        }

        if (!this.editing && host != null) {
            host.setDeleteCount(0);
        }
    }

    /**
     * Reports the editing flag last set by setAllSelected.
     */
    @Override
    public boolean isAllSelected() {
        return editing;
    }

    /**
     * Same selection check as the delete button in onClick, for callers that use the
     * ICheckedListChange interface.
     */
    @Override
    public void delete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26326, new Class[0], void.class).isSupported) {
            return;
        }
        selectedArts.clear();
        selectedArts.addAll(adapter.getSelectedArts());
        if (selectedArts != null && selectedArts.size() > 0) {
            deleteDialog.show();
        } else {
            ToastUtils.show(hostActivity, 2131824075);
        }
    }

    /**
     * Pull-to-refresh only marks the member list for re-fetching; the helper performs the load
     * itself.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        needReload = true;
    }

    /**
     * Called by the adapter when its checked set changes; it updates the button label and the
     * host's count.
     */
    @Override
    public void onCheckedListChanged(int selectedCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(selectedCount)}, this, changeQuickRedirect, false, 26328, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (editButton != null) {
            String deleteTxt = getString(2131820721);
            // For example 3 checked gives the delete text followed by "(3)", and 0 shows the bare
            // text.
            if (selectedCount > 0) {
                editButton.setText(deleteTxt + "(" + selectedCount + ")");
            } else {
                editButton.setText(deleteTxt);
            }
        }

        if (host != null) {
            host.setDeleteCount(selectedCount);
        }
    }

    /**
     * Leaves edit mode and, when a countView was supplied, shows a fixed text there and hides the
     * edit button.
     */
    public void updateCountView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26324, new Class[0], void.class).isSupported) {
            return;
        }
        adapter.setEditMode(false);
        if (countView != null) {
            countView.setText(2131823716);
            editButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first selected art, not the first list item, or null when nothing is selected.
     */
    public DubbingArt getFirstItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26329, new Class[0], DubbingArt.class);
        if (result.isSupported) {
            return (DubbingArt) result.result;
        }
        List<DubbingArt> list = adapter.getSelectedArts();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Sends the delete request for a comma-separated id string. On success it updates the list,
     * the counters, the host and the dub service.
     */
    public class DelMyArt extends SimpleResultTask {
        private String artId;

        public DelMyArt(Context context, String artId) {
            super(context);
            this.artId = artId;
        }

        @Override
        public Object requestData() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26349, new Class[0], Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return requestDelMyArt();
        }

        public com.prilavex.peiyin.model.Result requestDelMyArt() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26347, new Class[0], com.prilavex.peiyin.model.Result.class);
            if (result.isSupported) {
                return (com.prilavex.peiyin.model.Result) result.result;
            }
            return NetInterface.getInstance().getShow(artId);
        }

        /**
         * Removes selectedArts, not artId, from the adapter, so callers must fill selectedArts
         * before starting this task.
         */
        @Override
        public void onSuccess() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26348, new Class[0], void.class).isSupported) {
                return;
            }
            adapter.removeAll(selectedArts);
            // The negated count goes out, e.g. deleting 2 server arts broadcasts -2 under
            // "key_my_dub_add".
            OtherUtils.sendNumChangeBroadcast(context, "key_my_dub_add", -selectedCount);
            if (countListener != null) {
                countListener.onCountChanged(selectedCount);
            }

            if (host != null) {
                host.refreshData();
            }

            // The ids of the selected arts, or artId when that list is empty, are passed on to the
            // dub service once the delete has succeeded.
            List<String> ids = new ArrayList<>();
            for (DubbingArt selectedArt : selectedArts) {
                ids.add(selectedArt.id + "");
            }
            if (!FZUtils.isNotEmpty(ids)) {
                ids.add(artId);
            }

            DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            if (service != null) {
                service.saveDubTracks(ids);
            }
        }
    }

    /**
     * Sends a pin request for artId through getShowPreview; the adapter was already updated by the
     * caller.
     */
    public class TopMyArt extends SimpleResultTask {
        private String artId;

        public TopMyArt(Context context, String artId) {
            super(context);
            this.artId = artId;
        }

        @Override
        public Object requestData() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26351, new Class[0], Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return requestTopMyArt();
        }

        public com.prilavex.peiyin.model.Result requestTopMyArt() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26350, new Class[0], com.prilavex.peiyin.model.Result.class);
            if (result.isSupported) {
                return (com.prilavex.peiyin.model.Result) result.result;
            }
            return NetInterface.getInstance().getShowPreview(artId);
        }


        /**
         * Empty because the caller updated the adapter when the task started.
         */
        @Override
        public void onSuccess() {

        }
    }

    /**
     * Sends an unpin request for artId through getShowRecord. As with TopMyArt, onSuccess is empty
     * because the adapter was already reset.
     */
    public class CancelTopMyArt extends SimpleResultTask {
        private String artId;

        public CancelTopMyArt(Context context, String artId) {
            super(context);
            this.artId = artId;
        }

        @Override
        public Object requestData() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26346, new Class[0], Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return requestCancelTopMyArt();
        }

        public com.prilavex.peiyin.model.Result requestCancelTopMyArt() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26345, new Class[0], com.prilavex.peiyin.model.Result.class);
            if (result.isSupported) {
                return (com.prilavex.peiyin.model.Result) result.result;
            }
            return NetInterface.getInstance().getShowRecord(artId);
        }

        @Override
        public void onSuccess() {

        }
    }
}
