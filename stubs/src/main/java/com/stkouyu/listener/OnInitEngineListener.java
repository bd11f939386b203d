// Stand-in for the SkEgn (stkouyu) grading SDK (com.stkouyu.listener.OnInitEngineListener): engine start-up result.
package com.stkouyu.listener;

public interface OnInitEngineListener {
    void onStartInitEngine();

    void onInitEngineSuccess();

    void onInitEngineFailed();
}
