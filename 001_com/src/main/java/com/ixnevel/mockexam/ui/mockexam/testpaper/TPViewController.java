/*
 * Renders one test-paper entity at a time into a host FrameLayout, choosing a builder by the
 * entity's category and categoryFlag. showEntity usually clears the host through one of the two
 * container helpers and inflates a choice or oral template. A category-specific builder then
 * appends headers, prompts, images, titles, answer fields and choice widgets to that template.
 * Most builders end by passing the entity and the filled group to the optional callback. Category
 * 174 entities with addViewFlag instead append to the list already on screen, lock earlier answer
 * fields and scroll to the bottom. Many views take their Android id from the entity's numeric id
 * string, so those ids must parse as integers.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import refactor.common.utils.FZScreenUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ixnevel.corelib.utils.ImageLoaderUtils;
import com.ixnevel.mockexam.R;
import com.ixnevel.mockexam.entity.choice.ChoiceEntity;
import com.ixnevel.mockexam.entity.choice.ChoiceItemEntity;
import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;
import com.ixnevel.mockexam.widget.ListeningChoiceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the inflation context, the host container, the optional callback and the entity list.
 * Between calls it keeps no other state except tags set on views inside the host.
 */
public class TPViewController {
    private Context context;
    private FrameLayout container;
    /**
     * Optional; every call site checks it for null first, so leaving it unset just skips the
     * notifications.
     */
    private TPViewControllerCallback callback;
    /**
     * The constructor replaces this empty list. showEntity only reads it by index.
     */
    private List<TestPaperEntity> entities = new ArrayList<>();

    public void setCallback(TPViewControllerCallback callback) {
        this.callback = callback;
    }

    /**
     * The list reference is stored as passed, so later changes the caller makes to it are visible
     * to showEntity.
     */
    public TPViewController(Context context, FrameLayout container, List<TestPaperEntity> entities){
        this.context = context;
        this.container = container;
        this.entities = entities;
    }

