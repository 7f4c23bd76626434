/*
 * Event holding the caller's list of keys itself, not a copy.
 */
package com.evvaren.frulttree.bus;

import java.util.List;

/**
 * 多张图片上传完成
 */
public class UpLoadsBus {
    private List<String> key;

    public UpLoadsBus(List<String> key) {
        this.key = key;
    }

    public List<String> getKey() {
        return key;
    }
}
