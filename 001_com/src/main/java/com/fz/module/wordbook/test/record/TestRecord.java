/*
 * Holds one past word test, read by the record list screen, its view holder and the tap handler
 * that reopens a result page. Instances are built from data-layer entities by fromEntity and
 * expose getters only.
 */
package com.fz.module.wordbook.test.record;

import com.fz.module.wordbook.data.entity.TestRecordEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TestRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String id;
    private final String bookId;
    private final String title;
    private final int examNum;
    private final int rightExamNum;
    private final long useTime;

    private long createTime;

    /**
     * The parameter order puts title before bookId, unlike the field order, so callers must pass
     * the arguments in that order.
     */
    public TestRecord(String id, String title, String bookId, int examNum, int rightExamNum, long useTime, long createTime) {
        this.id = id;
        this.bookId = bookId;
        this.title = title;
        this.examNum = examNum;
        this.rightExamNum = rightExamNum;
        this.useTime = useTime;
        this.createTime = createTime;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public int getRightExamNum() {
        return rightExamNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUseTime() {
        return useTime;
    }

    public String getId() {
        return id;
    }

    public int getExamNum() {
        return examNum;
    }

    /**
     * Copies the entity's snake_case fields into the constructor one by one. When a hot patch
     * claims the call through PatchProxy, the patch's result is returned instead. A null entity is
     * dereferenced and throws.
     */
    public static TestRecord fromEntity(TestRecordEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 18086,
                new Class[]{TestRecordEntity.class}, TestRecord.class);
        if (result.isSupported) {
            return (TestRecord) result.result;
        }
        return new TestRecord(entity.id, entity.title, entity.book_id, entity.exam_num, entity.right_exam_num, entity.use_time, entity.create_time);
    }
}
