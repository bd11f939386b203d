/*
 * Fills the plan tab header: avatar, evaluation text, three animated study counters with
 * up-markers, and either a level-test entry or the current level with a progress bar. initView
 * creates the binding that every other method reads, and bindData forwards to fillHeader. A
 * re-evaluate banner is shown per user from a preference flag keyed by uid, and its close button
 * clears that flag so the banner stays hidden. Taps on the level test, the banner or the
 * study-data area open other screens and send app_page_click events built from a
 * page/module/element map.
 */
package refactor.business.plan.vh;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.common.utils.prefer.PreferProcessFactory;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhHomeTabPlanHeaderBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.main.studyReport.StudyReportActivity;
import refactor.business.plan.data.TabPlanHeader;
import refactor.common.login.FZLoginManager;
import refactor.common.vh.BaseExposeViewHolder;
import refactor.testReady.SelectResultActivity2;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class HomeTabPlanHeaderVH extends BaseExposeViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    VhHomeTabPlanHeaderBinding binding;

    public HomeTabPlanHeaderVH(OnItemExposeListener itemExposeListener) {
        super(itemExposeListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_home_tab_plan_header;
    }

    @Override
    public void bindData(Object item, int position) {
        // Skipped when the patch proxy handles the call; otherwise the item must be a
        // TabPlanHeader.
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 43396, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fillHeader((TabPlanHeader) item, position);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 43389, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = VhHomeTabPlanHeaderBinding.bind(convertView);
    }

    public void fillHeader(TabPlanHeader data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 43390, new Class[]{TabPlanHeader.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Calls the parent's bindData, not this class's override, so control does not loop back
        // into fillHeader.
        super.bindData(data, position);

        // TextUtils.isEmpty covers both null and "", and then the default avatar is set directly;
        // otherwise the same default serves as placeholder and error image while the URL loads.
        if (TextUtils.isEmpty(data.avatar)) {
            binding.avatarImage.setImageResource(R.drawable.icon_avatar_default);
        } else {
            FZImageLoadHelper.create().loadImage(context, binding.avatarImage, data.avatar, R.drawable.icon_avatar_default, R.drawable.icon_avatar_default);
        }
        binding.evaluateText.setText(data.evaluate_level_str);

        // The counters are configured before setText below, since the char orders and strategy
        // drive the roll animation.
        setupRollingText(binding.learnDurationValueText);
        setupRollingText(binding.completePlanOnValueText);
        setupRollingText(binding.speakCountValueText);
        // The second argument turns animation on only when the value is not "0", so "0" is shown
        // at once while, say, "25" rolls up from the previous text.
        binding.learnDurationValueText.setText(data.getLearnDuration(), !"0".equals(data.getLearnDuration()));
        binding.completePlanOnValueText.setText(data.getFinishTimes(), !"0".equals(data.getFinishTimes()));
        binding.speakCountValueText.setText(data.getOpenTimes(), !"0".equals(data.getOpenTimes()));
        binding.elementWrapperLayout.setOnClickListener(this);

        // showEvaluate picks one of two layouts: the level-test entry with the level area
        // INVISIBLE (still taking space), or the level area with the level test GONE.
        if (data.showEvaluate()) {
            binding.reEvaluateLayout.setVisibility(View.GONE);
            binding.levelTestLayout.setVisibility(View.VISIBLE);
            binding.levelTestLayout.setOnClickListener(this);
            binding.levelLevelLayout.setVisibility(View.INVISIBLE);
        } else {
            // The flag is stored per uid and defaults to true, so a user sees the banner until
            // they close it, and each account keeps its own choice.
            if (PreferProcessFactory.getProcess("module_main").getIndexedBoolean(getUid(), "home_tab_plan_header_vh_show_re_evaluate", true)) {
                binding.reEvaluateLayout.setVisibility(View.VISIBLE);
                binding.reEvaluateText.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43398, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Opens the result screen with the stored evaluate level, using the outer
                        // holder's context because this is an anonymous listener.
                        SelectResultActivity2.createJump(HomeTabPlanHeaderVH.this.context, FZPreferenceHelper.getInstance().getEvaluateLevel(), 0, false, "").start();
                        Map<String, Object> map = new HashMap<>();
                        map.put("event_type", "点击");
                        map.put("page", "计划");
                        map.put("page_module", "等级信息");
                        map.put("elements_type", "按钮");
                        map.put("elements_content", "重新测评");
                        FZSensorsTrack.trackEventMap("app_page_click", map);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                binding.closeReEvaluateImage.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43399, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Writing false makes the check above take the hidden branch on later
                        // binds; the layout is also hidden now so the change shows without a
                        // rebind.
                        PreferProcessFactory.getProcess("module_main").putIndexed(getUid(), "home_tab_plan_header_vh_show_re_evaluate", Boolean.valueOf(false));
                        binding.reEvaluateLayout.setVisibility(View.GONE);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                binding.reEvaluateLayout.setVisibility(View.GONE);
            }
            // The banner is shown when the flag is true. When the flag is false,
            // reEvaluateLayout is hidden.
            binding.levelTestLayout.setVisibility(View.GONE);
            binding.levelLevelLayout.setVisibility(View.VISIBLE);
            // With max 100 the progress value reads as a percentage, e.g. 40 fills 40% of the bar.
            binding.progressBar.setMax(100);

            // The animated setProgress(int, boolean) overload exists only from API 24, so older
            // devices set the value without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.progressBar.setProgress(data.getProgress(), true);
            } else {
                binding.progressBar.setProgress(data.getProgress());
            }
            // Produces text such as "L3." for level 3.
            binding.levelLeftText.setText(String.format("L%s.", data.getLevel()));
            setupRollingText(binding.levelProgressText);
            // Always animates, unlike the counters above, and shows the same number that drives
            // the bar.
            binding.levelProgressText.setText(String.valueOf(data.getProgress()), true);
            binding.levelRightText.setText(String.format("%s", data.next_level));

        }

        // Each marker is visible only when its flag is set and is otherwise GONE, so a recycled
        // header is reset.
        binding.learnStateImage.setVisibility(data.showDurationUp ? View.VISIBLE : View.GONE);
        binding.completeStateImage.setVisibility(data.showPlanUp ? View.VISIBLE : View.GONE);
        binding.speakCountStateImage.setVisibility(data.showSpeakUp ? View.VISIBLE : View.GONE);
    }

    private int getUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43393, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reads the uid of the user currently held by the login manager; it keys the banner
        // preference.
        return FZLoginManager.getInstance().getUser().uid;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43391, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == binding.levelTestLayout) {
            // The test screen opens and the event is sent only when checkGuestLogin returns false.
            if (!FZLoginManager.getInstance().checkGuestLogin(context)) {
                SelectResultActivity2.createJump(context, FZPreferenceHelper.getInstance().getEvaluateLevel(), 0, false, "").start();
                Map<String, Object> map = new HashMap<>();
                map.put("event_type", "点击");
                map.put("page", "计划");
                map.put("page_module", "等级信息");
                map.put("elements_type", "按钮");
                map.put("elements_content", "等级测评");
                FZSensorsTrack.trackEventMap("app_page_click", map);
            }

        } else if (v == binding.elementWrapperLayout) {
            // Opens the study report with origin 1, then logs the study-data tap.
            StudyReportActivity.createOriginJump(context, 1).start();
            trackStudyDataClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setupRollingText(RollingTextView rollingTextView) {
        if (PatchProxy.proxy(new Object[]{rollingTextView}, this, changeQuickRedirect, false, 43392, new Class[]{RollingTextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Digits and then lowercase letters are added as char orders so both kinds of character
        // can roll; each change lasts 2000 ms on an accelerate-decelerate curve and every
        // character scrolls up.
        rollingTextView.addCharOrder("0123456789");
        rollingTextView.setAnimationDuration(2000L);
        rollingTextView.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
        rollingTextView.addCharOrder("abcdefghijklmnopqrstuvwxyz");
        rollingTextView.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void trackStudyDataClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43394, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other click events here, this map has no page_module entry.
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "计划");
        map.put("elements_type", "图片");
        map.put("elements_content", "学习数据");
        FZSensorsTrack.trackEventMap("app_page_click", map);
    }
}
