/*
 * Holds a single public, mutable content string, null until assigned.
 */
package refactor.business.event;

/**
 * 收藏夹
 */

public class FZEventCollection {
    public String content;
}
