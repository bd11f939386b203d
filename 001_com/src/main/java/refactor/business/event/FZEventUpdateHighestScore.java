/*
 * Carries one int score, stored as given without bounds.
 */
package refactor.business.event;

/**
 * 更新最高分数
 */

public class FZEventUpdateHighestScore {
    public int score;
    public FZEventUpdateHighestScore(int score) {
        this.score = score;
    }
}
