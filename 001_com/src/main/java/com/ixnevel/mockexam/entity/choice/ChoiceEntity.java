package com.ixnevel.mockexam.entity.choice;

import java.util.List;

/**
 * A choice question as ListeningChoiceView shows it.
 */
public class ChoiceEntity {

    public String id;
    public String title;
    public List<ChoiceItemEntity> choiceItems;
}
