/*
 * Adds a tappable footer to the web view screen that opens the course named by the launch intent.
 * createIntent packs the title, url and course_id extras. onCreate registers with the default
 * EventBus, reads course_id and adds the footer to mRootLayout. A footer tap posts
 * FZEventGoOCourse and starts FZOCourseActivity. Any FZEventGoStrategyWeb, delivered on the main
 * thread, closes this screen, and onDestroy unregisters from the bus.
 */
package refactor.business.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.event.FZEventGoOCourse;
import refactor.business.event.FZEventGoStrategyWeb;

public class FZStrategyWebViewActivity extends WebViewActivity {

    private View footerView;
    private String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Read once here and used only when the footer is tapped.
        courseId = getIntent().getStringExtra("course_id");
        initFooter();
    }

    /**
     * The extras "title" and "url" are read by WebViewActivity, and "course_id" by onCreate here.
     */
    public static Intent createIntent(Context context, String url, String title, String courseId) {
        Intent intent = new Intent(context, FZStrategyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("course_id", courseId);
        return intent;
    }

    private void initFooter() {
        // Inflated with attachToRoot false so mRootLayout's layout params apply, then added
        // explicitly below.
        footerView = LayoutInflater.from(this).inflate(R.layout.fz_view_strategy_webview_footer, mRootLayout, false);
        mRootLayout.addView(footerView);
        footerView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base screen still handles clicks on its own views before the footer check.
        super.onClick(v);
        if (v == footerView) {
            EventBus.getDefault().post(new FZEventGoOCourse());

            // A null or non-numeric course_id makes Long.parseLong throw NumberFormatException.
            startActivity(FZOCourseActivity.createIntent(this, Long.parseLong(courseId),false));
            return;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventGoStrategyWeb events) {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
