/*
 * Flattens a test-paper tree (root, then parts, then section items, then their children) into the
 * caller's result list, one entry per displayed question or group. Each entry is linked back to
 * its part, its descriptions and its sub-questions through entity fields. convertDatas reads each
 * part's first child to choose a builder by category and categoryFlag; buildQuestions is a second
 * entry point that only builds category 161 parts. Every builder mutates the input entities in
 * place (astring prefixes, category, isPlayer, link fields, sometimes ids) and appends to the
 * shared list in tree order; nothing here clears that list.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.util.Log;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @class describe  根据category 分发
 *
 */
public class TPDatasAnalysisController {

    /**
     * The caller's own list, held by reference; every builder appends to it, so it must be
     * non-null before either entry point runs.
     */
    private List<TestPaperEntity> resultList;

    /**
     * Root of the tree, whose child list holds the parts; a null root makes both entry points add
     * nothing.
     */
    private TestPaperEntity rootEntity;


    public TPDatasAnalysisController(TestPaperEntity testPaperEntity, List<TestPaperEntity> result) {
        this.rootEntity = testPaperEntity;
        this.resultList = result;
    }


    /**
     * 对试卷的内容进行分发处理
     */
    public void convertDatas() {
        if (rootEntity != null) {
            List<TestPaperEntity> partsList = rootEntity.child;
            if (partsList != null && partsList.size() > 0) {
                for (int i = 0; i < partsList.size(); i++) {
                    TestPaperEntity partEntity = partsList.get(i);
                    List<TestPaperEntity> categoryList = partEntity.child;
                    // With no children this stays a freshly built entity, flag stays false, and
                    // the branches below receive categoryList as null or empty.
                    TestPaperEntity categoryEntity = new TestPaperEntity();
                    boolean flag = false;
                    if (categoryList != null && categoryList.size() >= 1) {
                        categoryEntity = categoryList.get(0);
                        // A first child of stitleType 2 or 3 is treated as a header: the part's
                        // astring gets its flag prepended, the header is linked to the part
                        // through sectionStr, and it is removed so that only the remaining
                        // children reach the builders.
                        if (categoryEntity.stitleType == 3 || categoryEntity.stitleType == 2) {
                            flag = true;
                            partEntity.astring = partEntity.flag + " " + partEntity.astring;
                            categoryEntity.sectionStr = partEntity;
                            categoryList.remove(0);
                        }
                    }
                    // the first child (or an empty entity) serves as the description
                    TestPaperEntity descEntity = categoryEntity;
                    // After a header is removed, the next child chooses the builder unless its
                    // category is 171, 174 or 173, in which case the header's own category is
                    // used. Example: children [H(stitleType 3, category 171, categoryFlag 171020),
                    // B(category 173)]: H is removed, B is 173 so categoryEntity returns to H, and
                    // the 171 branch splits [B]. With only a header present, categoryEntity stays
                    // the header.
                    if (flag) {
                        if (categoryList.size() >= 1) {
                            TestPaperEntity tempEntity = categoryList.get(0);
                            if (tempEntity.category == 171
                                    || tempEntity.category == 174
                                    || tempEntity.category == 173) {
                                categoryEntity = descEntity;
                            } else {
                                categoryEntity = categoryList.get(0);
                            }
                        }
                    }
                    // categoryEntity is null only when the first child in the list was null;
                    // categories with no branch below add nothing for that part.
                    if (categoryEntity != null) {
                        if (categoryEntity.category == 106) {
                            convertChoice106(categoryEntity, categoryList, descEntity);
                        } else if (categoryEntity.category == 160) {
                            // Category 160 with this categoryFlag is built as grouped
                            // subquestions; every other 160 section becomes read-aloud prompts.
                            if (categoryEntity.categoryFlag == 1607691) {
                                buildSubQuestions173(partEntity, categoryEntity, categoryList);

                            } else {
                                convertOralPrompts160(categoryList, descEntity);
                            }


                        } else if (categoryEntity.category == 161) {
                            buildBigQuestion161(partEntity, categoryList);

                        } else if (categoryEntity.category == 162) {
                            convertOralExpression162(categoryEntity, categoryList, descEntity);

                        } else if (categoryEntity.category == 171) {

                            // These two flags mark a part that mixes categories, so its children
                            // are grouped by category; the part's astring is prefixed here too, in
                            // addition to any header prefix added above.
                            if (categoryEntity.categoryFlag == 171020 || categoryEntity.categoryFlag == 171755) {
                                partEntity.astring = partEntity.flag + " " + partEntity.astring;
                                splitByCategory(partEntity, categoryEntity, categoryList);
                            } else {
                                buildDialogue171(partEntity, categoryEntity, categoryList);
                            }

                        } else if (categoryEntity.category == 174) {
                            buildParentQuestions174(partEntity, categoryEntity, categoryList);

                        } else if (categoryEntity.category == 173) {
                            splitByCategory(partEntity, categoryEntity, categoryList);
                        }
                    }

                }
            }
            // This log line reads resultList.size(), which is one more reason resultList must be
            // non-null even when no part matched.
            Log.w("DatasAnalysisController", "size: " + resultList.size() + "  content: " + resultList);
        }
    }


