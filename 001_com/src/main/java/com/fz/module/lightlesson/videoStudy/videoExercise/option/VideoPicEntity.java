/*
 * Plain holder for one item's video URL and image URL.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise.option;

public class VideoPicEntity {
    public String videoUrl;
    public String imageUrl;
}
