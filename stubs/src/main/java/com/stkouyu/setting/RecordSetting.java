// Stand-in for the SkEgn (stkouyu) grading SDK (com.stkouyu.setting.RecordSetting): one evaluation request.
package com.stkouyu.setting;

import com.stkouyu.CustomParam;

import java.util.ArrayList;

public class RecordSetting {
    private final String coreType;
    private final String refText;
    private String recordFilePath;
    private ArrayList<CustomParam> newParams;
    private boolean needRequestParamsInResult;

    public RecordSetting(String coreType, String refText) {
        this.coreType = coreType;
        this.refText = refText;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public void setNewParams(ArrayList<CustomParam> newParams) {
        this.newParams = newParams;
    }

    public void setNeedRequestParamsInResult(boolean needRequestParamsInResult) {
        this.needRequestParamsInResult = needRequestParamsInResult;
    }

    public String getCoreType() {
        return coreType;
    }

    public String getRefText() {
        return refText;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public ArrayList<CustomParam> getNewParams() {
        return newParams;
    }

    public boolean isNeedRequestParamsInResult() {
        return needRequestParamsInResult;
    }
}
