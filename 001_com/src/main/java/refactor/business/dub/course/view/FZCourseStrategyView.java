/*
 * Shows a paid strategy offer for a course. showStrategy decides whether the whole view, the
 * price-and-buy row or the see button is visible, and onClick either starts payment or opens the
 * strategy page in a web view. Every constructor casts the context to Activity, so the host
 * context must be one. bindViews must run before showStrategy, because the child fields are only
 * filled by binding. The course stored by showStrategy is what both click paths read.
 */
package refactor.business.dub.course.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import refactor.business.pay.FZPayActivity;
import refactor.common.login.FZLoginManager;

public class FZCourseStrategyView extends RelativeLayout {
    @Bind(R.id.strategy_info_buy_relative)
    public RelativeLayout strategy_info_buy_relative;
    @Bind(R.id.strategy_info_price)
    public TextView strategy_info_price;
    @Bind(R.id.strategy_info_buy)
    public TextView strategy_info_buy;
    @Bind(R.id.strategy_info_see)
    public TextView strategy_info_see;


    /**
     * Taken from the constructor's context and used to launch the pay and web screens.
     */
    private Activity activity;
    /**
     * Set only when showStrategy accepts a course; it stays null until then.
     */
    private Course course;

    public FZCourseStrategyView(Context context) {
        super(context);
        attachActivity(context);
    }

    public FZCourseStrategyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachActivity(context);
    }

    public FZCourseStrategyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachActivity(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZCourseStrategyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        attachActivity(context);
    }

    /**
     * The cast throws ClassCastException if the view is created with a context that is not an
     * Activity.
     */
    private void attachActivity(Context context) {
        this.activity = (Activity) context;
    }

    /**
     * Looks up the child views inside itemView rather than inside this view, so itemView must
     * contain the strategy ids.
     */
    public void bindViews(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public void showStrategy(Course course) {
        // Both a positive price and a non-null URL are required. A course with price 0 or no URL
        // hides the view and leaves the previously stored course unchanged.
        if (course.strate_price > 0 && course.strate_url != null) {
            this.course = course;

            setVisibility(VISIBLE);

            // A strate_isbuy greater than zero shows only the see button; otherwise the buy row
            // with the price is shown.
            if (course.strate_isbuy > 0) {
                strategy_info_buy_relative.setVisibility(GONE);
                strategy_info_see.setVisibility(VISIBLE);
            } else {
                strategy_info_buy_relative.setVisibility(VISIBLE);
                strategy_info_see.setVisibility(GONE);
                // Html.fromHtml returns styled text; the unit is appended to the markup string
                // before parsing so the bold and colour styling on the price number is kept.
                String tmp = "<b><font size=31 color='#f94427'>" + course.strate_price + "</font></b>";

                // For a price of 6, the shown text is the bold coloured number 6 followed by the
                // plain unit character.
                strategy_info_price.setText(
                        Html.fromHtml(tmp + "元")
                );
            }
        } else {
            setVisibility(GONE);
        }
    }

    @OnClick({R.id.strategy_info_buy, R.id.strategy_info_see})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.strategy_info_buy:
                // Guest users get no response from the buy button. Other users open the pay screen
                // with the course price and the id as a string, and the result comes back to the
                // activity under request code 100.
                if (!FZLoginManager.getInstance().isGuest()) {
                    activity.startActivityForResult(FZPayActivity.createIntent(activity,
                            getResources().getString(R.string.strategy_pay_title),
                            course.strate_price,
                            course.id + ""),
                            100);
                }
                break;

            case R.id.strategy_info_see:
                openStrategy();
                break;

            default:
                break;
        }
    }

    public void openStrategy() {
        // Reads course.strate_url, so it relies on showStrategy having stored a course first.
        activity.startActivity(WebViewActivity.createIntent(activity, course.strate_url, "配音攻略"));
    }
}
