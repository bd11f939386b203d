/*
 * Shows and edits the new-words settings screen: the presenter loads saved settings, and showEmpty
 * copies them into a four-button radio group (add-word mode 0..3), two check boxes and four count
 * labels worth 5, 10, 15 and 20. Tapping a count label restyles all four through resetWordViews
 * and setWordStyle and stores its count in wordCount, while the radio listener keeps addWordMode
 * in step with the checked button. Tapping tv_setting turns the two check boxes into 0/1 flags and
 * passes them, with addWordMode and wordCount, to the presenter's submitResult. Most methods first
 * offer the call to PatchProxy and return at once when it reports isSupported.
 */
package refactor.business.nwords;

import com.prilavex.peiyin.R;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.common.ui.LinearGradientFontSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.nwords.contract.FZNewWordsContract;
import refactor.business.nwords.model.bean.FZNewWordsSettingBean;
import refactor.business.nwords.model.bean.FZNewWordsStatisticalBean;
import refactor.common.base.FZBaseFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Of the contract's view callbacks, only showEmpty does any work here; setLoadMoreEnabled,
 * showError, showList, showLoading, hideLoading and showStatistics have empty bodies.
 */
public class NewWordsSettingFragment extends FZBaseFragment<FZNewWordsContract.Presenter>
        implements FZNewWordsContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding it again after that throws.
     */
    Unbinder unbinder;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_mid)
    RadioButton rbMid;
    @BindView(R.id.rb_high)
    RadioButton rbHigh;
    @BindView(R.id.rb_add_word)
    RadioGroup rbAddWord;
    @BindView(R.id.cb_count)
    CheckBox cbCount;
    @BindView(R.id.cb_score)
    CheckBox cbScore;
    @BindView(R.id.tv_word_one)
    TextView tvWordOne;
    @BindView(R.id.tv_word_two)
    TextView tvWordTwo;
    @BindView(R.id.tv_word_three)
    TextView tvWordThree;
    @BindView(R.id.tv_word_four)
    TextView tvWordFour;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    /**
     * The count sent on submit; it stays 0 until a label is tapped or loaded settings carry
     * reviews of 5, 10, 15 or 20.
     */
    private int wordCount;
    /**
     * Set only by the radio listener: rb_no gives 0, rb_all 1, rb_mid 2, rb_high 3; it stays 0
     * while no button has reported a check.
     */
    private int addWordMode;
    /**
     * Holds a radio button's view id, or -1 for none; showEmpty skips the radio update while it is
     * -1.
     */
    private int checkedId = -1;
    /**
     * Copied from the loaded settings and used in showEmpty to choose which count label to
     * highlight.
     */
    private int reviews;

    /**
     * Holds the four count labels in the order 5, 10, 15, 20; it is filled in onCreateView after
     * binding.
     */
    private List<TextView> wordViews = new ArrayList<>();

    /**
     * Gives every label the unselected style, so a following setWordStyle(..., true) leaves
     * exactly one label highlighted; with an empty list it does nothing.
     */
    private void resetWordViews(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNotEmpty(wordViews)) {
            for (int i = 0; i < wordViews.size(); i++) {
                setWordStyle(wordViews.get(i), false);
            }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 42544, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_new_words_setting, container, false);
        // Binding must come before anything below, because the fields it fills are null until
        // then.
        unbinder = ButterKnife.bind(this, view);
        mPresenter.loadSettings();
        // Label order matches the counts 5, 10, 15 and 20 that onViewClicked and showEmpty assign.
        wordViews.add(tvWordOne);
        wordViews.add(tvWordTwo);
        wordViews.add(tvWordThree);
        wordViews.add(tvWordFour);
        // Translates the checked button into addWordMode; the analytics helper records the radio
        // change on both the PatchProxy path and the normal path.
        rbAddWord.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (PatchProxy.proxy(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 42553, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    return;
                }

                // Stored on the fragment so showEmpty can re-apply it when settings are null; an
                // id matching no case leaves addWordMode as it was.
                NewWordsSettingFragment.this.checkedId = checkedId;
                switch (checkedId){
                    case R.id.rb_no:
                        addWordMode = 0;
                        break;
                    case R.id.rb_mid:
                        addWordMode = 2;
                        break;
                    case R.id.rb_high:
                        addWordMode = 3;
                        break;
                    case R.id.rb_all:
                        addWordMode = 1;
                        break;
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        // Starts with all four labels in the unselected style.
        resetWordViews();
        trackPageBrowse();
        return view;
    }

    private void trackPageBrowse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42552, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends an app_page_browse event with the page name, the event type and an empty
        // page_status.
        Map<String, Object> map = new HashMap<>();
        map.put("page", "生词本设置页");
        map.put("event_type", "浏览");
        map.put("page_status", "");
        FZSensorsTrack.trackEventMap("app_page_browse", map);
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 42545, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42543, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42546, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void setLoadMoreEnabled(boolean state) {

    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42548, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Settings may be null; then only the checkedId and reviews already held are re-applied
        // below.
        FZNewWordsSettingBean bean = mPresenter.getSettings();
        if (bean != null) {
            // score_low_add is read as the 0..3 mode and turned into the matching button's view
            // id.
            checkedId = modeToViewId(bean.score_low_add);
            reviews = bean.reviews;
            // Only a value of exactly 1 checks the box; any other value unchecks it.
            cbCount.setChecked(bean.read_grasp == 1);
            cbScore.setChecked(bean.score_high_grasp == 1);
        }
        // Example: score_low_add 2 becomes rb_mid's id, so rb_mid is checked and the other three
        // are cleared; an unknown mode gives -1 and leaves the buttons untouched.
        if(checkedId > -1){
            // RadioGroup.check reports a change to any listener already attached, which is how
            // addWordMode follows the loaded mode.
            rbAddWord.check(checkedId);
            rbNo.setChecked(checkedId == R.id.rb_no);
            rbAll.setChecked(checkedId == R.id.rb_all);
            rbMid.setChecked(checkedId == R.id.rb_mid);
            rbHigh.setChecked(checkedId == R.id.rb_high);
        }
        // Maps reviews to a label and a count, e.g. 15 highlights the third label and sets
        // wordCount to 15; any other value leaves both as they were.
        switch (reviews){
            case 5:
                resetWordViews();
                setWordStyle(tvWordOne, true);
                wordCount = 5;
                break;
            case 10:
                resetWordViews();
                setWordStyle(tvWordTwo, true);
                wordCount = 10;
                break;
            case 15:
                resetWordViews();
                setWordStyle(tvWordThree, true);
                wordCount = 15;
                break;
            case 20:
                resetWordViews();
                setWordStyle(tvWordFour, true);
                wordCount = 20;
                break;
        }
    }

    @Override
    public void showError() {

    }

    /**
     * Inverse of the listener's mapping in onCreateView, so the two must change together; any mode
     * outside 0..3 yields -1, which showEmpty treats as no selection.
     */
    private int modeToViewId(int mode) {
        switch (mode) {
            case 0:
                return R.id.rb_no;
            case 1:
                return R.id.rb_all;
            case 2:
                return R.id.rb_mid;
            case 3:
                return R.id.rb_high;
            default:
                return -1;
        }
    }


    @Override
    public void showList(boolean isHasMore) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42547, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Drops the view references held by the binding; this runs once per created view, because
        // a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void showStatistics(FZNewWordsStatisticalBean bean) {

    }

    /**
     * Reached through the debouncing listeners that the generated binding attaches to these five
     * views.
     */
    @OnClick({R.id.tv_word_one, R.id.tv_word_two, R.id.tv_word_three, R.id.tv_word_four, R.id.tv_setting})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42551, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stays 0 except in the tv_setting branch, where it takes the score box's state.
        int grasp = 0;
        switch (view.getId()) {
            case R.id.tv_word_one:
                resetWordViews();
                setWordStyle(tvWordOne, true);
                wordCount = 5;
                break;
            case R.id.tv_word_two:
                resetWordViews();
                setWordStyle(tvWordTwo, true);
                wordCount = 10;
                break;
            case R.id.tv_word_three:
                resetWordViews();
                setWordStyle(tvWordThree, true);
                wordCount = 15;
                break;
            case R.id.tv_word_four:
                resetWordViews();
                setWordStyle(tvWordFour, true);
                wordCount = 20;
                break;
            case R.id.tv_setting:
                // Example: count box checked, score box unchecked, rb_mid checked and the second
                // label chosen gives submitResult(1, 2, 0, 10).
                int readGrasp = cbCount.isChecked() ? 1 : 0;
                grasp = cbScore.isChecked() ? 1 : 0;
                mPresenter.submitResult(readGrasp, addWordMode, grasp, wordCount);
                break;
        }
    }

    /**
     * numCanClick true applies the selected look; false applies the unselected look.
     */
    private void setWordStyle(TextView tv, boolean numCanClick){
        if (PatchProxy.proxy(new Object[]{tv, new Byte(numCanClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 42550, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if(numCanClick){
            // Rounded 40dp background with a gradient at angle 0 between the two given colours.
            Drawable bkg = new DrawableCreator.Builder()
                    .setCornersRadius(FZUtils.dpToPx(mActivity, 40))
                    .setGradientAngle(0)
                    .setGradientColor(Color.parseColor("#3CD7DA"), Color.parseColor("#49D684"))
                    .build();
            tv.setBackground(bkg);
            // Wrapping the current text lets one span cover its whole length;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            SpannableString string = new SpannableString(tv.getText());
            LinearGradientFontSpan span = new LinearGradientFontSpan(mActivity, Color.parseColor("#00000000"), Color.parseColor("#00000000"));
            // White text stands out against the gradient background set above.
            span.setTextColor(Color.WHITE);
            string.setSpan(span, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // BufferType.SPANNABLE keeps the text spannable, so the span set on it stays in
            // effect.
            tv.setText(string, TextView.BufferType.SPANNABLE);
        }else {
            SpannableString string = new SpannableString(tv.getText());
            LinearGradientFontSpan span = new LinearGradientFontSpan(mActivity, Color.parseColor("#C4D3D3"), Color.parseColor("#ACC2C2"));
            string.setSpan(span, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.setText(string, TextView.BufferType.SPANNABLE);
            // With the background removed, only the grey gradient text marks the label as
            // unselected.
            tv.setBackground(null);
        }
    }
}
