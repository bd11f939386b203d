package com.ixnevel.mockexam.entity.testpager;

import java.io.Serializable;
import java.util.List;

/**
 * One node of a test paper tree (part, category, question or option), as the server sends it,
 * plus the links and flags that TPDatasAnalysisController adds while flattening the tree.
 */
public class TestPaperEntity implements Serializable {

    public String id;
    public String astring;
    public String flag;
    public int display;
    public int category;
    public int categoryFlag;
    public int stitleType;
    public int pageFlag;
    public String pic;
    public String picUrl;
    public String soundEng;
    public String soundEngUrl;
    public String engUrl;
    public List<TestPaperEntity> child;

    public String answer;
    public boolean isPlayer;
    public boolean addViewFlag;
    public TestPaperEntity description;
    public TestPaperEntity sectionStr;
    public TestPaperEntity bigQuestion;
    public TestPaperEntity bigQuestionDes;
    public TestPaperEntity bigQuestionDes2;
    public TestPaperEntity dialogueFor171;
    public TestPaperEntity questionFor174;
    public List<TestPaperEntity> questionFor171;
    public List<TestPaperEntity> questionFor173;
    public List<TestPaperEntity> questionDesFor161;
    public List<TestPaperEntity> promptChilds;
}
