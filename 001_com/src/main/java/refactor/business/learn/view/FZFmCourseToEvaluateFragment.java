/*
 * Shows a course evaluation form with a star rating, a text box with a live character count, tag
 * chips and a paged emoji panel, and sends the text and star count to the presenter on submit.
 * onCreateView binds the views, wires the listeners, then builds the emoji panel in a fixed order:
 * loadEmojis fills emojis and emojiPages, initPages wraps each page in a GridView between two
 * blank spacer pages, initPointViews adds one dot per pager item, and initViewPager attaches the
 * pages. The pager listener keeps currentPage in step so the shared emoji click listener can find
 * the tapped item. The presenter calls back showEvaluateTags and onEvaluateSuccess.
 */
package refactor.business.learn.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.emoji.Emoji;
import com.prilavex.peiyin.emoji.EmojiAdapter;
import com.prilavex.peiyin.emoji.EmojiParser;
import com.prilavex.peiyin.emoji.EmojiViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

import refactor.business.learn.contract.FZFmCourseToEvaluateContract;
import refactor.business.learn.model.bean.FZEvaluateTag;
import refactor.common.base.FZBaseFragment;
import refactor.common.utils.FZScreenUtils;

public class FZFmCourseToEvaluateFragment extends FZBaseFragment<FZFmCourseToEvaluateContract.Presenter> implements FZFmCourseToEvaluateContract.View {
    @BindView(R.id.rb_star)
    RatingBar mRbStar;
    @BindView(R.id.layout_tags)
    FlowLayout mLayoutTags;
    @BindView(R.id.et_evaluate)
    EditText mEtEvaluate;
    @BindView(R.id.tv_text_limit)
    TextView mTvTextLimit;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.layout_point)
    LinearLayout mLayoutPoint;
    @BindView(R.id.layout_emoji)
    LinearLayout mLayoutEmoji;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.img_emoji)
    ImageView mImgEmoji;
    Unbinder unbinder;
    private int currentPage = 0;// 当前页面，从0开始计数
    private List<ImageView> pointViews = new ArrayList<>();
    private List<Emoji> emojis = new ArrayList<Emoji>();
    private List<List<Emoji>> emojiPages = new ArrayList<List<Emoji>>();// 表情分页的结果集合
    private List<EmojiAdapter> emojiAdapters = new ArrayList<EmojiAdapter>();// 每页表情使用的适配器
    /**
     * Last rating from the bar as a whole number; submit needs it above zero as well as non-empty
     * text.
     */
    private int starCount;
    private ArrayList<View> pageViews;// GridView作为一个View对象添加到ViewPager集合中

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_course_evaluate, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Starts the counter at zero; afterTextChanged refreshes it with the current length on
        // every edit.
        mTvTextLimit.setText(getString(R.string.text_current_evaluate_limit, 0));
        mEtEvaluate.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTvTextLimit.setText(getString(R.string.text_current_evaluate_limit, mEtEvaluate.getText().length()));
                // Submit is enabled only when there is text and at least one star; the rating
                // listener applies the same rule, so either change can enable or disable it.
                mTvSubmit.setEnabled(mEtEvaluate.getText().length() > 0 && starCount > 0);
            }
        });
        mEtEvaluate.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Touching the text box hides the emoji panel; returning false lets the EditText
                // still handle the touch and place the cursor.
                mLayoutEmoji.setVisibility(View.GONE);
                return false;
            }
        });
        mRbStar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // The cast truncates, so a rating of 3.5 counts as 3.
            starCount = (int) rating;
            mTvSubmit.setEnabled(mEtEvaluate.getText().length() > 0 && starCount > 0);
        });

        // Order matters: initPages reads emojiPages, initPointViews reads pageViews, and
        // initViewPager needs both pageViews and pointViews.
        loadEmojis(EmojiParser.getEmojiMap(), mActivity);
        initPages();
        initPointViews();
        initViewPager();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.img_emoji, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_emoji:
                toggleEmoji();
                break;
            case R.id.tv_submit:
                // Sends the raw text, including any emoji codes inserted from the panel, and the
                // rating truncated to an int.
                mPresenter.submitEvaluate(mEtEvaluate.getText().toString(), (int) mRbStar.getRating());
                break;
        }
    }

    // 切换表情面板的显示
    public void toggleEmoji() {
        if (mLayoutEmoji.getVisibility() == View.VISIBLE) {
            mLayoutEmoji.setVisibility(View.GONE);
        } else {
            mLayoutEmoji.setVisibility(View.VISIBLE);
        }
    }

    // 初始化表情翻页
    private void initViewPager() {
        EmojiViewPagerAdapter viewPagerAdapter = new EmojiViewPagerAdapter(pageViews);
        mViewPager.setAdapter(viewPagerAdapter);
        // Position 0 is the blank left spacer, so the pager opens on the first emoji page at
        // position 1, which is emojiPages index 0.
        mViewPager.setCurrentItem(1);
        currentPage = 0;
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int arg0) {

                // Pager positions are offset by the left spacer, so position 1 maps to emojiPages
                // index 0.
                currentPage = arg0 - 1;
                updatePointViews(arg0);
                // Landing on a spacer bounces back to the nearest real page; that setCurrentItem
                // fires this callback again, which resets currentPage and the dots for the real
                // page. Example with 3 emoji pages (5 pager items): reaching position 4 jumps to
                // 3, reaching 0 jumps to 1.
                if (arg0 == pointViews.size() - 1 || arg0 == 0) {
                    if (arg0 == 0) {
                        mViewPager.setCurrentItem(arg0 + 1);// 第二屏 会再次实现该回调方法实现跳转.
                        pointViews.get(1).setBackgroundResource(R.drawable.btn_circular_selected);
                    } else {
                        mViewPager.setCurrentItem(arg0 - 1);// 倒数第二屏
                        pointViews.get(arg0 - 1).setBackgroundResource(R.drawable.btn_circular_selected);
                    }
                }
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    private void initPointViews() {
        // One dot per pager item, spacers included, so dot indexes match pager positions; the dots
        // at both ends stay hidden.
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView pointView = new ImageView(mActivity);
            pointView.setBackgroundResource(R.drawable.btn_circular_normal);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            // The dot size is converted from 5 dp to pixels, while the 10 margins are raw pixels.
            layoutParams.width = FZScreenUtils.dp2px(mActivity, 5);
            layoutParams.height = FZScreenUtils.dp2px(mActivity, 5);
            mLayoutPoint.addView(pointView, layoutParams);

            if (i == 0 || i == pageViews.size() - 1) {
                pointView.setVisibility(View.GONE);
            }

            if (i == 1) {
                pointView.setBackgroundResource(R.drawable.btn_circular_selected);
            }
            pointViews.add(pointView);
        }
    }

    private void updatePointViews(int index) {
        // Starting at 1 leaves the hidden left spacer dot untouched; the right spacer dot may be
        // marked selected but stays hidden.
        for (int i = 1; i < pointViews.size(); i++) {
            if (index == i) {
                pointViews.get(i).setBackgroundResource(R.drawable.btn_circular_selected);
            } else {
                pointViews.get(i).setBackgroundResource(R.drawable.btn_circular_normal);
            }
        }
    }

    private void initPages() {
        pageViews = new ArrayList<View>();
        // left outer page
        View nullView1 = new View(mActivity);
        // set a transparent background
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        // Blank spacer at position 0 that onPageSelected bounces away from.
        pageViews.add(nullView1);

        // middle page： add emojis
        for (int i = 0; i < emojiPages.size(); i++) {
            GridView view = new GridView(mActivity);
            EmojiAdapter adapter = new EmojiAdapter(mActivity, emojiPages.get(i));
            view.setAdapter(adapter);
            emojiAdapters.add(adapter);
            // One listener serves every page; it uses currentPage to tell which page was tapped.
            view.setOnItemClickListener(onEmojiClickListener);
            // Seven columns, so a 21-item page (20 emojis plus delete) fills three rows.
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);

        }
        // right outer page
        View nullView2 = new View(mActivity);
        // set a transparent background
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView2);
    }

    // 取出某一页的表情，不足20个时用空表情补齐，末尾加删除按钮
    private List<Emoji> getEmojiPage(int page) {
        List<Emoji> list = new ArrayList<Emoji>();
        // Example: with 45 emojis, page 2 takes indexes 40 to 44, adds 15 blank Emoji to reach 20,
        // then appends the delete button as item 20.
        int pageSize = 20;
        int startIndex = page * pageSize;
        int endIndex = startIndex + pageSize;

        if (endIndex > emojis.size()) {
            endIndex = emojis.size();
        }
        list.addAll(emojis.subList(startIndex, endIndex));
        if (list.size() < pageSize) {
            for (int i = list.size(); i < pageSize; i++) {
                Emoji object = new Emoji();
                list.add(object);
            }
        }

        // After padding the list holds exactly 20 items, so each page ends with the delete button
        // at index 20, the position the click listener checks.
        if (list.size() == pageSize) {
            Emoji object = new Emoji();
            object.setResId(R.drawable.e_delete_emoji);
            list.add(object);
        }

        return list;
    }

    // 根据表情映射加载表情并分页
    private void loadEmojis(Map<String, String> emojiMap, Context context) {
        if (emojiMap == null) {
            return;
        }
        try {
            for (Map.Entry<String, String> entry : emojiMap.entrySet()) {
                String emojiStr = entry.getKey().toString();
                String emojiName = entry.getValue().toString();
                // Finds a drawable by the map value's name; entries with no such drawable (id 0)
                // are skipped.
                int imageId = context.getResources().getIdentifier(emojiName, "drawable", context.getPackageName());

                if (imageId != 0) {
                    Emoji object = new Emoji();
                    object.setResId(imageId);
                    object.setCode(emojiStr);
                    object.setLabel(emojiName);
                    emojis.add(object);
                }

            }
            // Twenty to a page, rounded up: 45 emojis give 3 pages, 40 give 2.
            int pageCount = (emojis.size() + 19) / 20;

            for (int i = 0; i < pageCount; i++) {
                emojiPages.add(getEmojiPage(i));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isEmojiVisible() {
        // The null check covers calls after onDestroyView, when the binding has cleared the view
        // fields.
        return mLayoutEmoji != null && mLayoutEmoji.getVisibility() == View.VISIBLE;
    }

    private AdapterView.OnItemClickListener onEmojiClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

            // currentPage selects the page and pos the item within it.
            Emoji emoji = emojiPages.get(currentPage).get(pos);
            int selectionStart = mEtEvaluate.getSelectionStart();
            Editable editable = mEtEvaluate.getText();
            // Index 20 is the delete button appended by getEmojiPage.
            if (pos == 20) {// delete button
                String text = editable.toString();
                if (selectionStart > 0) {
                    // When the character before the cursor is "]", everything from the last "["
                    // before it up to the cursor is removed as one emoji code.
                    String subString = text.substring(selectionStart - 1, selectionStart);
                    if ("]".equals(subString)) {
                        // Example: text "ab[x]" with the cursor at 5 ends in "]", the last "[" at
                        // or before index 4 is at 2, so 2 to 5 is deleted, leaving "ab".
                        int startIndex = text.lastIndexOf("[", selectionStart - 1);
                        if (startIndex >= 0)
                            editable.delete(startIndex, selectionStart);
                    } else {
                        // Otherwise a single character before the cursor is removed.
                        editable.delete(selectionStart - 1, selectionStart);
                    }
                }

            } else {
                // Inserts at the cursor; items with no code, such as padding, insert nothing.
                if (emoji.getCode() != null)
                    editable.insert(selectionStart, emoji.getCode());
            }
        }
    };

    @Override
    public void showEvaluateTags(List<FZEvaluateTag> largeList) {
        // Each tag becomes one chip; chips are appended to whatever the layout already holds.
        mLayoutTags.setVisibility(View.VISIBLE);
        for (FZEvaluateTag tag : largeList) {
            TextView tv = new TextView(mActivity);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = FZScreenUtils.dp2px(mActivity, 10);
            params.bottomMargin = FZScreenUtils.dp2px(mActivity, 15);
            tv.setPadding(FZScreenUtils.dp2px(mActivity, 8), FZScreenUtils.dp2px(mActivity, 3), FZScreenUtils.dp2px(mActivity, 8), FZScreenUtils.dp2px(mActivity, 3));
            tv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_86));
            tv.setBackgroundResource(R.drawable.bg_tag_select_selector);
            tv.setLayoutParams(params);
            tv.setText(tag.name);
            tv.setOnClickListener(view -> {
                // After addOrRemoveTag, the chip's selected state is taken from tag.isSeleted,
                // which drives the selector background.
                mPresenter.addOrRemoveTag(tag);
                tv.setSelected(tag.isSeleted);
            });
            mLayoutTags.addView(tv);
        }
    }

    @Override
    public void onEvaluateSuccess() {
        showToast(R.string.text_course_evaluate_success);
        // RESULT_OK tells the launching activity the evaluation succeeded before this one
        // finishes.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
