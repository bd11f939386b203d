/*
 * Holds the number of new words and the list of added words, each with its text and id.
 */
package refactor.business.dub.model.bean;

import com.fz.module.common.data.IKeep;

import java.util.List;

import refactor.common.base.FZBean;

public class FZNewWordNumber implements FZBean{

    public int new_words;
    public List<Word> add_words;

    public static class Word implements IKeep {
        public String word;
        public String id;
    }
}
