package com.prilavex.peiyin.im.view.imgroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvonor.publicutils.ViewUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.StatisticsAgent;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.dubHome.MainActivity;
import com.prilavex.peiyin.group.GroupBindingDialog;
import com.prilavex.peiyin.group.groupCreating.GroupNameActivity;
import com.prilavex.peiyin.group.groupCreating.GroupTempBean;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.ApiClient;
import com.prilavex.peiyin.task.BaseTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.common.login.LoginHelper;
import refactor.common.utils.StatusBarUtils;

/**
 * Hosts two pages, group search at index 0 and my groups at index 1, in a ViewPager whose pages
 * are the two child containers from the layout, moved in on first resume. Both child fragments are
 * added to those containers once, in initFragments.
 */
public class AllGroupFragment extends BaseFragment implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener, MyGroupFragment.ConversationsListener {
    private List<Fragment> fragments;
    private GroupSearchFragment groupSearchFragment;
    private MyGroupFragment myGroupFragment;
    @Bind(R.id.container)
    ViewGroup vContainerFather;
    @Bind(R.id.container_find_group)View vContainerFindGroup;
    @Bind(R.id.container_my_group)View vContainerMyGroup;
    @Bind(value = R.id.viewpager)
    ViewPager mPager;
    @Bind(value = R.id.img_line)
    ImageView imgLine;
    @Bind(value = R.id.tv_find_group)
    TextView tvFindGroup;
    @Bind(value = R.id.tv_my_group)
    TextView tvMyGroup;
    @Bind(value = R.id.create_group)
    TextView tvCreateGroup;

    private List<View> tabViews;
    private GroupPagerAdapter adapter;

    private int lineOffset;
    private int tabWidth;

    @Bind(R.id.layout_root)View layoutPopRoot;
    @Bind(R.id.img_point)ImageView imgPoint;

    private Context context;

    private boolean resumed;
    private int unreadCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Registered here and unregistered in onDestroy, so JumpEvent can arrive while there is no
        // view; setCurrentPage then relies on mPager still being bound.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_group_home_wrapper, container, false);
        ButterKnife.bind(this, contentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 状态栏占位
            View view_hold = contentView.findViewById(R.id.view_hold);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_hold.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight((Context) activity);
            view_hold.setLayoutParams(layoutParams);
            view_hold.setVisibility(View.VISIBLE);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mPager is null before binding and after unbind, and fragments is only filled in
        // initViews, so the check guards both fields. Only the page being shown gets the hint.
        if (mPager != null) fragments.get(mPager.getCurrentItem()).setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, so later callbacks such as setPointVisible must
        // null-check before touching them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViewPager(View view) {
        initFragments();
        tabViews = new ArrayList<>();
        adapter = new GroupPagerAdapter(tabViews);
        mPager.setAdapter(adapter);
        mPager.setOnPageChangeListener(new PageChangeListener());
    }

    private void initFragments() {
        groupSearchFragment = new GroupSearchFragment();
        myGroupFragment = new MyGroupFragment();
        myGroupFragment.setConversationsListener(this);
        fragments = new ArrayList<Fragment>();
        fragments.add(groupSearchFragment);
        fragments.add(myGroupFragment);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Index 0 goes to the find-group container and index 1 to the my-group container. This
        // order must match the tab indices used by onClick, updateTabColors and the adapter.
        fragmentTransaction.add(R.id.container_find_group, fragments.get(0));
        fragmentTransaction.add(R.id.container_my_group, fragments.get(1));
        fragmentTransaction.commit();
    }

