/*
 * Shows one video comment with its replies and an input bar for posting text, emoji or voice
 * replies to it. onCreate fetches the services from the Router. initView builds the reply list,
 * the emoji pager and the input listeners. onViewCreated then gets the activity-scoped view model,
 * binds the main comment, observes its loading, posting, deletion and list LiveData, builds the
 * ExoPlayer and starts the first reply fetch. Taps reach onClick, which tells the views apart by
 * identity. replyTarget and mainComment carry the current reply context into every post.
 */
package com.fz.module.minivideo.detail.comment.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.Injection;
import com.fz.module.minivideo.MiniVideoDependence;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.ViewModelFactory;
import com.fz.module.minivideo.common.ui.CommentToastDialog;
import com.fz.module.minivideo.common.ui.Emoji;
import com.fz.module.minivideo.common.ui.EmojiAdapter;
import com.fz.module.minivideo.common.ui.EmojiParser;
import com.fz.module.minivideo.common.ui.EmojiViewPagerAdapter;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentCommentDetailBinding;
import com.fz.module.minivideo.databinding.ModuleMinivideoPopCommentBinding;
import com.fz.module.minivideo.detail.comment.CommentListener;
import com.fz.module.minivideo.detail.comment.CommentStatus;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.fz.module.minivideo.utils.MiniVideoUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener of the page binding, which receives this fragment through
 * setClickListener in onViewCreated, so taps on the bound views all land in onClick.
 */
public class CommentDetailFragment extends ToolbarFragment implements View.OnClickListener {
    /**
     * PatchProxy.proxy reads this at the start of each method and callback. When the returned
     * result reports isSupported, the method returns that result, or just returns, and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected UserService userService;
    protected CompatService compatService;
    protected MiniVideoDependence dependence;
    protected CommentDetailViewModel viewModel;
    /**
     * The comment that the next text or voice post replies to. It starts as the main comment in
     * onViewCreated and changes when a reply or the main comment is tapped. Sending does not reset
     * it, so later posts keep going to the same target.
     */
    protected MiniVideoComment replyTarget;
    /**
     * The main comment shown at the top of the page; it is passed with every post alongside
     * replyTarget.
     */
    protected MiniVideoComment mainComment;
    protected ModuleMinivideoFragmentCommentDetailBinding binding;
    /**
     * The reply list adapter. Its items are the view model's relayList, handed over in
     * onViewCreated.
     */
    protected CommonRecyclerAdapter<MiniVideoComment.Reply> replyAdapter;
    protected WaitDialog loadingDialog;
    protected LoaderOptions loaderOptions;
    /**
     * Built anew in onViewCreated and released in onDestroyView. It plays the main comment's voice
     * clip, and each reply holder receives whatever this field holds at the moment that holder is
     * created.
     */
    protected SimpleExoPlayer player;
    /**
     * Created at most once per fragment instance, and only when the main comment has audio. It
     * clears the playing flag and the bubble animation when playback stops.
     */
    protected Player.EventListener playerListener;
    /**
     * One GridView per emoji page, in the same order as emojiPages; these are the ViewPager's
     * pages.
     */
    protected List<View> emojiViews;
    /**
     * Every emoji whose drawable was found, in the map's iteration order.
     */
    protected List<Emoji> emojis = new ArrayList<>();
    /**
     * The emojis cut into pages of 21 entries each: 20 emoji or blank slots, then a delete key at
     * position 20.
     */
    protected List<List<Emoji>> emojiPages = new ArrayList<>();
    protected TrackService trackService;

