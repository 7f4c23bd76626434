/*
 * Immutable event carrying the new nickname string, set once in the constructor.
 */
package com.evvaren.frulttree.bus;

/**
 * 昵称修改
 */
public class NickNameBus {
    private String nickname;

    public NickNameBus(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
