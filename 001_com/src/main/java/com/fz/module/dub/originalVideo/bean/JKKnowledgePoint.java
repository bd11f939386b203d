/*
 * Pairs a knowledge-point string with a video string. Both are given to the constructor and kept
 * as public fields.
 */
package com.fz.module.dub.originalVideo.bean;

import com.fz.module.dub.data.IKeep;

public class JKKnowledgePoint implements IKeep {

    public String knowledgePoint;
    public String knowledgePointsVideo;

    public JKKnowledgePoint(String point, String video) {
        this.knowledgePoint = point;
        this.knowledgePointsVideo = video;
    }
}
