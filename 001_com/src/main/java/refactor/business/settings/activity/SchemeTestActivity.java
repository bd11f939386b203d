/*
 * A debug screen lists a fixed set of in-app link schemes and opens whichever row is tapped.
 * onCreate fills a ListView with the Item constants through a CommonAdapter whose rows are ItemVH
 * holders. Each ItemVH finds its title TextView in initView and writes the item's title in
 * bindItem, reached through bindData. A tap looks up the Item at that position and passes its url
 * string to FZWebViewActivity.intentForUrl, then starts the result. Each method with a PatchProxy
 * check returns early when a patch reports that it handled the call.
 */
package refactor.business.settings.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.Arrays;

import refactor.business.webview.ui.FZWebViewActivity;

public class SchemeTestActivity extends Activity {

    /**
     * Handed to each PatchProxy.proxy call in this class, whose isSupported result decides whether
     * the method body below it runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView listView;
    private CommonAdapter<Item> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch supports this call it replaces the whole body, so super.onCreate, the
        // layout and the list setup are all skipped as well.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45068, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493015);
        // The layout set on the previous line must contain a ListView with id list_view, or the
        // setAdapter call below fails on null.
        listView = (ListView) findViewById(R.id.list_view);
        // Arrays.asList over Item.values() gives a fixed-size list in enum declaration order, so
        // row positions follow the constants: S1 is at position 0, S2 at 1, and so on.
        adapter = new CommonAdapter<Item>(Arrays.asList(Item.values())) {
            @Override
            public BaseViewHolder<Item> createViewHolder(int pos) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 45070, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                // A patch may supply its own holder; otherwise every row gets a fresh ItemVH.
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                return new ItemVH();
            }
        };
        listView.setAdapter(adapter);
        // The list-click tracking call runs on every exit path: the patched return, the null-item
        // return and the normal launch.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 45069, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            Item item = adapter.getItem(position);
            // A null item ends the click without opening anything.
            if (item == null) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }

            // The scheme string is passed as it stands, with no encoding or checks, to
            // intentForUrl, and start() on the returned value launches it from this activity.
            FZWebViewActivity.intentForUrl(SchemeTestActivity.this, item.url).start();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /**
     * Row holder for the scheme list; initView has to run before bindItem, because bindItem writes
     * to titleView, which initView assigns.
     */
    public static class ItemVH extends BaseViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView titleView;

        ItemVH() {
        }

        @Override
        public void bindData(Object data, int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 45075, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The cast holds because this holder is only created by the adapter above, whose data
            // is built from Item.values().
            bindItem((Item) data, position);
        }

        @Override
        public void initView(View itemView) {
            if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 45073, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }

        public void bindItem(Item item, int position) {
            if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 45074, new Class[]{Item.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Only the title is shown; the url stays hidden until the row is tapped.
            titleView.setText(item.title);
        }

        @Override
        public int getLayoutId() {
            return 2131494053;
        }
    }


    /**
     * Each constant pairs a display title with the scheme url opened on tap, and the constant
     * order is the row order. Many urls carry sample query values such as an id of 1. S18, S48 and
     * S54 hold the same url, so those rows open the same target.
     */
    public enum Item {

