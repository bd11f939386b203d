/*
 * Represents one word in a new-word learning session and turns its server exercise into a question
 * object. mapper copies the word fields out of a NewWordLearnEntity's exercise content and keeps
 * the raw exercise. createQuestion later reads exercise_type and the options from that kept
 * exercise to build a pick-option, fill-in-the-blank or spell question with a matching subject.
 * Each question it builds carries its type, its word and a reference back to this NewWord.
 */
package com.fz.module.wordbook.learn;

import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.common.question.BaseQuestion;
import com.fz.module.wordbook.common.question.fillblank.FillBlankQuestion;
import com.fz.module.wordbook.common.question.pickoption.PickOption;
import com.fz.module.wordbook.common.question.pickoption.PickOptionQuestion;
import com.fz.module.wordbook.common.question.pickoption.PicturePickOption;
import com.fz.module.wordbook.common.question.pickoption.TextPickOption;
import com.fz.module.wordbook.common.question.spell.SpellQuestion;
import com.fz.module.wordbook.common.subject.audio.AudioSubject;
import com.fz.module.wordbook.common.subject.fillBlank.FillBlankSubject;
import com.fz.module.wordbook.common.subject.translate.TranslateSubject;
import com.fz.module.wordbook.common.subject.word.WordSubject;
import com.fz.module.wordbook.data.entity.NewWordLearnEntity;
import com.fz.module.wordbook.test.SrtMode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class NewWord extends Vocabulary {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken from know_status by ordinal.
     */
    private final NewWordStatus status;
    /**
     * Raw exercise kept for createQuestion, which reads its content directly rather than the
     * fields copied into the superclass.
     */
    private final NewWordLearnEntity.ExerciseEntity entity;

    public NewWord(String entityId, String word, String means, String innerMeaning,
                   String phonetic, String phaseOne, String phaseOneTrans, String phaseTwo, String phaseTwoTrans, NewWordStatus status,
                   NewWordLearnEntity.ExerciseEntity entity) {
        super(entityId, word, means, innerMeaning, phonetic, phaseOne, phaseOneTrans, phaseTwo, phaseTwoTrans);
        this.status = status;
        this.entity = entity;
    }

    /**
     * Expects entity.exercise and its content to be non-null. know_status indexes
     * NewWordStatus.values(), so a value outside 0 to count-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static NewWord mapper(NewWordLearnEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 17833, new Class[]{NewWordLearnEntity.class}, NewWord.class);
        if (result.isSupported) {
            return (NewWord) result.result;
        }
        NewWordLearnEntity.ExerciseEntity ee = entity.exercise;
        NewWordLearnEntity.ContentEntity ce = ee.content;
        return new NewWord(ee.word_id, ce.word, ce.translate, ce.full_translate, ce.phonetic, ce.audio, ce.example_en, ce.example_cn, ce.example_audio, NewWordStatus.values()[entity.know_status], entity.exercise);
    }

    /**
     * Returns null for any exercise_type other than 1, 3, 5, 8 or 10; otherwise the question gets
     * its type, word and this vocabulary before it is returned.
     */
    public BaseQuestion createQuestion() {
        BaseQuestion baseQuestion;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17834, new Class[0], BaseQuestion.class);
        if (result.isSupported) {
            return (BaseQuestion) result.result;
        }

        switch (entity.exercise_type) {
            case 1:
            case 3:
            case 5:
                // Option style and subject both follow the type. Types 1 and 3 build
                // TextPickOption with false and type 5 with true; type 3 gets an AudioSubject,
                // type 1 a WordSubject and type 5 a TranslateSubject.
                List<PickOption> pickOptions = new ArrayList<>();
                // Stays 0 when options are empty or no option has correct == 1, so the first
                // option then counts as the answer.
                int answer = 0;
                if (!FZUtils.isEmpty(entity.content.options)) {
                    for (NewWordLearnEntity.OptionEntity optionEntity : entity.content.options) {
                        switch (entity.exercise_type) {
                            case 2:
                            case 4:
                                pickOptions.add(new PicturePickOption(optionEntity.option));
                                break;
                            case 3:
                            case 1:
                                pickOptions.add(new TextPickOption(optionEntity.option, false));
                                break;
                            default:
                                pickOptions.add(new TextPickOption(optionEntity.option, true));
                                break;

                        }
                        if (optionEntity.correct == 1) {
                            // indexOf returns the position of the first equal option, and a later
                            // correct option overwrites an earlier one, so with two correct
                            // options the last one wins.
                            answer = entity.content.options.indexOf(optionEntity);
                        }
                    }
                }

                baseQuestion = new PickOptionQuestion(pickOptions, answer);
                switch (entity.exercise_type) {
                    case 3:
                    case 4:
                        baseQuestion.setSubject(new AudioSubject(entity.content.word, entity.content.audio));
                        break;
                    case 1:
                    case 2:
                        baseQuestion.setSubject(new WordSubject(entity.content.word, entity.content.audio, entity.content.phonetic, entity.content.translate, false));
                        break;
                    default:
                        baseQuestion.setSubject(new TranslateSubject(entity.content.translate));
                        break;
                }
                break;
            case 8:
                List<TextPickOption> textPickOptions = new ArrayList<>();
                // Every option becomes a selectable text chip, while only options with sort > 0
                // become answer words for the blanks.
                List<FillBlankQuestion.Word> words = new ArrayList<>();
                if (!FZUtils.isEmpty(entity.content.options)) {
                    for (NewWordLearnEntity.OptionEntity optionEntity : entity.content.options) {
                        if (optionEntity.sort > 0) {
                            words.add(new FillBlankQuestion.Word(optionEntity.option));
                        }
                        textPickOptions.add(new TextPickOption(optionEntity.option, true, true));
                    }
                    // put each answer word at its 1-based sort position
                    for (NewWordLearnEntity.OptionEntity optionEntity : entity.content.options) {
                        if (optionEntity.sort > 0) {
                            // The first loop only fills words to the right size; this loop
                            // reorders them. For example, options A(sort 2), B(sort 0), C(sort 1)
                            // give [A, C] after the first loop and [C, A] here. A sort above the
                            // number of answer words throws IndexOutOfBoundsException, and a
                            // repeated sort leaves a stale entry.
                            words.set(optionEntity.sort - 1, new FillBlankQuestion.Word(optionEntity.option));
                        }
                    }
                }
                baseQuestion = new FillBlankQuestion(textPickOptions, words);
                FillBlankSubject fillBlankSubject = new FillBlankSubject(SrtMode.EN, entity.content.example_cn, entity.content.example_audio, entity.content.example_en, entity.content.word);
                baseQuestion.setSubject(fillBlankSubject);
                break;
            case 10:
                // A spell question gets no subject, only the shared type, word and vocabulary set
                // below.
                baseQuestion = new SpellQuestion();
                break;
            default:
                baseQuestion = null;
                break;
        }
        if (baseQuestion != null) {
            baseQuestion.setType(entity.exercise_type);
            baseQuestion.setWord(entity.content.word);
            baseQuestion.setVocabulary(this);
        }
        return baseQuestion;
    }

    public NewWordStatus getStatus() {
        return status;
    }
}
