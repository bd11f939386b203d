/*
 * Drives the screen shown after a dubbing work is published. onViewCreated reads a DubCompleteData
 * from the activity-scoped DubCompleteViewModel, builds the blurred cover and title, and registers
 * observers on that view model. Those observers show the recommended-course list, the word-chip
 * list, the grade summary and the loading dialog, and start download checks. Click handlers send
 * the work to share channels through ShareProxy, open the dubbing report or the VIP area, and
 * launch downloads whose progress returns through the FZDubbingDownloadListener callbacks. Most
 * user actions and page events are also sent to Sensors analytics. Every method first asks the
 * Robust PatchProxy whether the call is redirected, and returns without running its body when it
 * is.
 */
package refactor.business.dub.complete;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.ToastShareCallback;
import com.fz.lib.media.video.FZVideoData;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener.ExposeItem;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.share.IShareIcon;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.dub.DubConfig;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.databinding.FragmentDubCompleteBinding;
import com.prilavex.peiyin.databinding.ViewShareCoverJapanBinding;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.prilavex.peiyin.space.dubbingart.DownloadConsumeDialog;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import refactor.ClipDataUtil;
import refactor.business.FZPreferenceHelper;
import refactor.business.advert.VipAdDialog;
import refactor.business.advert.VipAdHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.dub.activity.FZDubbingReportActivity;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.model.FZDubbingDownloadManager;
import refactor.business.dub.model.bean.FZDubReport;
import refactor.business.dub.model.bean.FZDubReportHandle;
import com.fz.module.dub.works.FZShowMiniShareEntity;
import refactor.business.dub.model.bean.FZShowResult;
import refactor.business.dub.presenter.FZDubbingReportPresenter;
import refactor.business.dub.view.viewholder.FZShowMiniProgramShareVH;
import refactor.business.nwords.WordsLearnActivity;
import refactor.business.nwords.model.bean.FZNewWordsSettingBean;
import refactor.business.sign.main.dialog.TodaySignDialog;
import refactor.common.baseUi.FZBuySVipDialog;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.widget.FZObservableScrollView;
import refactor.common.dialog.menu.IMenuItem;
import refactor.common.dialog.menu.MenuDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAppUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Also acts as the download listener: FZDubbingDownloadManager instances created in downloadArt
 * and downloadVideo pass this fragment, so onPrepare, onProgress and onError drive waitDialog.
 */
