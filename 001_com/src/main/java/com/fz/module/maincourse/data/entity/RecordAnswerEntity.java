/*
 * Holds one recorded answer: its audio plus the answerer's avatar and nickname.
 */
package com.fz.module.maincourse.data.entity;

import com.fz.module.maincourse.data.IKeep;

public class RecordAnswerEntity implements IKeep {

    public String audio;
    public String avatar;
    public String nickname;
}
