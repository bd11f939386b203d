/*
 * Walks the user through a branching level questionnaire and then a level-and-package picker
 * inside a bottom-anchored dialog, and reports the chosen pair through ChooseListener. The
 * constructor only indexes the questions by id and prepares the level and package lists. Views
 * exist only after onCreate, which either starts the questionnaire, when questions were given, or
 * goes straight to buy mode. Each answer's key is appended to answerKeys; after the last question
 * those keys are sent to the repository to fetch levels, and showBuyMode then shows the levels and
 * the packages of the selected level. The shared fields selectedLevel, selectedPackage,
 * nextQuestionId, questionsDone and buyMode decide what the single next-step button does.
 */
package com.fz.module.lightlesson.introduce;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.lightlesson.data.entity.LessonCheckEntity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LightLessonChooseDialog extends AlertDialog implements View.OnClickListener {

    /**
     * onDismissed receives lastState, which is null after a purchase and otherwise holds the label
     * set by showBuyMode or restartQuestions for the stage the user left.
     */
    public interface ChooseListener {

        void onPackageChosen(ChooseLevelVH.Level level, ChoosePackageVH.Package p);

        void onDismissed(String lastState);
    }

    private TextView questionTitle;
    private TextView nextStepButton;
    private TextView backModifyButton;
    private RecyclerView questionRecycler;
    private RecyclerView levelRecycler;
    private RecyclerView packageRecycler;
    private LinearLayout questionLayout;
    private LinearLayout levelPackageLayout;
    private TextView levelTitle;
    private View levelLine;
    private View backModifyLine;

    /**
     * Current choices, written by the constructor, the adapters' click handlers and showPackages,
     * and read by onClick when buying.
     */
    private ChooseLevelVH.Level selectedLevel;
    private ChoosePackageVH.Package selectedPackage;

    /**
     * Id of the question to show on the next click; it is set when a chosen option maps to a
     * follow-up and cleared as soon as that question is shown.
     */
    private String nextQuestionId;
    /**
     * Option keys concatenated in answer order with no separator, e.g. keys A then C give "AC";
     * recreated on each restart.
     */
    private StringBuilder answerKeys;
    private Map<String, LessonCheckEntity.LevelQuestion> questionMap;

    private CommonRecyclerAdapter<QuestionVH.Question> questionAdapter;
    private CommonRecyclerAdapter<ChooseLevelVH.Level> levelAdapter;
    private CommonRecyclerAdapter<ChoosePackageVH.Package> packageAdapter;
    private WaitDialog waitDialog;
    private String firstQuestionId;
    /**
     * Set when an option is chosen on a question without a next map, marking the answer that ends
     * the questionnaire.
     */
    private boolean questionsDone;
    /**
     * True while the level/package screen is shown; onClick buys only in this mode.
     */
    private boolean buyMode;

    private List<ChooseLevelVH.Level> levels;
    private List<ChoosePackageVH.Package> packages = new ArrayList<>();
    private ChooseListener listener;
    private String courseId;
    private String lastState;
    private Disposable disposable;

    LightLessonChooseDialog(@NonNull Context context, ChooseListener listener,
                            List<LessonCheckEntity.LevelQuestion> questions, List<LearnLevelEntity> levels,
                            List<ChoosePackageVH.Package> packages, String courseId) {
        super(context, R.style.module_lightlesson_BottomDialog);
        this.listener = listener;
        this.courseId = courseId;
        // Questions are keyed by id so the follow-ups named in each question's next map can be
        // looked up; with no questions questionMap stays null and onCreate goes straight to buy
        // mode.
        if (FZUtils.isNotEmpty(questions)) {
            questionMap = new ArrayMap<>();
            for (LessonCheckEntity.LevelQuestion q : questions) {
                questionMap.put(q.id, q);
            }
            // The first list entry is the questionnaire's entry point.
            firstQuestionId = questions.get(0).id;
        }

        initLevels(levels);

        // The initial package is the first one flagged selected; when initLevels found a selected
        // level, it must also belong to that level.
        if (FZUtils.isNotEmpty(packages)) {
            this.packages.clear();
            this.packages.addAll(packages);
            for (ChoosePackageVH.Package p : this.packages) {
                if (selectedLevel != null) {
                    if (p.isSelected() && p.getLevelId().equals(selectedLevel.getId())) {
                        selectedPackage = p;
                        break;
                    }
                } else {
                    if (p.isSelected()) {
                        selectedPackage = p;
                        break;
                    }
                }
            }
        }
        waitDialog = new WaitDialog(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lightlesson_dialog_buy_lesson_choose);
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.module_lightlesson_BottomDlgAnim);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        questionTitle = (TextView) findViewById(R.id.tv_question);
        questionRecycler = (RecyclerView) findViewById(R.id.rv_question);
        questionLayout = (LinearLayout) findViewById(R.id.layout_question);
        backModifyButton = (TextView) findViewById(R.id.tv_back_modify);
        levelRecycler = (RecyclerView) findViewById(R.id.rv_level);
        levelLine = findViewById(R.id.view_line_level);
        packageRecycler = (RecyclerView) findViewById(R.id.rv_package);
        levelPackageLayout = (LinearLayout) findViewById(R.id.layout_level_package);
        nextStepButton = (TextView) findViewById(R.id.tv_next_step);
        levelTitle = (TextView) findViewById(R.id.tv_level_title);
        backModifyLine = findViewById(R.id.view_line_back_modify);

        nextStepButton.setOnClickListener(this);
        backModifyButton.setOnClickListener(this);

        // Views are only available from here on, so the first screen is chosen now rather than in
        // the constructor.
        if (questionMap != null) {
            restartQuestions();
        } else {
            // Without questions there is nothing to go back to, so the back button and its divider
            // are hidden.
            backModifyButton.setVisibility(View.GONE);
            backModifyLine.setVisibility(View.GONE);
            showBuyMode();
        }

        // Dismissal disposes any pending level request so its callback cannot touch the dialog
        // afterwards, and hides the wait dialog if it is still showing.
        setOnDismissListener((dialogInterface) -> {
            listener.onDismissed(lastState);
            waitDialog.dismiss();
            if (disposable != null) {
                disposable.dispose();
            }
        });
    }

    private void initLevels(List<LearnLevelEntity> levels) {
        // Null or empty input leaves the previous levels list and selectedLevel untouched, so an
        // empty lookup keeps what was there.
        if (FZUtils.isNotEmpty(levels)) {
            this.levels = new ArrayList<>();
            for (LearnLevelEntity levelEntity : levels) {
                String tip = "";
                // Recommended levels get a tip label; all others get an empty one.
                if (levelEntity.isRecommend()) {
                    tip = "推荐";
                }
                ChooseLevelVH.Level level = new ChooseLevelVH.Level(levelEntity.id, levelEntity.name, tip, levelEntity.isRecommend());
                this.levels.add(level);
                // If several levels report selected, the last one in the list wins.
                if (level.isSelected()) {
                    selectedLevel = level;
                }
            }
        }
    }

    // Appends the key of the currently selected answer
    private void collectAnswer() {
        // Only the first selected option is taken; if none is selected, nothing is appended.
        for (int i = 0; i < questionAdapter.getItemCount(); i++) {
            QuestionVH.Question question = questionAdapter.getItem(i);
            if (question != null && question.isSelected()) {
                answerKeys.append(question.getKey());
                break;
            }
        }
    }

    private void loadLevels() {
        waitDialog.show();
        // answerKeys is turned into a string here, at call time, so onClick can trim it right
        // after this returns without changing the request.
        DataInjection.provideRepository().getLearnLevelsByAnswers(courseId, "1", answerKeys.toString())
                .subscribeOn(DataInjection.provideSchedulerProvider().getIoScheduler())
                .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                .subscribe(new ResponseObserver<Response<List<LearnLevelEntity>>>() {
                    @Override
                    public void onDataReceived(Response<List<LearnLevelEntity>> response) {
                        waitDialog.dismiss();
                        // The fetched levels replace the current ones, when non-empty, before the
                        // buy screen is rebuilt from them.
                        initLevels(response.data);

                        showBuyMode();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the dialog stays on the last question, and pressing next again
                        // sends the request again.
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the dismiss listener can cancel the request.
                        disposable = d;
                    }
                });
    }

    private void showBuyMode() {
        lastState = "选套餐";
        buyMode = true;
        nextStepButton.setText(R.string.module_lightlesson_buy_right_now);
        questionLayout.setVisibility(View.GONE);
        levelPackageLayout.setVisibility(View.VISIBLE);
        // Levels can only be empty while selectedLevel is null, so in the else branch showPackages
        // lists every package.
        if (!FZUtils.isEmpty(levels)) {
            showLevels(levels);
            showPackages(packages);
        } else {
            levelLine.setVisibility(View.GONE);
            levelTitle.setVisibility(View.GONE);
            levelRecycler.setVisibility(View.GONE);
            showPackages(packages);
        }
    }

    private void showLevels(List<ChooseLevelVH.Level> levels) {
        if (levelAdapter == null) {
            levelAdapter = new CommonRecyclerAdapter<ChooseLevelVH.Level>(levels) {

                @Override
                public BaseViewHolder<ChooseLevelVH.Level> createItemViewHolder(int viewType) {
                    return new ChooseLevelVH();
                }
            };
            // Single selection: every item is cleared except the tapped one, and choosing a level
            // rebuilds the buy screen at once so the package grid shows that level's packages.
            levelAdapter.setOnItemClickListener((view, position) -> {
                for (int i = 0; i < levelAdapter.getItemCount(); i++) {
                    ChooseLevelVH.Level level = levelAdapter.getItem(i);
                    if (level != null) {
                        level.setSelected(position == i);
                        if (level.isSelected()){
                            selectedLevel = level;
                            showBuyMode();
                        }
                    }
                }
                levelAdapter.notifyDataSetChanged();
            });
            levelRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, View view, @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    // Positions are made 1-based: every third item, the right column, gets no
                    // right gap, and items up to size minus 2 get a 5dp bottom gap, e.g. with 5
                    // items positions 1 to 3 get it and 4 and 5 do not.
                    int childPosition = parent.getChildAdapterPosition(view) + 1;
                    outRect.set(0, 0, childPosition % 3 == 0 ? 0 : FZUtils.dp2px(getContext(), 10),
                            childPosition <= levels.size() - 2 ? FZUtils.dp2px(getContext(), 5) : 0);
                }
            });
            levelRecycler.setNestedScrollingEnabled(false);
            levelRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            levelRecycler.setAdapter(levelAdapter);
        } else {
            levelAdapter.setItems(levels);
        }
    }

    private void showPackages(List<ChoosePackageVH.Package> packages) {
        List<ChoosePackageVH.Package> l = new ArrayList<>();
        boolean hasSelected = false;
        ChoosePackageVH.Package tmp = null;
        double maxPrice = 0;
        // With a selected level only its packages are kept; otherwise all of them are.
        if (selectedLevel != null) {
            for (ChoosePackageVH.Package p : packages) {
                if (selectedLevel.getId().equals(p.getLevelId())) {
                    l.add(p);
                }
            }
        } else {
            l.addAll(packages);
        }
        // Select the package with the highest original price and keep only the first selected one
        for (ChoosePackageVH.Package p : l) {
            // Original prices must parse as numbers; a non-numeric one makes parseDouble throw out
            // of this method.
            double price = Double.parseDouble(p.getOriginalPrice());
            if (price > maxPrice) {
                p.setSelected(true);
                selectedPackage = p;
                if (tmp != null) {
                    tmp.setSelected(false);
                }
                tmp = p;
                maxPrice = price;
            }
            if (!hasSelected) {
                hasSelected = p.isSelected();
            } else {
                p.setSelected(false);
            }
        }
        // The highest-priced package wins; without one, the first preselected package is used.
        selectedPackage = tmp;
        // Trace with prices 30, 50, 40: 30 becomes tmp and sets hasSelected, 50 replaces it as tmp
        // but is cleared by the hasSelected branch, and 40 is cleared too; this loop then
        // reselects only 50. If no price is above zero, tmp stays null and the single preselected
        // package the first loop kept becomes selectedPackage.
        for (ChoosePackageVH.Package p : l) {
            if (tmp != null) {
                p.setSelected(p == tmp);
            } else if (selectedPackage == null && p.isSelected()) {
                selectedPackage = p;
            }
        }
        // The adapter, grid and decoration are created once; later calls only swap in the filtered
        // list.
        if (packageAdapter == null) {
            packageAdapter = new CommonRecyclerAdapter<ChoosePackageVH.Package>(l) {

                @Override
                public BaseViewHolder<ChoosePackageVH.Package> createItemViewHolder(int viewType) {
                    return new ChoosePackageVH();
                }
            };
            // Tapping a package makes it the only selected one, and it becomes the one that is
            // bought.
            packageAdapter.setOnItemClickListener((view, position) -> {
                for (int i = 0; i < packageAdapter.getItemCount(); i++) {
                    ChoosePackageVH.Package p = packageAdapter.getItem(i);
                    if (p != null) {
                        p.setSelected(position == i);
                        if (p.isSelected()){
                            selectedPackage = p;
                        }
                    }
                }
                packageAdapter.notifyDataSetChanged();
            });
            packageRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, View view, @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    int childPosition = parent.getChildAdapterPosition(view) + 1;
                    outRect.set(0, 0, childPosition % 3 == 0 ? 0 : FZUtils.dp2px(getContext(), 10),
                            childPosition <= l.size() - 2 ? FZUtils.dp2px(getContext(), 5) : 0);
                }
            });
            packageRecycler.setNestedScrollingEnabled(false);
            packageRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            packageRecycler.setAdapter(packageAdapter);
        } else {
            packageAdapter.setItems(l);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backModifyButton) {
            restartQuestions();
        } else if (view == nextStepButton) {
            // Buying needs a package, and when levels exist a level too; without a level the click
            // is ignored and the dialog stays open.
            if (buyMode && selectedPackage != null) {
                if (FZUtils.isNotEmpty(this.levels)) {
                    if (selectedLevel != null) {
                        listener.onPackageChosen(selectedLevel, selectedPackage);
                    } else {
                        return;
                    }
                } else {
                    listener.onPackageChosen(null, selectedPackage);
                }
                // A null lastState tells onDismissed that the dialog closed after a purchase.
                lastState = null;
                dismiss();
            } else if (nextQuestionId != null) {
                collectAnswer();
                showQuestions();
            } else if (questionsDone && questionLayout.getVisibility() == View.VISIBLE) {
                // The final key is appended only for the request and then removed, so pressing
                // next again after a failed request does not add it twice.
                int answeredLength = answerKeys.length();
                collectAnswer();
                loadLevels();
                answerKeys.setLength(answeredLength);
            }
        }
    }

    private void showQuestions() {
        // An id missing from questionMap leaves both the current screen and nextQuestionId
        // unchanged.
        LessonCheckEntity.LevelQuestion question = questionMap.get(nextQuestionId);
        if (question == null) {
            return;
        }
        nextQuestionId = null;
        List<QuestionVH.Question> questions = new ArrayList<>();
        // One row per option, built from the option's key and its value.
        for (String key : question.options.keySet()) {
            questions.add(new QuestionVH.Question(key, question.options.get(key)));
        }

        levelPackageLayout.setVisibility(View.GONE);
        questionLayout.setVisibility(View.VISIBLE);
        questionTitle.setText(question.title);
        if (questionAdapter == null) {
            questionAdapter = new CommonRecyclerAdapter<QuestionVH.Question>(questions) {
                @Override
                public BaseViewHolder<QuestionVH.Question> createItemViewHolder(int viewType) {
                    return new QuestionVH();
                }
            };
            questionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            questionRecycler.setAdapter(questionAdapter);
        } else {
            questionAdapter.setItems(questions);
        }
        // The listener is reattached on every call because it closes over the question now shown,
        // whose next map decides the follow-up.
        questionAdapter.setOnItemClickListener((view, position) -> {
            for (int i = 0; i < questionAdapter.getItemCount(); i++) {
                QuestionVH.Question q = questionAdapter.getItem(i);
                if (q != null) {
                    q.setSelected(position == i);
                    if (q.isSelected()) {
                        // If next exists but lacks the chosen key, nextQuestionId becomes null and
                        // questionsDone stays false, so the next button takes none of its branches
                        // until another option is chosen.
                        if (question.next != null) {
                            nextQuestionId = question.next.get(q.getKey());
                        } else {
                            questionsDone = true;
                        }
                    }
                }
            }
            questionAdapter.notifyDataSetChanged();
        });
    }

    private void restartQuestions() {
        lastState = "level测试";
        questionsDone = false;
        buyMode = false;
        answerKeys = new StringBuilder();
        // Restarting discards earlier answers so a new key string is built from the first
        // question.
        nextQuestionId = firstQuestionId;
        nextStepButton.setText("下一步");
        // With the level cleared, showPackages lists every package unless the next level lookup
        // marks a level selected.
        selectedLevel = null;
        showQuestions();
    }
}
