/*
 * Immutable event carrying the key of the uploaded image.
 */
package com.evvaren.frulttree.bus;

/**
 * 单张图片上传完成
 */
public class UpLoadBus {
    private String key;

    public UpLoadBus(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
