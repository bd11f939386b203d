/*
 * Shows a list of hot-ranked dubbing works. It shows three switchable ranking tabs when the host
 * activity's intent carries no course id, and a single list for one course otherwise. When the
 * view is created it starts a rank task for the needed type numbers. The task answers through
 * onLoadFinished with a SparseArray keyed by type, which is kept and rendered by showRankList. Tab
 * clicks only swap the adapter over that cached data, so switching does not reload anything.
 * Tapping a row opens the dub screen for that work.
 */
package com.prilavex.peiyin.iShow.iShowHotRank;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.view.adapter.HotRankListAdapter2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.dub.activity.FZShowDubActivity;

public class IShowTopRankFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadFinishListener {
    Unbinder unbinder;
    /**
     * -1 means the intent carried no course id; this value switches both the tab bar and the
     * requested rank types.
     */
    protected long courseId;
    @BindView(R.id.ll_time)
    View mLlTime;
    @BindView(R.id.accumulateHotRank)
    Button mNationalHotRankBtn;
    @BindView(R.id.nowHotRankBtn)
    Button mNowHotRankBtn;
    @BindView(R.id.weekHotRankBtn)
    Button mWeekHotRankBtn;
    @BindView(R.id.has_no_rank_data)
    View vHasNoData;

    private ListView hotRankList;
    /**
     * Filled by onLoadFinished; keys are the rank types from getRankTypes and values are the rows
     * for that type.
     */
    private SparseArray<List<DubbingArt>> dubbingArtsByType;
    /**
     * Null when a course id is set, but the tab buttons then get no click listener, so onClick
     * cannot reach it.
     */
    private TabViewHelper tabHelper;
    /**
     * Tab index, not a rank type: tab i shows type i + 1, so the starting 0 matches the first
     * showRankList(1).
     */
    private int currentType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getActivity().getIntent().getLongExtra("course_id", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ishow_hot_rank_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hotRankList = (ListView) view.findViewById(R.id.hotRankList);
        hotRankList.setOnItemClickListener(this);
        // The load starts before the tabs are wired; a tab tap that arrives before it finishes
        // finds dubbingArtsByType null and only hides the list.
        createRankTask().execute();
        initTabs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound views must not be used
        // after this.
        unbinder.unbind();
    }

    private void initTabs() {
        if (courseId == -1) {
            mNowHotRankBtn.setOnClickListener(this);
            mWeekHotRankBtn.setOnClickListener(this);
            mNationalHotRankBtn.setOnClickListener(this);
            // The list index is the tab index used by onClick and currentType: 0 now, 1 week, 2
            // national.
            List<Button> buttons = new ArrayList<Button>(3);
            buttons.add(mNowHotRankBtn);
            buttons.add(mWeekHotRankBtn);
            buttons.add(mNationalHotRankBtn);
            tabHelper = new TabViewHelper(buttons);
        } else {
            mLlTime.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(final AdapterView<?> parent, View view      , int position, long id) {
        // The adapter item at the tapped position is cast to DubbingArt, and its id is what the
        // dub screen opens with.
        startActivity(FZShowDubActivity.createIntent(((DubbingArt) parent.getItemAtPosition(position)).getId()));


        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    protected ProgressTask<?> createRankTask() {
        // Forwards courseId together with the types list; a subclass can override this or
        // getRankTypes to load something else.
        return new GetIShowHotRankListTask(getActivity(), this, 1, getRankTypes(), 0, courseId);
    }

    /**
     * Without a course, the three tab types 1, 2 and 3 are fetched in one request; with a course,
     * only type 0 is fetched.
     */
    protected List<Integer> getRankTypes() {
        List<Integer> types = new ArrayList<Integer>();
        if (courseId == -1) {
            types.add(1);
            types.add(2);
            types.add(3);
        } else {
            types.add(0);
        }
        return types;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.i_show_top_rank_fragment_view_binding_c5e:
                // highlightTab resets the old tab before highlighting the new one, so tapping the
                // tab already selected leaves it highlighted.
                tabHelper.highlightTab(currentType, 0);
                currentType = 0;
                showRankList(1);
                break;
            case R.id.i_show_top_rank_fragment_view_binding_1a22:
                tabHelper.highlightTab(currentType, 1);
                currentType = 1;
                showRankList(2);
                break;
            case R.id.accumulateHotRank:
                tabHelper.highlightTab(currentType, 2);
                currentType = 2;
                showRankList(3);
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onLoadFinished(String fromWhere, Object result) {
        // A null result leaves the screen as it was; any other result is taken as the type-keyed
        // map.
        if (result != null) {
            dubbingArtsByType = (SparseArray<List<DubbingArt>>) result;
            if (dubbingArtsByType == null) {
                vHasNoData.setVisibility(View.VISIBLE);
            } else {
                vHasNoData.setVisibility(View.GONE);
            }
            // Shows the first tab's type (1) or the single course type (0), matching what
            // getRankTypes asked for.
            if (courseId == -1)
                showRankList(1);
            else
                showRankList(0);
        }
    }

    private void showRankList(int type) {
        if (dubbingArtsByType == null) {
            hotRankList.setVisibility(View.GONE);
            return;
        }

        // A type missing from the map, or one with no rows, replaces the list with the empty-state
        // view.
        if (dubbingArtsByType.get(type) == null || dubbingArtsByType.get(type).size() == 0) {
            hotRankList.setVisibility(View.GONE);
            vHasNoData.setVisibility(View.VISIBLE);
            return;
        }

        vHasNoData.setVisibility(View.GONE);
        // A fresh adapter is built on every switch instead of refilling the old one.
        HotRankListAdapter2 adapter = new HotRankListAdapter2(getActivity());
        adapter.setData(dubbingArtsByType.get(type));
        hotRankList.setAdapter(adapter);
        hotRankList.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private class TabViewHelper {
        private List<Button> buttons;

        TabViewHelper(List<Button> buttons) {
            this.buttons = buttons;
        }

        /**
         * Gives the old index a white background with c3 text and the new index the reverse; both
         * indexes must be in 0 to 2.
         */
        private void highlightTab(int tabToUnhlight, int tabToHlight) {
            buttons.get(tabToUnhlight).setBackgroundColor(getResources().getColor(R.color.white));
            buttons.get(tabToUnhlight).setTextColor(getResources().getColor(R.color.c3));
            buttons.get(tabToHlight).setBackgroundColor(getResources().getColor(R.color.c3));
            buttons.get(tabToHlight).setTextColor(getResources().getColor(R.color.white));
        }
    }
}
