/*
 * Binds the header row of an audio page from the FZFmAudioHeader given to the constructor; the
 * data argument of bindData is never read. When isSubscribed is true, only the sold-out layout is
 * revealed. Otherwise the row shows or hides a web view loaded from audioId, wires the more and
 * go-dub buttons, and inflates one recommended-course row per course into a linear layout. The
 * suggestLoaded flag stops that inflation from running more than once per holder. initView has to
 * run before bindData, because it creates the inflater those rows need.
 */
package refactor.business.learn.view.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;

import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;

import refactor.business.FZIntentCreator;
import refactor.business.learn.model.bean.FZFmAudioHeader;
import refactor.business.learn.model.bean.FZFmRecommendCourse;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.webView.FZWebView;
import refactor.common.utils.FZViewUtils;

public class FZFmAudioHeaderVH extends FZBaseViewHolder<FZFmAudioHeader> {

    @BindView(R.id.layout_sold_out)
    FrameLayout mLayoutSoldOut;
    @BindView(R.id.webview)
    FZWebView mWebView;
    @BindView(R.id.view_webview_line)
    View mViewWebViewLine;
    @BindView(R.id.layout_title_suggest)
    View mLayoutTitleSuggest;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.tv_go_dub)
    TextView mTvGoDub;
    @BindView(R.id.tv_more)
    TextView mTvMore;

    private LayoutInflater inflater;
    /**
     * Read by bindData in place of its data argument; when it is null, bindData leaves every view
     * untouched.
     */
    private FZFmAudioHeader header;

    public FZFmAudioHeaderVH(FZFmAudioHeader header) {
        this.header = header;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Built from the base class's context; bindData uses it only to inflate the
        // recommended-course rows.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getLayoutId() {
        return 2131493508;
    }

    @Override
    public void bindData(FZFmAudioHeader data, int position) {
        if (header != null) {
            // A subscribed header only reveals the sold-out layout; the web view, buttons and
            // suggestions are not set up in this branch.
            if (header.isSubscribed) {
                mLayoutSoldOut.setVisibility(View.VISIBLE);
            } else {
                // The web view shows only with a non-empty audioId and isCollected set; audioId
                // itself is the address handed to loadUrl.
                if (!TextUtils.isEmpty(header.audioId) && header.isCollected) {
                    mViewWebViewLine.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.VISIBLE);
                    mWebView.setNeedResetHeight(true);
                    mWebView.loadUrl(header.audioId);
                } else {
                    mWebView.setVisibility(View.GONE);
                    mViewWebViewLine.setVisibility(View.GONE);
                }

                // Tapping more opens the recommendation list screen, passing subTitle.
                FZViewUtils.bindClickListener(mTvMore, v -> {
                    context.startActivity(AptIntent.create(FZIntentCreator.class)
                            .fmRecommendListActivity(context, header.subTitle));
                });

                // Only a title of exactly "0" hides the go-dub button; any other value, null
                // included, shows it, since "0".equals(null) is false.
                if (!"0".equals(header.title)) {
                    mTvGoDub.setVisibility(View.VISIBLE);
                    mTvGoDub.setOnClickListener(v -> {
                        // The dub service is looked up by router path on each click; if the lookup
                        // returns null, the click does nothing.
                        DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                        if (service != null) {
                            service.openDubCategory(header.title);
                        }
                    });
                } else {
                    mTvGoDub.setVisibility(View.GONE);
                }

                // The flag is set before the loop and never reset, so rows are added at most once
                // per holder. A null or empty list leaves it false, so a later bind can still add
                // them.
                if (!suggestLoaded) {
                    if (header.recommendCourses != null && !header.recommendCourses.isEmpty()) {
                        mLayoutTitleSuggest.setVisibility(View.VISIBLE);
                        suggestLoaded = true;
                        for (FZFmRecommendCourse course : header.recommendCourses) {
                            FZFmRecommendCourseVH holder = new FZFmRecommendCourseVH();
                            // Inflated with mLayoutContent as parent for layout params but not
                            // attached, then added explicitly two lines below.
                            holder.attach(inflater.inflate(holder.getLayoutId(), mLayoutContent, false));
                            // indexOf returns the first equal element, so repeated courses share a
                            // position: a list [a, b, a] binds positions 0, 1, 0.
                            holder.bindData(course, header.recommendCourses.indexOf(course));
                            mLayoutContent.addView(holder.getItemView());
                            // Each row's click captures its own course and opens the detail screen
                            // for that course's id.
                            FZViewUtils.bindClickListener(holder.getItemView(), v -> {
                                context.startActivity(AptIntent.create(FZIntentCreator.class)
                                        .fmCourseDetailActivity(context, course.id));
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * A plain instance field despite its place after bindData; it starts false for each new
     * holder.
     */
    private boolean suggestLoaded;
}