    /**
     * 选择
     */
    private void convertChoice106(TestPaperEntity firstEntity, List<TestPaperEntity> choiceList, TestPaperEntity descEntity) {
        // When the deciding entity is not stitleType 21, every child becomes its own question: it
        // gets the shared description, its astring is prefixed as "flag. ", its category is forced
        // to 106, and only the first one is flagged isPlayer.
        if (firstEntity.stitleType != 21) {
            for (int i = 0; i < choiceList.size(); i++) {
                TestPaperEntity questionItem = choiceList.get(i);
                if (i == 0) {
                    questionItem.isPlayer = true;

                } else {
                    questionItem.isPlayer = false;
                }
                questionItem.description = descEntity;
                questionItem.astring = questionItem.flag + ". " + questionItem.astring;
                questionItem.category = 106;
                resultList.add(questionItem);
                Log.w("DatasAnalysisController", "smallQuestionL: " + questionItem.isPlayer);
            }

        } else {
            // Otherwise each child is a group: a stitleType 3 group contains just itself, a
            // stitleType 21 group collects its own children, and any other group ends with an
            // empty child list.
            for (int i = 0; i < choiceList.size(); i++) {
                TestPaperEntity choiceEntity = choiceList.get(i);
                choiceEntity.description = descEntity;
                if (i == 0) {
                    choiceEntity.isPlayer = true;
                } else {
                    choiceEntity.isPlayer = false;
                }
                List<TestPaperEntity> questionList = new ArrayList<>();

                if (choiceEntity.stitleType == 3) {
                    questionList.add(choiceEntity);
                } else if (choiceEntity.stitleType == 21) {
                    TestPaperEntity pstemEntity = null;
                    // This child list must be non-null, because its size is read without a check.
                    List<TestPaperEntity> list = choiceEntity.child;
                    for (int j = 0; j < list.size(); j++) {
                        TestPaperEntity tempEntity = list.get(j);
                        // stitleType 6 entries are stems, not questions; each later question takes
                        // the most recent stem as its description, or null if none has appeared
                        // yet. Example: [S1, q1, q2, S2, q3] gives q1 and q2 stem S1 and q3 stem
                        // S2.
                        if (tempEntity.stitleType == 6) {
                            pstemEntity = tempEntity;
                        } else {
                            tempEntity.description = pstemEntity;
                            tempEntity.astring = tempEntity.flag + ". " + tempEntity.astring;
                            questionList.add(tempEntity);
                        }

                    }
                }
                // The group's child list is replaced by the filtered questions, dropping the
                // stems; for a stitleType 3 group it now holds the group itself.
                choiceEntity.child = questionList;
                resultList.add(choiceEntity);

            }
        }

        Log.w("DatasAnalysisController", "convertChoiceQuestionsDatasFor106");
    }


