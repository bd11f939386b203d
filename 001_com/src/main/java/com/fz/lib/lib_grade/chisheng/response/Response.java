package com.fz.lib.lib_grade.chisheng.response;

import com.fz.lib.lib_grade.IKeep;

/**
 * Envelope of an engine result: the result body, the echoed request parameters, token id and
 * audio URL.
 */
public class Response<T> implements IKeep {
    public String tokenId;
    public String audioUrl;
    public Params params;
    public T result;

    public static class Params implements IKeep {
        public Request request;

        public static class Request implements IKeep {
            public String coreType;
            public int textMode;
            public String refText;
        }
    }
}
