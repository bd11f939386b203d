package com.garrora.abctimesdk.SpeechEvaluation;

/**
 * The host's speech evaluator, registered through LiveRoom.setWCRSpeechEvaluator. Nothing in
 * this tree implements it or calls into it.
 */
public interface WCRSpeechEvaluator {
}
