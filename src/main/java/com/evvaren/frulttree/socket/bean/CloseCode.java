package com.evvaren.frulttree.socket.bean;

//WebSocket状态码
public class CloseCode {

    //无法连接服务器警告码
    public static final int couldNotConnecttoWebSocketServer = 2;
    //连接意外断开警告码
    public static final int webSocketsConnectionLost = 3;
    //服务器内部错误警告码
    public static final int WebSocketsinternalerror = 5;
    //服务器404警告码
    public static final int ServerError404 = 6;

}
