/*
 * Three learning stages; their ordinals index the fragment's tabs, pages and lists.
 */
package com.fz.module.wordbook.vocabulary;

public enum VocabularyStatus {
    UNLEARN,
    LEARNING,
    MASTER
}
