/*
 * Tells the list's owner which row's child view was tapped.
 */
package demo;

/**
 * 列表条目中的子View被点击
 */
public interface OnItemChildClickListener {

    void onItemChildClick(int position);
}
