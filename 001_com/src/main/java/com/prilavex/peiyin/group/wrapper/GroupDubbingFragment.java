/*
 * Shows one group's dubbing works in a paged pull-to-refresh list, fetching each page by offset
 * from NetInterface. The group id comes in through newInstance, is written to the saved state, and
 * is read back in onCreateView when the fragment was rebuilt through the no-argument constructor.
 * onCreateView must build the list helper before onViewCreated asks it for the first page.
 */
package com.prilavex.peiyin.group.wrapper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;

import java.util.List;

public class GroupDubbingFragment extends RoboSherlockFragment implements View.OnClickListener {

	private PullToRefreshListViewLayoutHelper2<DubbingArt> groupDubListHelper;
	private GroupDubAdapter groupDubAdapter;
	private String groupId;
	/**
	 * loadData turns a page number into an offset: with the page size of 10 set in onCreateView,
	 * page 2 asks for items 20 to 29 of this group. getSourceId gives 0 for every item.
	 */
	private PullToRefreshListViewLayoutHelper2.IHepler<DubbingArt> groupDubIHelper = new PullToRefreshListViewLayoutHelper2.IHepler<DubbingArt>() {
        @Override
        public List<DubbingArt> loadData(int pageNo, int lastId, int size) throws Exception {
            List<DubbingArt> dubbingList = NetInterface.getInstance().getDubbingListGroup(pageNo * size, size, groupId);
            return dubbingList;
        }

        @Override
        public int getSourceId(DubbingArt dubbingArt) {
            return 0;
        }
    };

    public static GroupDubbingFragment newInstance(String gid){
    	GroupDubbingFragment dubFragment = new GroupDubbingFragment(gid);
        return dubFragment;
    }

    /**
     * Only newInstance reaches this constructor, so the id is set before any lifecycle call.
     */
    @SuppressLint("ValidFragment")
	private GroupDubbingFragment(String groupId) {
		this.groupId = groupId;
	}

    /**
     * The platform needs a public no-argument constructor to rebuild the fragment; groupId then
     * stays null until onCreateView restores it.
     */
    @SuppressLint("ValidFragment")
	public GroupDubbingFragment() {
	}
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// The key must match the one read in onCreateView.
    	if(groupId!=null) outState.putString("key_group_id", groupId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	if(groupId==null) groupId = savedInstanceState.getString("key_group_id");
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_group_dub, container, false);
        LinearLayout mainView = (LinearLayout) rootView.findViewById(R.id.contaner);
        groupDubAdapter = new GroupDubAdapter(getActivity());
        // The 10 here becomes the size argument of loadData.
        groupDubListHelper = new PullToRefreshListViewLayoutHelper2<DubbingArt>(getActivity(), groupDubAdapter, groupDubIHelper, 10);
        groupDubListHelper.getListView().setDivider(getResources().getDrawable(R.color.transparent));
        // The helper builds its own list view, which is added to fill the container.
        mainView.addView(groupDubListHelper.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return rootView;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	// The first load runs here because the helper only exists once onCreateView has finished.
    	groupDubListHelper.loadingFirstTime();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
    }
}
