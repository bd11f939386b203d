/*
 * A pick test that also carries a main text and a secondary description. Both are fixed at
 * construction and exposed only through getters.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest;

public class PickTextWithDescTest extends BasePickTest {
    // 主文本描述
    private String text;
    // 辅文本描述
    private String desc;

    public PickTextWithDescTest(PickData pickData, String text, String desc) {
        super(pickData);
        this.text = text;
        this.desc = desc;
    }

    public String getText() {
        return text;
    }

    public String getDesc() {
        return desc;
    }
}