    private void refreshPages() {
        // The containers start inside the layout's container; a view can have only one parent, so
        // each is detached before the pager adds it. This runs only once, guarded by resumed in
        // onResume, because a second call would add duplicate entries to tabViews.
        vContainerFather.removeView(vContainerFindGroup);
        vContainerFather.removeView(vContainerMyGroup);
        tabViews.add(vContainerFindGroup);
        tabViews.add(vContainerMyGroup);
        if (adapter != null) {
            // Both branches do the same thing, so the conversation list does not change how the
            // pager refreshes.
            if (conversations != null && conversations.size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private List<GroupImConversation> conversations;

    @Override
    public void setConversations(List<GroupImConversation> conversations) {
        this.conversations = conversations;
    }

    /**
     * The pages are fixed views held in the shared tabViews list, so getCount stays 0 until
     * refreshPages fills it. saveState returns null, so the page views are not saved or restored.
     */
    public class GroupPagerAdapter extends PagerAdapter {

        public List<View> views;

        public GroupPagerAdapter(List<View> views) {
            super();
            this.views = views;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));// 删除页卡
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return views.size();// 返回页卡的数量
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);// 添加页卡
            return views.get(position);// 返回页卡
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == (arg1);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    private void updateTabColors(int index) {
        if (index == 0) {
            tvFindGroup
                    .setTextColor(getResources().getColor(R.color.c1));
            tvMyGroup
                    .setTextColor(getResources().getColor(R.color.c5));
        } else {
            tvMyGroup
                    .setTextColor(getResources().getColor(R.color.c1));
            tvFindGroup
                    .setTextColor(getResources().getColor(R.color.c5));
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        private int tabStep;

        public PageChangeListener() {
            // Computed once, at construction, so initIndicator must run before initViewPager. With
            // lineOffset 0 and a 1080 px screen, tabStep is 540, and the line moves from 0 to 540
            // for page 1.
            tabStep = lineOffset * 2 + tabWidth;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // The animation starts from the previous index, so currentIndex must be updated only
            // after it is built. setFillAfter keeps the line at the new tab.
            Animation animation = new TranslateAnimation(tabStep * currentIndex, tabStep * position, 0, 0);
            currentIndex = position;
            animation.setFillAfter(true);
            animation.setDuration(200);
            imgLine.startAnimation(animation);
            updateTabColors(position);
            fragments.get(position).setUserVisibleHint(true);
            // Set on every selection, including ones caused by setCurrentPage, so a JumpEvent only
            // takes effect until some page has been selected.
            pageSelectedByUser = true;
        }
    }

    private void initViews(View v) {
        // Replaces the bound create_group view with the one inside the title bar include, which is
        // the one that gets the listener.
        tvCreateGroup = (TextView) v.findViewById(R.id.include_titlebar).findViewById(R.id.create_group);
        tvCreateGroup.setOnClickListener(this);
        initIndicator();
        initViewPager(v);
        tvFindGroup.setOnClickListener(this);
        tvMyGroup.setOnClickListener(this);
    }

    private void initIndicator() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Two tabs, so each takes half the screen width and the line is one tab wide.
        tabWidth = dm.widthPixels / 2;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgLine.getLayoutParams();
        params.width = tabWidth;
        lineOffset = 0;
        Matrix matrix = new Matrix();
        matrix.postTranslate(lineOffset, 0);
        imgLine.setImageMatrix(matrix);
    }

    /**
     * viewpager当前索引
     */
    private int currentIndex = 0;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    @Override
    public void onClick(View view) {
        // Drops rapid repeat taps for all three buttons.
        if (ViewUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_find_group:
                mPager.setCurrentItem(0);
                break;
            case R.id.tv_my_group:
                mPager.setCurrentItem(1);
                break;
            case R.id.create_group:
                showCreateGroupPopup();
                break;
        }
    }

    private void showCreateGroupPopup() {
        layoutPopRoot.setVisibility(View.VISIBLE);
        // The listener is set again each time the popup opens; this replaces the previous one.
        // Tapping the popup root outside the item closes it.
        layoutPopRoot.findViewById(R.id.tv_create_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ViewUtils.isFastClick())return;
                // Guests skip the server check, but the event is still logged and the popup still
                // closes.
                if (!LoginHelper.getInstance().isGuest()) {
                    new CreateGroupTask(context).execute();
                }
                StatisticsAgent.onEvent("group_creategroup");
                layoutPopRoot.setVisibility(View.GONE);
            }
        });
        layoutPopRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutPopRoot.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (myGroupFragment != null) {
            // Forwarded by hand to the my-groups child so it receives results that arrive at this
            // fragment.
            myGroupFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public class CreateGroupTask extends BaseTask<Result> {
        private GroupTempBean groupTemp;
        protected CreateGroupTask(Context context1) {
            super(context1);
        }

        @Override
        protected Result doInBackground() throws Exception {
            return fetchGroupStatus();
        }

        @Override
        protected void onPostExecute(Result result) {
            handleResult(result);
        }

        protected Result fetchGroupStatus() throws Exception {
            return ApiClient.getInstance().checkGroupCreatable();
        }

        protected void handleResult(Result result) {
            handleGroupResult(result, activity);
        }

        /**
         * Returns true only when status is 1 and the name screen opens. Status 101 opens the
         * binding dialog. Any other status shows result.msg, and a null result does nothing; both
         * of these return false. groupTemp is never assigned here, so the intent without it is
         * used.
         */
        public boolean handleGroupResult(Result result, Context context) {
            boolean startResult = true;
            if (result != null) {
                if (result.status == 1) {
                    if (groupTemp != null) {
                        context.startActivity(GroupNameActivity.createIntent(context, groupTemp));
                    } else {
                        context.startActivity(GroupNameActivity.createIntent(context));
                    }
                } else if (result.status == 101) { //未绑定
                    context.startActivity(GroupBindingDialog.createIntent(context));
                    startResult = false;
                } else {
                    ToastUtils.show(context, result.msg);
                    startResult = false;
                }
            } else {
                startResult = false;
            }
            return startResult;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host is MainActivity; any other host throws ClassCastException.
        setPointVisible(((MainActivity) getActivity()).getUnreadCount() != 0);
        if (!resumed) {
            refreshPages();
            resumed = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Unlike onResume, this also counts this fragment's own unreadCount.
            setPointVisible(((MainActivity) getActivity()).getUnreadCount() != 0 || unreadCount != 0);
        }
    }

    public void setPointVisible(boolean visible) {
        if (imgPoint != null)
            imgPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCurrentPage(int page) {
        mPager.setCurrentItem(page);
    }

    private boolean pageSelectedByUser;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpEvent(JumpEvent e) {
        //如果用户已经选择了页面 则不做跳转
        if (!pageSelectedByUser)setCurrentPage(e.page);
    }

    public static class JumpEvent {
        public int page;

        public JumpEvent(int page) {
            this.page = page;
        }
    }
}
