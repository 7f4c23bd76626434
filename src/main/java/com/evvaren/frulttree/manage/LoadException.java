/*
 * Despite the name, an event object and not a Throwable: it carries one show flag.
 */
package com.evvaren.frulttree.manage;

/**
 * 加载框显示/隐藏事件
 */
public class LoadException {
    private boolean show;

    public LoadException(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
