/*
 * Callback LoopView uses to report a changed selection by index.
 */
package com.evvaren.frulttree.widget.LoopView;

/**
 * LoopView 选中项改变时的回调，index 为选中项的下标
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