    /**
     * 口头朗读160
     */
    private void convertOralPrompts160(List<TestPaperEntity> promptList, TestPaperEntity descEntity) {

        // One list object is shared by every stitleType 5 prompt and keeps growing through the
        // loop, so each prompt ends up seeing all stitleType 2 entries of the section, including
        // those that come after it.
        List<TestPaperEntity> promptChilds = new ArrayList<>();
        for (int i = 0; i < promptList.size(); i++) {
            TestPaperEntity promptIte = promptList.get(i);
            if (promptIte.stitleType == 2) {
                promptChilds.add(promptIte);

            }
            // Each stitleType 5 entry is emitted as its own player entry carrying the section
            // description and category 160.
            if (promptIte.stitleType == 5) {
                promptIte.promptChilds = promptChilds;
                promptIte.description = descEntity;
                promptIte.isPlayer = true;
                promptIte.category = 160;
                resultList.add(promptIte);
            }
        }

    }



    /**
     * 操作所有数据
     */
    public void buildQuestions() {
        // Alternative pass that hands every part with its children to dispatchByCategory, with
        // none of convertDatas' header handling or flag prefixes.
        if (rootEntity != null) {

            List<TestPaperEntity> rootList = rootEntity.child;
            //试题
            if (rootList != null && rootList.size() > 0) {
                for (int i = 0; i < rootList.size(); i++) {

                    TestPaperEntity childEntity = rootList.get(i);
                    List<TestPaperEntity> childList = childEntity.child;
                    //根据类型分发
                    dispatchByCategory(childEntity,childList);

                }

            }
            Log.w("DatasAnalysisController", "buildQuestion：" + resultList);
        }

    }

    /**
     * 根据category分发处理
     */
    private void dispatchByCategory(TestPaperEntity child,List<TestPaperEntity> childList) {
        // Only the first child's category is checked, and only category 161 builds entries; 106,
        // 160 and 162 are logged and otherwise skipped, as is any other category or a null first
        // child.
        if (childList != null && childList.size() > 0) {
            TestPaperEntity childChildEntity = childList.get(0);
            if (childChildEntity != null) {
                switch (childChildEntity.category) {
                    case 106:
                        Log.w("DatasAnalysisController", "106 -- 选择题：" + childChildEntity.id);
                        break;
                    case 160:
                        //口语朗读
                        Log.w("DatasAnalysisController", "160 -- 口语朗读：" + childChildEntity.id);
                        break;
                    case 161:
                        Log.w("DatasAnalysisController", "161 -- 情景问答：" + childChildEntity.id);
                        buildBigQuestion161(child,childList);
                        break;
                    case 162:
                        //口头表达
                        Log.w("DatasAnalysisController", "162 -- 口头表达：" + childChildEntity.id);
                        break;

                }
            }

        }
    }


