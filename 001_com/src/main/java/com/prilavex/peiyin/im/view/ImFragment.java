/*
 * Runs a chat screen: a list of messages backed by the presenter's messages list, an input view
 * placed in a container, and top and bottom tip banners that slide in and out. Subclasses supply
 * the presenter through createPresenter. onCreate makes the presenter and looks up the course
 * service; onCreateView binds the views, builds the input view and the adapter, and wires the
 * touch and scroll listeners; onViewCreated then has the presenter load messages and start.
 * Input-view callbacks that send or pick content only act when the user's status is 1 and
 * otherwise show a ban toast, while the presenter calls back through the IImView methods. Typed
 * text passes a sensitive-word check, an optional TextFilter check and then a rate limiter whose
 * lock is static, so every instance of this class shares it.
 */
package com.prilavex.peiyin.im.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zenbedex.cs.android.TextFilter;

import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.sensitiveword.SimplePreFilter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.service.IMyMainCourse;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.baseclass.BaseViewHolder;
import com.prilavex.peiyin.baseclass.CommonAdapter;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.group.wrapper.CameraProtectActivity;
import com.prilavex.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.view.viewholder.ChatLeftViewHolder;
import com.prilavex.peiyin.im.view.viewholder.ChatRightViewHolder;
import com.prilavex.peiyin.im.view.viewholder.HeadMoreViewHolder;
import com.prilavex.peiyin.im.view.viewholder.MsgTipVH;
import com.prilavex.peiyin.im.view.viewholder.StrategyImageVH;
import com.prilavex.peiyin.space.dubbingart.DubbingListChoiceActivity;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import refactor.FZApplicationCompat;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.login.FZLoginManager;
import refactor.common.picturePicker.FZPicker;

