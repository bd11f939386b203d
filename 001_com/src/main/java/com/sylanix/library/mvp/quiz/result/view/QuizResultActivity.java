/*
 * Shows the outcome of a finished quiz: it reads a list of BookTest answers and a star count from
 * the launching Intent, fills a horizontal strip of numbered question tiles and the right/total
 * counters, and plays one coin animation per star. Tapping a tile opens QuizResultDialog with that
 * question's options; the arrow buttons page the strip by five tiles, matching a tile width of one
 * fifth of the list. The tests list and sound player are shared by handlers and delayed runnables
 * and are cleared on finish or destroy, which is why later callbacks check them for null.
 */
package com.sylanix.library.mvp.quiz.result.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.businesslib.base.MvpActivity;
import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.lib.widget.toast.ToastUtils;
import com.sylanix.lib_common.base.Presenter;
import com.sylanix.lib_common.base.baseadapter.CommonAdapter;
import com.sylanix.lib_common.base.baseadapter.MultiItemTypeAdapter;
import com.sylanix.lib_common.base.baseadapter.base.ViewHolder;
import com.sylanix.lib_common.utils.audio.AudioPlayer;
import com.sylanix.lib_common.utils.audio.PlayerPool;
import com.sylanix.lib_common.utils.typeface.TypefaceUtils;
import com.sylanix.library.R;
import com.sylanix.library.mvp.quiz.data.BookTest;
import com.sylanix.library.mvp.quiz.result.presenter.QuizResultPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class QuizResultActivity extends MvpActivity {

    private TextView topicNumView;
    private TextView rightNumView;
    private ImageView prevButton;
    private ImageView nextButton;
    private RecyclerView optionRecyclerView;
    private List<BookTest> tests;
    private QuizResultDialog resultDialog;
    private LinearLayoutManager layoutManager;
    /**
     * Container whose first three children are the coin views animated by animateCoin.
     */
    private LinearLayout coinBox;
    /**
     * Created once in playCoinAnimation and nulled on release, so delayed coin runnables must
     * check it before use.
     */
    private AudioPlayer soundPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.abc_reading_quiz_result_activity;
    }

    protected QuizResultPresenter createQuizResultPresenter() {
        return new QuizResultPresenter();
    }

    @Override
    public void onBackPressed() {
        // Returns the launching Intent, with its extras, as the result data together with code 80.
        setResult(80, getIntent());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown here repeats dispatchFinish; nulling each field after release makes whichever
        // path runs second skip it.
        if (tests != null) {
            tests.clear();
            tests = null;
        }
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
    }

    @Override
    protected Presenter createPresenter() {
        return createQuizResultPresenter();
    }

    @Override
    protected void dispatchFinish() {
        super.dispatchFinish();
        if (tests != null) {
            tests.clear();
            tests = null;
        }
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        // createPresenter returns a QuizResultPresenter, which is what this cast expects; the null
        // check covers a presenter that was never set.
        QuizResultPresenter resultPresenter = (QuizResultPresenter) presenter;
        if (null != resultPresenter) {
            resultPresenter.detachView();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        prevButton = findViewById(R.id.iv_quiz_left);
        nextButton = findViewById(R.id.iv_quiz_right);
        topicNumView = findViewById(R.id.tv_topicnum);
        rightNumView = findViewById(R.id.tv_rightnum);
        coinBox = findViewById(R.id.layout_cion_box);
        TypefaceUtils.applyTypefaceToAll("", topicNumView, rightNumView);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras the method returns before any listener, list or animation is set up,
        // leaving the screen static.
        if (bundle == null) {
            return;
        }
        // Star count from the caller; it decides how many coins animate, e.g. 2 animates coins 0
        // and 1.
        int result = bundle.getInt("star");
        // A failure to read the list is only logged, leaving tests null so the check below ends
        // setup.
        try {
            tests = bundle.getParcelableArrayList("quizInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tests == null) {
            ToastUtils.show(this, "");
            return;
        }
        ImageView backImageView = findViewById(R.id.btn_nav_bar_back_button);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                QuizResultActivity.this.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        optionRecyclerView = findViewById(R.id.rv_quiz_result_option);
        if (tests != null) {
            topicNumView.setText(String.valueOf(tests.size()));
        }

        //右键单击
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                scrollOptionsForward();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                scrollOptionsBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The dialog is created once here and reused for every tile tap.
        createDialog();
        setupOptionList();

        playCoinAnimation(result);
    }

    private void createDialog() {
        resultDialog = new QuizResultDialog(activity);
        resultDialog.create();
    }

    /* ----------------------------------------------------------
     * 绑定数据
     * --------------------------------------------------------*/
    private void setupOptionList() {
        // Counts correct answers, e.g. 7 right out of 10 shows "7/" beside the total of 10.
        int rightCount = 0;
        for (BookTest test : tests) {
            if (test.isRight)
                ++rightCount;
        }
        rightNumView.setText(rightCount + "/");
        optionRecyclerView = findViewById(R.id.rv_quiz_result_option);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        optionRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built inside post so that onViewHolderCreated reads the list's width
        // after layout; each tile is set to one fifth of that width, so five fit across.
        optionRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                MultiItemTypeAdapter<BookTest> mAdapter = new CommonAdapter<BookTest>(getContext(), R.layout.abc_reading_quiz_result_item, tests) {
                    @Override
                    protected void convert(ViewHolder holder, final BookTest bookTest, int position) {
                        holder.setTypeface(TypefaceUtils.createTypeface(mContext, ""), R.id.quiz_select_option_item_index);
                        holder.setText(R.id.quiz_select_option_item_index, String.valueOf(position + 1));

                        // Only wrong answers get a new background; right ones keep the layout's
                        // default tile.
                        if (!bookTest.isRight) {
                            holder.setBackgroundRes(R.id.quiz_select_option_item_index, R.mipmap.abc_reading_quiz_result_wrong);

                        }
                    }

                    @Override
                    public void onViewHolderCreated(ViewHolder vh, View v) {
                        super.onViewHolderCreated(vh, v);
                        int width = optionRecyclerView.getWidth() / 5;
                        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                        layoutParams.width = width;
                        v.setLayoutParams(layoutParams);
                    }
                };
                mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
                        // The bounds check guards against a tap arriving after tests was cleared
                        // or nulled on finish.
                        if (tests != null && position < tests.size()) {
                            showTestDialog(tests.get(position), position);
                        }
                    }
                });
                optionRecyclerView.setAdapter(mAdapter);
            }
        });

    }

    private void scrollOptionsForward() {
        // Pages forward by five from the last fully visible tile, clamped to the final item; e.g.
        // with 12 tiles and tile 4 last visible it scrolls to 9, and from 9 the target 14 clamps
        // to 11.
        int lastCompleteVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        int itemCount = optionRecyclerView.getAdapter().getItemCount();
        int last_index = itemCount - 1;
        // When the last tile is already fully visible nothing scrolls.
        if (lastCompleteVisibleItemPosition < last_index) {
            int nextIndex = lastCompleteVisibleItemPosition + 5;
            nextIndex = nextIndex < itemCount ? nextIndex : last_index;
            optionRecyclerView.scrollToPosition(nextIndex);
        }
    }

    private void scrollOptionsBack() {
        // Mirror of the forward paging: first visible 7 scrolls to 2, while 3 would give -2, which
        // is clamped to 0; at 0 nothing moves.
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstCompletelyVisibleItemPosition > 0) {
            int nextIndex = firstCompletelyVisibleItemPosition - 5;
            nextIndex = nextIndex < 0 ? 0 : nextIndex;
            optionRecyclerView.scrollToPosition(nextIndex);
        }
    }

    private void showTestDialog(BookTest test, int index) {
        resultDialog.bindTest(test, index + 1);
        resultDialog.show();
    }


    /* ----------------------------------------------------------
     * 金币动画的播放
     * --------------------------------------------------------*/
    private void playCoinAnimation(int result) {
        // The player is obtained from PlayerPool once, before any coin is scheduled.
        if (null == soundPlayer) {
            soundPlayer = PlayerPool.getInstance().createPlayer();
        }
        // Each star above zero adds one coin, up to three: a result of 5 still animates only coins
        // 0, 1 and 2, and 0 or less animates none.
        if (result > 0) {
            animateCoin(0);
        }
        if (result > 1) {
            animateCoin(1);
        }
        if (result > 2) {
            animateCoin(2);
        }
    }

    private void animateCoin(final int index) {
        // Coins are staggered by 600 ms times (index + 1): 600, 1200 and 1800 ms for coins 0, 1
        // and 2.
        coinBox.postDelayed(new Runnable() {
            @Override
            public void run() {
                View childAt = coinBox.getChildAt(index);
                // Brings the coin to full opacity with a 500 ms bounce.
                childAt.animate().scaleX(1.2f).scaleX(1.0f).scaleY(1.2f).scaleY(1.0f).alpha(1).setDuration(500)
                        .setInterpolator(new BounceInterpolator()).start();

                if (!AppPrefs.isSilent()) {
                    //play some sound to match the animation.
                    if (null == soundPlayer) {
                        // The player may have been released by finish or destroy before this
                        // delayed runnable fires.
                        return;
                    }
                    // Stopping first restarts the coin sound for each coin.
                    soundPlayer.stop();
                    // The sound is addressed as an android.resource URI built from the package
                    // name and the raw resource id.
                    Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.getcoin);
                    soundPlayer.play(uri.toString());
                }

            }
        }, 600 * (index + 1));
    }

}