    /**
     * 构建161question
     */
    private void buildBigQuestion161(TestPaperEntity bigQuestion, List<TestPaperEntity> childList) {
        if (childList != null && childList.size() > 0) {
            for (int i = 0; i < childList.size(); i++) {
                TestPaperEntity bigQuestionChild = childList.get(i);
                if (bigQuestionChild != null) {
                    // Each child is handled by its categoryFlag: 0, 1 and 161010 have builders,
                    // and any other flag adds nothing for that child.
                    int flag = bigQuestionChild.categoryFlag;
                    if (flag == 0) {

                        List<TestPaperEntity> childChilds = new ArrayList<>();
                        List<TestPaperEntity> questionDesList = new ArrayList<>();
                        List<TestPaperEntity> questionChilds = bigQuestionChild.child;
                        //结构嵌套
                        if (questionChilds != null && questionChilds.size() > 0) {
                            // Scanning keeps the last stitleType 3 child as the description,
                            // gathers stitleType 2 children into one shared option list and
                            // stitleType 5 children as questions; other types are ignored.
                            TestPaperEntity questionDesEntity = null;
                            for (int j = 0; j < questionChilds.size(); j++) {

                                TestPaperEntity qChild = questionChilds.get(j);
                                if (qChild != null) {
                                    //question des
                                    if (qChild.stitleType == 3) {
                                        questionDesEntity = qChild;
                                    }
                                    //option des
                                    if (qChild.stitleType == 2) {
                                        questionDesList.add(qChild);
                                    }
                                    //question
                                    if (qChild.stitleType == 5) {
                                        childChilds.add(qChild);
                                    }

                                }

                            }
                            // Each question links to the part, the description and the shared
                            // option list; only the first question of this child is a player.
                            if (childChilds.size() > 0) {
                                for (int j = 0; j < childChilds.size(); j++) {
                                    TestPaperEntity questionItem = childChilds.get(j);
                                    if (questionItem != null) {
                                        questionItem.bigQuestion = bigQuestion;
                                        questionItem.bigQuestionDes = questionDesEntity;
                                        questionItem.questionDesFor161 = questionDesList;
                                        if (j == 0) {
                                            questionItem.isPlayer = true;
                                        } else {
                                            questionItem.isPlayer = false;
                                        }

                                    }
                                    resultList.add(questionItem);
                                    Log.w("DatasAnalysisController", "question: " + questionItem);
                                }

                            }
                        }

                    } else if (flag == 1) {
                        List<TestPaperEntity> childChilds = new ArrayList<>();
                        List<TestPaperEntity> questionDesList = new ArrayList<>();
                        List<TestPaperEntity> questionChilds = bigQuestionChild.child;
                        //结构嵌套
                        if (questionChilds != null && questionChilds.size() > 0) {
                            TestPaperEntity questionDesEntity = null;
                            for (int j = 0; j < questionChilds.size(); j++) {

                                TestPaperEntity qChild = questionChilds.get(j);
                                if (qChild != null) {
                                    //question des
                                    if (qChild.stitleType == 3) {
                                        questionDesEntity = qChild;
                                        // Besides being kept as the description, each stitleType 3
                                        // child here also emits a synthetic entry (category 161,
                                        // this categoryFlag, player) ahead of the questions, so
                                        // the description gets its own place in resultList.
                                        TestPaperEntity questionDesEntity2 = new TestPaperEntity();
                                        questionDesEntity2.bigQuestion = bigQuestion;
                                        questionDesEntity2.bigQuestionDes = qChild;
                                        questionDesEntity2.categoryFlag = bigQuestionChild.categoryFlag;
                                        questionDesEntity2.category = 161;
                                        questionDesEntity2.isPlayer = true;
                                        resultList.add(questionDesEntity2);
                                    }
                                    //option des
                                    if (qChild.stitleType == 2) {
                                        questionDesList.add(qChild);

                                    }
                                    //question
                                    if (qChild.stitleType == 5) {
                                        childChilds.add(qChild);

                                    }


                                }

                            }
                            if (childChilds.size() > 0) {
                                for (int j = 0; j < childChilds.size(); j++) {
                                    TestPaperEntity questionItem = childChilds.get(j);
                                    if (questionItem != null) {
                                        questionItem.bigQuestion = bigQuestion;
                                        questionItem.bigQuestionDes = questionDesEntity;
                                        questionItem.questionDesFor161 = questionDesList;
                                        if (j == 0) {
                                            questionItem.isPlayer = true;
                                        } else {
                                            questionItem.isPlayer = false;
                                        }

                                    }
                                    resultList.add(questionItem);
                                    Log.w("DatasAnalysisController", "question: " + questionItem);
                                }
                            }
                        }

                    } else if (flag == 161010) {
                        List<TestPaperEntity> childChilds = new ArrayList<>();
                        List<TestPaperEntity> questionDesList = new ArrayList<>();
                        TestPaperEntity questionDesEntity = null;
                        // For 161010 the child itself becomes the big-question description only
                        // when it is stitleType 21; otherwise that link stays null.
                        if (bigQuestionChild.stitleType == 21) {
                            questionDesEntity = bigQuestionChild;
                        }
                        List<TestPaperEntity> questionChilds = bigQuestionChild.child;
                        //结构嵌套
                        TestPaperEntity optionDesEntity = null;
                        TestPaperEntity dialogueEntity = null;

                        if (questionChilds != null && questionChilds.size() > 0) {
                            for (int j = 0; j < questionChilds.size(); j++) {

                                TestPaperEntity qChild = questionChilds.get(j);
                                if (qChild != null) {
                                    //question des
                                    if (qChild.stitleType == 3) {
                                        // stitleType 3 and 2 fill the same slot, so the last child
                                        // of either kind becomes each question's description,
                                        // while the last stitleType 6 child becomes the dialogue.
                                        optionDesEntity = qChild;

                                    }
                                    //option des
                                    if (qChild.stitleType == 2) {
                                        optionDesEntity = qChild;

                                    }
                                    //对话
                                    if (qChild.stitleType == 6) {
                                        dialogueEntity = qChild;

                                    }
                                    //question
                                    if (qChild.stitleType == 5) {
                                        childChilds.add(qChild);
                                    }


                                }

                            }
                            if (childChilds.size() > 0) {
                                for (int j = 0; j < childChilds.size(); j++) {
                                    TestPaperEntity questionItem = childChilds.get(j);
                                    if (questionItem != null) {
                                        questionItem.bigQuestion = bigQuestion;
                                        questionItem.bigQuestionDes = questionDesEntity;
                                        // Questions in this branch receive an empty option list
                                        // for questionDesFor161.
                                        questionItem.questionDesFor161 = questionDesList;
                                        questionItem.dialogueFor171 = dialogueEntity;
                                        questionItem.description = optionDesEntity;
                                        // isPlayer follows the outer index i, so every question
                                        // under the first child is a player and none under later
                                        // children are.
                                        if (i == 0) {
                                            questionItem.isPlayer = true;
                                        } else {
                                            questionItem.isPlayer = false;
                                        }

                                    }
                                    resultList.add(questionItem);
                                    Log.w("DatasAnalysisController", "question: " + questionItem);

                                }
                            }
                        }

                    }

                }

            }
        }


    }

