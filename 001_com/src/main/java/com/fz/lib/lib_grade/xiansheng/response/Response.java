package com.fz.lib.lib_grade.xiansheng.response;

import com.fz.lib.lib_grade.IKeep;

/**
 * Envelope of an engine result: the result body plus the reference text, record id and audio URL.
 */
public class Response<T> implements IKeep {
    public String refText;
    public String recordId;
    public String audioUrl;
    public T result;
}
