package com.ixnevel.mockexam.entity.choice;

/**
 * One option of a choice question: its text and, if any, its picture url.
 */
public class ChoiceItemEntity {

    public String name;
    public String pic;
}