    /**
     * 构建171question
     */
    private void buildDialogue171(TestPaperEntity bigQuestion, TestPaperEntity bigQuestionDes, List<TestPaperEntity> childList) {
        if (childList != null && childList.size() > 0) {

            for (int i = 0; i < childList.size(); i++) {
                TestPaperEntity chilItem = childList.get(i);
                // Only stitleType 21 children become entries: the last stitleType 6 among their
                // children is the dialogue, their stitleType 5 children are the questions, and
                // other types are dropped.
                if (chilItem.stitleType == 21) {
                    // Must be non-null for stitleType 21 items, because its size is read without a
                    // check.
                    List<TestPaperEntity> childChilds = chilItem.child;
                    TestPaperEntity dialogueEntity = null;
                    List<TestPaperEntity> questionList = new ArrayList<>();
                    for (int j = 0; j < childChilds.size(); j++) {
                        TestPaperEntity childChilsItem = childChilds.get(j);
                        if (childChilsItem.stitleType == 6) {
                            dialogueEntity = childChilsItem;

                        } else {
                            if (childChilsItem.stitleType == 5) {
                                questionList.add(childChilsItem);
                            }

                        }
                    }

                    chilItem.bigQuestion = bigQuestion;
                    chilItem.bigQuestionDes = bigQuestionDes;
                    chilItem.questionFor171 = questionList;
                    chilItem.dialogueFor171 = dialogueEntity;
                    // The player flag uses the position in childList, so if the first child is not
                    // stitleType 21, no entry from this call is a player.
                    if (i == 0) {
                        chilItem.isPlayer = true;
                    } else {
                        chilItem.isPlayer = false;
                    }


                    resultList.add(chilItem);
                }
            }

        }
    }


