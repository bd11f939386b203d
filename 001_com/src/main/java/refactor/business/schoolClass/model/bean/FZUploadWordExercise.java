/*
 * Word exercise upload: a list of word contents, initialized empty so it is non-null from
 * construction, plus total and right_num counts.
 */
package refactor.business.schoolClass.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * 单词里大作业提交Bean
 *
 */

public class FZUploadWordExercise implements FZBean, Serializable {
    public List<FZWordContent> content = new ArrayList<>();
    public int total;
    public int right_num;
}