    /**
     * Builds page index from the flat list. It takes at most 20 emojis starting at 20*index, pads
     * with empty Emoji objects up to 20, then appends the delete key. Example: with 45 emojis,
     * page 2 takes items 40 to 44, adds 15 blanks and the delete key. Callers keep index below the
     * page count, because subList throws when start is past the list size.
     */
    private List<Emoji> createEmojiPage(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false,
                13544, new Class[]{Integer.TYPE}, List.class);
        if (!result.isSupported) {
            int start = 20 * index;
            int end = start + 20;
            if (end > emojis.size()) {
                end = emojis.size();
            }
            List<Emoji> data = new ArrayList<>(emojis.subList(start, end));
            if (data.size() < 20) {
                for (int i = data.size(); i < 20; i++) {
                    data.add(new Emoji());
                }
            }
            // After the padding above, the size is exactly 20 here. The delete key is therefore
            // always added, every page has 21 entries, and the click handler can treat position 20
            // as delete.
            if (data.size() == 20) {
                Emoji delItem = new Emoji();
                delItem.setIndex(R.drawable.btn_emoji_del_normal);
                data.add(delItem);

            }
            return data;
        } else {
            return (List) result.result;
        }
    }

    /**
     * 长按操作菜单
     */
    private void showPopupMenu(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13540, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The menu always acts on the main comment bound to the page, whichever of its views was
        // long-pressed.
        final MiniVideoComment comment = binding.getComment();
        final PopupWindow popupWindow = new PopupWindow();
        // This local binding hides the page binding field for the rest of the method.
        // binding.replyText and binding.getRoot below therefore refer to the popup's views.
        final ModuleMinivideoPopCommentBinding binding = ModuleMinivideoPopCommentBinding.inflate(LayoutInflater.from
                (activity));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable, outside-touchable popup is dismissed by a tap outside it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(binding.getRoot());
        // The popup layout gets two flags. selected is set when the signed-in user wrote the
        // comment; highlighted is set when that user's id equals the author id from the view
        // model.
        binding.setSelected(userService.getUid().equals(comment.getUid()));
        binding.setHighlighted(userService.getUid().equals(viewModel.getAuthorId()));
        binding.setClickListener((clicked) -> {
            if (PatchProxy.proxy(new Object[]{popupWindow, binding, comment, clicked}, this, changeQuickRedirect, false,
                    13547, new Class[]{PopupWindow.class, ModuleMinivideoPopCommentBinding.class,
                            MiniVideoComment.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The popup is closed before the confirmation dialog or the report page opens.
            popupWindow.dismiss();
            // The replyText button acts as delete: it opens a confirmation, and only the positive
            // button calls deleteComment. Any other click in the popup opens the report page.
            if (clicked == binding.replyText) {
                // 删除
                MainDialog.Builder builder = new MainDialog.Builder(activity);
                builder.setCancelable(true);
                builder.setMessage(R.string.module_minivideo_delete_sure);
                builder.setNegativeButton(R.string.lib_ui_cancel, null);
                builder.setRightColor(ContextCompat.getColor(activity, R.color.c5));
                builder.setPositiveButton(R.string.module_minivideo_sure, (sure) -> {
                    if (PatchProxy.proxy(new Object[]{comment, sure}, this, changeQuickRedirect, false, 13548,
                            new Class[]{MiniVideoComment.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    viewModel.deleteComment(comment);
                });
                builder.build().show();
            } else {
                //举报
                showReport(comment);
            }
        });
        // These offsets place the popup above the pressed view: x is half the view width less
        // 35dp, and y moves up by the view height plus 45dp. Example: a view 200px wide and 80px
        // high at 2x density gives xOff 30 and yOff -170.
        int xOff = view.getWidth() / 2 - FZUtils.dpToPx(activity, 35);
        int yOff = -(view.getHeight() + FZUtils.dpToPx(activity, 45));
        popupWindow.showAsDropDown(view, xOff, yOff);
    }

    /**
     * Shows emojiViews in the pager, so it has to run after createEmojiGrids. The indicator's
     * count equals the page count, and the indicator follows the selected page.
     */
    private void setupEmojiPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13545, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.indicatorView.setCount(emojiViews.size());
        binding.viewPager.setAdapter(new EmojiViewPagerAdapter(emojiViews));
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13567,
                        new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                binding.indicatorView.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化表情面板内容
     */
    private void initEmojiViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Order matters here: loadEmojis fills emojiPages, createEmojiGrids turns each page into a
        // grid, and setupEmojiPager shows the grids. On the first call with a null emoji map, the
        // lists stay empty and the pager gets no pages.
        loadEmojis(EmojiParser.getEmojiMap(), requireContext());
        createEmojiGrids();
        setupEmojiPager();
    }

    /**
     * 选择文字表情
     */
    private void createEmojiGrids() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13542, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rebuilt from scratch on each call, with one grid per entry of emojiPages.
        emojiViews = new ArrayList<>();
        for (int i = 0; i < emojiPages.size(); i++) {
            //生成表情盘内容并添加作为各ViewPager items
            GridView gridView = new GridView(requireContext());
            EmojiAdapter adapter = new EmojiAdapter(requireContext(), emojiPages.get(i));
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                        changeQuickRedirect, false, 13546, new Class[]{AdapterView.class, View.class,
                                Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // The tapped grid is the visible page, so its item is looked up through the
                // pager's current item.
                Emoji emoji = emojiPages.get(binding.viewPager.getCurrentItem()).get(position);
                //最后一个删除按钮
                int cursor = binding.emojiEditText.getSelectionStart();
                Editable editable = binding.emojiEditText.getText();
                if (editable != null) {
                    // Position 20 is the delete key that createEmojiPage appends to every page.
                    if (position == 20) {
                        String text = editable.toString();
                        if (cursor > 0) {
                            // If the character before the cursor is "]", the whole bracketed token
                            // back to the nearest "[" is removed; otherwise a single character
                            // goes. Example: in "hi[ok]" with the cursor at 6, index 5 holds "]"
                            // and the nearest "[" is at 2, so deleting 2 to 6 leaves "hi". A "]"
                            // with no "[" before it removes nothing, and a cursor at 0 removes
                            // nothing.
                            if ("]".equals(text.substring(cursor - 1, cursor))) {
                                int index = text.lastIndexOf("[", cursor - 1);
                                if (index >= 0) {
                                    editable.delete(index, cursor);
                                }
                            } else {
                                editable.delete(cursor - 1, cursor);
                            }
                        }
                    } else {
                        // Padding slots carry no text, so tapping them inserts nothing.
                        if (emoji.getText() != null) {
                            editable.insert(cursor, emoji.getText());
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            });
            // Seven columns lay out the 21 entries of a page as three rows.
            gridView.setNumColumns(7);
            gridView.setBackgroundColor(Color.TRANSPARENT);
            gridView.setHorizontalSpacing(1);
            gridView.setVerticalSpacing(1);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            gridView.setGravity(Gravity.CENTER);
            emojiViews.add(gridView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_minivideo_fragment_comment_detail;
    }

    /**
     * Builds the views only; the view model, comment and player are set later in onViewCreated.
     * The listeners registered here read viewModel, player and replyTarget when they fire, not
     * when they are registered.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(R.string.module_minivideo_comment_detail);
        // Binds to the layout_root view already inside rootView rather than inflating a new
        // layout.
        binding = ModuleMinivideoFragmentCommentDetailBinding.bind(rootView.findViewById(R.id.layout_root));
        loaderOptions = Injection.getCircleAvatarOptions();
        replyAdapter = new CommonRecyclerAdapter<MiniVideoComment.Reply>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<MiniVideoComment.Reply> createItemViewHolder(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this,
                        changeQuickRedirect, false, 13561, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (!result.isSupported) {
                    // Each holder is given the player field as it stands at creation, the author
                    // id, and a listener that routes reply taps and reports back into this
                    // fragment.
                    return new CommentDetailReplyVH(player, viewModel.getAuthorId(), new CommentListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onCommentClicked(MiniVideoComment comment) {
                        }

                        @Override
                        public void onReplyClicked(MiniVideoComment target, MiniVideoComment source) {
                            if (PatchProxy.proxy(new Object[]{target, source}, this, changeQuickRedirect, false,
                                    13563, new Class[]{MiniVideoComment.class, MiniVideoComment.class},
                                    Void.TYPE).isSupported) {
                                return;
                            }
                            replyTarget = target;
                            binding.emojiEditText.setHint(getString(R.string.module_minivideo_reply, target.getNickname()));
                            binding.linearLayout.setVisibility(View.VISIBLE);
                            binding.emojiEditText.requestFocus();
                            FZUtils.resetView(binding.emojiEditText);
                            Map<String, Object> trackParam = new HashMap<>();
                            trackParam.put("page", "评论详情");
                            trackParam.put("event_type", "点击");
                            trackParam.put("elements_type", "按钮");
                            trackParam.put("elements_content", "回复内容");
                            trackParam.put("page_from", getPageFrom());
                            trackService.track("app_page_click", trackParam);
                        }

                        @Override
                        public void onCommentCreated(MiniVideoComment comment) {
                        }

                        @Override
                        public void onCommentLiked(MiniVideoComment source) {
                            if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 13564,
                                    new Class[]{MiniVideoComment.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            viewModel.deleteComment(source);
                        }
                        @Override
                        public void onCommentReported(MiniVideoComment comment) {
                            if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false,
                                    13562, new Class[]{MiniVideoComment.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Reports from a reply holder use the same URL building as the
                            // long-press menu.
                            showReport(comment);
                        }
                    });
                } else {
                    return (BaseViewHolder) result.result;
                }

            }
        };
        // Tapping the empty or error placeholder asks the view model for the reply list again.
        binding.recyclerView.setPlaceHolderView(Injection.createEmptyView(activity, (v) -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13559, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            viewModel.fetchReplyList();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }));
        // Pull-to-refresh is off, so onRefresh below never needs to do anything; only load-more at
        // the bottom of the list is used.
        binding.recyclerView.setRefreshEnable(false);
        binding.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        binding.recyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13565, new Class[0],
                        Void.TYPE).isSupported) {
                    return;
                }
                viewModel.loadMore();
            }

            @Override
            public void onRefresh() {

            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(replyAdapter);
        loadingDialog = new WaitDialog(activity);

        // Touching the input hides the emoji panel. Returning false leaves the touch unconsumed,
        // so the EditText still handles it for focus and cursor placement.
        binding.emojiEditText.setOnTouchListener((v, event) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 13558,
                    new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (boolean) result.result;
            }
            binding.viewPager.setVisibility(View.GONE);
            binding.indicatorView.setVisibility(View.GONE);
            return false;
        });
        binding.audioRecorderView.setUserService(userService);
        binding.audioRecorderView.setSendAudioBtnClickListener((path, duration) -> {
            if (PatchProxy.proxy(new Object[]{path, duration}, this, changeQuickRedirect, false,
                    13557, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // When checkLogin returns true, the handler stops here without sending; the same check
            // guards text sending in onClick.
            if(userService.checkLogin(getActivity())){
                return;
            }
            // A voice post carries the current reply target and the main comment, just as a text
            // post does.
            viewModel.addAudioComment(path, duration, replyTarget, mainComment);
        });
        binding.audioRecorderView.setRecordListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13556, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Starting a recording pauses any voice clip that is playing.
            player.setPlayWhenReady(false);
        });
        initEmojiViews();
        // Returning true consumes the long press, so the normal click on the same view does not
        // also fire.
        binding.emojiTextView.setOnLongClickListener((v) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13555,
                    new Class[]{View.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (boolean) result.result;
            }
            showPopupMenu(binding.emojiTextView);
            return true;
        });

        binding.relativeLayout.setOnLongClickListener(view -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13554,
                    new Class[]{View.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (boolean) result.result;
            }
            showPopupMenu(binding.relativeLayout);
            return true;
        });
    }

    /**
     * The view model lives in the activity's ViewModelStore. Every fragment of that activity that
     * asks for it here gets the same instance, and the instance outlives this fragment's view.
     * onViewCreated calls this once and keeps the result in viewModel.
     */
    public CommentDetailViewModel getViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13534, new Class[0],
                CommentDetailViewModel.class);
        if (result.isSupported) {
            return (CommentDetailViewModel) result.result;
        }
        ViewModelProvider provider = new ViewModelProvider(requireActivity().getViewModelStore(),
                ViewModelFactory.getInstance());
        return provider.get(CommentDetailViewModel.class);
    }

    /**
     * Dispatches by view identity. Every path ends with trackViewOnClick, including the early
     * returns.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13538, new Class[]{View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.replyCountTextView == v) {
            //点赞
            if (dependence.isLoggedIn()) {
                ToastUtils.show(R.string.module_minivideo_teenager_hint);
            } else {
                // Praise is one-way: a comment already praised is left alone. Otherwise the count
                // and flag change locally before the request is made, so 4 praises show as 5 at
                // once.
                if (!binding.getComment().isPraised()) {
                    binding.getComment().setPraiseCount(binding.getComment().getPraiseCount() + 1);
                    binding.getComment().setPraised(true);
                    viewModel.praise(binding.getComment().getId());
                }

            }
        } else if (binding.secondImageView == v) {
            dependence.openWebPage(activity, binding.getComment().getUid());
        } else if (binding.firstButton == v) {
            // firstButton toggles the emoji panel and its indicator together.
            if (binding.viewPager.getVisibility() == View.GONE) {
                binding.viewPager.setVisibility(View.VISIBLE);
                binding.indicatorView.setVisibility(View.VISIBLE);
                FZUtils.initView(binding.emojiEditText);
            } else {
                binding.viewPager.setVisibility(View.GONE);
                binding.indicatorView.setVisibility(View.GONE);
            }
        } else if (binding.fourthButton == v) { //录音
            // Switches to voice mode. The text input, emoji and send controls are hidden, and the
            // recorder and the keyboard button are shown.
            v.setVisibility(View.GONE);
            binding.secondButton.setVisibility(View.VISIBLE);
            binding.emojiEditText.setVisibility(View.GONE);
            binding.audioRecorderView.setVisibility(View.VISIBLE);
            binding.firstButton.setVisibility(View.GONE);
            binding.thirdButton.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            binding.indicatorView.setVisibility(View.GONE);

            binding.secondFrameLayout.setVisibility(View.GONE);

            FZUtils.initView(binding.emojiEditText);
        } else if (binding.secondButton == v) { //键盘
            // Switches back to text mode, reversing the voice-mode change; the emoji panel stays
            // hidden until firstButton is tapped.
            binding.fourthButton.setVisibility(View.VISIBLE);
            binding.secondButton.setVisibility(View.GONE);
            binding.emojiEditText.setVisibility(View.VISIBLE);
            binding.audioRecorderView.setVisibility(View.GONE);
            binding.firstButton.setVisibility(View.VISIBLE);
            binding.thirdButton.setVisibility(View.VISIBLE);
            binding.secondFrameLayout.setVisibility(View.VISIBLE);


            binding.emojiEditText.requestFocus();
            FZUtils.resetView(binding.emojiEditText);
        } else if (binding.thirdButton == v) { // 发送评论
            // Sending checks login first. A community level of 0 then blocks the post with a
            // dialog, while a level that is still null is let through.
            if(userService.checkLogin(getActivity())){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if(viewModel.communityLevel.getValue() !=null &&viewModel.communityLevel.getValue() == 0){
                new CommentToastDialog(getActivity(),"评论").show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (dependence.isLoggedIn()) {
                ToastUtils.show(R.string.module_minivideo_teenager_hint);
            } else {
                // Empty input is ignored. Non-empty text goes through checkSensitiveInput, and
                // only its callback posts the comment.
                String input = String.valueOf(binding.emojiEditText.getText());
                if (!FZUtils.isNullOrEmpty(input)) {
                    dependence.checkSensitiveInput(binding.emojiEditText, input, () -> {
                        if (PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 13549,
                                new Class[]{String.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackTabHost(input);
                            return;
                        }
                        viewModel.addComment(input, replyTarget, mainComment);
                        // After posting, the input is cleared and its hint is restored for the
                        // unchanged reply target, or emptied when there is none.
                        binding.emojiEditText.setText("");
                        if (replyTarget != null) {
                            binding.emojiEditText.setHint(getString(R.string.module_minivideo_reply,
                                    replyTarget.getNickname()));
                        } else {
                            binding.emojiEditText.setHint("");
                        }
                        SensorsDataAutoTrackHelper.trackTabHost(input);
                    });
                }
            }
        } else if (binding.relativeLayout == v) { // 语音消息
            // replyLoaded serves as the main clip's playing flag. A tap while it is set stops
            // playback; otherwise any current playback stops and the clip is loaded and played.
            if (binding.getComment().isReplyLoaded()) {
                binding.getComment().setReplyLoaded(false);
                player.stop();
            } else {
                player.stop();
                // The second argument of DefaultDataSourceFactory is the user agent used for HTTP
                // requests; the package name is used here.
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, activity.getPackageName());
                ProgressiveMediaSource audioSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(binding.getComment().getAudio()));
                // Passing true for both resetPosition and resetState makes each tap play the clip
                // from its start.
                player.prepare(audioSource, true, true);
                player.setPlayWhenReady(true);
                binding.getComment().setReplyLoaded(true);
                MiniVideoUtils.startFrameAnimation(binding.firstImageView);
            }
        } else if (binding.emojiTextView == v || binding.frameLayout == v) { // 回复主评论
            // Tapping the main comment's text or frame makes the main comment the reply target
            // again.
            replyTarget = binding.getComment();
            binding.emojiEditText.setHint(getString(R.string.module_minivideo_reply, replyTarget.getNickname()));
            binding.linearLayout.setVisibility(View.VISIBLE);
            binding.emojiEditText.requestFocus();
            FZUtils.resetView(binding.emojiEditText);
            Map<String, Object> trackParam = new HashMap<>();
            trackParam.put("page", "评论详情");
            trackParam.put("event_type", "点击");
            trackParam.put("elements_type", "按钮");
            trackParam.put("elements_content", "回复内容");
            trackParam.put("page_from", getPageFrom());
            trackService.track("app_page_click", trackParam);
        } else if (binding.emojiEditText == v || binding.lineView == v) {
            // Tapping the input or the line view focuses the input, hides the line view and logs
            // an input-box click event.
            binding.emojiEditText.requestFocus();
            FZUtils.resetView(binding.emojiEditText);
            binding.lineView.setVisibility(View.GONE);
            Map<String, Object> trackParam = new HashMap<>();
            trackParam.put("page", "评论详情");
            trackParam.put("event_type", "点击");
            trackParam.put("elements_type", "按钮");
            trackParam.put("elements_content", "回复输入框");
            trackParam.put("page_from", getPageFrom());
            trackService.track("app_page_click", trackParam);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fetches the services from the Router here, in onCreate, so they exist before onViewCreated
     * and the listeners use userService, compatService, dependence and trackService.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13532,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        userService = (UserService) Router.getInstance().navigateByPath("/serviceUser/user");
        compatService = (CompatService) Router.getInstance().navigateByPath("/serviceCompat/compat");
        dependence = (MiniVideoDependence) Router.getInstance().navigateByPath("/dependenceMiniVideo/minivideo");
        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
    }

    /**
     * Releases what was made for this view: the recorder callbacks, the wait dialog and the
     * player. The next onViewCreated builds a new player.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        binding.audioRecorderView.releaseCallbacks();
        loadingDialog.dismiss();
        player.release();
    }

    /**
     * Leaving the page pauses playback without releasing the player, so the clip can be replayed
     * later.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        player.setPlayWhenReady(false);
    }

    /**
     * Order matters here. The view model must exist before the binding gets its comment, and the
     * observers must be registered before fetchReplyList at the end, so the first loading states
     * reach the list.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13535,
                new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        viewModel = getViewModel();
        // The user service is handed over before getCommunityLevel and the reply fetch run.
        viewModel.setUserService(userService);
        viewModel.getCommunityLevel();
        binding.setComment(viewModel.getMiniVideoComment());
        binding.setLoaderOptions(loaderOptions);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setClickListener(this);
        if (viewModel.getMiniVideoComment().getReplyCount() != 0) {
            // The replies mark shows when the comment has replies (the count is no picture to set on it).
            binding.fourthImageView.setVisibility(View.VISIBLE);
        }
        // Both start as the main comment, so a new post replies to the main comment until a reply
        // is tapped.
        mainComment = binding.getComment();
        replyTarget = mainComment;
        binding.emojiEditText.setHint(getString(R.string.module_minivideo_reply, binding.getComment().getNickname()));
        // Maps each loading state to the list's loading, empty, error and has-more views. The two
        // MODAL states show and hide the wait dialog instead.
        viewModel.loadingState.observe(getViewLifecycleOwner(), state -> {
            if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 13553,
                    new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (state) {
                case LOADING:
                    binding.recyclerView.showLoading();
                    break;
                case NO_MORE:
                    binding.recyclerView.setHasMore(false);
                    break;
                case EMPTY:
                    binding.recyclerView.showEmpty();
                    break;
                case ERROR:
                    binding.recyclerView.showError();
                    break;
                case HAVE_MORE:
                    binding.recyclerView.setHasMore(true);
                    break;
                case MODAL_LOADING:
                    loadingDialog.show();
                    break;
                case MODAL_DISMISS:
                    loadingDialog.dismiss();
                    break;
                default:
                    break;
            }
        });

        // SUCCESS only calls notifyDataSetChanged, so the list redraws from the items handed over
        // through setItems below. FAIL shows the status message as a toast.
        viewModel.commentStatus.observe(getViewLifecycleOwner(), status -> {
            if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 13552,
                    new Class[]{CommentStatus.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (status) {
                case FAIL:
                    ToastUtils.show(status.getMsg());
                    break;
                case SUCCESS:
                    replyAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        });

        // Once the main comment is deleted, a toast is shown and the whole activity closes; a
        // false value does nothing.
        viewModel.isDeleteHostComment.observe(getViewLifecycleOwner(), result -> {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 13551,
                    new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (result) {
                ToastUtils.show(R.string.module_minivideo_deleted);
                activity.finish();
            }
        });

        replyAdapter.setItems(viewModel.relayList);
        // Each emission only turns load-more back on; the rows themselves come from relayList.
        viewModel.relayListLiveData.observe(getViewLifecycleOwner(), list -> {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 13550, new Class[]{List.class},
                    Void.TYPE).isSupported) {
                return;
            }
            binding.recyclerView.setHasMore(true);
        });

        // A new player is built each time the view is created, matching the release in
        // onDestroyView.
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        if (!FZUtils.isNullOrEmpty(binding.getComment().getAudio())) {
            if (playerListener == null) {
                playerListener = new Player.EventListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this,
                                changeQuickRedirect, false, 13566, new Class[]{Boolean.TYPE},
                                Void.TYPE).isSupported) {
                            return;
                        }
                        // When the player stops playing, the flag is cleared and the bubble
                        // animation stops, so the next tap on the bubble starts the clip again.
                        if (!isPlaying) {
                            binding.getComment().setReplyLoaded(false);
                            MiniVideoUtils.stopFrameAnimation(binding.firstImageView);
                        }
                    }
                };
            }
            player.addListener(playerListener);

            // Restores the bubble animation from the flag, so a recreated view matches the flag's
            // state.
            if (binding.getComment().isReplyLoaded()) {
                MiniVideoUtils.startFrameAnimation(binding.firstImageView);
            } else {
                MiniVideoUtils.stopFrameAnimation(binding.firstImageView);
            }

        }
        // The voice bubble's width is 10dp plus the comment's duration value taken as dp; a
        // duration of 8 gives 18dp.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.thirdImageView.getLayoutParams();
        params.width = FZUtils.dpToPx(activity, 10) + FZUtils.dpToPx(activity, binding.getComment().getDuration());
        binding.thirdImageView.setLayoutParams(params);
        viewModel.fetchReplyList();
    }

    private void showReport(MiniVideoComment comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 13539,
                new Class[]{MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }
        // The report URL is the view model's base URL plus the comment author's uid and a tymsg
        // value. For a text comment, tymsg is the URI-encoded text; for a voice comment, it is the
        // audio value as stored.
        String url = viewModel.getReportUrl();
        url += "&comment_uid=" + comment.getUid();
        url += "&tymsg=";
        if (FZUtils.isNullOrEmpty(comment.getAudio())) {
            url += Uri.encode(comment.getComment());
        } else {
            url += comment.getAudio();
        }
        // The finished URL is opened as a page through the compat service.
        compatService.openTextPage(requireActivity(), url);
    }

    /**
     * Keeps only map entries whose value names a drawable in this package. Each kept emoji stores
     * the key as its tag and as its text. Exceptions are printed and whatever
     * was built so far is kept.
     */
    private void loadEmojis(Map<String, String> emojiMap, Context context) {
        if (PatchProxy.proxy(new Object[]{emojiMap, context}, this, changeQuickRedirect, false, 13543,
                new Class[]{Map.class, Context.class}, Void.TYPE).isSupported) {

            return;
        }
        // A null map leaves the emoji lists and pages as they were.
        if (emojiMap == null) {
            return;
        }
        try {
            // Both lists are cleared first, so loading again replaces the emojis instead of adding
            // duplicates.
            emojis.clear();
            emojiPages.clear();
            for (Map.Entry<String, String> entry : emojiMap.entrySet()) {
                String key = entry.getKey().toString();
                String name = entry.getValue().toString();
                // getIdentifier returns 0 when no drawable has that name, and such entries are
                // skipped.
                int index = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
                if (index != 0) {
                    Emoji emoji = new Emoji();
                    emoji.setIndex(index);
                    emoji.setTag(key);
                    emoji.setText(key);
                    emojis.add(emoji);
                }
            }

            // Example: 45 emojis leaves a remainder of 5, so delta is 1 and pageCount is 3.
            int delta = emojis.size() % 20 != 0 ? 1 : 0;
            int pageCount = (int) (emojis.size() / 20.0f) + delta;
            for (int i = 0; i < pageCount; i++) {
                // Each page comes from createEmojiPage, so every page holds exactly 21 entries,
                // including the delete key.
                emojiPages.add(this.createEmojiPage(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent as page_from in every click event logged by this page.
     */
    public String getPageFrom() {
        return "小视频";
    }
}