    /**
     * 针对171020/171755拆分
     */
    private void splitByCategory(TestPaperEntity bigQuestion, TestPaperEntity bigQuestion2, List<TestPaperEntity> childList) {
        // Regroups children so that output order is all 173 items, then 174, 171 and 161, whatever
        // their original order; nulls and other categories are dropped. Example: [171 a, 173 b,
        // 174 c] is passed on as b, c, a.
        if (childList != null && childList.size() > 0) {
            List<TestPaperEntity> list173 = new ArrayList<>();
            List<TestPaperEntity> list174 = new ArrayList<>();
            List<TestPaperEntity> list171 = new ArrayList<>();
            List<TestPaperEntity> list161 = new ArrayList<>();

            for (int i = 0; i < childList.size(); i++) {
                TestPaperEntity chilItem = childList.get(i);
                if (chilItem != null) {
                    if (chilItem.category == 173) {
                        list173.add(chilItem);
                    } else if (chilItem.category == 174) {
                        // Marked so that buildSubQuestions173 keeps their existing bigQuestion
                        // links instead of pointing them at this part.
                        chilItem.addViewFlag = true;
                        list174.add(chilItem);
                    } else if (chilItem.category == 171) {
                        list171.add(chilItem);
                    } else if (chilItem.category == 161) {
                        list161.add(chilItem);
                    }

                }
            }
            // Each group is passed separately, so the first item of every group can become a
            // player.
            buildSubQuestions173(bigQuestion, bigQuestion2, list173);
            buildSubQuestions173(bigQuestion, bigQuestion2, list174);
            buildSubQuestions173(bigQuestion, bigQuestion2, list171);
            buildSubQuestions173(bigQuestion, bigQuestion2, list161);

        }
    }


    /**
     * 构建173 question
     */

    private void buildSubQuestions173(TestPaperEntity bigQuestion, TestPaperEntity bigQuestion2, List<TestPaperEntity> childList) {
        if (childList != null && childList.size() > 0) {
            for (int i = 0; i < childList.size(); i++) {
                TestPaperEntity chilItem = childList.get(i);
                if (chilItem != null) {
                    List<TestPaperEntity> questionList = new ArrayList<>();
                    // Only stitleType 21 items become entries; their children are copied into a
                    // new questionFor173 list, which requires that child list to be non-null.
                    if (chilItem.stitleType == 21) {
                        List<TestPaperEntity> questionChild = chilItem.child;
                        for (int j = 0; j < questionChild.size(); j++) {
                            TestPaperEntity cchilItem = questionChild.get(j);
                            questionList.add(cchilItem);
                        }
                        // Unmarked items point bigQuestion at the part and bigQuestionDes at
                        // themselves; items marked by splitByCategory keep whatever links they
                        // already had.
                        if (chilItem.addViewFlag != true) {
                            chilItem.bigQuestion = bigQuestion;
                            chilItem.bigQuestionDes = chilItem;
                        }
                        chilItem.questionFor173 = questionList;
                        // The player flag depends on position in the given list, not on how many
                        // items were emitted before.
                        if (i == 0) {
                            chilItem.isPlayer = true;
                        } else {
                            chilItem.isPlayer = false;
                        }
                        resultList.add(chilItem);
                    }


                }
            }
        }
    }



