/*
 * Single-field response carrying the id of a test record.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

public class TestRecordIdEntity implements IKeep {
    public String record_id;
}
