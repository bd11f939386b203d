/*
 * Empty marker event posted on EventBus when the generate dialog dismisses itself.
 */
package refactor.business.main.dialog.event;

/**
 * Function: 生成内容结束事件
 */

public class FZGenerateFinish {
    public FZGenerateFinish() {
    }
}
