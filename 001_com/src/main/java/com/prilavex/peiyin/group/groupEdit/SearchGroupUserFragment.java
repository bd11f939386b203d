/*
 * Fragment for searching the members of one group: a search box above a SearchGroupUserListView
 * built for that group. The search icon and the keyboard's editor action both go to searchUsers,
 * which passes the keyword to the list and reloads it. groupId comes in through newInstance, is
 * saved under "key_group_id", and is read back when the system re-creates the fragment through the
 * no-arg constructor. The soft keyboard is shown when the view is created or unhidden, and hidden
 * on hide, on list touch and after each search.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.search.LoadMoreListView2;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchGroupUserFragment extends BaseFragment implements View.OnClickListener, LoadMoreListView2.NoDataListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String groupId;
    private Context context;
    private SearchGroupUserListView listView;
    private ViewGroup rootView;
    private EditText searchEdit;
    private ImageView searchButton;
    private LinearLayout listContainer;
    private LinearLayout loadingView;
    /**
     * While true, onEmptyStateChanged leaves loadingView as it is.
     */
    private boolean keepLoadingHidden = false;
    /**
     * Item clicks are only reported to analytics; no other action is taken.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
        }
    };

    @SuppressLint({"ValidFragment"})
    private SearchGroupUserFragment(String groupId) {
        this.groupId = groupId;
    }

    @SuppressLint({"ValidFragment"})
    public SearchGroupUserFragment() {
    }

    public static SearchGroupUserFragment newInstance(String groupId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupId}, null, changeQuickRedirect, true, 24385, new Class[]{String.class}, SearchGroupUserFragment.class);
        if (result.isSupported) {
            return (SearchGroupUserFragment) result.result;
        }
        SearchGroupUserFragment newInstance = new SearchGroupUserFragment(groupId);
        return newInstance;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 24386, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        // Only a non-null id is saved, so a fragment that never had one saves nothing under this
        // key.
        if (this.groupId != null) {
            outState.putString("key_group_id", this.groupId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 24388, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // After re-creation groupId is null and is read from the saved bundle. This must happen
        // before the list view is built below, which takes the id.
        if (this.groupId == null) {
            this.groupId = savedInstanceState.getString("key_group_id");
        }
        this.context = getActivity();
        this.rootView = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.inbox_search, container, false);
        this.searchEdit = (EditText) this.rootView.findViewById(R.id.et_search_key_word);
        this.searchButton = (ImageView) this.rootView.findViewById(R.id.im_search);
        this.listContainer = (LinearLayout) this.rootView.findViewById(R.id.ll_layout_list_view);
        this.loadingView = (LinearLayout) this.rootView.findViewById(R.id.ll_loading);
        // The loading view starts hidden; only onEmptyStateChanged shows it.
        this.loadingView.setVisibility(View.GONE);
        this.listView = new SearchGroupUserListView(this.context, null, this.groupId);
        this.listView.setSelector(R.drawable.chat_list_item_selector);
        this.listView.setOnItemClickListener(this.itemClickListener);
        this.listView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 24395, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Touching the list hides the keyboard. Returning false lets the list still handle
                // scrolling and clicks.
                AppUtils.hideKeyboard(SearchGroupUserFragment.this.context, SearchGroupUserFragment.this.searchEdit);
                return false;
            }
        });
        // -1 is MATCH_PARENT, so the list fills its container both ways.
        this.listContainer.addView(this.listView, new FrameLayout.LayoutParams(-1, -1));
        this.searchButton.setOnClickListener(this);
        View view = this.rootView;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 24390, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The shared inbox_search layout has an inbox bar that this screen does not use.
        view.findViewById(R.id.inbox_bar).setVisibility(View.GONE);
        this.searchEdit.setOnClickListener(this);
        this.searchEdit.setHint(this.context.getResources().getString(R.string.search_for_the_inbox));
        this.searchEdit.requestFocus();
        AppUtils.showKeyboard(this.context, this.searchEdit);
        this.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 24396, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Any editor action starts a search. Returning false does not consume the action.
                SearchGroupUserFragment.this.searchUsers(SearchGroupUserFragment.this.searchEdit.getText().toString());
                return false;
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24392, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.im_search) {
            searchUsers(this.searchEdit.getText().toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The boolean is passed to the patch as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24387, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (hidden) {
            // Hiding the fragment also closes the keyboard, and showing it again reopens it for
            // the search box.
            AppUtils.hideKeyboard(this.context, this.searchEdit);
        } else {
            AppUtils.showKeyboard(this.context, this.searchEdit);
        }
        super.onHiddenChanged(hidden);
    }

    private void searchUsers(String keyWord) {
        if (PatchProxy.proxy(new Object[]{keyWord}, this, changeQuickRedirect, false, 24389, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The keyword has to be set before reset so the reload uses it.
        this.listView.setVisibility(View.VISIBLE);
        // An empty keyword is not filtered out here; it goes to the list view unchanged.
        this.listView.setSearchContent(keyWord);
        this.listView.reset();
        // The keyboard is closed after each search so the results are not covered.
        AppUtils.hideKeyboard(this.context, this.searchEdit);
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24393, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.keepLoadingHidden) {
            // When the list reports it is empty, loadingView is shown; otherwise it is hidden.
            if (isEmpty) {
                this.loadingView.setVisibility(View.VISIBLE);
                return;
            }
            this.loadingView.setVisibility(View.GONE);
        }
    }
}
