/*
 * Immutable event carrying the text of the finished reply.
 */
package com.evvaren.frulttree.bus;

/**
 * 回复完成
 */
public class ReplyBus {
    private String content;

    public ReplyBus(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
