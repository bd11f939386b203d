/*
 * Shows a paged, searchable list of a user's fans; tapping a fan opens that fan's space, and when
 * userId equals getUser().uid a long press lets the fan be pinned or unpinned. onCreate builds the
 * option dialog and registers with EventBus. onCreateView wires a
 * PullToRefreshListViewLayoutHelper2 to dataLoader, whose loadPage sends the search box text to
 * NetInterface, and onViewCreated starts the first load. The option listener starts TopMyFans or
 * CancelTopMyFans and updates the adapter at once. A search action, the search button or a
 * FZEventRefreshFollowList event reloads the list, and onDestroy unregisters from EventBus.
 */
package com.prilavex.peiyin.space.fans;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.model.AttentionUser;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.net.entity.AttentionUserEntity;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.space.attention.AttentionListAdapter;
import com.prilavex.peiyin.task.SimpleResultTask;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.peiyin.view.SimpleOptionDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventRefreshFollowList;

public class FansFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PullToRefreshListViewLayoutHelper2<AttentionUser> listHelper;
    private AttentionListAdapter adapter;
    private SimpleOptionDialog optionDialog;

    private int userId;

    private Activity activity;

    /**
     * The uid is assigned straight to the field. The adapter, the owner check in onCreateView and
     * every page request in dataLoader read it.
     */
    public static FansFragment newInstance(int userId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(userId)}, null, changeQuickRedirect, true, 26368, new Class[]{Integer.TYPE}, FansFragment.class);
        if (result.isSupported) {
            return (FansFragment) result.result;
        }
        FansFragment fragment = new FansFragment();
        fragment.userId = userId;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 26371, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated follows onCreateView, so listHelper already exists here. loadIfNeeded
        // starts fetching through dataLoader.
        listHelper.loadIfNeeded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26369, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // optionChoiceListener is a field initializer, so it is already assigned when the dialog
        // is built here rather than being null.
        optionDialog = new SimpleOptionDialog((FragmentActivity) activity, optionChoiceListener);
        // This registration is paired with unregister in onDestroy. Until then, onEvent reloads
        // the list.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26370, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The root has to be a ViewGroup, because the search header may be inserted into it at
        // index 0, and it has to hold the LinearLayout that receives the list.
        View rootView = inflater.inflate(R.layout.alert_payfor_fragment_setting, null);
        LinearLayout listLayout = (LinearLayout) rootView.findViewById(R.id.fragment_setting_linearlayout);
        adapter = new AttentionListAdapter(activity, userId, false);
        listHelper = new PullToRefreshListViewLayoutHelper2(activity, adapter, dataLoader);
        listHelper.getListView().setDivider(null);
        listHelper.showError(getResources().getString(R.string.empty_no_fans), 0);
        listHelper.setOnItemClickListener(itemClickListener);
        // The header is inflated even when it is not attached. searchEdit must exist in both
        // cases, because loadPage reads its text on every request and the touch listener hides the
        // keyboard for it.
        View searchView = LayoutInflater.from(activity).inflate(R.layout.header_search, (ViewGroup) rootView, false);
        // Only the owner of the fan list sees the search header and can pin fans
        if (userId == getUser().uid) {
            ((ViewGroup) rootView).addView(searchView, 0);
            listHelper.setOnItemLongClickListener(itemLongClickListener);
        }
        searchEdit = (EditText) searchView.findViewById(R.id.edit_search);
        searchEdit.setHint(R.string.search_myfans_hint);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 26377, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // reload runs loadPage again, which picks up the current search text. Returning
                // false leaves the editor's default action handling in place.
                AppUtils.hideKeyboard(activity, searchEdit);
                listHelper.reload();
                return false;
            }
        });
        // -1 is MATCH_PARENT for both width and height, so the list fills the layout.
        listLayout.addView(listHelper.getRootView(), new ViewGroup.LayoutParams(-1, -1));
        listHelper.getListView().setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 26378, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Returning false leaves the touch unconsumed, so scrolling and item clicks still
                // happen after the keyboard is hidden.
                AppUtils.hideKeyboard(activity, searchEdit);
                return false;
            }
        });
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Tracking is recorded on this path too, so each click is reported once whichever path
        // runs.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26373, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the search button is acted on. Clicks on other views are just tracked.
        if (view.getId() == R.id.btn_search) {
            AppUtils.hideKeyboard(activity, searchEdit);
            listHelper.reload();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private PullToRefreshListViewLayoutHelper2.IHepler<AttentionUser> dataLoader = new PullToRefreshListViewLayoutHelper2.IHepler() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public List<AttentionUser> loadPage(int currentPage, int totalPage, int pageSize) throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(currentPage), new Integer(totalPage), new Integer(pageSize)}, this, changeQuickRedirect, false, 26375, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
            // The offset comes from the page index: currentPage 2 with pageSize 20 asks for items
            // starting at 40. The current search box text goes with every page.
            AttentionUserEntity attentionUserEntity = NetInterface.getInstance().getMyAttentionList(userId, currentPage * pageSize, pageSize,
                    searchEdit.getText().toString());
            // A null entity and a null lists field both give null rather than an empty list. Each
            // case is logged separately so the two can be told apart.
            if (attentionUserEntity == null) {
                CLog.logVerbose("FansFragment", "loadData attentionUserEntity == null");
                return null;
            } else if (attentionUserEntity.lists == null) {
                CLog.logVerbose("FansFragment", "loadData attentionUserEntity.lists == null");
                return null;
            }
            return attentionUserEntity.lists;
        }

        @Override
        public int getCursor(Object t) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 26376, new Class[]{Object.class}, Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The Object overload forwards to the typed one, which returns 0 for every user.
            return getCursor((AttentionUser) t);
        }

        public int getCursor(AttentionUser t) {
            return 0;
        }
    };

    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 26379, new Class[]{AdapterView.class,
                    View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // ListView positions count header rows, so the header count is subtracted to index the
            // adapter. For example, with one header, position 3 maps to item 2. Positions outside
            // 0 to getCount()-1 are ignored.
            int headerCount = listHelper.getListView().getHeaderViewsCount();
            position -= headerCount;
            if (position >= 0 && position < adapter.getCount()) {
                AttentionUser user = (AttentionUser) adapter.getItems().get(position);
                // A sort of 0 gets the move-to-top label, and any other value gets the cancel-top
                // label. Both options use id 0, so onOptionChosen checks user.sort again to choose
                // the action.
                if (user.sort == 0) {
                    optionDialog.showWithOptions(user.nickname, R.string.str_move_to_top, 0, user);
                } else {
                    if (user.sort != 0) {
                        optionDialog.showWithOptions(user.nickname, R.string.str_cancel_top, 0, user);
                    }
                }
            }
            // Returns true for every long press, so the press counts as handled and no item click
            // follows.
            return true;
        }
    };

    private SimpleOptionDialog.OnOptionChoiceListener optionChoiceListener = new SimpleOptionDialog.OnOptionChoiceListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onOptionChosen(int chosenOptionId, Object obj) {
            if (PatchProxy.proxy(new Object[]{new Integer(chosenOptionId), obj}, this, changeQuickRedirect, false, 26380, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            AttentionUser user = (AttentionUser) obj;
            // A null user ends the choice without any request.
            if (user == null) {
                return;
            }
            if (chosenOptionId == 0) {
                // While topTask has not finished, a new choice only shows a too-frequent toast.
                // This prevents pin requests from piling up.
                if (!TaskUtils.isTaskFinished(topTask)) {
                    ToastUtils.show(getActivity(), R.string.the_operation_is_too_frequent);
                    return;
                }
                // The adapter is changed right after execute, without waiting for the server, so
                // the list shows the new order at once. Neither task's onSuccess adds anything
                // afterwards.
                if (user.sort == 0) {
                    topTask = new TopMyFans(getActivity(),
                            String.valueOf(user.uid)).execute();
                    adapter.moveToTop(user);
                } else {
                    cancelTopTask = new CancelTopMyFans(getActivity(),
                            String.valueOf(user.uid)).execute();
                    adapter.resetSort(user);
                }
            }
        }
    };

    /**
     * These hold the last pin and unpin tasks that were started. topTask is what the option
     * listener checks before it starts another.
     */
    AsyncTask<?, ?, ?> topTask, cancelTopTask;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 26381, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long
                    .TYPE}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            // The same header adjustment as the long-press listener applies here. trackListView
            // gets headerCount added back, so it receives the original position on both branches.
            int headerCount = listHelper.getListView().getHeaderViewsCount();
            position -= headerCount;
            if (position >= 0 && position < adapter.getCount()) {
                AttentionUser user = (AttentionUser) adapter.getItems().get(position);
                SpaceActivity.startPersonHome(activity, user.uid, user.nickname);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position + headerCount);
            } else {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position + headerCount);
            }
        }
    };

    private EditText searchEdit;

    /**
     * Pins a fan. requestData returns requestTop, which passes the target uid and "fans" to
     * updateMemberType. targetUid is the uid turned into a string by the option listener.
     */
    public class TopMyFans extends SimpleResultTask {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String targetUid;

        public TopMyFans(Context context, String targetUid) {
            super(context);
            this.targetUid = targetUid;
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public Object requestData() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26385, new Class[0], Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return requestTop();
        }

        /**
         * This is kept separate from requestData so that the network call can itself be swapped by
         * PatchProxy.
         */
        public Result requestTop() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26384, new Class[0], Result.class);
            if (result.isSupported) {
                return (Result) result.result;
            }
            return NetInterface.getInstance().updateMemberType(targetUid, "fans");
        }
    }

    /**
     * Unpins a fan. requestData returns requestCancelTop, which passes the target uid and "fans"
     * to setMemberFlag.
     */
    public class CancelTopMyFans extends SimpleResultTask {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String targetUid;

        public CancelTopMyFans(Context context, String targetUid) {
            super(context);
            this.targetUid = targetUid;
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public Object requestData() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26383, new Class[0], Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return requestCancelTop();
        }

        public Result requestCancelTop() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26382, new Class[0], Result.class);
            if (result.isSupported) {
                return (Result) result.result;
            }
            return NetInterface.getInstance().setMemberFlag(targetUid, "fans");
        }

    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unregistering here matches the register in onCreate. Without it, EventBus would keep
        // delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventRefreshFollowList event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26374, new Class[]{FZEventRefreshFollowList.class}, Void.TYPE).isSupported) {
            return;
        }
        // ThreadMode.MAIN delivers this on the main thread, so the reload can update the list
        // views directly. It uses the search text as it stands at that moment.
        listHelper.reload();
    }
}