    /**
     * A pos at or past the list size does nothing, and a negative pos makes entities.get throw. A
     * category not matched below draws nothing and leaves the host as it was. For example,
     * category 171 with categoryFlag 171020 clears the host and draws the sub-question list with
     * its big-question header.
     */
    public void showEntity(int pos){
        if(pos < entities.size()){
            final TestPaperEntity entity = entities.get(pos);
            if(entity.category == 106){
                ViewGroup container = createChoiceContainer();
                addChoiceSection(entity, container);
            }else if(entity.category == 160){
                ViewGroup container = createOralContainer();
                // Only this flag draws the sub-question list inside the oral template. Every other
                // category 160 entity gets a section header and a prompt.
                if(entity.categoryFlag == 1607691){
                    addSubQuestions(entity, container, true);
                }else {
                    addDescriptionAndPrompt(entity, container);
                }
            }else if(entity.category == 161){
                ViewGroup container = createChoiceContainer();
                addCategory161Item(entity, container);
            }else if(entity.category == 162){
                ViewGroup container = createOralContainer();
                addCategory162Item(entity, container);
            }else if(entity.category == 171){
                if(entity.categoryFlag == 171020 || entity.categoryFlag == 171755){
                    ViewGroup container = createChoiceContainer();
                    addSubQuestions(entity, container, true);
                }else {
                    ViewGroup container = createChoiceContainer();
                    addCategory171Item(entity, container);
                }
            }else if(entity.category == 174){
                if (entity.addViewFlag) {
                    // Append to the existing list and lock the answer fields already shown
                    ViewGroup container = (ViewGroup) this.container.findViewById(R.id.item_list);
                    int count = container.getChildCount();
                    for (int i = 0; i < count; i++) {
                        // createAnswerField tags each answer frame with its EditText, so an
                        // EditText tag marks exactly the answer rows added so far.
                        Object tag = container.getChildAt(i).getTag();
                        if (tag != null && tag instanceof EditText) {
                            ((EditText)tag).setTextColor(Color.GRAY);
                            ((EditText)tag).setFocusable(false);
                            ((EditText)tag).setFocusableInTouchMode(false);
                        }
                    }
                    // The Boolean tag marks a list that has already drawn its first appended
                    // entity. Only that first entity draws its sub-questions here, without a
                    // header. Later ones are handed to the callback, which must do any drawing.
                    if (container.getTag() == null) {
                        container.setTag(true);
                        addSubQuestions(entity, container, false);
                    }else if(callback != null){
                        callback.onItemAdded(entity, container);
                    }
                    // The 500 ms delay lets the new rows be measured before scrolling. The offset
                    // is the list height minus the viewport height. For a 2400px list in a 1600px
                    // NestedScrollView that gives 800, which brings the last rows into view.
                    // R.id.nsv_root must exist in the host.
                    this.container.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NestedScrollView sv = (NestedScrollView)TPViewController.this.container.findViewById(R.id.nsv_root);
                            final int vBottom = sv.getHeight();
                            sv.scrollTo(0, container.getMeasuredHeight() - vBottom);
                        }
                    }, 500);
                } else {
                    final ViewGroup container = createChoiceContainer();
                    addCategory174Item(entity, container, true);
                }
            }else if(entity.category == 173){
                ViewGroup container = createChoiceContainer();
                addSubQuestions(entity, container, true);
            }
        }
    }

    /**
     * Clears the host, inflates the choice template without a parent, and attaches it. It returns
     * the inner item_list rather than the root, so builders add rows to that list, and the
     * addViewFlag path finds the same list later.
     */
    private ViewGroup createChoiceContainer() {
        container.removeAllViews();
        ViewGroup containerView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_core_choice, null);
        final ViewGroup container = (ViewGroup) containerView.findViewById(R.id.item_list);
        this.container.addView(containerView);
        return container;
    }

    /**
     * Clears the host like createChoiceContainer. Here the template root itself is returned, so
     * builders add directly to it.
     */
    private ViewGroup createOralContainer() {
        container.removeAllViews();
        ViewGroup containerView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_core_oral_language, null);
        final ViewGroup container = containerView;
        this.container.addView(containerView);
        return container;
    }

    /**
     * stitleType 21 treats each child as a separate question, each with its own choice widget. Any
     * other value builds one question whose options are the children. Both modes start with the
     * section header from entity.description.
     */
    private void addChoiceSection(TestPaperEntity entity, ViewGroup container) {
        if(entity.stitleType != 21) {
            container.addView(createSectionHeader(entity.description));
            // noContent stays true only when every option lacks content, and only then does
            // createChoiceView receive true.
            boolean noContent;
            addPaperImage(container, entity);
            // choice.id is later parsed with Integer.parseInt in createChoiceView to become the
            // widget id.
            ChoiceEntity choice = new ChoiceEntity();
            choice.id = entity.id;
            choice.title = entity.astring;
            List<TestPaperEntity> childs = entity.child;
            List<ChoiceItemEntity> choiceItems = new ArrayList<>();
            noContent = false;
            for (int i = 0; i < childs.size(); i++) {
                TestPaperEntity childEntity = childs.get(i);
                ChoiceItemEntity item = new ChoiceItemEntity();
                item.name = getTitleText(childEntity);
                item.pic = resolvePicUrl(childEntity);
                choiceItems.add(item);
                // Worked trace: options [blank, blank] give true and then true&&true, so the
                // result is true. Options [blank, "A"] give true and then false.
                noContent = (i == 0 || noContent) && hasNoContent(childEntity);
            }
            choice.choiceItems = choiceItems;
            container.addView(createChoiceView(choice, noContent));
        }else {
            // The first child's description supplies the single image shown above all the
            // questions. When child is null, only the header and the small title are drawn, and
            // the callback is skipped.
            final List<TestPaperEntity> child = entity.child;
            container.addView(createSectionHeader(entity.description));
            View question = createSmallTitle(entity.astring);
            if (question != null) {
                container.addView(question);
            }
            if (child == null) {
                return;
            }
            if(child.size() > 0){
                addPaperImage(container, child.get(0).description);
            }
            boolean noContent;
            noContent = false;
            for (int i = 0; i < child.size(); i++) {
                TestPaperEntity item = child.get(i);
                ChoiceEntity choice = new ChoiceEntity();
                choice.id = item.id;
                choice.title = item.astring;
                List<TestPaperEntity> childs = item.child;
                List<ChoiceItemEntity> choiceItems = new ArrayList<>();
                for (int j = 0; j < childs.size(); j++) {
                    TestPaperEntity childEntity = childs.get(j);
                    ChoiceItemEntity itemC = new ChoiceItemEntity();
                    itemC.name = getTitleText(childEntity);
                    itemC.pic = resolvePicUrl(childEntity);
                    choiceItems.add(itemC);
                    // The j == 0 term restarts the expression for each question, so each
                    // question's flag depends only on its own options.
                    noContent = (j == 0 || noContent) && hasNoContent(childEntity);
                }
                choice.choiceItems = choiceItems;
                container.addView(createChoiceView(choice, noContent));
            }
        }
        if(callback != null){
            callback.onItemAdded(entity, container);
        }
    }

    /**
     * Adds nothing when entity is null or no URL can be built. The target width is the screen
     * width minus 40dp. For example, a 1080px screen at density 3 gives 1080 - 120 = 960px.
     */
    private void addPaperImage(ViewGroup container, TestPaperEntity entity) {
        if(entity == null){
            return;
        }
        FrameLayout layout = (FrameLayout)LayoutInflater.from(context).inflate(R.layout.view_mm_item_image, null);
        SimpleDraweeView pic = (SimpleDraweeView) layout.findViewById(R.id.paper_pic);
        if(pic != null){
            String picUrl = resolvePicUrl(entity);
            if(TextUtils.isEmpty(picUrl)){
                return;
            }
            pic.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(pic,picUrl);
            loadImageFitWidth(pic, picUrl, FZScreenUtils.getScreenWidth(context) - FZScreenUtils.dp2px(context, 40.0F));
            container.addView(layout);
        }
    }

    /**
     * True only when the entity has neither a picture URL nor title text. A null entity counts as
     * empty on both checks.
     */
    private boolean hasNoContent(TestPaperEntity childEntity) {
        return TextUtils.isEmpty(resolvePicUrl(childEntity)) && TextUtils.isEmpty(getTitleText(childEntity));
    }

    /**
     * pic takes precedence over picUrl, and either one is appended to the fixed host prefix. The
     * method returns "" when the entity is null or both fields are empty, so callers test the
     * result with TextUtils.isEmpty.
     */
    private String resolvePicUrl(TestPaperEntity childEntity) {
        String pic = "";
        if(childEntity != null){
            if(!TextUtils.isEmpty(childEntity.pic)){
                pic = "http://data.assets.example" + childEntity.pic;
            }else if(!TextUtils.isEmpty(childEntity.picUrl)){
                pic = "http://data.assets.example" + childEntity.picUrl;
            }
        }
        return pic;
    }

    /**
     * The null check covers only the entity. A non-null entity can still yield a null astring.
     */
    private String getTitleText(TestPaperEntity tpEntity) {
        return tpEntity == null? "" : tpEntity.astring;
    }

    /**
     * Draws the section header followed by the prompt block, then notifies the callback with the
     * oral container.
     */
    private void addDescriptionAndPrompt(TestPaperEntity entity, ViewGroup container) {
        container.addView(createSectionHeader(entity.description));
        container.addView(createPromptView(entity));
        if(callback != null){
            callback.onItemAdded(entity, container);
        }
    }

    /**
     * Dispatches on categoryFlag: 0, 1 and 161010 get hand-built layouts, and any other value
     * falls back to the sub-question list with a header.
     */
    private void addCategory161Item(TestPaperEntity entity, ViewGroup container) {
        switch (entity.categoryFlag){
            case 0:
                container.addView(createBigQuestionHeader(true, entity));
                // The first element becomes the group title. The remaining elements are joined as
                // the group content by createGroupedContent.
                List<TestPaperEntity> questionDesFor161 = entity.questionDesFor161;
                if(questionDesFor161 != null && questionDesFor161.size() > 0){
                    TestPaperEntity tempParent = new TestPaperEntity();
                    List<TestPaperEntity> questionChilds = new ArrayList<>();
                    for(int i = 0; i < questionDesFor161.size(); i ++){
                        if(i == 0){
                            tempParent = questionDesFor161.get(i);
                        }else {
                            questionChilds.add(questionDesFor161.get(i));
                        }
                    }
                    container.addView(createGroupedContent(tempParent, questionChilds));
                }
                final View choiceLayout = LayoutInflater.from(context).inflate(R.layout.view_test_pager_item_content, null);
                // The frame gets the numeric id, and its title gets id + 1. For example, id "2050"
                // gives 2050 and 2051. A non-numeric id throws NumberFormatException here.
                choiceLayout.setId(Integer.parseInt(entity.id));
                TextView titleView = (TextView) choiceLayout.findViewById(R.id.paper_title);
                // display == 1 shows the trimmed astring. Any other value shows flag instead.
                titleView.setText(entity.display == 1? entity.astring.trim():entity.flag);
                titleView.setId(Integer.parseInt(entity.id) + 1);
                container.addView(choiceLayout);
                if(callback != null){
                    callback.onItemAdded(entity, container);
                }
                break;
            case 1:
                // Without a description list only the big-question header is drawn. With a list,
                // the header is omitted and the grouped description and title are drawn. An empty
                // list still adds the title block.
                if(entity.questionDesFor161 == null){
                    container.addView(createBigQuestionHeader(true, entity));
                }else {
                    questionDesFor161 = entity.questionDesFor161;
                    if(questionDesFor161 != null && questionDesFor161.size() > 0){
                        TestPaperEntity tempParent = new TestPaperEntity();
                        List<TestPaperEntity> questionChilds = new ArrayList<>();
                        for(int i = 0; i < questionDesFor161.size(); i ++){
                            if(i == 0){
                                tempParent = questionDesFor161.get(i);
                            }else {
                                questionChilds.add(questionDesFor161.get(i));
                            }
                        }
                        container.addView(createGroupedContent(tempParent, questionChilds));
                    }
                    final View choiceLayout1 = LayoutInflater.from(context).inflate(R.layout.view_test_pager_item_content, null);
                    choiceLayout1.setId(Integer.parseInt(entity.id));
                    TextView titleView1 = (TextView) choiceLayout1.findViewById(R.id.paper_title);
                    titleView1.setText(entity.display == 1? entity.astring.trim():entity.flag);
                    titleView1.setId(Integer.parseInt(entity.id) + 1);
                    container.addView(choiceLayout1);
                }
                if(callback != null){
                    callback.onItemAdded(entity, container);
                }
                break;
            case 161010:
                // This case shows the header, then a small title from description.astring, then
                // the question title.
                container.addView(createBigQuestionHeader(true, entity));
                if(entity.description != null){
                    View smallTitle = createSmallTitle(entity.description.astring);
                    if(smallTitle != null){
                        // The id goes on the inner text view, not the small-title frame.
                        // description.id must be numeric.
                        TextView tv = (TextView) smallTitle.findViewById(R.id.paper_content_small);
                        tv.setId(Integer.parseInt(entity.description.id));
                        container.addView(smallTitle);
                    }
                }
                final View choiceLayout2 = LayoutInflater.from(context).inflate(R.layout.view_test_pager_item_content, null);
                choiceLayout2.setId(Integer.parseInt(entity.id));
                TextView titleView2 = (TextView) choiceLayout2.findViewById(R.id.paper_title);
                titleView2.setText(entity.display == 1? entity.astring.trim():entity.flag);
                titleView2.setId(Integer.parseInt(entity.id) + 1);
                container.addView(choiceLayout2);
                if(callback != null){
                    callback.onItemAdded(entity, container);
                }
                break;
            default:
                addSubQuestions(entity, container, true);
                break;
        }
    }

    private void addCategory162Item(TestPaperEntity entity, ViewGroup container) {
        container.addView(createSectionHeader(entity.description));
        container.addView(createPromptView(entity));
        if(callback != null){
            callback.onItemAdded(entity, container);
        }
    }

    /**
     * Draws the header without the flag prefix, then the entity's own text, then one title block
     * for each questionFor171 entry. questionFor171 must be non-null, and every id must be
     * numeric.
     */
    private void addCategory171Item(TestPaperEntity entity, ViewGroup container) {
        container.addView(createBigQuestionHeader(false, entity));
        FrameLayout mainDesView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_test_pager_title, null);
        TextView titleViewC = (TextView) mainDesView.findViewById(R.id.paper_title);
        TextView titleNo = (TextView) mainDesView.findViewById(R.id.paper_content);
        titleViewC.setVisibility(View.GONE);
        titleNo.setText(entity.astring.trim());
        titleNo.setId(Integer.parseInt(entity.id));
        container.addView(mainDesView);
        final List<TestPaperEntity> questionFor171 = entity.questionFor171;
        for(int i = 0; i < questionFor171.size(); i ++){
            TestPaperEntity entity171 = questionFor171.get(i);
            FrameLayout titleS = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_test_pager_title, null);
            TextView titleViewS = (TextView) titleS.findViewById(R.id.paper_title);
            TextView titleNoS = (TextView) titleS.findViewById(R.id.paper_content);
            titleViewS.setVisibility(View.GONE);
            titleNoS.setText(entity171.astring.trim());
            titleNoS.setId(Integer.parseInt(entity171.id));
            container.addView(titleS);
        }
        if(callback != null){
            callback.onItemAdded(entity, container);
        }
    }

    /**
     * Types 2, 3 and 21 add a title block, and type 5 adds an answer field or a title block. Each
     * needs at least one of astring or the three sound fields. Type 6 adds an image only when pic
     * is set, and other types are skipped. A null questionFor173 draws at most the header and
     * skips the callback. A row with only sound fields gives a title block with no text.
     */
    private void addSubQuestions(TestPaperEntity entity, ViewGroup container, boolean addBigQuestionHeader) {
        if (addBigQuestionHeader) {
            container.addView(createBigQuestionHeader(false, entity));
        }
        if (entity.questionFor173 == null) {
            return;
        }
        for(int i = 0; i < entity.questionFor173.size(); i++){
            TestPaperEntity entity174 = entity.questionFor173.get(i);
            switch (entity174.stitleType){
                case 2:
                    if(!TextUtils.isEmpty(entity174.astring)
                            || !TextUtils.isEmpty(entity174.soundEng)
                            || !TextUtils.isEmpty(entity174.soundEngUrl)
                            || !TextUtils.isEmpty(entity174.engUrl)){
                        container.addView(createTitleItem(entity174));
                    }
                    break;
                case 3:
                    if(!TextUtils.isEmpty(entity174.astring)
                            || !TextUtils.isEmpty(entity174.soundEng)
                            || !TextUtils.isEmpty(entity174.soundEngUrl)
                            || !TextUtils.isEmpty(entity174.engUrl)){
                        container.addView(createTitleItem(entity174));
                    }
                    break;
                case 5:
                    if(!TextUtils.isEmpty(entity174.astring)
                            || !TextUtils.isEmpty(entity174.soundEng)
                            || !TextUtils.isEmpty(entity174.soundEngUrl)
                            || !TextUtils.isEmpty(entity174.engUrl)){
                        // The emptiness check passes if only a sound field is set, and astring may
                        // be null at that point, so it is checked before the test.
                        if(entity174.astring != null && entity174.astring.contains("###")){
                            container.addView(createAnswerField(entity174));
                        }else {
                            container.addView(createTitleItem(entity174));
                        }
                    }
                    break;
                case 6:
                    if(!TextUtils.isEmpty(entity174.pic)){
                        container.addView(createImageItem(entity174));
                    }
                    break;
                case 21:
                    if(!TextUtils.isEmpty(entity174.astring)
                            || !TextUtils.isEmpty(entity174.soundEng)
                            || !TextUtils.isEmpty(entity174.soundEngUrl)
                            || !TextUtils.isEmpty(entity174.engUrl)){
                        container.addView(createTitleItem(entity174));
                    }
                    break;
            }
        }
        if(callback != null){
            callback.onItemAdded(entity, container);
        }
    }

    /**
     * The trimmed astring is split on "#", and the first piece becomes the number label. For
     * example, "3.###" splits to ["3."], so the label reads "3.". A string made only of #
     * characters yields an empty array, so the label and its id are left unset.
     */
    private View createAnswerField(final TestPaperEntity entity) {
        FrameLayout fill = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_test_pager_edit_text, null);
        TextView answerNum = (TextView) fill.findViewById(R.id.answer_num);
        EditText answerText = (EditText) fill.findViewById(R.id.answer_text);
        String[] temp = entity.astring.trim().split("#");
        if(temp.length > 0){
            answerNum.setText(temp[0]);
            answerNum.setId(Integer.parseInt(entity.id));
        }
        // This tag lets showEntity find the field later and make it read-only.
        fill.setTag(answerText);
        answerText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit overwrites entity.answer with the whole field text. The entity object
                // in the list therefore always holds the current answer.
                entity.answer = s.toString();
            }
        });
        return fill;
    }

    /**
     * The view id comes from entity.id, and the URL is built with the same pic-then-picUrl rule as
     * resolvePicUrl. The image is fitted to the screen width minus 40dp.
     */
    private View createImageItem(TestPaperEntity entity) {
        FrameLayout layout = (FrameLayout)LayoutInflater.from(context).inflate(R.layout.view_mm_item_image, null);
        SimpleDraweeView pic = (SimpleDraweeView) layout.findViewById(R.id.paper_pic);
        pic.setId(Integer.parseInt(entity.id));
        String picUrl = "";
        if(!TextUtils.isEmpty(entity.pic)){
            picUrl = "http://data.assets.example" + entity.pic;
        }else if(!TextUtils.isEmpty(entity.picUrl)){
            picUrl = "http://data.assets.example" + entity.picUrl;
        }
        ImageLoaderUtils.loadImage(pic,picUrl);
        loadImageFitWidth(pic, picUrl, FZScreenUtils.getScreenWidth(context) - FZScreenUtils.dp2px(context, 40.0F));
        return layout;
    }

    /**
     * The title text view is hidden. The content text and its id are set only when astring is
     * non-empty, so an entity without text gives a blank block with no id.
     */
    private View createTitleItem(TestPaperEntity entity) {
        FrameLayout titleS = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_test_pager_title, null);
        TextView titleViewS = (TextView) titleS.findViewById(R.id.paper_title);
        TextView titleNoS = (TextView) titleS.findViewById(R.id.paper_content);
        titleViewS.setVisibility(View.GONE);
        if(entity != null && !TextUtils.isEmpty(entity.astring)){
            titleNoS.setText(entity.astring.trim());
            titleNoS.setId(Integer.parseInt(entity.id));
        }
        return titleS;
    }

    /**
     * showEntity always passes addParent as true. With pageFlag <= 0 the sub-questions follow
     * without a second header. Otherwise two title-only blocks follow: the entity's text, then
     * questionFor174's text, which must be non-null.
     */
    private void addCategory174Item(TestPaperEntity entity, ViewGroup container, boolean addParent) {
        if(addParent){
            container.addView(createBigQuestionHeader(false, entity));
        }
        // Flag 161020 goes through addSubQuestions, which draws the big-question header only
        // when addParent has not already drawn it above.
        if(entity.categoryFlag == 161020){
            addSubQuestions(entity, container, !addParent);
        }else {
            if(entity.pageFlag <= 0){
                addSubQuestions(entity, container, false);
            }else {
                FrameLayout titleRead = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_test_pager_title_only, null);
                TextView titleReadC = (TextView) titleRead.findViewById(R.id.paper_content);
                titleReadC.setId(Integer.parseInt(entity.id));
                titleReadC.setText(entity.astring.trim());
                container.addView(titleRead);

                TestPaperEntity entity174 = entity.questionFor174;
                FrameLayout subTypeView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_test_pager_title_only, null);
                TextView subTypeNoView = (TextView) subTypeView.findViewById(R.id.paper_content);
                subTypeNoView.setId(Integer.parseInt(entity174.id));
                subTypeNoView.setText(entity174.astring.trim());
                container.addView(subTypeView);
                if(callback != null){
                    callback.onItemAdded(entity, container);
                }
            }
        }
    }

    /**
     * With hasTitle true the title is bigQuestion.flag, a space and the untrimmed astring. With
     * hasTitle false it is the trimmed astring alone. The content is bigQuestionDes's text, plus a
     * newline and bigQuestionDes2's text when present. For example, "Read" and "Answer" give
     * "Read\nAnswer", and bigQuestionDes2 alone gives "\nAnswer". A null entity returns null.
     */
    private View createBigQuestionHeader(boolean hasTitle, TestPaperEntity entity) {
        if(entity == null){
            return null;
        }
        FrameLayout mainDesView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_test_pager_title, null);
        TextView titleViewC = (TextView) mainDesView.findViewById(R.id.paper_title);
        TextView titleNo = (TextView) mainDesView.findViewById(R.id.paper_content);
        TestPaperEntity bigQuestion = entity.bigQuestion;
        TestPaperEntity bigQuestionDes = entity.bigQuestionDes;
        TestPaperEntity bigQuestionDes2 = entity.bigQuestionDes2;
        if(bigQuestion != null){
            titleViewC.setText(hasTitle? bigQuestion.flag + " " + bigQuestion.astring : "" + bigQuestion.astring.trim());
        }
        String quesContent = "";
        if(bigQuestionDes != null){
            quesContent = bigQuestionDes.astring.trim();
        }
        if(bigQuestionDes2 != null){
            quesContent = quesContent + "\n" + bigQuestionDes2.astring.trim();
        }
        titleNo.setText(quesContent);
        return mainDesView;
    }

    /**
     * The title shows tempParent's text and id. The content joins the non-empty child texts with
     * newlines and takes its id from the first child. For example, "A", "" and "C" join to "A\nC".
     * "A", "B" and "" give "A\nB\n", and the final trim turns that into "A\nB".
     */
    private View createGroupedContent(TestPaperEntity tempParent, List<TestPaperEntity> questionChilds) {
        FrameLayout groupContentView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_test_pager_title, null);
        TextView groupTitleView = (TextView) groupContentView.findViewById(R.id.paper_title);
        TextView groupContent = (TextView) groupContentView.findViewById(R.id.paper_content);
        if(tempParent != null){
            groupTitleView.setId(Integer.parseInt(tempParent.id));
            groupTitleView.setText(tempParent.astring.trim());
        }
        if(questionChilds != null && questionChilds.size() > 0) {
            groupContent.setId(Integer.parseInt(questionChilds.get(0).id));
            String childSum = "";
            for (int i = 0; i < questionChilds.size(); i++) {
                TestPaperEntity entity = questionChilds.get(i);
                childSum += TextUtils.isEmpty(entity.astring) ? "" : entity.astring + (questionChilds.size() - 1 == i ? "" : "\n");
            }
            groupContent.setText(childSum.trim());
        }
        return groupContentView;
    }

    /**
     * The title shows the trimmed sectionStr text when present, and the content shows the entity's
     * own trimmed text. A null entity returns null.
     */
    private View createSectionHeader(TestPaperEntity entity) {
        if(entity == null){
            return null;
        }
        FrameLayout mainDesView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_test_pager_title, null);
        TextView titleViewC = (TextView) mainDesView.findViewById(R.id.paper_title);
        TextView titleNo = (TextView) mainDesView.findViewById(R.id.paper_content);
        TestPaperEntity sectionStr = entity.sectionStr;
        if(sectionStr != null){
            titleViewC.setText(sectionStr.astring.trim());
        }
        titleNo.setText(entity.astring.trim());
        return mainDesView;
    }

    /**
     * Returns null for an empty title, so callers check before adding. The number view in this
     * layout stays hidden.
     */
    private View createSmallTitle(String title) {
        if(TextUtils.isEmpty(title)){
            return null;
        }
        FrameLayout titleSmallView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_test_pager_title_small, null);
        TextView titleNo = (TextView) titleSmallView.findViewById(R.id.paper_title_small);
        TextView titleView = (TextView) titleSmallView.findViewById(R.id.paper_content_small);
        titleNo.setVisibility(View.GONE);
        titleView.setText(title.trim());
        return titleSmallView;
    }

    /**
     * Builds a vertical stack with width MATCH_PARENT (-1) and height WRAP_CONTENT (-2). When
     * promptChilds is non-empty, the first block joins their trimmed texts with newlines, hides
     * its picture and takes its id from the first child. The second block is always added: it
     * shows the entity's picture when a URL exists and renders astring as HTML.
     */
    private View createPromptView(TestPaperEntity entity) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        List<TestPaperEntity> promptChilds = entity.promptChilds;
        if(promptChilds != null && promptChilds.size() > 0){
            ViewGroup contentContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_test_pager_content, null);
            contentContainer.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
            SimpleDraweeView picIV = (SimpleDraweeView) contentContainer.findViewById(R.id.choice_pic);
            picIV.setVisibility(View.GONE);
            TextView contentTV = (TextView) contentContainer.findViewById(R.id.paper_content);
            StringBuilder prompts = new StringBuilder();
            for(int i = 0; i < promptChilds.size(); i ++){
                prompts.append(promptChilds.get(i).astring.trim()).append(i == promptChilds.size() - 1 ? "" : "\n");
            }
            contentTV.setText(prompts.toString());
            contentTV.setId(Integer.parseInt(promptChilds.get(0).id));
            layout.addView(contentContainer);
        }
        ViewGroup contentContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_test_pager_content, null);
        contentContainer.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        SimpleDraweeView picIV = (SimpleDraweeView) contentContainer.findViewById(R.id.choice_pic);
        String picUrl = "";
        if(!TextUtils.isEmpty(entity.pic)){
            picUrl = "http://data.assets.example" + entity.pic;
        }else if(!TextUtils.isEmpty(entity.picUrl)){
            picUrl = "http://data.assets.example" + entity.picUrl;
        }
        if(TextUtils.isEmpty(picUrl)){
            picIV.setVisibility(View.GONE);
        }else{
            picIV.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(picIV, picUrl);
            loadImageFitWidth(picIV, picUrl, FZScreenUtils.getScreenWidth(context) - FZScreenUtils.dp2px(context, 40.0F));
        }
        TextView contentTV = (TextView) contentContainer.findViewById(R.id.paper_content);
        contentTV.setId(Integer.parseInt(entity.id));
        contentTV.setText(Html.fromHtml(entity.astring));
        layout.addView(contentContainer);
        return layout;
    }

    /**
     * Sets a Fresco controller whose final-image listener resizes the view to the given width,
     * with the height scaled to keep the image's aspect ratio. The layout params are read now, so
     * the view must already have them. Intermediate images are only logged, and failures only
     * print the stack trace.
     */
    public static void loadImageFitWidth(final SimpleDraweeView pic, String picUrl, final int width) {
        final ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
        ControllerListener controllerListener = new BaseControllerListener() {
            @Override
            public void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
                logIntermediate(id, (ImageInfo) imageInfo);
            }

            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                updateLayout(id, (ImageInfo) imageInfo, animatable);
            }

            public void updateLayout(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                if (imageInfo != null) {
                    int origH = imageInfo.getHeight();
                    int origW = imageInfo.getWidth();
                    layoutParams.width = width;
                    // For example, an 800x600 image at width 960 gets a height of 600 * 960 / 800
                    // = 720.
                    layoutParams.height = (int) ((float) (origH * width) / origW);
                    pic.setLayoutParams(layoutParams);
                }
            }

            public void logIntermediate(String id, @Nullable ImageInfo arg) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        DraweeController ctrl = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(picUrl))
                .build();
        pic.setController(ctrl);
    }

    /**
     * Wraps a ListeningChoiceView in a LinearLayout with 8dp margins on the left, top and right.
     * The widget id is parsed from chc.id. A true flag, which addChoiceSection passes only when
     * every option lacks both picture and text, uses setPlainChoices. A false flag uses
     * setChoices.
     */
    private View createChoiceView(ChoiceEntity chc, boolean isHasPic) {
        LinearLayout choiceGroup = new LinearLayout(context);
        ListeningChoiceView choices = new ListeningChoiceView(context);
        choiceGroup.addView(choices);
        choices.setId(Integer.parseInt(chc.id));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,-2);
        int margin = FZScreenUtils.dp2px(context, 8.0F);
        lp.setMargins(margin, margin, margin, 0);// 4个参数按顺序分别是左上右下
        choices.setLayoutParams(lp);
        if(isHasPic){
            choices.setPlainChoices(chc);
        }else {
            choices.setChoices(chc);
        }
        return choiceGroup;
    }

    /**
     * Receives the entity that was drawn and the view group its rows were added to. For the
     * appended-174 path, the receiver is the one that draws the rows.
     */
    public interface TPViewControllerCallback{
        public void onItemAdded(TestPaperEntity entity, View view);
    }
}
