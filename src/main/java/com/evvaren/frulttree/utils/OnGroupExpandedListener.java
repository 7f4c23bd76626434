package com.evvaren.frulttree.utils;

/**
 * A concrete class with a no-op callback, so callers override only what they need.
 */
public class OnGroupExpandedListener {
    /**
     * 回调函数，通知当前正被展开的下标
     *
     * @param position 被展开的结点的位置
     */
    public void onGroupExpanded(int position) {
    }
}
