/*
 * Builds the comment sheet from three view models: the parent fragment's detail view model (read
 * once for the video), the activity's host view model (for the shared comment count) and the
 * sheet's own CommentViewModel, which loads, pages and posts comments. onCreate resolves the
 * services through the router; onViewCreated wires the list, the input bar, the emoji pager and
 * the observers, then starts the first load, either plain or anchored at the comment passed in.
 * The list adapter turns the view model's mixed item list into title, load-last and comment rows.
 * Tapping reply stores replyTarget and mainComment, and a later text or voice send reads them. The
 * one ExoPlayer built per view is shared by all rows, paused on pause and when recording starts,
 * and released in onDestroyView.
 */
package com.fz.module.minivideo.detail.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.Injection;
import com.fz.module.minivideo.MiniVideoDependence;
import com.fz.module.minivideo.MiniVideoRouter;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.ViewModelFactory;
import com.fz.module.minivideo.common.ui.CommentToastDialog;
import com.fz.module.minivideo.common.ui.Emoji;
import com.fz.module.minivideo.common.ui.EmojiAdapter;
import com.fz.module.minivideo.common.ui.EmojiParser;
import com.fz.module.minivideo.common.ui.EmojiViewPagerAdapter;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentCommentBinding;
import com.fz.module.minivideo.detail.MiniVideoDetail;
import com.fz.module.minivideo.detail.MiniVideoDetailHostViewModel;
import com.fz.module.minivideo.detail.MiniVideoDetailViewModel;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.hjq.toast.ToastUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The comment sheet of a mini video page (shown from the page's comment control, over the page whose
 * detail it reads): the video's comments with load-more and the load-last row, praise, delete and
 * report of a comment, a comment's replies through the comment detail, and text and voice comments
 * from the input bar (the same four buttons, emoji pager and recorder as CommentDetailFragment). The
 * count follows the comments added and deleted. A video that forbids comments shows no input.
 */
