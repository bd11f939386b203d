/*
 * Shows the results page after a day's new-word learning (type 1) or review (type 2), with type
 * read from the "type" intent extra. onCreate builds the data-bound layout, attaches observers to
 * NewWordsCompleteViewModel and then asks it to fetch data for that type. The view model publishes
 * a word list for the RecyclerView and a summary bean for the titles, counts and action button. A
 * tap on the action button dispatches on the label it currently shows, and page views and clicks
 * send analytics events.
 */
package refactor.business.nwords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.prilavex.peiyin.databinding.FragmentNewWordsCompleteBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.nwords.model.bean.FZNewWordsCompleteBean;
import refactor.common.utils.FZUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class NewWordsCompleteActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows use NewWordsCompleteVH; items are replaced only when the view model delivers a
     * non-empty list.
     */
    private CommonRecyclerAdapter<FZNewWordsCompleteBean.WordListBean> adapter;
    private FragmentNewWordsCompleteBinding binding;
    /**
     * 1 or 2 selects how the page is filled below; the default -1, or any other value, leaves the
     * texts from the layout unchanged.
     */
    private int type;
    private NewWordsCompleteViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42502, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.binding = FragmentNewWordsCompleteBinding.inflate(LayoutInflater.from(this));
        setContentView(this.binding.getRoot());
        SystemBarHelper.setStatusBarDarkMode(this);
        SystemBarHelper.immersiveStatusBar(this, 1.0f);
        SystemBarHelper.tintStatusBar(this, 0, 0.0f);
        this.viewModel = new ViewModelProvider(this).get(NewWordsCompleteViewModel.class);
        // -1 when the extra is absent; the same value is passed to the request API in fetchData.
        this.type = getIntent().getIntExtra("type", -1);
        this.binding.setClickListener(this);
        this.binding.setLifecycleOwner(this);
        // Both observers are registered before fetchData starts the request, and setupWordList
        // creates the adapter before the observer that uses it.
        setupWordList();
        setupCompleteObserver();
        this.viewModel.fetchData(this.type);
    }

    private void setupWordList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.adapter = new CommonRecyclerAdapter<FZNewWordsCompleteBean.WordListBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZNewWordsCompleteBean.WordListBean> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 42510, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new NewWordsCompleteVH();
            }
        };
        this.binding.wordsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.wordsRecyclerView.setAdapter(this.adapter);
        this.viewModel.wordListBeans.observe(this, list -> {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 42508, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // An empty list leaves the adapter's current items in place.
            if (FZUtils.isNotEmpty(list)) {
                this.adapter.setItems(list);
            }
        });
    }

    private void setupCompleteObserver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.viewModel.newWordsComplete.observe(this, bean -> {
            if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 42509, new Class[]{FZNewWordsCompleteBean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Type 1: the page status reflects is_config (1 is reported as the no-review-setting
            // status, any other value as the has-setting status), and the button text comes from
            // getReviewTip, which onClick later matches.
            if (this.type == 1) {
                trackPageBrowse("生词学习完成页", bean.getIs_config() == 1 ? "无复习设置" : "有复习设置");
                this.binding.titleText.setText("生词已经全部学习");
                this.binding.countText.setText(String.format("今日共学习%d个新词", new Object[]{Integer.valueOf(bean.getLearn_num())}));
                // The pending-review line appears only when review is configured and words remain.
                // With none left, the word list is hidden.
                if (bean.getUnfinish_num() > 0 && bean.getIs_config() == 1) {
                    // Otherwise scoreText keeps whatever the layout gave it.
                    this.binding.scoreText.setText(String.format("今日还有%d个待复习词汇，加油完成吧~", new Object[]{Integer.valueOf(bean.getUnfinish_num())}));
                }
                this.binding.timeText.setText(bean.getReviewTip());
                // This also requires is_config to be 1; for any other is_config value the
                // container's visibility is not touched.
                if (bean.getUnfinish_num() <= 0 && bean.getIs_config() == 1) {
                    this.binding.wordsContainer.setVisibility(View.GONE);
                }
            } else if (this.type == 2) {
                // Type 2: the button label is fixed, so onClick always resolves it to the learn
                // action.
                trackPageBrowse("生词复习词完成页", bean.getUnfinish_num() > 0 ? "有待学新词" : "无待学新词");
                this.binding.titleText.setText("今日生词已复习完成");
                this.binding.actionText.setText("今日复习生词");
                this.binding.countText.setText(String.format("今日共复习%d个新词", new Object[]{Integer.valueOf(bean.getLearn_num())}));
                this.binding.scoreText.setText(String.format("当前还剩%d个生词未学，加油哦~", new Object[]{Integer.valueOf(bean.getUnfinish_num())}));
                this.binding.timeText.setText("立即学习");
                // On the review page the word list is visible only while unlearned words remain.
                this.binding.wordsContainer.setVisibility(bean.getUnfinish_num() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Sends an app_page_browse event once for each summary bean delivered to the observer.
     */
    private void trackPageBrowse(String page, String pageStatus) {
        if (PatchProxy.proxy(new Object[]{page, pageStatus}, this, changeQuickRedirect, false, 42506, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_status", pageStatus);
        map.put("event_type", "浏览");
        map.put("page", page);
        FZSensorsTrack.trackEventMap("app_page_browse", map);
    }

    /**
     * Shared by the three button actions and the back button; elementsContent is the label of what
     * was tapped.
     */
    private void trackPageClick(String page, String pageStatus, String elementsContent) {
        if (PatchProxy.proxy(new Object[]{page, pageStatus, elementsContent}, this, changeQuickRedirect, false, 42507, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_status", pageStatus);
        map.put("event_type", "点击");
        map.put("page", page);
        map.put("elements_type", "按钮");
        map.put("elements_content", elementsContent);
        FZSensorsTrack.trackEventMap("app_page_click", map);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42505, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == this.binding.timeText) {
            // the button's action depends on the text it currently shows
            int action = -1;
            // Trimmed so surrounding whitespace in a server-supplied review tip does not prevent a
            // match.
            String text = this.binding.timeText.getText().toString().trim();
            int hashCode = text.hashCode();
            // The hash is compared first and equals confirms it, so only the three exact labels
            // map to 0, 1 or 2; any other label, including an unexpected review tip, leaves action
            // at -1 and the tap does nothing but the final click tracking.
            if (hashCode != 21325806) {
                if (hashCode != 699568547) {
                    if (hashCode == 957755330 && text.equals("立即学习")) {
                        action = 2;
                    }
                } else if (text.equals("复习设置")) {
                    action = 1;
                }
            } else if (text.equals("去复习")) {
                action = 0;
            }
            // Action 0 opens WordsLearnActivity with type 2 and action 2 with type 1; both pass an
            // empty string and null for the other arguments.
            if (action == 0) {
                trackPageClick("生词学习完成页", "无复习设置", "去复习");
                startActivity(WordsLearnActivity.createTypedWordsIntent(this, "", 2, null));
            } else if (action == 1) {
                trackPageClick("生词学习完成页", "有复习设置", "复习设置");
                startActivity(NewWordsSettingActivity.createIntent(this));
            } else if (action == 2) {
                trackPageClick("生词复习完成页", "有待学新词", "立即学习");
                startActivity(WordsLearnActivity.createTypedWordsIntent(this, "", 1, null));
            }
        } else if (v == this.binding.backImage) {
            // Back is tracked with the learning page name only for type 1; every other type,
            // including -1, reports the review page.
            String page = this.type == 1 ? "生词学习完成页" : "生词复习完成页";
            trackPageClick(page, "有待学新词", "返回");
            finish();
        }
        // Runs for every click, including taps that matched no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
