/*
 * Serializable word exercise item: word, meaning, an isAdded flag, and a list of interfere
 * strings.
 */
package refactor.business.schoolClass.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class FZWordExercise implements FZBean, Serializable {

    public String word;
    public String mean;
    public boolean isAdded;
    public List<String> interfere;
}