public class CommentDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Argument keys written by newInstance; KEY_ROW is read only when KEY_COMMENT_ID holds a
     * non-empty id.
     */
    private static final String KEY_COMMENT_ID = "commentId";
    private static final String KEY_ROW = "row";

    /**
     * The services and dependence are looked up by router path in onCreate, so they are set before
     * any view code runs.
     */
    protected UserService userService;
    protected CompatService compatService;
    protected MiniVideoDependence dependence;
    protected TrackService trackService;
    protected ModuleMinivideoFragmentCommentBinding binding;
    protected CommentViewModel viewModel;
    /**
     * Scoped to the activity, so commentCount is the same value the detail screen shows outside
     * this sheet.
     */
    protected MiniVideoDetailHostViewModel hostViewModel;
    /**
     * The parent page's detail object itself; the sheet changes its comment count in place, so the
     * page sees the new count too.
     */
    protected MiniVideoDetail detail;
    protected CommonRecyclerAdapter<Object> adapter;
    /** The comment answered (null: a comment on the video) and the comment whose replies take it. */
    protected MiniVideoComment replyTarget;
    protected MiniVideoComment mainComment;
    protected WaitDialog loadingDialog;
    /**
     * Created in onViewCreated and released in onDestroyView, so each view of the sheet gets a
     * fresh player.
     */
    protected SimpleExoPlayer player;
    protected List<View> emojiViews;
    protected List<Emoji> emojis = new ArrayList<>();
    protected List<List<Emoji>> emojiPages = new ArrayList<>();

    /** commentId/row: the comment the screen was opened at (null/0: none). */
    public static CommentDialog newInstance(String commentId, int row) {
        // A null commentId and row 0 make onViewCreated load the list from the top.
        CommentDialog dialog = new CommentDialog();
        Bundle args = new Bundle();
        args.putString(KEY_COMMENT_ID, commentId);
        args.putInt(KEY_ROW, row);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lookup is cast to the expected interface; these casts rely on the router returning
        // that type for the path.
        userService = (UserService) Router.getInstance().navigateByPath("/serviceUser/user");
        compatService = (CompatService) Router.getInstance().navigateByPath("/serviceCompat/compat");
        dependence = (MiniVideoDependence) Router.getInstance().navigateByPath("/dependenceMiniVideo/minivideo");
        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleMinivideoFragmentCommentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /** The sheet takes the lower two thirds of the screen. */
    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        // The height is two thirds of the screen's pixel height in integer division, e.g. 1920 px
        // gives a 1280 px sheet pinned to the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels * 2 / 3);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs a parent fragment whose MiniVideoDetailViewModel already holds a loaded detail,
        // because detail is used right away below.
        detail = new ViewModelProvider(requireParentFragment(), ViewModelFactory.getInstance()).get(MiniVideoDetailViewModel.class).detail.getValue();
        hostViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance()).get(MiniVideoDetailHostViewModel.class);
        viewModel = new ViewModelProvider(this, ViewModelFactory.getInstance()).get(CommentViewModel.class);
        viewModel.setUserService(userService);
        viewModel.setTrackService(trackService);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setDetailHostViewModel(hostViewModel);
        binding.setCommentViewModel(viewModel);
        binding.setClickListener(this);
        // Seeds the shared count from the detail so the title shows the video's count before any
        // change.
        hostViewModel.commentCount.setValue(detail.getCommentCount());
        loadingDialog = new WaitDialog(requireActivity());
        player = new SimpleExoPlayer.Builder(requireContext()).build();

        adapter = new CommonRecyclerAdapter<Object>() {
            @Override
            public int getItemViewType(int position) {
                Object item = getItem(position);
                // View types: 0 for the title, 1 for the load-last row, 2 for a comment; anything
                // else falls back to the adapter's default type.
                return item instanceof CommentTitle ? 0 : item instanceof LoadLastComment ? 1 : item instanceof MiniVideoComment ? 2 : super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                if (viewType == 0) {
                    return new CommentTitleVH<>();
                } else if (viewType == 1) {
                    return new LoadLastCommentVH<>();
                }
                // Rows play voice comments on the sheet's player; the author's id marks the author's rows.
                return new CommentVH<>(player, detail.getUid(), new CommentListener() {
                    @Override
                    public void onReplyClicked(MiniVideoComment target, MiniVideoComment source) {
                        reply(target, source);
                    }

                    @Override
                    public void onCommentLiked(MiniVideoComment comment) {
                        // When dependence.isLoggedIn() returns true, the teenager hint is shown
                        // and nothing is praised.
                        if (dependence.isLoggedIn()) {
                            ToastUtils.show(R.string.module_minivideo_teenager_hint);
                        } else if (!comment.isPraised()) {
                            comment.setPraiseCount(comment.getPraiseCount() + 1);
                            comment.setPraised(true);
                            viewModel.praise(comment.getId());
                        }
                    }

                    @Override
                    public void onDelete(MiniVideoComment comment) {
                        // The count drops by one as soon as the delete is asked for, without
                        // waiting for the server's answer.
                        viewModel.deleteComment(comment);
                        changeCommentCount(-1);
                    }

                    @Override
                    public void onCommentReported(MiniVideoComment comment) {
                        showReport(comment);
                    }

                    @Override
                    public void onShowAllReplies(MiniVideoComment comment) {
                        // Replies open in the comment detail screen, which is given the video id,
                        // report URL and author id it needs.
                        MiniVideoRouter.openCommentDetail(comment, detail.getId(), detail.getReportUrl(), detail.getUid());
                    }
                });
            }
        };
        adapter.setOnItemClickListener((v, position) -> {
            // Only the load-last row reacts to a plain item click; comment rows handle their own
            // clicks through CommentListener.
            if (adapter.getItem(position) instanceof LoadLastComment) {
                viewModel.loadLastComment();
            }
        });
        // The empty view's retry runs a plain refresh of the video's comments, without the
        // anchored comment.
        binding.recyclerView.setPlaceHolderView(Injection.createEmptyView(requireContext(), v -> viewModel.refresh(detail.getId())));
        // Pull-to-refresh is off; the list only grows through load-more at its end.
        binding.recyclerView.setRefreshEnable(false);
        binding.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        binding.recyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                viewModel.loadMore();
            }

            @Override
            public void onRefresh() {
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        // Touching the text box closes the emoji panel so the keyboard can take its place.
        binding.emojiEditText.setOnTouchListener((v, event) -> {
            binding.vpEmoji.setVisibility(View.GONE);
            binding.indicatorView.setVisibility(View.GONE);
            return false;
        });
        binding.audioRecorderView.setUserService(userService);
        binding.audioRecorderView.setSendAudioBtnClickListener((path, duration) -> {
            // When userService.checkLogin returns true, the voice comment is not sent.
            if (userService.checkLogin(getActivity())) {
                return;
            }
            // The voice comment goes to whatever replyTarget and mainComment the last reply call
            // set; both null means a comment on the video.
            viewModel.addAudioComment(path, duration, replyTarget, mainComment);
        });
        // When recording starts, any voice comment that is playing is paused.
        binding.audioRecorderView.setRecordListener(() -> player.setPlayWhenReady(false));
        initEmojiViews();
        // Hiding the prompt leaves the sheet read-only, and reply also returns early for such a
        // video.
        if (detail.isForbidComment()) {
            binding.actionTextView.setVisibility(View.GONE);
        }

        // Each emission replaces the whole item list in the adapter.
        viewModel.commentList.observe(getViewLifecycleOwner(), list -> adapter.setItems(list));
        viewModel.commentScroll.observe(getViewLifecycleOwner(), position -> binding.recyclerView.getRecyclerView().scrollToPosition(position));
        // Redraws one row by position after the view model changes that comment.
        viewModel.refreshComment.observe(getViewLifecycleOwner(), position -> adapter.notifyItemChanged(position));
        viewModel.commentStatus.observe(getViewLifecycleOwner(), status -> {
            switch (status) {
                case FAIL:
                    ToastUtils.show(status.getMsg());
                    break;
                case SUCCESS:
                    // Each successful post raises the count by one; FAIL only shows the status
                    // message.
                    changeCommentCount(1);
                    break;
                default:
                    break;
            }
        });
        viewModel.loadingState.observe(getViewLifecycleOwner(), state -> {
            switch (state) {
                case MODAL_LOADING:
                    // Modal states show or hide the wait dialog; other states leave it as it is.
                    loadingDialog.show();
                    break;
                case MODAL_DISMISS:
                    loadingDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        String commentId = requireArguments().getString(KEY_COMMENT_ID);
        // With an opened-at comment, the anchored refresh gets its id and row so the list can
        // start there.
        if (FZUtils.isNullOrEmpty(commentId)) {
            viewModel.refresh(detail.getId());
        } else {
            viewModel.refresh(detail.getId(), commentId, requireArguments().getInt(KEY_ROW));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice comment that is playing when the sheet leaves the foreground.
        player.setPlayWhenReady(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The recorder's callbacks, the wait dialog and the player all belong to this view, so
        // they are let go here with it.
        binding.audioRecorderView.releaseCallbacks();
        loadingDialog.dismiss();
        player.release();
    }

    /** The video's comment count, on the page and in the sheet's title. */
    private void changeCommentCount(int delta) {
        // The new count is written to the detail first, then published from it, so the page and
        // the title stay equal.
        detail.setCommentCount(detail.getCommentCount() + delta);
        hostViewModel.commentCount.setValue(detail.getCommentCount());
    }

    /** Opens the input bar for a comment on the video (target null) or a reply to target in source's replies. */
    private void reply(MiniVideoComment target, MiniVideoComment source) {
        // A video that forbids comments never opens the input bar, even from a row's reply button.
        if (detail.isForbidComment()) {
            return;
        }
        replyTarget = target;
        mainComment = source;
        // The hint is empty for a comment on the video and names the answered user for a reply.
        binding.emojiEditText.setHint(target == null ? "" : getString(R.string.module_minivideo_reply, target.getNickname()));
        binding.actionTextView.setVisibility(View.GONE);
        binding.commentLayout.setVisibility(View.VISIBLE);
        // In voice mode (the keyboard button shown) the recorder comes back with the bar.
        binding.audioRecorderView.setVisibility(binding.secondButton.getVisibility());
        binding.clickableView.setVisibility(View.VISIBLE);
        binding.emojiEditText.requestFocus();
        // FZUtils.resetView is called on the focused text box after it is shown.
        FZUtils.resetView(binding.emojiEditText);
    }

    /** Closes the input bar (and the recorder and emoji panel) back to the prompt. */
    private void closeInput() {
        binding.commentLayout.setVisibility(View.GONE);
        binding.audioRecorderView.setVisibility(View.GONE);
        binding.vpEmoji.setVisibility(View.GONE);
        binding.indicatorView.setVisibility(View.GONE);
        binding.clickableView.setVisibility(View.GONE);
        binding.actionTextView.setVisibility(View.VISIBLE);
        // Only the visibility is reset here; the typed text is kept until a send clears it.
        FZUtils.initView(binding.emojiEditText);
    }

    private void showReport(MiniVideoComment comment) {
        String url = detail.getReportUrl();
        // The commenter's id and the comment's text, or its audio path for a voice comment, are
        // added to the detail's report URL as encoded query parameters.
        url += "&comment_uid=" + Uri.encode(String.valueOf(comment.getUid()));
        url += "&tymsg=";
        if (FZUtils.isNullOrEmpty(comment.getAudio())) {
            url += Uri.encode(comment.getComment());
        } else {
            url += Uri.encode(comment.getAudio());
        }
        compatService.openTextPage(requireActivity(), url);
    }

    @Override
    public void onClick(View v) {
        // Each control is matched by identity against the binding's views; a click on any other
        // view does nothing.
        if (binding.imageView == v) {
            dismiss();
        } else if (binding.actionTextView == v) { // 说点什么
            reply(null, null);
        } else if (binding.clickableView == v) { // 收起输入
            closeInput();
        } else if (binding.firstButton == v) {
            // Toggles the emoji panel. When it opens, FZUtils.initView is called on the text box.
            if (binding.vpEmoji.getVisibility() == View.GONE) {
                binding.vpEmoji.setVisibility(View.VISIBLE);
                binding.indicatorView.setVisibility(View.VISIBLE);
                FZUtils.initView(binding.emojiEditText);
            } else {
                binding.vpEmoji.setVisibility(View.GONE);
                binding.indicatorView.setVisibility(View.GONE);
            }
        } else if (binding.fourthButton == v) { //录音
            // Switches to voice mode: the keyboard button (secondButton) replaces this one, the
            // recorder replaces the text box, and the emoji and send buttons and the emoji panel
            // are hidden.
            v.setVisibility(View.GONE);
            binding.secondButton.setVisibility(View.VISIBLE);
            binding.emojiEditText.setVisibility(View.GONE);
            binding.audioRecorderView.setVisibility(View.VISIBLE);
            binding.firstButton.setVisibility(View.GONE);
            binding.thirdButton.setVisibility(View.GONE);
            binding.vpEmoji.setVisibility(View.GONE);
            binding.indicatorView.setVisibility(View.GONE);
            FZUtils.initView(binding.emojiEditText);
        } else if (binding.secondButton == v) { //键盘
            // Switches back to text mode, undoing every visibility change of the voice branch and
            // focusing the text box.
            binding.fourthButton.setVisibility(View.VISIBLE);
            binding.secondButton.setVisibility(View.GONE);
            binding.emojiEditText.setVisibility(View.VISIBLE);
            binding.audioRecorderView.setVisibility(View.GONE);
            binding.firstButton.setVisibility(View.VISIBLE);
            binding.thirdButton.setVisibility(View.VISIBLE);
            binding.emojiEditText.requestFocus();
            FZUtils.resetView(binding.emojiEditText);
        } else if (binding.thirdButton == v) { // 发送评论
            if (userService.checkLogin(getActivity())) {
                return;
            }
            // A mComment value of exactly 0 shows the comment notice and stops the send; a null
            // value lets it go on.
            if (viewModel.mComment.getValue() != null && viewModel.mComment.getValue() == 0) {
                new CommentToastDialog(getActivity(), "评论").show();
                return;
            }
            // When dependence.isLoggedIn() returns true, only the teenager hint is shown.
            if (dependence.isLoggedIn()) {
                ToastUtils.show(R.string.module_minivideo_teenager_hint);
            } else {
                String input = String.valueOf(binding.emojiEditText.getText());
                if (!FZUtils.isNullOrEmpty(input)) {
                    // The comment is posted, the box cleared and the bar closed only inside the
                    // callback, so only after the sensitive-input check calls it back; empty input
                    // sends nothing.
                    dependence.checkSensitiveInput(binding.emojiEditText, input, () -> {
                        viewModel.addComment(input, replyTarget, mainComment);
                        binding.emojiEditText.setText("");
                        closeInput();
                    });
                }
            }
        }
    }

    /**
     * Builds page `index` of the emoji panel, as CommentDetailFragment does: up to 20 emojis, blank
     * padding up to 20, then the delete key at position 20.
     */
    private List<Emoji> createEmojiPage(int index) {
        // For 45 emojis, page 2 takes items 40 to 44, then 15 blanks, giving 21 cells in all.
        int start = 20 * index;
        int end = Math.min(start + 20, emojis.size());
        List<Emoji> data = new ArrayList<>(emojis.subList(start, end));
        for (int i = data.size(); i < 20; i++) {
            data.add(new Emoji());
        }
        Emoji delItem = new Emoji();
        // The delete key's drawable id is set as its index, which marks the cell at position 20 as
        // the delete key.
        delItem.setIndex(R.drawable.btn_emoji_del_normal);
        data.add(delItem);
        return data;
    }

    private void initEmojiViews() {
        loadEmojis(EmojiParser.getEmojiMap(), requireContext());
        createEmojiGrids();
        // One indicator dot per grid, moved by the page listener below.
        binding.indicatorView.setCount(emojiViews.size());
        binding.vpEmoji.setAdapter(new EmojiViewPagerAdapter(emojiViews));
        binding.vpEmoji.setCurrentItem(0);
        binding.vpEmoji.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.indicatorView.setCurrentIndex(position);
            }
        });
    }

    /** One grid per emoji page; a cell inserts its emoji at the cursor, the delete key removes the emoji or letter before it. */
    private void createEmojiGrids() {
        emojiViews = new ArrayList<>();
        for (int i = 0; i < emojiPages.size(); i++) {
            GridView gridView = new GridView(requireContext());
            gridView.setAdapter(new EmojiAdapter(requireContext(), emojiPages.get(i)));
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                // The emoji is looked up on the pager's current page, the page whose grid was
                // tapped.
                Emoji emoji = emojiPages.get(binding.vpEmoji.getCurrentItem()).get(position);
                int cursor = binding.emojiEditText.getSelectionStart();
                Editable editable = binding.emojiEditText.getText();
                if (editable != null) {
                    // Position 20 is always the delete key, since every page has 20 emoji or blank
                    // cells before it.
                    if (position == 20) {
                        String text = editable.toString();
                        if (cursor > 0) {
                            // Deleting with the cursor after a closing bracket removes everything
                            // back to the last "[", e.g. "ab[x]" with the cursor at 5 becomes
                            // "ab"; with no "[" before it nothing is removed.
                            if ("]".equals(text.substring(cursor - 1, cursor))) {
                                int index = text.lastIndexOf("[", cursor - 1);
                                if (index >= 0) {
                                    editable.delete(index, cursor);
                                }
                            } else {
                                // Otherwise one character before the cursor is removed; with the
                                // cursor at 0 nothing happens.
                                editable.delete(cursor - 1, cursor);
                            }
                        }
                    } else if (emoji.getText() != null) {
                        // Blank padding cells have no text, so tapping them inserts nothing.
                        editable.insert(cursor, emoji.getText());
                    }
                }
            });
            // Seven columns lay out a page's 21 cells as three rows, the delete key last.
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

    /** Keeps the map's entries whose value names a drawable of the app, 20 to a page. */
    private void loadEmojis(Map<String, String> emojiMap, Context context) {
        if (emojiMap == null) {
            return;
        }
        for (Map.Entry<String, String> entry : emojiMap.entrySet()) {
            // getIdentifier returns 0 when the app has no drawable of that name, and those entries
            // are skipped.
            int index = context.getResources().getIdentifier(entry.getValue(), "drawable", context.getPackageName());
            if (index != 0) {
                Emoji emoji = new Emoji();
                emoji.setIndex(index);
                emoji.setTag(entry.getKey());
                emoji.setText(entry.getKey());
                emojis.add(emoji);
            }
        }
        // Rounds up, e.g. 41 emojis give (41 + 19) / 20 = 3 pages, and no emojis give none.
        int pageCount = (emojis.size() + 19) / 20;
        for (int i = 0; i < pageCount; i++) {
            emojiPages.add(createEmojiPage(i));
        }
    }
}