public abstract class ImFragment extends BaseFragment implements IImView, InputView
        .InputViewListener {

    /**
     * Banner that reports unread counts near the top; showUnreadTip shows it and slideOutView
     * pushes it off to the right.
     */
    protected TextView topTip;
    /**
     * Banner for messages that arrive while the list is not at the bottom; tapping it jumps to the
     * first unread message.
     */
    protected TextView bottomTip;
    protected ViewGroup inputContainer;
    protected ImPresenter presenter;
    protected ListView listView;
    protected InputView inputView;
    protected CommonAdapter<ImMessage> adapter;
    protected Activity activity2;
    /**
     * While true, touch events on the list do not hide the input panel; the next ACTION_UP clears
     * it.
     */
    protected boolean scrollPending;
    /**
     * Compared with the first visible row in the scroll listener to measure how far the list
     * jumped; nothing in this class writes it.
     */
    protected int prevFirstVisible;
    @BindView(R.id.tv_im_remind)
    TextView mTvImRemind;
    @BindView(R.id.tv_im_bring_out)
    TextView mTvForbiddenTip;
    @BindView(R.id.layout_container)
    ViewGroup layoutContainer;
    Unbinder unbinder;
    MainCourseService mainCourseService;
    private Disposable timerDisposable;

    // 发送频率控制相关变量
    public static boolean rateLimited;
    /**
     * Wall-clock millisecond at which the 60-second send lock ends; it is static, so the lock
     * spans all instances.
     */
    public static long rateLimitEndTime;
    private String lastText;
    private long windowStartTime;
    /**
     * Counts in-window sends after the one that opened the window; the send that opens a window
     * resets it to 0.
     */
    private int sendCountInWindow;
    private int sameTextCount;
    /**
     * Makes the top banner slide out only once per fragment from onScroll, because each
     * slideOutView call shifts the view by another full width.
     */
    protected boolean topTipShown = false;

    /**
     * Decides whether a text send may go through. Within a 10-second window, the opening send and
     * two more pass, and the third in-window send returns false because the count reaches 3. A
     * repeated text is only checked when a new window opens: the same text opening a fourth window
     * in a row returns false. While the static lock is active, the method returns false before it
     * touches any counters.
     */
    private boolean isSendAllowed(String text) {
        long now = System.currentTimeMillis();

        // 如果已在限制期，直接拦截
        if (rateLimited && now - rateLimitEndTime < 0) {
            return false;
        }

        // 限制期已结束，重置状态
        if (rateLimited) {
            rateLimited = false;
            windowStartTime = now;
            sendCountInWindow = 0;
            sameTextCount = 0;
        }

        // 检查窗口（10秒内发送次数）
        if (now - windowStartTime < 10000) {
            sendCountInWindow++;
            if (sendCountInWindow >= 3) return false;
        } else {
            // 新窗口开始
            windowStartTime = now;
            sendCountInWindow = 0;

            // 检查相同内容
            if (text.equals(lastText)) {
                sameTextCount++;
                if (sameTextCount >= 3) return false;
            } else {
                lastText = text;
                sameTextCount = 0;
            }
        }
        return true;
    }


    /**
     * Does nothing if the view is already visible, so repeated refreshList calls do not restart
     * the animation. Otherwise it animates translationX back by the view's width over 300 ms.
     */
    private void slideInView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        bottomTip.setTranslationX(view.getWidth());
        view.animate().translationXBy(-view.getWidth()).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    /**
     * A negative forbid end time gives a fixed permanent-ban label; any other value is formatted
     * as a date and time to the minute.
     */
    private String getForbidEndText() {
        long banMill = FZLoginManager.getInstance().getUser().getForbidEndTime();
        if (banMill < 0) {
            return "永久封禁";
        }
        return formatForbidTime(banMill);
    }


    @Override
    public void onPrivateClicked() {
        // Only status 1 may open the course picker; request code 10 matches the branch in
        // onActivityResult that sends the chosen courses.
        if (FZLoginManager.getInstance().getUser().status == 1) {
            mainCourseService.openMyMainCourse(activity2, 10);
        } else {
            ToastUtils.show(activity.getString(R.string.forbidden_action, getForbidEndText()));
        }
    }

    @Override
    public void clearMessages() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAtTyped() {
        onLoadComplete();
    }

    /**
     * Selects the last row right away and again after 500 ms, so the jump holds once the list has
     * laid out the new data. The delayed run also fades the list in from the alpha 0 set in
     * onCreateView. It shows the top unread tip when chatType is 12 or more.
     */
    @Override
    public void refreshRemind() {
        presenter.isLoadingMore = false;
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(adapter.getCount() - 1);
                listView.animate().alpha(1).setDuration(300).start();

                int chatType = presenter.chatType;
                if (chatType >= 12) {
                    showUnreadTip(chatType);
                }
            }
        }, 500);
    }

    @Override
    public void showRemindText(String mGetYourYuanXiao) {
        inputView.setText(mGetYourYuanXiao);
    }

    @Override
    public void addMessage(ImMessage message) {
    }


    public void onViewsReady() {
    }

    public abstract ImPresenter createPresenter();


    /**
     * Builds the list adapter over presenter.messages. The instanceof checks run before the isSend
     * check, so the special message kinds never fall through to the left or right bubble. Row
     * types are 0 for a received message, 1 for a sent message, 2, 4 and 5 for the special kinds,
     * and each must stay below the count of 6 that getViewTypeCount returns.
     */
    public CommonAdapter<ImMessage> createAdapter() {
        return new CommonAdapter<ImMessage>(presenter.messages) {
            @Override
            public BaseViewHolder<ImMessage> createViewHolder(int viewType) {
                switch (viewType) {
                    case 1:
                        return new ChatRightViewHolder(presenter);
                    case 2:
                        return new HeadMoreViewHolder<>();
                    case 4:
                        return new MsgTipVH<>();
                    // This holder gets its item layout inflated here with the fragment's context,
                    // unlike the other holders.
                    case 5:
                        StrategyImageVH<ImMessage> strategyImageVH;
                        strategyImageVH = new StrategyImageVH<>();
                        strategyImageVH.bindContext(LayoutInflater.from(ImFragment.this.getContext()).inflate(strategyImageVH.getItemLayoutId(), null));
                        return strategyImageVH;
                    default:
                        return new ChatLeftViewHolder(presenter);
                }
            }

            @Override
            public int getViewTypeCount() {
                return 6;
            }

            @Override
            public int getItemViewType(int position) {
                if (getItem(position) instanceof HeadMore) {
                    return 2;
                } else if (getItem(position) instanceof MsgTip) {
                    return 4;
                } else if (getItem(position) instanceof StrategyImageMsg) {
                    return 5;
                } else if (getItem(position).isSend) {
                    return 1;
                } else {
                    return 0;
                }
            }
        };
    }

    /**
     * Formats an epoch-millisecond time with a new SimpleDateFormat each call, pattern yyyy-MM-dd
     * HH:mm in the China locale.
     */
    public String formatForbidTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return sdf.format(date);
    }

    public InputView createInputView() {
        return new InputView(activity2);
    }

    @Override
    public void onAudioSent(String path, int duration) {
        if (FZLoginManager.getInstance().getUser().status == 1) {
            presenter.sendVoice(path, duration);
        } else {
            ToastUtils.show(activity.getString(R.string.forbidden_action, getForbidEndText()));
        }
    }

    @Override
    public String getInputText() {
        return inputView.getText();
    }

    public void onLoadComplete() {
    }

    public void showSensitiveToast() {
        ToastUtils.show(R.string.sensitive_toast);
    }

    @Override
    public void hideProgress() {
        cancelWaitingDialog();
    }

    /**
     * Does nothing once the fragment is detached. If the last visible row is the second-to-last
     * item, the list is treated as following the bottom and jumps to the end through
     * refreshRemind. Otherwise the data refreshes in place and the bottom banner shows the unread
     * count.
     */
    @Override
    public void refreshList() {
        if (isAdded()) {
            if (listView.getLastVisiblePosition() == adapter.getCount() - 2) {
                refreshRemind();
            } else {
                presenter.isLoadingMore = false;
                adapter.notifyDataSetChanged();
                bottomTip.setText(getString(R.string.default_im_notice, presenter.unreadCount));
                bottomTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Jumps to the first unread row: with 50 messages and 3 unread this
                        // selects position 47. It then clears the count and slides the banner out.
                        listView.setSelection(presenter.messages.size() - presenter.unreadCount);
                        presenter.unreadCount = 0;
                        slideOutView(bottomTip);
                    }
                });
                slideInView(bottomTip);
            }
        }
    }

    @Override
    public void showEmptyView() {
        ToastUtils.show("对方拒收您的消息");
    }

    /**
     * Handles results only when they are RESULT_OK. Code 6 carries a chosen dubbing item, 4 an
     * image path, 44 a picker result URI and 10 the selected courses. The image path and the URI
     * path are both passed to sendTextMessage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 6: {
                    DubbingArt array = (DubbingArt) data.getSerializableExtra("dubbing_art");
                    presenter.sendDubbingArt(array);
                }
                break;
                case 4:
                    String path = data.getStringExtra("image_path");
                    presenter.sendTextMessage(path);
                    break;
                case 44: {
                    presenter.sendTextMessage(FZPicker.getResultUri(data).getPath());
                    break;
                }
                case 10: {
                    // A null course list sends nothing; otherwise each course is sent as its own
                    // message.
                    List<IMyMainCourse> myMainCourses = mainCourseService.getMyMainCourses(data);
                    if (myMainCourses != null) {
                        for (IMyMainCourse myMainCourse : myMainCourses) {
                            presenter.sendMainCourse(myMainCourse);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * The presenter is created here, before any view exists, because createAdapter in onCreateView
     * reads presenter.messages.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity2 = getActivity();
        presenter = createPresenter();
        addPresenter(presenter);
        mainCourseService = (MainCourseService) Router.getInstance()
                .navigateByPath("/serviceMainCourse/mainCourse");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View root = inflater.inflate(R.layout.fragment_im, container, false);
        unbinder = ButterKnife.bind(this, root);
        listView = (ListView) root.findViewById(R.id.lv_content);
        inputContainer = (ViewGroup) root.findViewById(R.id.layout_input);
        topTip = (TextView) root.findViewById(R.id.tv_top_tip);
        bottomTip = (TextView) root.findViewById(R.id.tv_remind);
        inputView = createInputView();
        adapter = createAdapter();
        // The list stays transparent until refreshRemind fades it in, which keeps the initial
        // jumps to the bottom from showing.
        listView.setAlpha(0);
        listView.setAdapter(adapter);
        // Hides the input panel when the user drags or lifts a finger on the list, unless
        // scrollPending is set. Returning false leaves the event to the ListView, so scrolling
        // still works.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        //滑动的时候
                        if (!scrollPending) {
                            if (inputView != null) {
                                inputView.hidePanel();
                            }
                        }
                        listView.getScrollY();
                        break;
                    case MotionEvent.ACTION_UP:
                        //滑动结束的时候
                        if (!scrollPending) {
                            if (inputView != null) {
                                inputView.hidePanel();
                            }

                        } else {
                            scrollPending = false;
                        }
                        break;
                }
                return false;
            }
        });
        // When the list comes to rest at the top, it loads older history if more exists and no
        // load is running; otherwise it calls clearRemind. With no more history, a jump of fewer
        // than 10 rows from prevFirstVisible updates the unread count and returns. A jump of 10 or
        // more calls clearRemind.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int s) {
                if (absListView.getFirstVisiblePosition() == 0 && s == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (!presenter.isLoadingMore) {
                        if (presenter.hasMoreHistory) {
                            presenter.startLoading();
                        } else {
                            clearRemind();
                        }
                    }
                }
                if (!presenter.hasMoreHistory && absListView.getFirstVisiblePosition() != 0) {
                    if (absListView.getFirstVisiblePosition() - prevFirstVisible < 10) {
                        updateUnreadCount(300);
                        return;
                    }
                }
                if (absListView.getFirstVisiblePosition() - prevFirstVisible >= 10) {
                    clearRemind();
                }
            }

            // i is the first visible row, i1 the visible row count and i2 the total. The unread
            // count is cleared once the rows below the last visible one equal it: with 50
            // messages, last visible 47 and 3 unread, the bottom banner slides out.
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                if (presenter.unreadCount == presenter.messages.size() - absListView.getLastVisiblePosition()) {
                    presenter.unreadCount = 0;
                    slideOutView(bottomTip);
                }
                if (i2 - presenter.unreadCount - i == presenter.defaultChatType) {
                    if (!topTipShown) {
                        slideOutView(topTip);
                        topTipShown = true;
                    }
                }
            }


        });
        // The input view is added to its container only after this fragment is set as its
        // listener, so no callback is lost. The draft is then loaded into it.
        inputView.setListener(this);
        inputContainer.addView(inputView.getRootView());
        presenter.loadDraft();
        onViewsReady();
        bottomTip.setVisibility(View.INVISIBLE);
        mTvImRemind.setVisibility(View.VISIBLE);
        mTvImRemind.setSelected(true);

        // Hides the reminder text 10 seconds after the view is built; the disposable is kept so
        // onDestroyView can cancel it.
        Single.timer(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        timerDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(Long result) {
                        mTvImRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });


        return root;
    }

    /**
     * The timer is disposed before unbinding, so onSuccess cannot reach a view that is no longer
     * bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        unbinder.unbind();
    }

    /**
     * Messages load and the presenter starts only after the view exists, because the presenter's
     * callbacks update the list and input view.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (presenter != null) {
            presenter.loadMessages();
            presenter.start();
        }

    }

    /**
     * Selects the last row at once, then scrolls smoothly to it after 300 ms, so the bottom stays
     * in view once the panel has resized the layout.
     */
    @Override
    public void onPanelChanged() {
        listView.setSelection(adapter.getCount() - 1);
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.smoothScrollToPosition(adapter.getCount() - 1);
            }
        }, 300);
    }

    @Override
    public void onAlbumPicked() {
        if (FZLoginManager.getInstance().getUser().status == 1) {
            FZPicker picker = FZPicker.create();
            // Allows at most 6 images per pick.
            picker.setMaxCount(6);
            picker.start(activity2);
        } else {
            ToastUtils.show(activity.getString(R.string.forbidden_action, getForbidEndText()));
        }
    }

    /**
     * When the fragment becomes hidden, the auto-play flag is updated and any audio playing
     * through AudioFileManager stops.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (presenter != null) {
                presenter.updateAutoPlayFlag();
            }
            AudioFileManager.getInstance().stopPlaying();
        }
    }

    @Override
    public void showResult(boolean success, String message) {

    }

    @Override
    public void showProgress() {
        showWaitingDialog(null);
    }

    @Override
    public void showToast(String msg) {
        if (msg != null) {
            ToastUtils.show(msg);
        }

    }

    @Override
    public void setRefreshing(boolean result) {
        inputView.setPrivateVisible(result);
    }

    /**
     * Checks run in order, and only the first that matches acts. Text with sensitive words is not
     * sent: those words are shown in red in the input. Text caught by TextFilter, when it is
     * initialized, goes to the presenter's loadSuggestions instead. Otherwise the rate limiter
     * decides between sending and starting the lock.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onMessageSent(final String msg) {
        if (FZLoginManager.getInstance().getUser().status == 1) {
            if (SensitiveWordFilter.getInstance().containsSensitiveWord(msg)) {
                showSensitiveToast();
                inputView.setSpannableText(SensitiveWordFilter.getInstance().highlightSensitiveWords(msg, () ->
                        new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_ff3745))));
            } else if (TextFilter.initialized && TextFilter.check(msg)) {
                presenter.loadSuggestions(msg);
            } else if (isSendAllowed(msg)) {
                presenter.sendTaggedMessage(msg);
            } else {
                // 开始60秒限制
                if (!rateLimited) {
                    rateLimited = true;
                    rateLimitEndTime = System.currentTimeMillis() + 60 * 1000;
                }

                // Whole seconds left, rounded down by integer division: 59,500 ms left shows 59.
                long remainingSeconds = (rateLimitEndTime - System.currentTimeMillis()) / 1000;
                String errMsg = String.format("您当前操作过于频繁请%d秒后再试", (int) remainingSeconds);
                ToastUtils.show(errMsg);
            }
        } else {
            ToastUtils.show(activity.getString(R.string.forbidden_action, getForbidEndText()));
        }

    }


    /**
     * Selects row loadedCount rather than the last row after the data refreshes.
     */
    @Override
    public void scrollToBottom() {
        adapter.notifyDataSetChanged();
        presenter.isLoadingMore = false;
        listView.setSelection(presenter.loadedCount);
    }

    @Override
    public void showNotice(String url) {
        FZWebViewActivity.intentForUrl(activity, url).start();
    }


    @Override
    public void onGiftClicked() {
        if (FZLoginManager.getInstance().getUser().status == 1) {
            // Request code 6 matches the dubbing branch in onActivityResult.
            Intent intent = DubbingListChoiceActivity.createIntent(activity2, getUser().uid, 1);
            activity2.startActivityForResult(intent, 6);
        } else {
            ToastUtils.show(activity.getString(R.string.forbidden_action, getForbidEndText()));
        }
    }

    /**
     * Refreshes the list and smoothly scrolls to index. A chatType of 0 or less hides the top
     * banner; any other value writes it into the banner text.
     */
    @Override
    public void setTabIndex(int index) {
        presenter.isLoadingMore = false;
        adapter.notifyDataSetChanged();
        listView.smoothScrollToPosition(index);
        int chatType = presenter.chatType;
        if (chatType <= 0) {
            slideOutView(topTip);
        } else {
            topTip.setText(getString(R.string.default_im_notice, chatType));
        }
    }


    /**
     * The translation is reset to 0 first because slideOutView leaves the view shifted right by
     * its width; without this, the banner would stay off screen.
     */
    public void showUnreadTip(final int type) {
        topTip.setTranslationX(0);
        topTip.setVisibility(View.VISIBLE);
        topTip.setText(FZApplicationCompat.getAppContext().getString(R.string.default_im_notice, type));
        topTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onDataChanged();
            }
        });
    }

    /**
     * A null task status puts the input view in mode -1; otherwise the entity's chat value is
     * used.
     */
    @Override
    public void showTaskStatus(TaskNetEntity.TaskEntity.TaskStatusEntity entity) {
        int chat = entity != null ? entity.getChat() : -1;
        inputView.setMode(chat);
    }

    /**
     * Shifts the view right by its width over 300 ms and sets it to GONE when the animation ends.
     */
    private void slideOutView(final View view) {
        view.animate().translationXBy(view.getWidth()).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    /**
     * A non-empty name list blocks the send: a one-off filter built from those names marks them in
     * red in the input. An empty or absent list sends the text as a tagged message.
     */
    @Override
    public void showNames(List<String> nameList, final String text) {
        if (!FZUtils.isEmpty(nameList)) {
            showSensitiveToast();
            SensitiveWordFilter filter = new SensitiveWordFilter();
            ArraySet<String> names = new ArraySet<>(nameList);
            filter.updateWords(names);
            filter.setPreFilter(new SimplePreFilter());
            inputView.setSpannableText(filter.highlightSensitiveWords(text, () -> new ForegroundColorSpan(ContextCompat.getColor
                    (activity, R.color.color_ff3745))));
        } else {
            presenter.sendTaggedMessage(text);
        }
    }

    @Override
    public void onCameraTaken() {
        if (FZLoginManager.getInstance().getUser().status == 1) {
            // Request code 4 matches the image-path branch in onActivityResult.
            activity2.startActivityForResult(CameraProtectActivity.newIntent(activity2), 4);
        } else {
            ToastUtils.show(activity.getString(R.string.forbidden_action, getForbidEndText()));
        }
    }

}
