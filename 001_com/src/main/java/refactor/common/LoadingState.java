/*
 * Lists the loading states of a screen; each constant is one shared object whose message setMsg
 * changes in place and returns for chaining.
 */
package refactor.common;

public enum LoadingState {
    LOADING, MODAL_LOADING, MODAL_DISMISS,
    ERROR, EMPTY,
    NO_MORE, HAVE_MORE,
    SHOW_CONTENT;

    private String msg;

    public String getMsg() {
        return msg;
    }

    public LoadingState setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
