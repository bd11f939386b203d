/*
 * Runs a multiple-choice quiz for one book: each question is a page in a ViewPager holding a
 * RecyclerView of options, with a numbered TabIndicator kept in step with the pager. initData
 * binds views and listeners, then asks the QuizPresenter for the questions, and onSuccess builds
 * one option list per question. Each first tap on a question marks it right or wrong, counts it,
 * and moves on after a short delay. Once every question is answered, or the user gives up through
 * the back prompt, a JSON map of results plus elapsed seconds goes back through the presenter, and
 * onStarData either opens the result screen or returns the star count to the caller.
 */
package com.sylanix.library.mvp.quiz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sylanix.businesslib.base.MvpActivity;
import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.dialog.DoubleButtonDialog;
import com.sylanix.businesslib.router.ActivityRouter;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.lib_common.base.Presenter;
import com.sylanix.lib_common.base.baseadapter.CommonAdapter;
import com.sylanix.lib_common.base.baseadapter.base.ViewHolder;
import com.sylanix.lib_common.utils.FileUtils2;
import com.sylanix.lib_common.utils.NetworkUtils2;
import com.sylanix.lib_common.utils.SoundPlayer;
import com.sylanix.lib_common.utils.audio.AudioPlayer;
import com.sylanix.lib_common.utils.audio.PlayerPool;
import com.sylanix.lib_common.utils.typeface.TypefaceUtils;
import com.sylanix.library.R;
import com.sylanix.library.mvp.quiz.QuizViewPagerAdapter;
import com.sylanix.library.mvp.quiz.StarDataBean;
import com.sylanix.library.mvp.quiz.TabIndicator;
import com.sylanix.library.mvp.quiz.presenter.QuizPresenter;
import com.sylanix.library.mvp.quiz.callback.StarCallbacks;
import com.sylanix.library.mvp.quiz.data.BookTest;
import com.sylanix.library.mvp.quiz.result.view.QuizResultActivity;
import com.sylanix.library.mvp.quiz.view.QuizRecyclerView;
import com.sylanix.library.mvp.wordcard.customview.ReadingPromptDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QuizActivity extends MvpActivity implements StarCallbacks.StarCallback {

    /**
     * Created in loadQuizData from the shared PlayerPool; onPause, onDestroy and the audio buttons
     * use it without a null check, so it must exist before they run.
     */
    AudioPlayer audioPlayer;
    private String audioBasePath;
    private String bookId;
    private String extraId;
    /**
     * Wall-clock milliseconds taken when initData starts; submitAnswers subtracts it to get the
     * time spent.
     */
    private Long startTime;

    private ImageView backButton;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView topicText;
    ImageView questionButton;
    private ImageView languageButton;
    TabIndicator tabIndicator;
    ViewPager viewPager;
    View maskView;

    private QuizViewPagerAdapter pagerAdapter;
    /**
     * Holds one option list per question, in question order; its size is what the back button
     * compares against answeredCount.
     */
    private List<View> optionViews = new ArrayList<>();
    ArrayList<BookTest> bookTests;
    /**
     * Page index last reported by the pager listener; used to pick titles and audio and to compute
     * the next page after an answer.
     */
    int currentPage = 0;
    /**
     * Incremented once per question on its first tap only, so it never exceeds the question count;
     * reaching bookTests.size() triggers submission.
     */
    int answeredCount;

    /**
     * Runs the delayed step after an answer; both teardown paths clear it so a pending page change
     * cannot fire after the screen closes.
     */
    Handler handler = new Handler();

    /**
     * True while the topic shows import_title; the language button passes it to switchLanguage, so
     * each tap flips between the two titles.
     */
    private boolean showChinese = true;

    /**
     * Labels indexed by option position, so a question may have at most 11 options before the
     * lookup runs past the array.
     */
    String[] optionTexts = {"", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Shown after a failed upload: retry resubmits with code 1002, and cancel closes the screen;
     * the dialog can't be dismissed any other way.
     */
    private void showUploadRetryDialog() {
        DoubleButtonDialog buttonDialog = new DoubleButtonDialog();
        if (activity != null) {
            buttonDialog.setCancelable(false);
            buttonDialog.attach(activity, getString(R.string.dilog_upload_content)
                    , getString(R.string.dilog_upload_try), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitAnswers(1002);
                        }
                    }, getString(R.string.dilog_upload_cancle), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, false);
            // The inner dialog is made non-cancelable as well, so tapping outside or pressing back
            // can't close it without a choice.
            buttonDialog.getDialog().setCancelable(false);
            buttonDialog.show();
        }
    }

    /**
     * Same two choices as the upload dialog, but shown when no network is available for a 1002
     * submission.
     */
    private void showNetErrorDialog() {
        DoubleButtonDialog buttonDialog = new DoubleButtonDialog();
        if (activity != null) {
            buttonDialog.setCancelable(false);
            buttonDialog.attach(activity, getString(R.string.dilog_net_error_submit_content)
                    , getString(R.string.dilog_upload_try), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitAnswers(1002);
                        }
                    }, getString(R.string.dilog_upload_cancle), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, false);
            buttonDialog.getDialog().setCancelable(false);
            buttonDialog.show();
        }
    }

    @Override
    protected Presenter createPresenter() {
        // The presenter must be a QuizPresenter because loadQuizData and submitAnswers cast it to
        // that type.
        return initDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // Routes system back through the nav button's listener, so both behave alike: the prompt
        // appears only while questions remain unanswered.
        backButton.performClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and drops any pending post-answer step that would otherwise touch
        // views after destruction.
        audioPlayer.release();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        audioPlayer.stop();
    }

    private void setupTabIndicator() {
        tabIndicator.setTabDataBind(new TabIndicator.TabDataBinder() {
            @Override
            public void bindTab(TabIndicator.CircleTextView circleTextView, int position) {
                circleTextView.setText(String.valueOf(position + 1));
                circleTextView.setGravity(Gravity.CENTER);

                circleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);

                TypefaceUtils.applyTypeface(circleTextView, "");
                circleTextView.setTextColor(0xFFFFF9ED);
            }

        });
        tabIndicator.addTabSelectListener(new TabIndicator.TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }
        });

        // Links the indicator to the pager before it has pages; onSuccess calls this again after
        // the pages are added.
        tabIndicator.setupViewPager(viewPager);
    }

    /**
     * Tapping the prompt's button submits the partial answers with code 1001, which ends the quiz
     * early.
     */
    private void showEncouragePopup() {
        ReadingPromptDialog dialog = new ReadingPromptDialog();
        dialog.attach(this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitAnswers(1001);
            }
        }, "再坚持一下就可以完成了哦～", "").show();
    }

    protected QuizPresenter initDialog() {
        return new QuizPresenter();
    }

    private void bindViews() {
        viewPager = (ViewPager) findView(R.id.vp_topicoption);
        leftButton = (ImageView) findView(R.id.btn_left);
        rightButton = (ImageView) findView(R.id.btn_right);
        topicText = (TextView) findView(R.id.tv_topic);
        questionButton = (ImageView) findView(R.id.iv_question_btn);
        tabIndicator = (TabIndicator) findView(R.id.add_ll);
        maskView = findView(R.id.v_quiz_mask);
        languageButton = (ImageView) findView(R.id.iv_changeLanguage);
    }

    /**
     * On each page change, stores the index and shows that question's import_title. It hides the
     * mask left over from the last answer. The language button is hidden when the question has no
     * translate_title; otherwise the page resets to import_title, which also replays that page's
     * audio.
     */
    private void setupPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                topicText.setText(bookTests.get(position).import_title);

                maskView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(bookTests.get(position).translate_title)) {
                    languageButton.setVisibility(View.INVISIBLE);
                } else {
                    switchLanguage(false);
                    languageButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void playCurrentAudio() {
        // Stops any clip still playing so question and option audio never overlap.
        audioPlayer.stop();
        audioPlayer.play(buildPageAudioUrl(currentPage));
    }

    /**
     * Clears the player, option views, pager and tab views, and pending callbacks before the
     * result screen takes over.
     */
    @Override
    protected void dispatchFinish() {
        super.dispatchFinish();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        optionViews.clear();
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        if (tabIndicator != null) {
            tabIndicator.removeAllViews();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_reading_activity_quiz;
    }

    /**
     * Runs after views are bound; creating the player here is what lets the playCurrentAudio call
     * after it in initData work.
     */
    public void loadQuizData() {
        audioPlayer = PlayerPool.getInstance().createPlayer();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bookId = bundle.getString("bookId");
            extraId = bundle.getString("");


            ((QuizPresenter) presenter).loadBookTests(bookId);

        }
        // Built from bookId even when the intent had no extras, in which case bookId is still null
        // and no questions are requested.
        audioBasePath = FileUtils2.getBookFilePath(QuizActivity.this, "" + bookId);
    }

    public void retrySubmit() {
        submitAnswers(1002);
    }

    /**
     * Code 1001 means the user chose to stop early, so with no network the screen just closes; any
     * other code offers a retry. With a network, every question's isRight flag goes to the
     * presenter, together with the whole seconds elapsed.
     */
    private void submitAnswers(int confirmCode) {
        if (!NetworkUtils2.isNetworkAvailable()) {
            if (confirmCode == 1001) {
                finish();
            } else {
                showNetErrorDialog();
            }
        } else {
            // JSON object mapping each question index to 1 (right) or 0 (wrong)
            StringBuilder answersBuilder = new StringBuilder("{");

            // Keys are question indexes as strings, and only the first entry has no leading comma;
            // three questions marked right, wrong, right produce {"0":1,"1":0,"2":1}.
            for (int i = 0; i < bookTests.size(); i++) {
                if (i != 0) {
                    answersBuilder.append(",\"").append(i).append("\"").append(":").append
                            (bookTests.get(i).isRight ? 1 : 0);
                } else {
                    answersBuilder.append("\"").append(i).append("\"").append(":").append
                            (bookTests.get(i).isRight ? 1 : 0);
                }
            }
            answersBuilder.append("}");

            Long endTime = new Date().getTime();
            // The millisecond difference is divided as a long before it becomes a float, so the
            // fraction is dropped; 65400 ms gives 65.
            float seconds = ((endTime - startTime) / 1000);

            ((QuizPresenter) presenter).loadStarData(bookId, answersBuilder.toString(), (int) seconds, extraId);
        }
    }

    public String buildPageAudioUrl(int page) {
        // Formats the book's file path and the page index into the question audio path; option
        // audio uses the three-argument form below.
        return String.format("", audioBasePath, String.valueOf(page));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        startTime = new Date().getTime();
        // Views must be bound before any listener below is attached or the pager adapter is set.
        bindViews();

        backButton = (ImageView) findViewById(R.id.btn_nav_bar_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaving is offered only while some question has no answer yet.
                if (answeredCount < optionViews.size()) {
                    showEncouragePopup();
                }
            }
        });

        TypefaceUtils.applyTypefaceToAll("", topicText);

        pagerAdapter = new QuizViewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        questionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playCurrentAudio();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        });
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        });
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLanguage(showChinese);
            }
        });
        setupTabIndicator();
        setupPageListener();
        // Data loading comes before playback because playCurrentAudio needs the player that
        // loadQuizData creates.
        loadQuizData();
        playCurrentAudio();
    }

    /**
     * Does nothing until questions have loaded. True shows translate_title and silences audio;
     * false shows import_title and replays the current page's clip, since the audio exists only
     * for that title.
     */
    public void switchLanguage(boolean toEnglish) {
        if (bookTests == null) {
            return;
        }
        if (toEnglish) {
            topicText.setText(bookTests.get(currentPage).translate_title);
            showChinese = false;
            languageButton.setBackgroundResource(R.mipmap.abc_reading_ic_english);
            audioPlayer.stop();
        } else {
            topicText.setText(bookTests.get(currentPage).import_title);
            showChinese = true;
            languageButton.setBackgroundResource(R.mipmap.abc_reading_ic_chinese);
            playCurrentAudio();
        }
    }

    /**
     * Builds the option list for question index; quizQuestionBean is the same object as
     * bookTests.get(index) and receives the isRight result.
     */
    private RecyclerView createOptionRecycler(final List<BookTest.TdataBean> questionBeans, final int index, final BookTest quizQuestionBean) {
        final QuizRecyclerView recyclerView = new QuizRecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turning off motion event splitting keeps two fingers from tapping two options at once.
        recyclerView.setMotionEventSplittingEnabled(false);
        CommonAdapter<BookTest.TdataBean> quizAdapter = new CommonAdapter<BookTest.TdataBean>(QuizActivity.this, R.layout.abc_reading_quiz_option_item, questionBeans) {

            @Override
            protected void convert(ViewHolder holder, final BookTest.TdataBean data, final int position) {

                holder.setText(R.id.quiz_option_item_content, data.title);

                holder.setText(R.id.quiz_option_item_option, optionTexts[position]);
                holder.setTypeface(TypefaceUtils.createTypeface(mContext, ""),
                        R.id.quiz_option_item_content,
                        R.id.quiz_option_item_option);

                ImageView audioButton = (ImageView) holder.getView(R.id.quiz_option_item_play);

                // A missing question audio file switches the shared question button to a different
                // image.
                if (!FileUtils2.fileExists(buildPageAudioUrl(index))) {
                    questionButton.setImageResource(R.mipmap.abc_reading_button_tigan_sliver);
                }

                // Options without an audio file get a different icon and no click listener, so
                // tapping that icon plays nothing.
                if (!FileUtils2.fileExists(buildOptionAudioUrl(index, position))) {
                    holder.setImageResource(R.id.quiz_option_item_play, R.mipmap.abc_reading_button_h_icon);
                } else {
                    audioButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            audioPlayer.stop();
                            audioPlayer.play(buildOptionAudioUrl(index, position));
                        }
                    });
                }

                // The background chosen by getOptionIconRes also decides the flag icon and white
                // text; any other background hides the flag.
                int optionIconRes = getOptionIconRes(recyclerView, data);
                holder.setBackgroundRes(R.id.quiz_option_item_content_background, optionIconRes);
                holder.setVisible(R.id.quiz_option_item_content_flag, true);
                if (R.mipmap.abc_reading_xuanxiang_wrong == optionIconRes) {
                    holder.setBackgroundRes(R.id.quiz_option_item_content_flag, R.mipmap.abc_reading_wrong_icon);
                    holder.setTextColor(R.id.quiz_option_item_content, Color.WHITE);
                } else if (R.mipmap.abc_reading_xuanxiang_right == optionIconRes) {
                    holder.setBackgroundRes(R.id.quiz_option_item_content_flag, R.mipmap.abc_reading_right_icon);
                    holder.setTextColor(R.id.quiz_option_item_content, Color.WHITE);
                } else {
                    holder.setVisible(R.id.quiz_option_item_content_flag, false);
                }

                holder.getView(R.id.quiz_option_item_content_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionSelected(position);
                    }
                });

            }

            // Every tap sets hasSeleted, but only the first tap on a question scores it, because
            // enabledFlag locks the list afterwards. The chosen option gets state 1 if it is the
            // answer or 2 if not, plays sound 2 or 3 unless muted, and colors its tab. Redrawing
            // the list then reveals the correct option.
            void onOptionSelected(int position) {
                bookTests.get(index).hasSeleted = true;
                if (!recyclerView.enabledFlag) {
                    answeredCount++;
                    recyclerView.enabledFlag = true;
                    BookTest.TdataBean questionBean = questionBeans.get(position);
                    questionBean.state = questionBean.is_answer ? 1 : 2;
                    audioPlayer.stop();
                    if (!AppPrefs.isSilent()) {
                        SoundPlayer.getInstance().playSound(questionBean.state == 1 ? 2 : 3);
                    }
                    if (quizQuestionBean != null) {
                        quizQuestionBean.isRight = questionBean.is_answer;
                    }
                    this.notifyDataSetChanged();

                    tabIndicator.setState(viewPager.getCurrentItem(), questionBean.state);
                    maskView.setVisibility(View.VISIBLE);
                    // Submission starts as soon as the last question is answered, without waiting
                    // for the delay.
                    if (answeredCount == bookTests.size()) {
                        retrySubmit();
                    }

                    // After 1.2 s the mask is hidden and the pager moves to the next page, unless
                    // every question is already answered.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            maskView.setVisibility(View.GONE);
                            if (answeredCount != bookTests.size()) {
                                viewPager.setCurrentItem(currentPage + 1);
                            }
                        }
                    }, 1200L);

                }
            }
        };
        // Checks only the first question's translate_title, once per list built, to decide the
        // button's starting visibility.
        if (TextUtils.isEmpty(bookTests.get(0).translate_title)) {
            languageButton.setVisibility(View.INVISIBLE);
        }
        recyclerView.setAdapter(quizAdapter);
        return recyclerView;
    }

    /**
     * Once the question is answered, the correct option always shows the right background, and a
     * chosen wrong option (state 2) shows wrong. Before that, the option's own state decides, and
     * state 0 keeps the normal background.
     */
    private int getOptionIconRes(QuizRecyclerView recyclerView, BookTest.TdataBean questionBean) {
        int iconRes = R.mipmap.abc_reading_xuanxiang_nol;
        if (recyclerView.enabledFlag) {
            if (questionBean.is_answer) {
                iconRes = R.mipmap.abc_reading_xuanxiang_right;
            } else if (0 != questionBean.state) {
                if (2 == questionBean.state) {
                    iconRes = R.mipmap.abc_reading_xuanxiang_wrong;
                }
            }
        } else {
            if (1 == questionBean.state) {
                iconRes = R.mipmap.abc_reading_xuanxiang_right;
            } else {
                if (2 == questionBean.state) {
                    iconRes = R.mipmap.abc_reading_xuanxiang_wrong;
                }
            }
        }
        return iconRes;
    }

    public String buildOptionAudioUrl(int page, int option) {
        return String.format("", audioBasePath, String.valueOf(page), String.valueOf(option));
    }

    @Override
    public void onSuccess(int type, Object obj) {
        // A null result keeps any list already loaded; with no earlier list, the loop below
        // throws.
        if (obj != null) {
            this.bookTests = (ArrayList<BookTest>) obj;
        }
        // Clearing first means a second successful load rebuilds the pages instead of adding to
        // them.
        optionViews.clear();
        for (int i = 0; i < bookTests.size(); ++i) {
            BookTest quizQuestionBean = bookTests.get(i);

            RecyclerView quizRecyclerView = createOptionRecycler(quizQuestionBean.tdata, i, quizQuestionBean);
            optionViews.add(quizRecyclerView);
            // Only the first question sets the starting title and language icon, because no page
            // change event fires for page 0.
            if (i == 0) {
                topicText.setText(quizQuestionBean.import_title);
                languageButton.setBackgroundResource(R.mipmap.abc_reading_ic_chinese);
            }
        }
        pagerAdapter.addViews(optionViews);
        // Called again now that pages exist, so the indicator can match the page count.
        tabIndicator.setupViewPager(viewPager);
    }

    @Override
    public void onError(int ecode, ApiException eobj) {
        // 1001 closes the screen and 1002 offers to retry the upload; any other code is ignored.
        if (ecode == 1001) {
            finish();
        } else if (ecode == 1002) {
            showUploadRetryDialog();
        }
    }

    @Override
    public void onStarData(int eCode, StarDataBean eObj) {
        // With every question answered, the result screen opens for request code 1, and its result
        // reaches the caller through onActivityResult. An early exit instead returns the star
        // count with result code 80 and closes. A null result does nothing.
        if (eObj != null && bookTests != null && answeredCount == bookTests.size()) {
            ActivityRouter.newBuilder(QuizResultActivity.class)
                    .putParcelableArrayList("quizInfo", bookTests)
                    .putString("bookId", bookId)
                    .putString("", extraId)
                    .putInt("star", eObj.star)
                    .startForResult(QuizActivity.this, 1);
            dispatchFinish();
        } else if (eObj != null) {
            Intent intent = new Intent();
            intent.putExtra("star", eObj.star);
            setResult(80, intent);
            finish();
        }
    }


}