        S1("跳转课程播放页面", "englishtalk://play_course?couserId=1&freeScore=0\""),
        S2("跳转专辑课程列表页面", "englishtalk://play_album_course?couserId=1&albumId=1&level=1\n"),
        S3("跳转他人主页页面", "englishtalk://goto_sapce?uid=1231232&nickname=haha"),
        S4("跳转他人配音播放页面/配完音作品视频", "englishtalk://play_dubbing_art?dubbingArtId=11"),
        S5("跳转到外教主页", "englishtalk://foreign_teacher?tch_id=1"),
        S6("跳转到高手秀场", "englishtalk://best_dubbing_show"),
        S7("跳转到专辑详情", "englishtalk://goto_album?albumId=1"),
        S8("跳转到外教课程详情", "englishtalk://goto_lesson?lessonId=1"),
        S9("跳转到专辑攻略详情", "englishtalk://goto_album_strate?albumId=1"),
        S10("跳转到自建大赛详情", "englishtalk://dubmatch_detail?contestId=1"),
        S11("跳转到专辑课程列表", "englishtalk://album_list?cateId=1&type=album&title=动画工厂"),
        S12("音频和攻略更多列表", "englishtalk://audio_lesson?cid={1,2}&cateId={}"),
        S13("音频和攻略详情", "englishtalk://audio_lesson_detail?id=1&lessonId=2"),
        S14("TV（录播课）列表", "englishtalk://record_list?cateId={}"),
        S15("英趣TV(录播课)视频详情", "englishtalk://record_detail?id=1&videoId=2"),
        S16("专栏详情", "englishtalk://weeklyColumn_detail?id=1"),
        S17("跳转到1v1外教列表", "englishtalk://foreign_teacher_list"),
        S18("无无无无无无无", "englishtalk://light_course?course_id=1"),
        S19("TV（录播课）全部集数(已经废弃)", "englishtalk://record_video_list?id=1"),
        S20("跳转到充值界面", "englishtalk://deposit"),
        S21("跳转到生日详情", "englishtalk://birthday_detail?id=1"),
        S22("跳转到vip购买", "englishtalk://vipbuy"),
        S23("跳转有赞商城", "englishtalk://youzan_shop"),
        S24("跳转学习计划首页", "englishtalk://study_plan"),
        S25("趣学live", "englishtalk://fun_live"),
        S26("跳转点读", "englishtalk://click_read"),
        S27("跳转先声模考（代码里都没有）", "englishtalk://module_test"),
        S28(" 趣学live购买页", "englishtalk://libutv_buy"),
        S29("唤起app跳转webview网页", "englishtalk://webview?url=https://www.baidu.com"),
        S30("跳转自建大赛奖状", "englishtalk://matchSelf?uid=30&matchId=1&groupId=1"),
        S31("跳转学习模块", "englishtalk://study_index"),
        S32("跳转app首页", "englishtalk://home_index"),
        S33("跳转圈子首页", "englishtalk://group_index"),
        S34("跳转我", "englishtalk://user_index"),
        S35("学习报告", "englishtalk://study_report"),
        S36("通用支付", "englishtalk://common_pay?type=1&id=1"),
        S37(" 跳转abctime 绘本页", "englishtalk://sylanix_book"),
        S38("跳转会员主页", "englishtalk://vip_index"),
        S39("跳转会员上新速递", "englishtalk://vip_new_album"),
        S40("跳转会员专享列表页（代码里没有）", "englishtalk://vip_album?class_id=4&nature_id=1"),
        S41("跳转会员配音讲解列表", "englishtalk://vip_audio_strate?class_id=1"),
        S42("跳转会员付费专辑列表", "englishtalk://vip_pay_album?bag_id=1"),
        S43("跳转会员svip精选免费课", "englishtalk://vip_svip_content?type=1"),
        S44("跳转精选教材列表", "englishtalk://seleted_album"),
        S45("跳转会员中心", "englishtalk://vip_center?type=vip"),
        S47("abctime购买", "englishtalk://sylanix_buy?id=1"),
        S48(" 跳转主线课", "englishtalk://light_course?course_id=1"),
        S49(" 系列课程详情列表", "englishtalk://series_detail?id=1&title=标题"),
        S50("跳转资料修改页面", "englishtalk://edit_account_page"),
        S51("跳首页-关注", "englishtalk://index_follow"),
        S52("跳我的配音", "englishtalk://my_dubbing"),
        S53("跳同步课暑假英语培优计划", "englishtalk://english_training_program?cate_id=1&id=13&title=同步课"),
        S54("跳转轻课", "englishtalk://light_course?course_id=1"),
        S55("跳转打卡和任务中心", "englishtalk://task_center"),

        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Shown as the row text by ItemVH.bindItem; the outer and nested classes can read this
         * private field directly.
         */
        private String title;
        /**
         * Read by the click listener in onCreate and passed to the web view activity.
         */
        private String url;

        Item(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }

}