public class DubCompleteFragment extends ToolbarFragment implements View.OnClickListener,
        FZDubbingDownloadManager.FZDubbingDownloadListener {
    /**
     * Redirect object consulted by every PatchProxy.proxy call in this class; the redirect number
     * passed with each call identifies the method or lambda.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by the companion $$ARouter$$Autowired injector when onCreate calls Router.inject, so
     * it is set before the view exists; used to open dubbing for a clicked recommended course.
     */
    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;
    /**
     * Parsed from data.getGradeResult() in showGradeResult and read by buildReportHandle; it stays
     * null until showGradeResult has parsed it.
     */
    private List<FZDubReport> dubReports;
    /**
     * The three counters are reset and recomputed by each call to showGradeResult.
     */
    private int perfectWordCount = 0;
    private int perfectReportCount = 0;
    /**
     * Sum of report total scores, counting only reports that carry a grade result; divided by the
     * full report count to give the average shown to VIP users.
     */
    private int totalScore = 0;
    /**
     * Page status string sent with page-browse and element-click events; the nWords observer
     * replaces it with the other status when the new-word count is positive.
     */
    private String pageStatus = "无生词本状态";
    /**
     * Taken from the view model in onViewCreated; click handlers, share builders and download
     * checks all read it without a null check.
     */
    private DubCompleteData data;
    /**
     * Whether the word-chip flexbox is currently shown at full height; flipped by each tap on
     * imageView2.
     */
    private boolean expanded;
    private FragmentDubCompleteBinding binding;
    private DubCompleteViewModel viewModel;
    /**
     * Rendered image of the Japanese/Korean share cover; set only by the delayed capture in
     * onViewCreated, and attached to WeChat and Moments shares when it is not null.
     */
    private Bitmap shareCoverBitmap;
    /**
     * Holder for the hidden mini-program share card; each showMiniProgramShare call removes the
     * previous card's view and replaces the holder.
     */
    private FZShowMiniProgramShareVH miniProgramVh;
    /**
     * Subscription of the 500 ms cover-capture timer, kept so onDestroyView can cancel a capture
     * that has not fired yet.
     */
    private Disposable disposable;
    /**
     * Rebuilt on every courseList emission; the expose listener and item clicks read items from
     * whichever adapter is current.
     */
    private CommonRecyclerAdapter<GuessYouLikeVH.GuessYouLikeCourse> guessYouLikeAdapter;
    /**
     * Created in onViewCreated; shared by the loading-state observer and the download progress
     * callbacks.
     */
    private WaitDialog waitDialog;

    /**
     * Sends an app_page_click event for this page with the given element text, without page status
     * or element type (see trackElementClick for the fuller form).
     */
    private void trackPageClick(String eventContent) {
        if (PatchProxy.proxy(new Object[]{eventContent}, this, changeQuickRedirect, false, 30326, new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        Map<String, Object> map = new HashMap<>();
        map.put("page", "发布成功");
        map.put("event_type", "点击");
        map.put("elements_content", eventContent);
        FZSensorsTrack.track("app_page_click", map);
    }

    @Override
    public void onError(String taskId) {
        if (PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 30336, new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        ToastUtils.show("下载失败.....");
        waitDialog.dismiss();
    }

    @Override
    public void onSuccess(String taskId) {
    }

    @Override
    public void onPrepare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30334, new Class[0], Void.TYPE).isSupported)
            return;

        waitDialog.setMessage("正在下载: 0%");
        waitDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dub_complete;
    }

    @Override
    public void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30304, new Class[0], Void.TYPE).isSupported)
            return;
        titleView.setText(R.string.released_successfully);
        binding = FragmentDubCompleteBinding.bind(rootView.findViewById(R.id.layout_content));
        binding.flexboxLayout.setFlexboxListener(isLimit -> {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(isLimit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30341, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
                return;
            // The visibility change is posted so it runs after the current layout pass that
            // produced the callback.
            binding.flexboxLayout.post(() -> {
                if (PatchProxy.proxy(new Object[]{Byte.valueOf(isLimit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30342, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
                    return;
                binding.imageView2.setVisibility(isLimit ? View.VISIBLE : View.GONE);
                binding.space2.setVisibility(isLimit ? View.GONE : View.VISIBLE);
            });
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {

        // Even when the call is redirected, the Sensors click tracking still runs before
        // returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30306, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (binding.divider == view) {
            //跳转作品
            startActivity(FZShowDubActivity.newIntent(Integer.parseInt(data.getShowId())));
            trackPageClick("作品");
        } else if (binding.layoutTag == view) {
            //发送给朋友
            ShareEntity entity = buildShareEntity();
            // DubConfig.SHARE_MINI_PROGRAM selects between a WeChat mini-program card and a plain
            // WeChat link share for this button.
            if (DubConfig.SHARE_MINI_PROGRAM) {
                showMiniProgramShare(entity);
                trackShareEvent(entity, getString(ShareIcon.MINIPROGRAM.getTitleResId()));
            } else {
                // Without a captured cover, the share falls back to the imageUrl set by
                // buildShareEntity.
                if (shareCoverBitmap != null) {
                    entity.bitmap = Bitmap.createBitmap(shareCoverBitmap);
                }

                ShareProxy.getInstance().share(activity, 3, entity, new ToastShareCallback(activity));
                trackShareEvent(entity, getString(ShareIcon.WECHAT.getTitleResId()));
            }
        } else if (binding.layoutGrade == view) {
            ShareEntity entity = buildShareEntity();
            ShareProxy.getInstance().share(activity, 7, entity, new ToastShareCallback(activity));
            trackShareEvent(entity, getString(ShareIcon.DING.getTitleResId()));
        } else if (binding.layoutLevel == view) {
            //分享到朋友圈
            ShareEntity entity = buildShareEntity();
            if (shareCoverBitmap != null) {
                entity.bitmap = Bitmap.createBitmap(shareCoverBitmap);
            }

            // Cooperation works keep the summary from buildShareEntity; other works get a Moments
            // summary formatted from the show count and the work title.
            if (!data.isCooperation()) {
                entity.summary = getString(R.string.share_to_circle_summary, data.getShows(), data.getTitle());
            }
            ShareProxy.getInstance().share(activity, 4, entity, new ToastShareCallback(activity));
            trackShareEvent(entity, getString(ShareIcon.CIRCLE.getTitleResId()));
        } else if (binding.layoutLearn == view) {
            ShareEntity entity = buildShareEntity();
            ShareProxy.getInstance().share(activity, 1, entity, new ToastShareCallback(activity));
            trackShareEvent(entity, getString(ShareIcon.QQ.getTitleResId()));
        } else if (binding.layoutNature == view) {
            showShareDialog();
        } else if (binding.tvThree == view || binding.tvOne == view) {
            // VIP users open the report built from the parsed dubReports. Others are sent to the
            // VIP area service, which may be absent, hence the null check. The report click is
            // tracked either way.
            if (FZLoginManager.getInstance().getUser().isVip()) {//VIP跳转查看报告
                activity.startActivity(FZDubbingReportActivity.createIntent(activity, data.getDubbingArt(), buildReportHandle()));
            } else {//非VIP跳转开会员
                VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                if (service != null) {
                    service.openShare("发布成功查看配音报告");
                }
            }
            trackReportClick();
        } else if (binding.imageView2 == view) {
            //查看更多
            if (expanded) {
                binding.flexboxLayout.setLimitHeight(true);
                binding.imageView2.setRotation(0);
            } else {
                binding.flexboxLayout.setLimitHeight(false);
                binding.imageView2.setRotation(180);
                trackElementClick("查看更多", "icon", null);
            }
            binding.flexboxLayout.requestLayout();
            expanded = !expanded;
        } else if (binding.tvSix == view) {
            //去学习生词
            startActivity(WordsLearnActivity.createTypedWordsIntent(activity, "发布成功", 1, null));
            trackElementClick("去学习", "按钮", null);
        } else if (binding.layoutSubmit == view) {
            ShareEntity entity = buildShareEntity();
            ShareProxy.getInstance().share(activity, 2, entity, new ToastShareCallback(activity));
            trackShareEvent(entity, getString(ShareIcon.QZONE.getTitleResId()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30302, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;

        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30305, new Class[0], Void.TYPE).isSupported)
            return;

        // Disposing the timer keeps captureCover from touching the cover binding after the view is
        // gone; leaving the view is tracked as a page click.
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
        trackPageClick("返回");
    }

    /**
     * Builds one removable chip per unknown word. An empty or null list returns at once and leaves
     * the word group hidden. Tapping a chip removes the word from the view model and from the
     * flexbox, and lowers the counter in tvSeven by one.
     */
    private void showUnknownWords(List<UnKnowWord> wordList) {

        if (PatchProxy.proxy(new Object[]{wordList}, this, changeQuickRedirect, false, 30307, new Class[]{List.class}, Void.TYPE).isSupported)
            return;

        if (!FZUtils.isNotEmpty(wordList)) return;
        // Chips start in the collapsed, height-limited state, matching expanded == false.
        binding.flexboxLayout.setLimitHeight(true);
        View.OnClickListener listener = v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30340, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            UnKnowWord word1 = (UnKnowWord) v.getTag();
            viewModel.removeUnKnowWord(word1);
            binding.flexboxLayout.removeView(v);

            int count = Integer.parseInt(binding.tvSeven.getText().toString());
            binding.tvSeven.setText(String.valueOf(count - 1));

            trackElementClick("单词移除", "按钮", word1.getWord());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        for (UnKnowWord word : wordList) {
            TextView textView = new TextView(activity);
            textView.setText(word.getWord());
            textView.setTextSize(12);
            textView.setTextColor(Color.parseColor("#2ACF6F"));
            textView.setGravity(Gravity.CENTER);
            // Each chip is 24 dp tall with 8 dp side padding, 7 dp between text and the cross
            // icon, and a 40 dp corner radius, which gives a pill shape at that height.
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, FZUtils.dp2px(activity, 24)));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_cross_nwords, 0);
            textView.setCompoundDrawablePadding(FZUtils.dp2px(activity, 7));
            textView.setPadding(FZUtils.dp2px(activity, 8), 0, FZUtils.dp2px(activity, 8), 0);
            textView.setBackground(new DrawableCreator.Builder().setCornersRadius(FZUtils.dp2px(activity, 40)).setSolidColor(Color.parseColor("#1f2acf6f")).build());
            textView.setTag(word);
            textView.setOnClickListener(listener);
            binding.flexboxLayout.addView(textView);
        }
        // The group, and the count in tvSeven, become visible only when at least one word exists.
        binding.group.setVisibility(View.VISIBLE);
        binding.tvSeven.setText(String.valueOf(wordList.size()));
        binding.space1.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 30303, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported)
            return;

        super.onViewCreated(view, savedInstanceState);
        // Scoped to requireActivity(), so the view model and its DubCompleteData are shared with
        // the host activity and outlive this view.
        viewModel = new ViewModelProvider(requireActivity()).get(DubCompleteViewModel.class);
        //获取回带数据
        data = viewModel.getDubCompleteData();

        leftIconView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30357, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                activity.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        if (data.getDubbingArt().isSensitive()) {
            // INVISIBLE hides the content of a sensitive work but keeps its space in the layout.
            binding.layoutContent.setVisibility(View.INVISIBLE);
        }
        ViewGroup.LayoutParams params = binding.imageView1.getLayoutParams();
        // The cover keeps a 375:211 width-to-height ratio of the screen width; for a 1080 px
        // screen, 1080 * 211 / 375 = 607 px after integer division.
        params.height = FZUtils.getScreenWidth(activity) * 211 / 375;
        binding.imageView1.setLayoutParams(params);

        LoaderOptions options = new LoaderOptions();
        options.setPlaceholder(2131099740);
        options.setSampleSize(5);
        // The cover is downsampled, centre-cropped and blurred, so it serves as a background.
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.BLUR});
        options.setUrl(data.getCover());
        ImageLoader.getInstance().load(binding.imageView1, options);

        binding.tvTwo.setText(data.getTitle());
        binding.setClickListener(this);
        waitDialog = new WaitDialog(activity);


        // Visibility changes of list items go to onExposeItemVisible with the item cast to
        // ExposeItem. Each appear event of an exposure sends a course impression whose order is
        // the 1-based position.
        OnItemExposeListener exposeListener = new OnItemExposeListener() {
            @Override
            public void onItemVisibleChanged(boolean appear, int position) {
                if (PatchProxy.proxy(new Object[]{Byte.valueOf(appear ? (byte) 1 : (byte) 0), position}, this, changeQuickRedirect, false, 30364, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported)
                    return;

                ExposeItem item = (ExposeItem) guessYouLikeAdapter.getItem(position);
                if (item != null) onExposeItemVisible(item, appear, position);
            }

            @Override
            public void onItemExposeChanged(boolean appear, int position) {

                if (PatchProxy.proxy(new Object[]{Byte.valueOf(appear ? (byte) 1 : (byte) 0), position}, this, changeQuickRedirect, false, 30365, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported)
                    return;

                if (appear) {
                    GuessYouLikeVH.GuessYouLikeCourse course = guessYouLikeAdapter.getItem(position);
                    if (course != null) trackCourseImpression(course, position + 1);
                }
            }
        };
        // One listener instance serves the delayed first check and the outer scroll view's
        // callback, so both report against the same visibility state.
        RecyclerViewCheckVisibleScrollListener listener = new RecyclerViewCheckVisibleScrollListener(exposeListener);
        viewModel.courseList.observe(getViewLifecycleOwner(), list -> {
            if (PatchProxy.proxy(new Object[]{listener, list}, this, changeQuickRedirect, false, 30348, new Class[]{RecyclerViewCheckVisibleScrollListener.class, List.class}, Void.TYPE).isSupported)
                return;

            // Each emission replaces the adapter with a new one over the emitted list.
            guessYouLikeAdapter = new CommonRecyclerAdapter<GuessYouLikeVH.GuessYouLikeCourse>(list) {
                @Override
                public BaseViewHolder<GuessYouLikeVH.GuessYouLikeCourse> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 30366, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported)
                        return (BaseViewHolder) result.result;
                    return new GuessYouLikeVH<>();
                }
            };
            // An item with ad jump data follows that jump and is tracked as an ad click; any other
            // item opens dubbing for its id and is tracked as a video click with its 1-based
            // position.
            guessYouLikeAdapter.setOnItemClickListener((view1, position) -> {
                        if (PatchProxy.proxy(new Object[]{view1, position}, this, changeQuickRedirect, false, 30350, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported)
                            return;

                        GuessYouLikeVH.GuessYouLikeCourse entity = guessYouLikeAdapter.getItem(position);
                        if (entity != null) {
                            if (entity.getAdJump() != null) {
                                AdJumpHelper.jumpByAdInfo(activity, entity.getAdJump());
                                trackAdClick(entity.getId(), entity.getTitle());
                            } else {
                                mDubService.openDubbing(entity.getId());
                                trackVideoClick(entity.getId(), entity.getTitle(), position + 1);

                            }
                        }
                    }
            );
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 30367, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported)
                        return;

                    // Gives each recommended course 15 dp of space below it.
                    outRect.set(0, 0, 0, FZUtils.dp2px(activity, 15));
                }
            });
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // Nested scrolling is off, so the list moves with the outer scroll view; that is why
            // visibility is checked from the scroll view listener below instead of from
            // RecyclerView scrolling.
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setAdapter(guessYouLikeAdapter);
            // The first visibility check waits 800 ms so items already on screen are reported
            // without any scroll.
            binding.recyclerView.postDelayed(() -> {
                        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 30349, new Class[]{RecyclerViewCheckVisibleScrollListener.class}, Void.TYPE).isSupported)
                            return;
                        listener.checkVisible(binding.recyclerView);
                    },
                    800);
        });

        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 30347, new Class[]{LoadingState.class}, Void.TYPE).isSupported)
                return;
            // Only modal states affect the wait dialog; every other state is ignored here.
            switch (loadingState) {
                case MODAL_LOADING:
                    waitDialog.show();
                    break;
                case MODAL_DISMISS:
                    waitDialog.dismiss();
                    break;
                default:
            }
        });
        viewModel.toast.observe(getViewLifecycleOwner(), message1 -> {
            ToastUtils.show(message1);
        });
        // The emitted value is not read; each emission runs the download entry checks for this
        // work.
        viewModel.canDownload.observe(getViewLifecycleOwner(), canDownload -> {
            if (PatchProxy.proxy(new Object[]{canDownload}, this, changeQuickRedirect, false, 30346, new Class[]{Boolean.class}, Void.TYPE).isSupported)
                return;

            checkDownloadEntry(data.getDubbingArt());
        });
        // Any emission hides space1. A positive count switches pageStatus, and the page-browse
        // event waits for this value so it carries the right status; showGradeResult sets 0 itself
        // when no weak words are found.
        viewModel.nWords.observe(getViewLifecycleOwner(), count -> {
            if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 30345, new Class[]{Integer.class}, Void.TYPE).isSupported)
                return;
            binding.space1.setVisibility(View.GONE);
            if (count > 0) {
                pageStatus = "有生词本状态";
            }
            //查询到生词数据之后,再发送PageBrowse
            trackPageBrowse();
        });

        binding.scrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            if (PatchProxy.proxy(new Object[]{listener, scrollView, x, y, oldx, oldy}, this, changeQuickRedirect, false, 30344, new Class[]{RecyclerViewCheckVisibleScrollListener.class, FZObservableScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            listener.checkVisible(binding.recyclerView);
        });
        // The grade summary is built only after the new-words config has arrived, because
        // showGradeResult reads the setting bean it provides.
        viewModel.nWordsConfig.observe(getViewLifecycleOwner(), aBoolean -> {
            if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30343, new Class[]{Boolean.class}, Void.TYPE).isSupported)
                return;
            showGradeResult();
        });
        viewModel.unKnowWordList.observe(getViewLifecycleOwner(), this::showUnknownWords);
        viewModel.getGuessYouLikeCourseList();
        viewModel.loadReportAd();
        //首次获取生词列表
        if (data.isHaveGradeResult() && !FZUtils.isEmpty(data.getGradeResult())) {
            viewModel.getExplains();
            viewModel.getNewWordsConfig();
        }

        //签到尝试
        if (data.isShowTodaySign()) {
            // The flag is cleared before showing, so a later onViewCreated on the same shared data
            // does not show the sign-in dialog again.
            data.setShowTodaySign(false);
            TodaySignDialog dialog = new TodaySignDialog(activity);
            dialog.show();
            // The Timer dismisses the dialog after 2000 ms and then cancels itself so its thread
            // ends.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30368, new Class[0], Void.TYPE).isSupported)
                        return;
                    dialog.dismiss();
                    timer.cancel();
                }
            }, 2000);
        }

        //日韩条目把调大小封面保存成图片
        if (data.isJapan() && shareCoverBitmap == null) {
            ViewShareCoverJapanBinding viewShareCoverJapanBinding = ViewShareCoverJapanBinding.inflate(LayoutInflater.from(activity));

            LoaderOptions coverOptions = new LoaderOptions();
            coverOptions.setUrl(data.getCover());
            coverOptions.setListener(new DrawableRequestListener() {
                @Override
                public boolean onResourceReady(Drawable drawable) {
                    // Sets the drawable on the hidden cover itself, then returns true after
                    // scheduling the capture.
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 30369, new Class[]{Drawable.class}, Boolean.TYPE);
                    if (result.isSupported)
                        return (Boolean) result.result;

                    viewShareCoverJapanBinding.imgCover.setImageDrawable(drawable);
                    //等待0.5秒再保存成图片
                    Single.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<Long>() {
                                // Enables the drawing cache, builds it, copies the cache into
                                // shareCoverBitmap and disables the cache again, so the copy is
                                // needed before the cache is released.
                                public void captureCover(Long aLong) {
                                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 30371, new Class[]{Long.class}, Void.TYPE).isSupported)
                                        return;

                                    View view = viewShareCoverJapanBinding.getRootLayout();
                                    view.setDrawingCacheEnabled(true);
                                    view.buildDrawingCache(true);
                                    shareCoverBitmap = Bitmap.createBitmap(view.getDrawingCache());
                                    view.setDrawingCacheEnabled(false);
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Stores the subscription so onDestroyView can dispose it.
                                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30370, new Class[]{Disposable.class}, Void.TYPE).isSupported)
                                        return;

                                    disposable = d;
                                }

                                @Override
                                public void onSuccess(Long aLong) {
                                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 30372, new Class[]{Object.class}, Void.TYPE).isSupported)
                                        return;

                                    captureCover(aLong);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            });

                    return true;
                }

                @Override
                public boolean onLoadFailed(Exception e) {
                    return false;
                }
            });
            ImageLoader.getInstance().load(viewShareCoverJapanBinding.imgCover, coverOptions);


            // The hidden cover layout is added to the page as INVISIBLE, so it is laid out and can
            // be drawn while the user never sees it.
            binding.constraintLayout.addView(viewShareCoverJapanBinding.getRootLayout());
            viewShareCoverJapanBinding.getRootLayout().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the report handle from dubReports: average scores, fine sentences and general
     * sentences. Word sections are added only when both the show result and the phonetic map are
     * available. Because dubReports is filled by showGradeResult, a report opened before that runs
     * receives null reports.
     */
    private FZDubReportHandle buildReportHandle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30309, new Class[0], FZDubReportHandle.class);
        if (result.isSupported)
            return (FZDubReportHandle) result.result;

        FZDubReportHandle dubReportHandle = new FZDubReportHandle();
        FZDubbingReportPresenter.computeAverageScores(dubReports, dubReportHandle, 100);
        FZDubbingReportPresenter.buildFineSentences(dubReports, dubReportHandle, 100);
        FZDubbingReportPresenter.buildGeneralSentences(dubReports, dubReportHandle, 3, 100);
        if (viewModel.getShowResult() != null && viewModel.getSupportPhoneticMap() != null) {
            List<FZShowResult.GoodWordsBean> goodWordsBeans = viewModel.getShowResult().goodWords;
            List<FZShowResult.BadWordsBean> badWordsBeans = viewModel.getShowResult().badWords;
            List<GradeResult.WordResult> badWordsBean = new ArrayList<>();
            // Each bad word's details object gets the index of its bean, so the index travels with
            // the detail list passed to buildGeneralWords.
            for (int i = 0; i < badWordsBeans.size(); i++) {
                FZShowResult.BadWordsBean.DetailsBean details = badWordsBeans.get(i).details;
                details.index = badWordsBeans.get(i).index;
                badWordsBean.add(details);
            }
            FZDubbingReportPresenter.buildGeneralWords(badWordsBean, dubReportHandle, viewModel.getSupportPhoneticMap(), 3);
            FZDubbingReportPresenter.buildFineWords(goodWordsBeans, dubReportHandle);
        }

        return dubReportHandle;
    }

    /**
     * Builds the base share content: the summary is the work title; the title is the description
     * with sensitive words replaced by "*", or, without a description, a fixed invitation for
     * cooperation works or a line formatted from the user's nickname and show count. The target
     * URL and image come from data.
     */
    private ShareEntity buildShareEntity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30311, new Class[0], ShareEntity.class);
        if (result.isSupported)
            return (ShareEntity) result.result;

        ShareEntity entity = new ShareEntity();
        String summary = data.getTitle();
        String title;

        if (!TextUtils.isEmpty(data.desc)) {
            title = SensitiveWordFilter.getInstance().replaceSensitiveWords(data.desc, "*");
            FZLog.logDebug("DubCompleteFragment", "mDubCompleteData.desc == " + data.desc + ", title == " + title);
        } else {
            if (data.isCooperation()) {
                title = "喜欢这段配音吗？快来和我一起合作吧";
            } else {
                title = String.format(Locale.CHINA, "%s已经坚持配音%d个了，口语越来越流利啦！", FZLoginManager.getInstance().getUser().nickname, data.getShows());
            }
        }

        entity.summary = summary;
        entity.title = title;
        entity.targetUrl = data.getShareUrl();
        entity.imageUrl = data.getCover();

        return entity;
    }

    /**
     * Recomputes the grade summary. It stays hidden unless there is a grade result and the score
     * preference is on. It parses the JSON report list, counts reports and words scoring at least
     * 84, sums totals and collects words under 60. Collected words go to the view model as new
     * words, and the summary is shown in its VIP or non-VIP form.
     */
    private void showGradeResult() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30310, new Class[0], Void.TYPE).isSupported)
            return;
        binding.frameLayout.setVisibility(View.GONE);
        //判断有结果
        if (!data.isHaveGradeResult() || FZUtils.isEmpty(data.getGradeResult())) {
            return;
        }

        if (!FZPreferenceHelper.getInstance().isChangeScore()) {
            return;
        }
        if (FZUtils.isEmpty(data.getGradeResult())) {
            return;
        }

        CommonGradeResult gradeResult;
        // The same Gson instance parses the outer report list and each report's own gradeResult
        // JSON string.
        Gson gson = new Gson();
        dubReports = gson.fromJson(data.getGradeResult(), new TypeToken<List<FZDubReport>>() {
        }.getType());

        // Builds a JSON array by hand; for example, words "cat" scoring 50 and "dog" scoring 90
        // give [{"word":"cat"}] once the trailing comma is removed.
        StringBuilder webReassign = new StringBuilder();
        webReassign.append("[");
        FZNewWordsSettingBean settingBean = viewModel.getSettingBean();

        // Weak words are collected when no setting bean is loaded, or when its score_low_add is
        // positive.
        boolean addWord = settingBean == null || settingBean.score_low_add > 0;

        perfectWordCount = 0;
        perfectReportCount = 0;
        totalScore = 0;
        //筛选生词本分数低于60分的单词
        for (FZDubReport dubReport : dubReports) {
            if (!FZUtils.isEmpty(dubReport.gradeResult)) {
                gradeResult = gson.fromJson(dubReport.gradeResult, CommonGradeResult.class);
                // A report counts as perfect at a total score of 84 or more; for example, totals
                // 90, 83 and 84 give perfectReportCount 2.
                if (gradeResult.getTotalScore() >= 84) {
                    perfectReportCount += 1;
                }
                if (FZUtils.isNotEmpty(gradeResult.getWordResultList())) {
                    for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                        if (wordResult.getScore() < 60 && addWord) {
                            webReassign.append("{\"word\":\"")
                                    .append(wordResult.getWord())
                                    .append("\"}")
                                    .append(",");
                        }
                        if (wordResult.getScore() >= 84) {
                            perfectWordCount += 1;
                        }
                    }
                }
                totalScore += gradeResult.getTotalScore();
            }
        }
        //添加到生词本
        if (webReassign.length() > 1) {
            webReassign.deleteCharAt(webReassign.length() - 1);
            webReassign.append("]");
            viewModel.getNewWordNumber(webReassign.toString());
        } else {
            viewModel.nWords.setValue(0);
        }
        binding.frameLayout.setVisibility(View.VISIBLE);
        //判断是否vip
        if (FZLoginManager.getInstance().getUser().isVip()) {
            binding.imageView3.setImageResource(2131624095);
            binding.tvEight.setText(String.valueOf(perfectWordCount));
            binding.tvFive.setText(String.valueOf(perfectReportCount));
            // The divisor counts every report, including those without a grade result; for
            // example, totals 90 and 70 plus one ungraded report give 160 / 3 = 53 after integer
            // division.
            binding.tvFour.setText(String.valueOf(totalScore / dubReports.size()));
            binding.tvOne.setVisibility(View.GONE);
        } else {
            binding.imageView3.setImageResource(2131624094);
            // Non-VIP users see no statistics; tvOne is shown instead and leads to the VIP area
            // through onClick.
            binding.layoutBottom.setVisibility(View.GONE);
            binding.tvOne.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends an AD_click event for a recommended-course ad with its title and id.
     */
    private void trackAdClick(String id, String title) {
        if (PatchProxy.proxy(new Object[]{id, title}, this, changeQuickRedirect, false, 30330, new Class[]{String.class, String.class}, Void.TYPE).isSupported)
            return;

        Map<String, Object> map = new HashMap<>();
        map.put("Ad_site", "发布成功-继续配音");
        map.put("Ad_name", title);
        map.put("ad_id", id);
        FZSensorsTrack.track("AD_click", map);
    }

    /**
     * Shown when a non-SVIP user picks super definition in the download menu; the exposure is
     * tracked with fixed page and popup names.
     */
    private void showSvipDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30320, new Class[0], Void.TYPE).isSupported)
            return;
        new FZBuySVipDialog(activity).show();
        trackVipPopupExposure("视频详情", "超清视频提醒");
    }

    private void trackVipPopupExposure(String currPage, String popupName) {
        if (PatchProxy.proxy(new Object[]{currPage, popupName}, this, changeQuickRedirect, false, 30333, new Class[]{String.class, String.class}, Void.TYPE).isSupported)
            return;

        // Tracking errors are caught and printed, so a failing event never breaks the caller.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "曝光");
            map.put("page", currPage);
            map.put("popup_type", "会员弹窗");
            map.put("popup_name", popupName);
            FZSensorsTrack.track("app_popup_impression", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the VIP advert dialog used when a download is not allowed. It uses the advert for slot
     * 4 when VipAdHelper has one, and otherwise a bean with a fixed subtitle. Confirming in either
     * case opens the VIP area's share entry.
     */
    private void showVipAdDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30321, new Class[0], Void.TYPE).isSupported)
            return;
        FZAdvertBean bean = VipAdHelper.getInstance().getAdvert(4);
        if (bean != null) {
            new VipAdDialog(activity,
                    null, bean, new VipAdDialog.OpenVipCommonListener() {

                @Override
                public void onConfirm() {

                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30362, new Class[0], Void.TYPE).isSupported)
                        return;
                    VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                    if (service != null) {
                        service.openShare("作品页下载作品");
                    }
                }

                @Override
                public void onCancel() {

                }
            }, "作品详情", "作品下载提醒")
                    .show();
        } else {
            bean = new FZAdvertBean();
            bean.sub_title = "开通svip会员可享免费下载作品等特权";
            new VipAdDialog(activity,
                    null, bean, new VipAdDialog.OpenVipCommonListener() {
                @Override
                public void onConfirm() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30362, new Class[0], Void.TYPE).isSupported)
                        return;

                    VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                    if (service != null) {
                        service.openShare("作品页下载作品");
                    }
                }

                @Override
                public void onCancel() {

                }
            }, "作品详情", "作品下载提醒")
                    .show();
        }
    }

    /**
     * Opens the full share sheet; FOLLOW is added only for cooperation works. The listener turns
     * the chosen icon into a ShareProxy channel number. -1 marks icons handled locally without
     * ShareProxy, and QQ keeps the default channel 1. Every ShareIcon choice is tracked.
     */
    private void showShareDialog() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30312, new Class[0], Void.TYPE).isSupported)
            return;

        ShareDialog.Builder builder = new ShareDialog.Builder();
        builder.addIcon(ShareIcon.WECHAT);
        builder.addIcon(ShareIcon.CIRCLE).addIcon(ShareIcon.DING).addIcon(ShareIcon.QQ)
                .addIcon(ShareIcon.QZONE).addIcon(ShareIcon.COPY).addIcon(ShareIcon.WEIBO)
                .addIcon(ShareIcon.RECOMMEND).addIcon(ShareIcon.GROUP)
                .addIcon(ShareIcon.DOWNLOAD);

        if (data.isCooperation()) {
            builder.addIcon(ShareIcon.FOLLOW);
        }

        ShareDialog shareDialog = builder.setListener(shareIcon -> {
            if (PatchProxy.proxy(new Object[]{shareIcon}, this, changeQuickRedirect, false, 30339, new Class[]{IShareIcon.class}, Void.TYPE).isSupported)
                return;

            ShareEntity shareEntity = buildShareEntity();

            // Icons that are not ShareIcon values are ignored completely, including tracking.
            if (shareIcon instanceof ShareIcon) {
                int shareId = 1;
                switch ((ShareIcon) shareIcon) {
                    case WECHAT:
                        if (shareCoverBitmap != null) {
                            shareEntity.bitmap = Bitmap.createBitmap(shareCoverBitmap);
                        }
                        shareId = 3;
                        break;
                    case CIRCLE:
                        if (shareCoverBitmap != null) {
                            shareEntity.bitmap = Bitmap.createBitmap(shareCoverBitmap);
                        }
                        shareId = 4;
                        // For non-cooperation works, Moments uses the filtered description when
                        // there is one, or a sentence with the nickname and work title, and the
                        // same text becomes both title and summary.
                        if (!data.isCooperation()) {
                            if (!TextUtils.isEmpty(data.desc)) {
                                shareEntity.summary = shareEntity.title;
                            } else {
                                // The second placeholder receives the title of the work.
                                shareEntity.summary = String.format("快来围观%s的配音作品：%s，你也来试试吧",
                                        FZLoginManager.getInstance().getUser().nickname, data.getTitle());
                            }
                            shareEntity.title = shareEntity.summary;
                        }
                        break;
                    case QZONE:
                        shareId = 2;
                        break;
                    case WEIBO:
                        // Weibo swaps title and summary and appends the work message; for example,
                        // title "T", summary "S" and message "M" become title "S" and summary
                        // "T\nM".
                        shareId = 5;
                        String title = shareEntity.summary;
                        String summary = shareEntity.title;
                        shareEntity.title = title;
                        shareEntity.summary = summary + "\n" + data.getMessage();
                        break;
                    case COPY:
                        // Copies the share URL and shows a toast; nothing is sent through
                        // ShareProxy.
                        FZToast.show(requireContext(), "复制成功");
                        ClipDataUtil.copyText(requireContext(), data.getShareUrl());
                        shareId = -1;
                        break;
                    case DING:
                        shareId = 7;
                        break;
                    case QQ:
                        break;
                    case MINIPROGRAM:
                        showMiniProgramShare(shareEntity);
                        shareId = -1;
                        break;
                    case DOWNLOAD:
                        // Asks the view model for the show details; no share is sent here.
                        viewModel.fetchShowDetail(data.getShowId());
                        shareId = -1;
                        break;
                    case GROUP:
                        startActivity(GroupListShareActivity.newIntent(activity, data.getDubbingArt()));
                        shareId = -1;
                        break;
                    case RECOMMEND:
                        viewModel.showRecommend(data.getShowId());
                        shareId = -1;
                        break;
                    default:
                        shareId = -1;
                        break;
                }

                // Only channel numbers of 0 or more go to ShareProxy, with the entity as changed
                // above.
                if (shareId >= 0) {
                    // The entity prepared above, including its bitmap and text changes, is sent.
                    ShareProxy.getInstance().share(activity, shareId, shareEntity,
                            new ToastShareCallback(activity));
                }

                // Tracking runs even for local actions such as COPY, DOWNLOAD or GROUP.
                trackShareEvent(shareEntity, getString(shareIcon.getTitleResId()));
            }
        }).create(activity);
        shareDialog.show();
    }

    /**
     * Sends the page-browse event; it is called from the nWords observer, so pageStatus already
     * reflects the new-word count.
     */
    private void trackPageBrowse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30328, new Class[0], Void.TYPE).isSupported)
            return;

        Map<String, Object> map = new HashMap<>();
        map.put("page", "发布成功");
        map.put("event_type", "浏览");
        map.put("page_status", pageStatus);
        FZSensorsTrack.track("app_page_browse", map);
    }

    private void trackReportClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30327, new Class[0], Void.TYPE).isSupported)
            return;

        FZSensorsTrack.trackEvent("dubbing_report_click");
    }

    /**
     * Needs miniProgramVh set; it is called only from that holder's own share callback, where this
     * holds.
     */
    private Bitmap captureMiniProgramView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30314, new Class[0], Bitmap.class);
        if (result.isSupported)
            return (Bitmap) result.result;

        return captureView(miniProgramVh.getItemView());
    }

    /**
     * Renders a view to a bitmap. The view is measured without limits, then laid out at its
     * measured width with a 500:400 height; for example, a width of 500 px gives 400 px. The
     * drawing cache is copied before it is disabled.
     */
    private Bitmap captureView(View v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30315, new Class[]{View.class}, Bitmap.class);
        if (result.isSupported)
            return (Bitmap) result.result;

        v.setDrawingCacheEnabled(true);
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int width = v.getMeasuredWidth();
        // 按500:400的宽高比布局后截图
        v.layout(0, 0, width, width * 400 / 500);
        v.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Blocks works whose course_status is 0 or -2. Blue-ray works open the definition menu; others
     * download the work video, course video and audio with this fragment as listener.
     */
    private void downloadArt(DubbingArt dubbingArt) {
        if (PatchProxy.proxy(new Object[]{dubbingArt}, this, changeQuickRedirect, false, 30317, new Class[]{DubbingArt.class}, Void.TYPE).isSupported)
            return;

        if (dubbingArt.course_status == 0 || -2 == dubbingArt.course_status) {
            ToastUtils.show("敏感视频，无法下载");
        } else {
            if (dubbingArt.course_is_blue == 1) {//蓝光
                showVideoDefinitionMenu(dubbingArt);
            } else {
                new FZDubbingDownloadManager(dubbingArt.video, dubbingArt.course_video, dubbingArt.audio, this).startDownload();
            }
        }
    }

    /**
     * Requests download privilege with a coupon (type 5, the work id as a string). On success it
     * marks the privilege locally and starts the download; other responses are left to
     * FZNetBaseSubscriber.
     */
    private void requestDownloadPrivilege(DubbingArt dubbingArt) {
        if (PatchProxy.proxy(new Object[]{dubbingArt}, this, changeQuickRedirect, false, 30319, new Class[]{DubbingArt.class}, Void.TYPE).isSupported)
            return;

        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().integralUseCardCouponId(5, "" + dubbingArt.id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(@NonNull FZResponse response) {

                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30361, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                dubbingArt.download_card_info.has_download_privilege = 1;
                downloadArt(dubbingArt);
            }
        });
    }

    /**
     * Exchanges points for a download at the card's exchange price. On success it marks the
     * privilege and starts downloadArt.
     */
    private void exchangeAndDownload(DubbingArt dubbingArt) {
        if (PatchProxy.proxy(new Object[]{dubbingArt}, this, changeQuickRedirect, false, 30318, new Class[]{DubbingArt.class}, Void.TYPE).isSupported)
            return;

        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi()
                .exchangeDownload("" + dubbingArt.id, 1,
                        dubbingArt.download_card_info.exchange_price,
                        dubbingArt.course_title), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(@NonNull FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30360, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                dubbingArt.download_card_info.has_download_privilege = 1;
                downloadArt(dubbingArt);
            }
        });
    }

    /**
     * Lists one menu item per video data entry, labelled standard, high or super definition with
     * its size; super carries the SVIP icon. Picking super downloads only for SVIP users and shows
     * the SVIP dialog otherwise.
     */
    private void showVideoDefinitionMenu(DubbingArt dubbingArt) {
        if (PatchProxy.proxy(new Object[]{dubbingArt}, this, changeQuickRedirect, false, 30322, new Class[]{DubbingArt.class}, Void.TYPE).isSupported)
            return;

        MenuDialog menuDialog = new MenuDialog(activity);
        // Both the array size and the loop call getFZVideoData(), so menu positions match indexes
        // into that array, which the click handler relies on.
        IMenuItem[] menuItems = new IMenuItem[dubbingArt.getFZVideoData().length];

        for (int i = 0; i < dubbingArt.getFZVideoData().length; i++) {
            FZVideoData videoData = dubbingArt.getFZVideoData()[i];
            menuItems[i] = new IMenuItem() {
                @Override
                public String getText() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30363, new Class[0], String.class);
                    if (result.isSupported)
                        return (String) result.result;

                    String def = "标清";
                    if (videoData.definition == FZVideoDefinition.HEIGHT) {
                        def = "高清";
                    } else if (videoData.definition == FZVideoDefinition.SUPER) {
                        def = "超清";
                    }
                    return def + "     (" + videoData.size + ")";
                }

                @Override
                public int getIconRes() {
                    return videoData.definition == FZVideoDefinition.SUPER ? R.drawable.icon_helper_svip : 0;
                }
            };
        }
        menuDialog.setItems(menuItems);
        menuDialog.setOnItemClickListener((position, view) -> {
            if (PatchProxy.proxy(new Object[]{dubbingArt, position, view}, this, changeQuickRedirect, false, 30338, new Class[]{DubbingArt.class, Integer.TYPE, View.class}, Void.TYPE).isSupported)
                return;

            if (dubbingArt.getFZVideoData()[position].definition == FZVideoDefinition.SUPER) {
                if (FZLoginManager.getInstance().getUser().isSVip()) {
                    downloadVideo(dubbingArt, FZVideoDefinition.SUPER);
                } else {
                    showSvipDialog();
                }
            } else {
                downloadVideo(dubbingArt, dubbingArt.getFZVideoData()[position].definition);
            }
        });
        menuDialog.show();
    }

    /**
     * Sends an app_page_click event with page status, element type and text; the related content
     * is added only when it is not empty.
     */
    private void trackElementClick(String content, String type, String relatedContent) {

        if (PatchProxy.proxy(new Object[]{content, type, relatedContent}, this, changeQuickRedirect, false, 30324, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported)
            return;

        Map<String, Object> map = new HashMap<>();
        map.put("page", "发布成功");
        map.put("event_type", "点击");
        map.put("page_status", pageStatus);
        map.put("elements_type", type);
        map.put("elements_content", content);
        if (!FZUtils.isEmpty(relatedContent)) {
            map.put("elements_relational_content", relatedContent);
        }
        FZSensorsTrack.track("app_page_click", map);
    }

    /**
     * Decides how a download may start. Blocked works get a toast, and VIP users download
     * directly. Without card info, the VIP advert is shown. An already exchanged work downloads,
     * and a held privilege opens the coupon dialog (mode 1). Otherwise too few points show the VIP
     * advert, and enough points open the points dialog (mode 0) at the exchange price.
     */
    private void checkDownloadEntry(DubbingArt dubbingArt) {
        if (PatchProxy.proxy(new Object[]{dubbingArt}, this, changeQuickRedirect, false, 30316, new Class[]{DubbingArt.class}, Void.TYPE).isSupported)
            return;

        if (dubbingArt.course_status == 0 || -2 == dubbingArt.course_status) {
            ToastUtils.show("敏感视频，无法下载");
        } else {
            if (FZLoginManager.getInstance().getUser().isVip()) {
                downloadArt(dubbingArt);
            } else {
                if (dubbingArt.download_card_info != null) {
                    if (dubbingArt.download_card_info.is_exchange == 1) {//已兑换，直接下载作品
                        downloadArt(dubbingArt);
                    } else {
                        if (dubbingArt.download_card_info.has_download_privilege == 1) { //判断是否有权限，弹出下载提示框
                            new DownloadConsumeDialog(activity, 1, 0, dubbingArt.course_title, new DownloadConsumeDialog.OnDownloadListener() {
                                @Override
                                public void onUsePoints() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30376, new Class[0], Void.TYPE).isSupported)
                                        return;

                                    VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                                    if (service != null) {
                                        service.openShare("作品页下载作品");
                                    }
                                }

                                @Override
                                public void onUseCoupon() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30375, new Class[0], Void.TYPE).isSupported)
                                        return;
                                    requestDownloadPrivilege(dubbingArt);
                                    downloadArt(dubbingArt);
                                }
                            }).show();
                        } else {
                            // Points are too few when the balance is zero or less, or below the
                            // price; for example, 30 against a price of 50 shows the advert, and
                            // 80 against 50 opens the points dialog.
                            if (dubbingArt.download_card_info.total_integral <= 0 || dubbingArt.download_card_info.total_integral < dubbingArt.download_card_info.exchange_price) {
                                showVipAdDialog();
                            } else {
                                new DownloadConsumeDialog(activity, 0, dubbingArt.download_card_info.exchange_price, dubbingArt.course_title, new DownloadConsumeDialog.OnDownloadListener() {
                                    @Override
                                    public void onUsePoints() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30359, new Class[0], Void.TYPE).isSupported)
                                            return;

                                        VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                                        if (service != null) {
                                            service.openShare("作品页下载作品");
                                        }
                                    }

                                    @Override
                                    public void onUseCoupon() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30358, new Class[0], Void.TYPE).isSupported)
                                            return;
                                        exchangeAndDownload(dubbingArt);
                                    }
                                }).show();
                            }
                        }
                    }
                } else {
                    showVipAdDialog();
                }
            }
        }

    }

    /**
     * Sends app_video_click for a recommended course; the order is sent as a string, while
     * trackCourseImpression sends it as an int.
     */
    private void trackVideoClick(String courseId, String title, int order) {
        if (PatchProxy.proxy(new Object[]{courseId, title, Integer.valueOf(order)}, this, changeQuickRedirect, false, 30329, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        Map map = new HashMap<>();
        map.put("page", "发布成功");
        map.put("comment_type", "配音视频");
        map.put("course_id", courseId);
        map.put("title", title);
        map.put("order", "" + order);
        FZSensorsTrack.track("app_video_click", map);
    }

    @Override
    public void onProgress(String taskId, int progress) {
        if (PatchProxy.proxy(new Object[]{taskId, Integer.valueOf(progress)}, this, changeQuickRedirect, false, 30335, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        rootView.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[]{progress, taskId}, this, changeQuickRedirect, false, 30337, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported)
                return;

            waitDialog.setMessage("正在下载: " + progress + "%");
            waitDialog.show();
            if (progress >= 100) {
                waitDialog.dismiss();
                ToastUtils.show(taskId);
            }
        }, 500);
    }

    /**
     * Tracks a share with the work's metadata; the share counts as album content when the album id
     * is not empty.
     */
    private void trackShareEvent(ShareEntity entity, String shareManner) {
        if (PatchProxy.proxy(new Object[]{entity, shareManner}, this, changeQuickRedirect, false, 30308, new Class[]{ShareEntity.class, String.class}, Void.TYPE).isSupported)
            return;

        trackShare(data.getVideoClassify(), data.getTitle(), entity.title,
                shareManner, !FZUtils.isEmpty(data.getAlbumId()),
                FZLoginManager.getInstance().getUser().getStringUid(), data.getCourseId(),
                data.getAlbumTitle(), data.getVideoDifficulty(),
                data.isCooperation(), data.getCourseLanguage());
    }

    /**
     * Builds a hidden mini-program card for the work and adds it to the page, invisible, so it can
     * be captured. When the card's share action fires, it fills a WeChat mini-program object,
     * captures the card as the bitmap and shares on channel 3. On error the toast depends on
     * whether WeChat is installed.
     */
    private void showMiniProgramShare(ShareEntity shareEntity) {
        if (PatchProxy.proxy(new Object[]{shareEntity}, this, changeQuickRedirect, false, 30313, new Class[]{ShareEntity.class}, Void.TYPE).isSupported)
            return;


        // Only one card stays in the layout; the previous one is removed before a new holder is
        // made.
        if (miniProgramVh != null) {
            binding.constraintLayout.removeView(miniProgramVh.getItemView());
        }
        miniProgramVh = new FZShowMiniProgramShareVH(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30373, new Class[0], Void.TYPE).isSupported)
                return;

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = shareEntity.targetUrl;
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = data.getMiniId();
            miniProgramObj.path = data.getMiniPath();
            shareEntity.miniProgramObject = miniProgramObj;
            shareEntity.bitmap = captureMiniProgramView();
            shareEntity.type = 3;

            ShareProxy.getInstance().share(activity, 3, shareEntity, new ToastShareCallback(activity) {
                @Override
                public void onError(String type, String error) {
                    if (PatchProxy.proxy(new Object[]{type, error}, this, changeQuickRedirect, false, 30374, new Class[]{String.class, String.class}, Void.TYPE).isSupported)
                        return;
                    super.onError(type, error);
                    if (com.prilavex.peiyin.util.AppUtils.isAppInstalled(activity, "com.tencent.mm")) {
                        ToastUtils.show(R.string.share_copy_wechat_succeed);
                    } else {
                        ToastUtils.show(R.string.wechat_isnot_install);
                    }
                }
            });
        });

        miniProgramVh.attach(LayoutInflater.from(getContext()).inflate(miniProgramVh.getLayoutId(), binding.constraintLayout, false));
        FZShowMiniShareEntity entity = new FZShowMiniShareEntity(data.getCover(), data.getTitle(),
                "", "",
                FZAppUtils.formatNumericString(data.getFans()),
                FZLoginManager.getInstance().getUser().nickname,
                FZLoginManager.getInstance().getUser().avatar,
                data.isJapan());
        miniProgramVh.bindEntity(entity, 0);

        miniProgramVh.getItemView().setVisibility(View.INVISIBLE);
        binding.constraintLayout.addView(miniProgramVh.getItemView());
    }

    /**
     * Picks the URL for the chosen definition: standard, high or blue. A null or unmatched
     * definition keeps dubbingArt.video. The same URL is passed for both video arguments of the
     * download manager.
     */
    private void downloadVideo(DubbingArt dubbingArt, FZVideoDefinition definition) {
        if (PatchProxy.proxy(new Object[]{dubbingArt, definition}, this, changeQuickRedirect, false, 30323, new Class[]{DubbingArt.class, FZVideoDefinition.class}, Void.TYPE).isSupported)
            return;

        if (dubbingArt.course_status == 0 || -2 == dubbingArt.course_status) {
            ToastUtils.show("敏感视频，无法下载");
        } else {
            String videoUrl = dubbingArt.video;

            if (definition != null) {
                switch (definition) {
                    case STANDARD:
                        videoUrl = dubbingArt.course_video_srt;
                        break;
                    case HEIGHT:
                        videoUrl = dubbingArt.course_video_hd;
                        break;
                    case SUPER:
                        videoUrl = dubbingArt.course_video_blue;
                        break;
                    default:
                }
            }
            new FZDubbingDownloadManager(videoUrl, videoUrl, dubbingArt.audio, this).startDownload();
        }
    }

    /**
     * Sends the "share" event with the share channel name and the work's classification, album,
     * difficulty, cooperation and language fields.
     */
    private void trackShare(String videoClassify, String title, String shareTitle, String shareManner,
                            boolean isAlbum, String authorId, String videoId, String albumTitle,
                            String videoDifficulty, boolean isCooperation, String videoLanguage) {
        if (PatchProxy.proxy(new Object[]{videoClassify, title, shareTitle, shareManner, Byte.valueOf(isAlbum ? (byte) 1 : (byte) 0), authorId, videoId, albumTitle, videoDifficulty, Byte.valueOf(isCooperation ? (byte) 1 : (byte) 0), videoLanguage}, this, changeQuickRedirect, false, 30331, new Class[]{String.class, String.class, String.class, String.class, Boolean.TYPE, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported)
            return;

        Map<String, Object> map = new HashMap<>();
        map.put("share_classify", "发布成功");
        map.put("video_classify", videoClassify);
        map.put("video_title", title);
        map.put("share_title", shareTitle);
        map.put("share_manner", shareManner);
        map.put("is_album", isAlbum);
        map.put("author_id", authorId);
        map.put("video_id", videoId);
        map.put("album_title", albumTitle);
        map.put("video_difficulty", videoDifficulty);
        map.put("is_cooperate", isCooperation);
        map.put("video_language", videoLanguage);

        FZSensorsTrack.track("share", map);
    }

    /**
     * Sends app_video_impression for a recommended course at its 1-based list position.
     */
    private void trackCourseImpression(GuessYouLikeVH.GuessYouLikeCourse course, int order) {
        if (PatchProxy.proxy(new Object[]{course, Integer.valueOf(order)}, this, changeQuickRedirect, false, 30332, new Class[]{GuessYouLikeVH.GuessYouLikeCourse.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        Map<String, Object> map = new HashMap<>();
        map.put("page", "发布成功");
        map.put("comment_type", "配音视频");
        map.put("course_id", course.getId());
        map.put("title", course.getTitle());
        map.put("order", order);
        FZSensorsTrack.track("app_video_impression", map);
    }

}
