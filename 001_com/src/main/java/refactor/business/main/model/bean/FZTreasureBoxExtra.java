/*
 * Holds a remedy-card count and medals; being Serializable, it serializes only if every FZMedal in
 * medals does.
 */
package refactor.business.main.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class FZTreasureBoxExtra implements FZBean, Serializable{
    public int remedyCardCount;
    public List<FZMedal> medals;
}
