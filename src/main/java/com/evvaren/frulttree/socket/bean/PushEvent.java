/*
 * Carries one pushed message's text content.
 */
package com.evvaren.frulttree.socket.bean;

/**
 * 推送消息
 */
public class PushEvent {
    public String content;

    public PushEvent(String content) {
        this.content = content;
    }

}