    /**
     * 构建174结构
     */
    private void buildParentQuestions174(TestPaperEntity parentEntity, TestPaperEntity grandParentEntity, List<TestPaperEntity> questionList) {
        if (questionList != null && questionList.size() > 0) {
            //拼接flag
            parentEntity.astring = parentEntity.flag + " " + parentEntity.astring;
            // Items are handled in order: the first item and any with categoryFlag 161020 go
            // through buildSubQuestions173 one at a time, so each such stitleType 21 item becomes
            // a player.
            for (int i = 0; i < questionList.size(); i++) {
                TestPaperEntity childItem = questionList.get(i);
                if (i == 0) {

                    List<TestPaperEntity> entityList = new ArrayList<>();
                    entityList.add(childItem);
                    buildSubQuestions173(parentEntity, grandParentEntity, entityList);
                } else {
                    if (childItem.categoryFlag == 161020) {
                        List<TestPaperEntity> entityList = new ArrayList<>();
                        entityList.add(childItem);
                        buildSubQuestions173(parentEntity, grandParentEntity, entityList);
                    } else {
                        TestPaperEntity questionDesEntity2 = null;
                        TestPaperEntity questionDesEntity = null;
                        int tempNum = -1;
                        // Other items are flattened by pageFlag: child 0 is the shared second
                        // description, and each later child whose pageFlag differs from the last
                        // emitted one becomes a category 174 entry, with only child 1 marked as a
                        // player.
                        List<TestPaperEntity> childList = childItem.child;

                        if (childList != null && childList.size() > 0) {
                            for (int j = 0; j < childList.size(); j++) {
                                TestPaperEntity cchilItem = childList.get(j);
                                if (j == 0) {
                                    questionDesEntity2 = cchilItem;
                                } else {
                                    // A child that repeats the previous pageFlag merges into the
                                    // last emitted entry: that entry takes the child's id, the
                                    // child's id gets "90" appended, and the child is stored as
                                    // questionFor174, replacing any earlier one. Example:
                                    // pageFlags [x, 1, 1, 2] emit children 1 and 3, with child 2
                                    // attached to child 1. A child 1 whose pageFlag is -1 matches
                                    // the starting tempNum and is skipped, since no entry exists
                                    // yet.
                                    if (cchilItem.pageFlag != tempNum) {
                                        tempNum = cchilItem.pageFlag;
                                        cchilItem.bigQuestion = parentEntity;
                                        cchilItem.bigQuestionDes = childItem;
                                        cchilItem.bigQuestionDes2 = questionDesEntity2;
                                        if (j == 1) {
                                            cchilItem.isPlayer = true;
                                        } else {
                                            cchilItem.isPlayer = false;
                                        }
                                        cchilItem.category = 174;
                                        Log.w("Torment_9482", "parentQuestion: " + cchilItem.id);
                                        resultList.add(cchilItem);
                                        questionDesEntity = cchilItem;
                                    } else {
                                        if (questionDesEntity != null) {
                                            questionDesEntity.id = cchilItem.id;
                                            cchilItem.id = cchilItem.id + "90";
                                            questionDesEntity.questionFor174 = cchilItem;
                                            Log.w("torment_9996", "parentQuestion: " + questionDesEntity.id);
                                            Log.w("torment_9996", "question: " + cchilItem.id);

                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }


    /**
     * 口头表达162
     */
    private void convertOralExpression162(TestPaperEntity testPaperEntity, List<TestPaperEntity> promptList, TestPaperEntity descEntity) {
        // Builds prompts the same way as convertOralPrompts160, including the shared growing list
        // of stitleType 2 entries, and also tags every prompt with category 160.
        List<TestPaperEntity> promptChilds = new ArrayList<>();
        for (int i = 0; i < promptList.size(); i++) {
            TestPaperEntity promptIte = promptList.get(i);
            if (promptIte.stitleType == 2) {
                promptChilds.add(promptIte);
            }
            if (promptIte.stitleType == 5) {
                promptIte.promptChilds = promptChilds;
                promptIte.description = descEntity;
                promptIte.isPlayer = true;
                promptIte.category = 160;
                resultList.add(promptIte);
            }

        }

        Log.w("DatasAnalysisController", "convertOralExpressionQuestionsDatasFor162");
    }


}
