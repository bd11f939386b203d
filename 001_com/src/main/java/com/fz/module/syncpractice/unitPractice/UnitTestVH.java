/*
 * Renders one unit test card in a list. initView looks up the card's views and listens for clicks
 * on the two background views. bindUnitTest fills in the star count, the base test and power-up
 * rows and the expanded state from a UnitTest, and onClick reports that bound UnitTest to the
 * listener. UnitTest holds the card's data, with each optional part stored as a UnitPart subtype
 * carrying its id, finished flag and exercise count.
 */
package com.fz.module.syncpractice.unitPractice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.fz.module.syncpractice.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class UnitTestVH<D extends UnitTestVH.UnitTest> extends BaseViewHolder implements View.OnClickListener {

    private TextView starView, baseKnowledgeView, baseTestView, powerUpView, powerUpContentView;
    private ImageView arrowView;
    private View expandLayout;
    private Group baseTestGroup, upTestGroup;

    /**
     * Item from the latest bind, replaced on each bind; clicks report whichever item is bound at
     * that moment.
     */
    private D unitTest;
    private View baseTestBgView, upTestBgView;
    private UnitTestListener listener;

    /**
     * The listener is called without a null check, so a click on either background view needs a
     * non-null listener.
     */
    public UnitTestVH(UnitTestListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        expandLayout = view.findViewById(R.id.layout_expand);
        starView = view.findViewById(R.id.tv_star);
        baseTestView = view.findViewById(R.id.tv_base_test);
        baseKnowledgeView = view.findViewById(R.id.tv_book_base_knowledge);
        powerUpView = view.findViewById(R.id.tv_power_up);
        powerUpContentView = view.findViewById(R.id.tv_power_up_content);
        baseTestGroup = view.findViewById(R.id.group_base_test);
        upTestGroup = view.findViewById(R.id.group_up_test);
        arrowView = view.findViewById(R.id.img_arrow);
        baseTestBgView = view.findViewById(R.id.view_bg_base_test);
        upTestBgView = view.findViewById(R.id.view_bg_up_test);
        // Only these two backgrounds are clickable here; the text views over them get no listener.
        baseTestBgView.setOnClickListener(this);
        upTestBgView.setOnClickListener(this);
    }

    @Override
    public void bindData(Object entity, int position) {
        // Unchecked cast: only UnitTest items may be bound to this holder, or a ClassCastException
        // follows.
        bindUnitTest((D) entity, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_item_unit_test;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, and a click from any other view does nothing.
        if (baseTestBgView == v) {
            listener.onBaseTestClick(unitTest);
            return;
        }
        if (upTestBgView == v) {
            listener.onUpTestClick(unitTest);
            return;
        }
    }

    public void bindUnitTest(D d, int position) {
        unitTest = d;
        starView.setText(context.getString(R.string.module_sync_practice_unit_lesson_star, d.getStarCount(), d.getTotalStars()));
        // A missing part hides its whole group; a present part marks its background, label and
        // title as selected when finished, so their selected-state styling follows completion.
        if (d.getBaseTest() != null) {
            baseTestGroup.setVisibility(View.VISIBLE);
            baseTestBgView.setSelected(d.getBaseTest().isFinished());
            baseKnowledgeView.setSelected(d.getBaseTest().isFinished());
            baseTestView.setSelected(d.getBaseTest().isFinished());
            baseTestView.setText(context.getString(R.string.module_sync_practice_base_test_title, d.getBaseTest().getExerciseNum()));
        } else {
            baseTestGroup.setVisibility(View.GONE);
        }
        if (d.getPowerUp() != null) {
            upTestGroup.setVisibility(View.VISIBLE);
            upTestBgView.setSelected(d.getPowerUp().isFinished());
            powerUpContentView.setSelected(d.getPowerUp().isFinished());
            powerUpView.setSelected(d.getPowerUp().isFinished());
            powerUpView.setText(context.getString(R.string.module_sync_practice_power_up_title, d.getPowerUp().getExerciseNum()));
        } else {
            upTestGroup.setVisibility(View.GONE);
        }
        // The presenter sets the expanded flag, on at most one lesson card per load; the arrow
        // points up when the card is open.
        expandLayout.setVisibility(d.isExpanded() ? View.VISIBLE : View.GONE);
        arrowView.setImageResource(d.isExpanded() ? R.drawable.ic_sync_practice_arrow_up : R.drawable.ic_sync_practice_arrow_down);
    }

    public interface UnitTestListener {
        void onBaseTestClick(UnitTest test);

        void onUpTestClick(UnitTest test);
    }

    /**
     * Test card data; the presenter passes the number of parts as totalStars.
     */
    public static class UnitTest extends BaseLesson {

        private UnitPart.BaseTest baseTest;
        private UnitPart.PowerUp powerUp;
        private int starCount, totalStars;

        public UnitTest(String lessonId, int starCount, int totalStars, String lessonTitle) {
            super(lessonId, lessonTitle);
            this.starCount = starCount;
            this.totalStars = totalStars;
        }

        public void setBaseTest(UnitPart.BaseTest baseTest) {
            this.baseTest = baseTest;
        }

        public UnitPart.BaseTest getBaseTest() {
            return baseTest;
        }

        public UnitPart.PowerUp getPowerUp() {
            return powerUp;
        }

        public void setPowerUp(UnitPart.PowerUp powerUp) {
            this.powerUp = powerUp;
        }

        public int getStarCount() {
            return starCount;
        }

        public int getTotalStars() {
            return totalStars;
        }

        /**
         * Fields are set only in the constructor and have no setters, so a part never changes
         * after it is built.
         */
        public static class UnitPart {

            private String partId;
            private int exerciseNum;
            private boolean finished;

            public UnitPart(String partId, boolean finished, int exerciseNum) {
                this.partId = partId;
                this.finished = finished;
                this.exerciseNum = exerciseNum;
            }

            public String getPartId() {
                return partId;
            }

            public boolean isFinished() {
                return finished;
            }

            public int getExerciseNum() {
                return exerciseNum;
            }

            /**
             * The two subtypes add no fields; they only tell the base test and power-up slots
             * apart.
             */
            public static class BaseTest extends UnitPart {
                public BaseTest(String partId, boolean finished, int exerciseNum) {
                    super(partId, finished, exerciseNum);
                }
            }

            public static class PowerUp extends UnitPart {
                public PowerUp(String partId, boolean finished, int exerciseNum) {
                    super(partId, finished, exerciseNum);
                }
            }

        }

    }

}
