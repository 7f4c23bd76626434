package com.evvaren.frulttree.socket.bean;

/**
 * 心跳数据
 */
public class Heart {
}
