/*
 * View holder for the home screen's horizontal channel strip. b(view) builds the layout manager
 * and the adapter once and registers a click handler that opens a screen chosen by each channel's
 * module string. a(data, position) then attaches both to mRvChannel and hands over data.channel,
 * so b must run before any bind. a() supplies the item layout.
 */
package refactor.business.main.view.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.e_2;

import refactor.business.FZIntentCreator;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.courseFilter.activity.FZCourseNatureActivity;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.me.activity.FZActivitiesActivity;

public class FZHomeChannelVH extends refactor.common.baseUi.a_2<FZHomeWrapper> {

    @Bind(R.id.rv_channel)
    RecyclerView mRvChannel;

    /**
     * Created once in b and reused on every bind, so rebinding does not rebuild them.
     */
    private LinearLayoutManager layoutManager;
    private com.f.a.c<FZHomeWrapper.Channel> adapter;
    private FZIntentCreator intentCreator;
    private int pageFrom;

    @Override
    public void b(View view) {
        super.b(view);
        layoutManager = new LinearLayoutManager(a, LinearLayoutManager.HORIZONTAL, false);
        adapter = new com.f.a.c<FZHomeWrapper.Channel>() {
            @Override
            public com.f.a.a_2<FZHomeWrapper.Channel> b(int type) {
                return new FZHomeChannelItemVH();
            }
        };
        adapter.a(new com.f.a.c.a_2() {
            @Override
            public void a(View view, int position) {
                // Finds the clicked Channel by position and branches on its module. A module with
                // no matching case does nothing.
                FZHomeWrapper.Channel item = adapter.c(position);
                switch (item.module) {
                    case "show_top":
                        a.startActivity(intentCreator.rankActivity(a));
                        e_2.a("home_rankings");
                        break;
                    case "activity":
                        a.startActivity(FZActivitiesActivity.a(a));
                        e_2.a("home_activities");
                        break;
                    case "vip_index":
                        e_2.a("home_VIP");
                        a.startActivity(intentCreator.VipDivisionActivity(a, item.title));
                        break;
                    case "sign":
                        e_2.a("home_sign_in");
                        // Logs the event first, then opens the sign-in screen only when
                        // refactor.common.login.a_2.a().i() returns false.
                        if (!refactor.common.login.a_2.a().i()) {
                            a.startActivity(intentCreator.signInActivity(a));
                        }
                        break;
                    case "h5entrance":
                        a.startActivity(intentCreator.webViewActivity(a, item.url, ""));
                        break;
                    case "cate":
                        a.startActivity(FZCourseNatureActivity.a(a));
                        e_2.a("home_videoclassfy");
                        break;
                    // "course" and "album" open the same filter screen and pass item.module so it
                    // can tell them apart; pageFrom goes in as a decimal string, so 3 becomes "3".
                    case "course":
                        a.startActivity(FZCourseFilterActivity.a(a, item.title, item.id, item.module, pageFrom + ""));
                        break;
                    case "album":
                        a.startActivity(FZCourseFilterActivity.a(a, item.title, item.id, item.module, pageFrom + ""));
                        break;
                    case "my_album":
                        // Passes false as the last argument of bookManageActivity.
                        a.startActivity(intentCreator.bookManageActivity(a, item.title, item.id, item.module, false));
                        break;
                }

            }
        });
    }

    @Override
    public void a(FZHomeWrapper data, int position) {
        // Sets the layout manager and adapter again on each bind before replacing the adapter's
        // items with data.channel.
        mRvChannel.setLayoutManager(layoutManager);
        mRvChannel.setAdapter(adapter);
        adapter.a(data.channel);
    }

    @Override
    public int a() {
        return R.layout.fz_item_home_channel;
    }

}
