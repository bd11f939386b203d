/*
 * Runs a three-slot picture-to-caption matching exercise inside a lesson list. initView caches the
 * picture, caption and mark views for each slot, and bindData paints them from the MatchTest
 * items' flags. onClick keeps a first pick and locks its side to it, then sends a pick from the
 * other side to checkPair. A correct pair animates the caption onto its picture and updates the
 * counters and flags, while a wrong pair only clears pairCorrect. Once the redraw sees three
 * matches, the listener gets a percentage score and, one second later, the result detail.
 */
package com.fz.module.maincourse.lessonTest.matchTest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.BaseTestVH;
import com.fz.module.maincourse.lessonTest.SoundHelper;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MatchTestVH<D extends MatchTest> extends BaseTestVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * There are three fixed slots, and bindData indexes them by list position, so each item list
     * may hold at most three entries.
     */
    private ImageView[] imageViews = new ImageView[3];
    private TextView[] textViews = new TextView[3];
    /**
     * Tells which side the pending pick came from. It only matters while selectedItem is non-null.
     */
    private boolean firstPickIsImage;
    /**
     * Mark view i is shown once picture item i has been matched.
     */
    private View[] markViews = new View[3];
    /**
     * Starts true, is cleared by any wrong attempt and is set back to true when the next match
     * finishes. Only a pair found with no wrong attempt before it adds to correctCount.
     */
    private boolean pairCorrect = true;

    public MatchTestVH(TestListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_match;
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 11733, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(rootView);
        ImageView img1 = rootView.findViewById(R.id.img_match_1);
        TextView txt1 = rootView.findViewById(R.id.tv_match_1);
        ImageView img2 = rootView.findViewById(R.id.img_match_2);
        TextView txt2 = rootView.findViewById(R.id.tv_match_2);
        ImageView img3 = rootView.findViewById(R.id.img_match_3);
        TextView txt3 = rootView.findViewById(R.id.tv_match_3);
        View mark1 = rootView.findViewById(R.id.view_match_1);
        View mark2 = rootView.findViewById(R.id.view_match_2);
        View mark3 = rootView.findViewById(R.id.view_match_3);
        // The array index is the layout slot number, and it is also the item's index in both
        // lists.
        imageViews[0] = img1;
        imageViews[1] = img2;
        imageViews[2] = img3;
        markViews[0] = mark1;
        markViews[1] = mark2;
        markViews[2] = mark3;
        textViews[0] = txt1;
        textViews[1] = txt2;
        textViews[2] = txt3;
        // All six views share this listener, and onClick tells them apart by comparing identity
        // against the arrays.
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        txt1.setOnClickListener(this);
        txt2.setOnClickListener(this);
        txt3.setOnClickListener(this);
    }

    /**
     * correctCount counts pairs found with no wrong attempt before them, and matchedCount counts
     * all finished pairs. bindData never resets either one.
     */
    private int correctCount;
    private int matchedCount;


    /**
     * Generic entry point from the base class. It casts to D without a check and passes index on,
     * which the typed overload never reads.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void bindData(Object obj, int index) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(index)}, this, changeQuickRedirect, false, 11741, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((D) obj, index);
    }

    /**
     * The bound exercise. The click handlers and checkPair read its items and change them.
     */
    private D matchTest;

    @SuppressWarnings("unchecked")
    public void bindData(D matchTest, int index) {
        if (PatchProxy.proxy(new Object[]{matchTest, new Integer(index)}, this, changeQuickRedirect, false, 11734, new Class[]{MatchTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.matchTest = matchTest;
        // Loops over the size of the picture list and reads the caption list at the same index, so
        // the caption list must be at least as long.
        for (int i = 0; i < matchTest.getImageItems().size(); i++) {
            MatchTest.MatchItem imageItem = matchTest.getImageItems().get(i);
            MatchTest.MatchItem textItem = matchTest.getTextItems().get(i);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = Injection.createPlaceholderOptions();
            options.setUrl(imageItem.getImageUrl());
            options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
            options.setRoundRadius(FZUtils.dpToPx(context, 10));
            loader.load(imageViews[i], options);
            imageViews[i].setSelected(imageItem.isSelected());
            // Disabled items are dimmed to 70% opacity and disabled as views, so tapping them does
            // not fire onClick. This is how the pick locks take effect.
            imageViews[i].setAlpha(imageItem.isEnabled() ? 1f : 0.7f);
            imageViews[i].setEnabled(imageItem.isEnabled());
            textViews[i].setText(textItem.getText());
            textViews[i].setSelected(textItem.isSelected());
            textViews[i].setAlpha(textItem.isEnabled() ? 1f : 0.7f);
            textViews[i].setEnabled(textItem.isEnabled());
            // The mark follows the picture item's matched flag.
            markViews[i].setVisibility(imageItem.isVisible() ? View.VISIBLE : View.GONE);
        }
        // Reached on the redraw after the third match animation ends. The score is integer
        // percent, so two clean pairs give 2*100/3 = 66 and three give 100.
        if (matchedCount == 3) {
            FZLogger.log("score = " + correctCount);
            listener.onAnswerSelected(matchTest.getId(), correctCount * 100 / 3);
            // After one second, the detail result is sent, with the second argument true only when
            // all three pairs were clean.
            itemView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11744, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    listener.onResultDetail(true, correctCount == 3);
                }
            }, 1000);
        }
    }

    /**
     * The pending first pick, or null when none is waiting. A wrong pair leaves it set, and only a
     * finished match clears it.
     */
    private MatchTest.MatchItem selectedItem;

    /**
     * 1、点击后高亮
     * 2、显示正确或错误
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11735, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Finds the slot of the clicked view; the break stops the search at the first hit.
        for (int i = 0; i < imageViews.length; i++) {
            ImageView img = imageViews[i];
            TextView txt = textViews[i];
            if (v == img) {
                // A second pick on the same side is ignored, and that includes tapping the pending
                // picture again. A pick on the other side forms a pair with the pending item.
                if (this.selectedItem != null) {
                    // 上一次也选择了图片，忽略、do nothing
                    if (firstPickIsImage) {

                    } else {
                        MatchTest.MatchItem imageItem = this.matchTest.getImageItems().get(i);
                        MatchTest.MatchItem textItem = this.selectedItem;
                        checkPair(imageItem, textItem);
                    }
                } else {
                    // First pick: highlight it, leave only this picture tappable and redraw to
                    // show the highlight and the dimming. The captions stay enabled.
                    this.firstPickIsImage = true;
                    this.selectedItem = this.matchTest.getImageItems().get(i);
                    this.selectedItem.setSelected(true);
                    enableOnlyImage(i);
                    bindData(this.matchTest, 0);
                }
                break;
            } else if (v == txt) {
                if (this.selectedItem != null) {
                    // 上一次也选择了文字，忽略、do nothing
                    if (firstPickIsImage) {
                        // Mirrors the picture branch: a pending picture plus this caption form the
                        // pair to check.
                        MatchTest.MatchItem imageItem = this.selectedItem;
                        MatchTest.MatchItem textItem = this.matchTest.getTextItems().get(i);
                        checkPair(imageItem, textItem);
                    } else {

                    }
                } else {
                    // First pick on the caption side: only this caption stays tappable among the
                    // captions.
                    this.firstPickIsImage = false;
                    this.selectedItem = this.matchTest.getTextItems().get(i);
                    this.selectedItem.setSelected(true);
                    enableOnlyText(i);
                    bindData(this.matchTest, 0);
                }
                break;
            }
        }
        // The analytics helper records the click on both return paths.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 只有index位置的img可用，其余img不可用
     *
     * @param index
     */
    private void enableOnlyImage(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 11736, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < this.matchTest.getImageItems().size(); i++) {
            this.matchTest.getImageItems().get(i).setEnabled(i == index);
        }
    }

    /**
     * Works like enableOnlyImage, but for the caption list.
     */
    private void enableOnlyText(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 11737, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < this.matchTest.getTextItems().size(); i++) {
            this.matchTest.getTextItems().get(i).setEnabled(i == index);
        }
    }

    /**
     * Undoes enableOnlyImage by enabling each picture that is neither at index nor already
     * matched. For example, after matching slot 0 when slot 1 was matched earlier, only slot 2 is
     * enabled.
     */
    private void enableOtherImages(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 11738, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < this.matchTest.getImageItems().size(); i++) {
            MatchTest.MatchItem item = this.matchTest.getImageItems().get(i);
            item.setEnabled(i != index && !item.isVisible());
        }
    }

    /**
     * The caption-side counterpart of enableOtherImages, run after the same match.
     */
    private void enableOtherTexts(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 11739, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < this.matchTest.getTextItems().size(); i++) {
            MatchTest.MatchItem item = this.matchTest.getTextItems().get(i);
            item.setEnabled(i != index && !item.isVisible());
        }
    }


    /**
     * 对
     * txt飞到img位置
     * 完成分数加一
     * img，txt，均不可选
     * view =visible
     * <p>
     * 错
     * 错误声音
     */
    private void checkPair(final MatchTest.MatchItem imageItem, final MatchTest.MatchItem textItem) {
        if (PatchProxy.proxy(new Object[]{imageItem, textItem}, this, changeQuickRedirect, false, 11740, new Class[]{MatchTest.MatchItem.class, MatchTest.MatchItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // indexOf compares by identity here because MatchItem does not override equals, so each
        // position comes from the exact item objects.
        ImageView img = this.imageViews[this.matchTest.getImageItems().indexOf(imageItem)];
        final TextView txt = this.textViews[this.matchTest.getTextItems().indexOf(textItem)];
        // The pair is correct when both texts are equal, so the picture item's text must not be
        // null.
        if (imageItem.getText().equals(textItem.getText())) {
            SoundHelper.getInstance().playCorrect();
            // Disabling both views at once blocks taps during the 300 ms animation. The item flags
            // only change when it ends.
            img.setEnabled(false);
            txt.setEnabled(false);
            // Moves the caption to the picture's left edge, centred vertically. For example,
            // picture y 100 and height 80 with caption height 40 give 100 + 40 - 20 = 120.
            txt.animate().x(img.getX()).y(img.getY() + img.getHeight() / 2f - txt.getHeight() / 2f).setListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 11745, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onAnimationEnd(animation);
                    // Counting happens when the animation ends, so matchedCount, and with it the
                    // completion check, lags the tap by the animation time.
                    if (pairCorrect) {
                        correctCount++;
                    }
                    pairCorrect = true;
                    matchedCount++;
                    txt.setBackground(null);
                    // Clearing the pending pick lets the next tap on either side start a new pair.
                    selectedItem = null;
                    imageItem.setVisible(true);
                    imageItem.setSelected(false);
                    imageItem.setEnabled(false);
                    textItem.setVisible(true);
                    textItem.setSelected(false);
                    textItem.setEnabled(false);
                    // Once the matched pair is disabled, the other unmatched items on both sides
                    // are enabled again. The redraw then shows this, and on the third match it
                    // also reports the result.
                    enableOtherImages(matchTest.getImageItems().indexOf(imageItem));
                    enableOtherTexts(matchTest.getTextItems().indexOf(textItem));
                    bindData(matchTest, 0);
                }
            }).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
        } else {
            // On a wrong pair the pending pick and its side lock stay in place, so the player can
            // try another item on the other side.
            SoundHelper.getInstance().playError();
            pairCorrect = false;
        }
    }

}
