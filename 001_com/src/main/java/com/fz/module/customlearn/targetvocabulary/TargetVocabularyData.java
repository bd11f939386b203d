package com.fz.module.customlearn.targetvocabulary;

/**
 * Counts shown on the target vocabulary page: plan progress out of the total, and the words
 * learning, not learned and mastered.
 */
public class TargetVocabularyData {
    private String name;
    private String routeId;
    private int plan;
    private int total;
    private int unlearn;
    private int learn;
    private int master;

    public TargetVocabularyData(String name, String routeId, int plan, int total, int unlearn, int learn, int master) {
        this.name = name;
        this.routeId = routeId;
        this.plan = plan;
        this.total = total;
        this.unlearn = unlearn;
        this.learn = learn;
        this.master = master;
    }

    public String getName() {
        return name;
    }

    public int getPlan() {
        return plan;
    }

    public int getTotal() {
        return total;
    }

    public int getUnlearn() {
        return unlearn;
    }

    public int getLearn() {
        return learn;
    }

    public int getMaster() {
        return master;
    }
}
