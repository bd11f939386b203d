/*
 * Exposes a level as a selectable entry: getNatureName returns the name and isSelected returns the
 * public flag. Because the flag is a public field, callers set it without a setter.
 */
package refactor.business.main.home.homepage.bean;

import com.fz.module.lightlesson.data.IKeep;

import refactor.business.data.javaimpl.NatureData;

/**
 * 测评等级: 名称和等级值, isSelected 为列表中的选中状态
 */
public class EvaluationLevelEntity implements IKeep, NatureData {
    private String name;
    public int value;
    public boolean isSelected;

    /**
     * A level built this way has a null name and value 0.
     */
    public EvaluationLevelEntity() {
    }

    public EvaluationLevelEntity(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String getNatureName() {
        return name;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
