/*
 * Wraps ARouter navigation to each word book screen: every method builds a route path, attaches
 * its arguments as extras under fixed string keys and navigates. The receiving screens must read
 * the same keys, so a key changed here must change there too. Several parameter names do not match
 * the extras they fill, so the mapping is given per method below. Every method except the
 * three-argument openNewWordLearn first consults Robust's PatchProxy and returns early when a
 * patch handles the call.
 */
package com.fz.module.wordbook;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.wordbook.book.list.BookCategoryId;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.complete.test.WordTestCompleteData;
import com.fz.module.wordbook.learn.NewWord;
import com.fz.module.wordbook.share.CompleteShareData;
import com.fz.module.wordbook.test.WordTestType;
import com.fz.module.wordbook.test.share.TestCompleteShareData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class WordBookRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void openFirstChooseBook(String bookCategoryId) {
        if (PatchProxy.proxy(new Object[]{bookCategoryId}, null, changeQuickRedirect, true, 16960, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The category id passed in travels under the key "bookId", not "bookCategoryId".
        ARouter.getInstance().build("/wordbook/firstChooseBook").withString("bookId", bookCategoryId).navigation();
    }

    public static void openTestRecord() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/wordbook/testRecord").navigation();
    }

    public static void openWordSetting(String bookId, List<WordTestType> typeList) {
        if (PatchProxy.proxy(new Object[]{bookId, typeList}, null, changeQuickRedirect, true, 16962, new Class[]{String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // withObject relies on ARouter's SerializationService to turn the WordTestType list into
        // an extra, so that service must be registered for the list to arrive.
        ARouter.getInstance().build("/wordbook/wordSetting").withObject("typeList", typeList).withString("bookId", bookId).navigation();
    }

    public static void openWordTestComplete(WordTestCompleteData wordTestCompleteData) {
        if (PatchProxy.proxy(new Object[]{wordTestCompleteData}, null, changeQuickRedirect, true, 16963, new Class[]{WordTestCompleteData.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/wordbook/wordTestComplete").withObject("wordTestCompleteData", wordTestCompleteData).navigation();
    }

    public static void openNewWordQuestion(List<NewWord> wordBeans, String bookId, int learnGroupCount, int learnTaskType) {
        // The ints are boxed into Integer objects for the proxy while the class array keeps
        // Integer.TYPE, so the proxy sees the declared primitive signature.
        if (PatchProxy.proxy(new Object[]{wordBeans, bookId, new Integer(learnGroupCount), new Integer(learnTaskType)}, null, changeQuickRedirect, true, 16964, new Class[]{List.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // wordBeans is sent as "wordList", learnGroupCount as "learnCount" and learnTaskType as
        // "learnTotal".
        ARouter.getInstance().build("/wordbook/newWordQuestion").withObject("wordList", wordBeans).withString("bookId", bookId).withInt("learnCount", learnGroupCount).withInt("learnTotal", learnTaskType).navigation();
    }

    public static void openReview(String oneAnswer, String doOneAnswerCount, boolean isBackWord, int isFault, int isWrite, int wrongCount) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy, while Boolean.TYPE in the class
        // array records the declared type.
        if (PatchProxy.proxy(new Object[]{oneAnswer, doOneAnswerCount, new Byte(isBackWord ? (byte) 1 : (byte) 0), new Integer(isFault), new Integer(isWrite), new Integer(wrongCount)}, null, changeQuickRedirect, true, 16965, new Class[]{String.class, String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Extras are filled by position, not by name: oneAnswer becomes "bookId", doOneAnswerCount
        // "bookTitle", isBackWord "isHaveNewWordLearn", isFault "learnGroupCount", isWrite
        // "reviewCount" and wrongCount "reviewTotal".
        ARouter.getInstance().build("/wordbook/review").withString("bookId", oneAnswer).withString("bookTitle", doOneAnswerCount).withBoolean("isHaveNewWordLearn", isBackWord).withInt("learnGroupCount", isFault).withInt("reviewCount", isWrite).withInt("reviewTotal", wrongCount).navigation();
    }

    public static void openLearnComplete(String doOneAnswerCount, String isBackWord) {
        if (PatchProxy.proxy(new Object[]{doOneAnswerCount, isBackWord}, null, changeQuickRedirect, true, 16967, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // doOneAnswerCount is sent as "bookId" and isBackWord as "bookTitle".
        ARouter.getInstance().build("/wordbook/learnComplete").withString("bookId", doOneAnswerCount).withString("bookTitle", isBackWord).navigation();
    }

    public static void openReviewComplete(String doOneAnswerCount, String isBackWord, int isFault) {
        if (PatchProxy.proxy(new Object[]{doOneAnswerCount, isBackWord, new Integer(isFault)}, null, changeQuickRedirect, true, 16968, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // doOneAnswerCount is sent as "bookId", isBackWord as "bookTitle" and isFault as
        // "learnGroupCount".
        ARouter.getInstance().build("/wordbook/reviewComplete").withString("bookId", doOneAnswerCount).withString("bookTitle", isBackWord).withInt("learnGroupCount", isFault).navigation();
    }

    public static void openCompleteShare(CompleteShareData completeShareData) {
        if (PatchProxy.proxy(new Object[]{completeShareData}, null, changeQuickRedirect, true, 16969, new Class[]{CompleteShareData.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/wordbook/completeShare").withObject("completeShareData", completeShareData).navigation();
    }

    public static void openPlanCompleteShare(CompleteShareData completeShareData) {
        if (PatchProxy.proxy(new Object[]{completeShareData}, null, changeQuickRedirect, true, 16970, new Class[]{CompleteShareData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same bean and key as openCompleteShare; only the route path differs, so the plan screen
        // receives identical data.
        ARouter.getInstance().build("/wordbook/planCompleteShare").withObject("completeShareData", completeShareData).navigation();
    }

    public static void openTestCompleteShare(TestCompleteShareData testCompleteShareData) {
        if (PatchProxy.proxy(new Object[]{testCompleteShareData}, null, changeQuickRedirect, true, 16971, new Class[]{TestCompleteShareData.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/wordbook/testCompleteShare").withObject("testCompleteShareData", testCompleteShareData).navigation();
    }

    public static void openNewWordLearn(String oneAnswer, String doOneAnswerCount, int isBackWord, int isFault, boolean isWrite, int wrongCount) {
        if (PatchProxy.proxy(new Object[]{oneAnswer, doOneAnswerCount, new Integer(isBackWord), new Integer(isFault), new Byte(isWrite ? (byte) 1 : (byte) 0), new Integer(wrongCount)}, null, changeQuickRedirect, true, 16972, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Mapping: oneAnswer to "bookId", doOneAnswerCount to "bookTitle", isBackWord to
        // "learnCount", isFault to "learnTotal", wrongCount to "groupCount" and isWrite to
        // "isNew".
        ARouter.getInstance().build("/wordbook/newWordLearn").withString("bookId", oneAnswer).withString("bookTitle", doOneAnswerCount).withInt("learnCount", isBackWord).withInt("learnTotal", isFault).withInt("groupCount", wrongCount).withBoolean("isNew", isWrite).navigation();
    }

    /**
     * Opens the same route as the six-argument overload but sets no learnCount, learnTotal or
     * isNew extras, and, having no PatchProxy check, always runs this body.
     */
    public static void openNewWordLearn(String bookId, String bookTitle, int groupCount) {
        ARouter.getInstance().build("/wordbook/newWordLearn").withString("bookId", bookId).withString("bookTitle", bookTitle).withInt("groupCount", groupCount).navigation();
    }

    public static void openVocabularyLearn(Vocabulary vocabulary, String isChange) {
        if (PatchProxy.proxy(new Object[]{vocabulary, isChange}, null, changeQuickRedirect, true, 16973, new Class[]{Vocabulary.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // isChange carries the book id under "bookId".
        ARouter.getInstance().build("/wordbook/vocabularyLearn").withObject("vocabulary", vocabulary).withString("bookId", isChange).navigation();
    }

    public static void openFeedback(String bookCategoryId, String doOneAnswerCount) {
        if (PatchProxy.proxy(new Object[]{bookCategoryId, doOneAnswerCount}, null, changeQuickRedirect, true, 16974, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // bookCategoryId is sent as the word id and doOneAnswerCount as the book id.
        ARouter.getInstance().build("/wordbook/feedback").withString("wordId", bookCategoryId).withString("bookId", doOneAnswerCount).navigation();
    }

    public static void openVocabulary(String bookId, String bookTitle) {
        if (PatchProxy.proxy(new Object[]{bookId, bookTitle}, null, changeQuickRedirect, true, 16975, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/wordbook/vocabulary").withString("bookId", bookId).withString("bookTitle", bookTitle).navigation();
    }

    public static void openLearnPlan(String bookId) {
        if (PatchProxy.proxy(new Object[]{bookId}, null, changeQuickRedirect, true, 16976, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/wordbook/learnPlan").withString("bookId", bookId).navigation();
    }

    public static void openBookListByCategory(boolean isChange, BookCategoryId bookCategoryId) {
        if (PatchProxy.proxy(new Object[]{new Byte(isChange ? (byte) 1 : (byte) 0), bookCategoryId}, null, changeQuickRedirect, true, 16977, new Class[]{Boolean.TYPE, BookCategoryId.class}, Void.TYPE).isSupported) {
            return;
        }
        // The enum goes out as its ordinal turned into a string, so the first constant becomes
        // "0"; reordering BookCategoryId constants changes the values the screen receives, and a
        // null bookCategoryId throws a NullPointerException here.
        ARouter.getInstance().build("/wordbook/bookList").withBoolean("isChange", isChange).withString("bookCategoryId", String.valueOf(bookCategoryId.ordinal())).navigation();
    }

    public static void openBookList(boolean isChange) {
        if (PatchProxy.proxy(new Object[]{new Byte(isChange ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16978, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same route as openBookListByCategory but with no bookCategoryId extra.
        ARouter.getInstance().build("/wordbook/bookList").withBoolean("isChange", isChange).navigation();
    }

    public static void openWordTest(String bookId, String bookTitle) {
        if (PatchProxy.proxy(new Object[]{bookId, bookTitle}, null, changeQuickRedirect, true, 16979, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // bookTitle travels under "bookName" here, where the other routes use "bookTitle".
        ARouter.getInstance().build("/wordbook/wordTest").withString("bookId", bookId).withString("bookName", bookTitle).navigation();
    }
}
