/*
 * Hosts two subscription tabs, each a FZSubscribeFragment with a presenter of type 1 or type 2, in
 * a ViewPager synchronized with a top tab bar. Page swipes move the tab indicator and tab taps
 * move the pager. A play button reopens the last played audio course at its saved position, and
 * EventBus play events switch its icon. Views are bound and the bus is registered in onCreateView,
 * before setupTabs uses the bound views. Views are unbound in onDestroyView and the bus is
 * unregistered in onDestroy.
 */
package refactor.business.me.subscribe.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.imageloader.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZIntentCreator;
import refactor.business.audioPlay.FZAudioHistory;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.audioPlay.FZAudionPlayEvent;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.me.subscribe.presenter.FZSubscribePresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.baseUi.FZTopTabBar;

public class FZSubscribeHomeFragment extends FZBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131300703)
    FZTopTabBar topBar;
    @BindView(2131297450)
    ImageView imgPlay;
    @BindView(2131302898)
    ViewPager viewpager;

    /**
     * Only state 3 sets this flag to true, and the guard means repeated state-3 events do not
     * reset the same image.
     */
    boolean isPlaying;
    Unbinder unbinder;

    @OnClick({2131297373, 2131297450})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is reported to the Sensors tracker on both the patched path and the normal
        // path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41499, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case 2131297450:
                // Copies the album id, position and current duration from the last play history
                // into a detail object with isNeedSeek set to true, then opens the audio detail
                // screen with it.
                FZAudioHistory local = FZAudioPlayManager.getInstance().getLastPlay();
                FZFmCourseAudioDetail mFZFmCourseAudioDetail = new FZFmCourseAudioDetail();
                mFZFmCourseAudioDetail.fmCourseId = local.albumId;
                mFZFmCourseAudioDetail.position = local.position;
                mFZFmCourseAudioDetail.currentDuration = local.currentDuration;
                mFZFmCourseAudioDetail.isNeedSeek = true;
                startActivity(AptIntent.create(FZIntentCreator.class).fmCourseAudioDetailActivity(mActivity, mFZFmCourseAudioDetail));
                break;
            // The back view has no field. It is bound only for this click and simply forwards to
            // the activity's back handling.
            case 2131297373:
                mActivity.onBackPressed();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 41496, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        //创建视图
        View mView = inflater.inflate(2131493435, container, false);
        // The Unbinder is kept so onDestroyView can release the views bound here.
        unbinder = ButterKnife.bind(this, mView);
        // Registered per created view but unregistered only in onDestroy.
        EventBus.getDefault().register(this);
        // Must run after binding, because it uses viewpager and topBar.
        setupTabs();
        return mView;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41500, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // This is the only place the play button is made visible, when a last play record exists.
        if (FZAudioPlayManager.getInstance().getLastPlay() != null) {
            imgPlay.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZAudionPlayEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 41501, new Class[]{FZAudionPlayEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event != null) {
            switch (event.state) {
                case 3:
                    // State 3 sets one icon and marks the fragment as playing. States 0, 4, 5 and
                    // 9 mark it stopped and set the other icon. Any other state, and a null event,
                    // changes nothing.
                    if (!isPlaying) {
                        isPlaying = true;
                        imgPlay.setImageResource(2131233837);
                    }
                    break;
                case 0:
                case 4:
                case 5:
                case 9:
                    isPlaying = false;
                    // Clears any image load that ImageLoader has pending on the button before the
                    // fixed icon is set.
                    ImageLoader.getInstance().clear(imgPlay);
                    imgPlay.setImageResource(2131232475);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41497, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the bound view fields and click listeners. The EventBus registration stays until
        // onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void setupTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //准备数据源
        ArrayList<String> titles = new ArrayList<>();
        // Titles and fragments are added in the same order, so page 0 is type 1 and page 1 is type
        // 2.
        FZBaseFragmentAdapter adapter = new FZBaseFragmentAdapter(getChildFragmentManager());

        FZSubscribeFragment fmCourseFragment = new FZSubscribeFragment();
        titles.add("\u82f1\u8da3FM");
        // The presenter is not stored here. Only the fragment is handed to its constructor.
        new FZSubscribePresenter(fmCourseFragment, 1);
        adapter.addFragment(fmCourseFragment);

        FZSubscribeFragment videoCourseFragment = new FZSubscribeFragment();
        titles.add("\u82f1\u8da3TV");
        new FZSubscribePresenter(videoCourseFragment, 2);
        adapter.addFragment(videoCourseFragment);
        // The adapter is set before the tabs are added, and the two listeners below keep pager and
        // tab bar in step in both directions.
        viewpager.setAdapter(adapter);
        //设置切换监听
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onPageScrolled(int i, float v, int i1) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), new Float(v), new Integer(i1)}, this, changeQuickRedirect, false, 41503, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Scroll offsets are forwarded so the tab bar can follow the swipe while it is
                // still in progress.
                topBar.onPageScrolled(i, v, i1);
            }

            public void onPageSelected(int currentPosition) {
                if (PatchProxy.proxy(new Object[]{new Integer(currentPosition)}, this, changeQuickRedirect, false, 41504, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Swipes that settle on a page select the matching tab.
                topBar.selectTab(currentPosition);
            }

            public void onPageScrollStateChanged(int i) {
            }
        });
        //设置标签栏
        topBar.addTabs(titles, 20, 2131099735, 2131099714);

        topBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A tab tap moves the pager, and the resulting page selection then calls selectTab on
            // the bar.
            public void onTabChanged(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 41505, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                //点击回调
                viewpager.setCurrentItem(position);
            }
        });
    }

}
