/*
 * Keeps one OkHttp WebSocket chat connection per process, created and connected by getInstance.
 * OkHttp drives the listener callbacks: onOpen stores the socket and starts a 15-second "ping"
 * heartbeat, and each close or failure callback stops the heartbeat and clears the socket. A close
 * code of 1000 drops the singleton so the next getInstance builds a fresh one. Other codes and
 * failures schedule a reconnect on the same instance after 3 seconds. sendMessage silently does
 * nothing while no socket is open.
 */
package com.evvaren.frulttree.socket;

import android.content.Context;

import cn.addapp.pickers.util.LogUtils;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.base.MySubscriber;
import com.evvaren.frulttree.bean.BaseResponse;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 聊天
 */
public class ChatWebSocket extends WebSocketListener {

    /**
     * Shared instance; set to null on a 1000 close so getInstance can recreate it.
     */
    private static ChatWebSocket mChatWebSocket;
    private Context context;
    private Disposable disposable;

    private WebSocket _WebSocket = null;
    private JSONObject _JsonObject = null;

    public static final String ACTION_NEW_MSG = "com.startopwork.android.push.action.NEWMSG";
    public static final String PUSH_CONTENT = "push.content";

    public ChatWebSocket(Context context) {
        this.context = context;
    }

    /**
     * Only the first call connects; later calls return the existing instance and ignore their
     * context.
     */
    public static ChatWebSocket getInstance(Context context) {
        if (mChatWebSocket == null) {
            mChatWebSocket = new ChatWebSocket(context);
            mChatWebSocket.run();
        }
        return mChatWebSocket;
    }

    private void run() {
        // Connects only when no socket is held and the singleton still exists, so a retry from
        // reset does nothing after a 1000 close has cleared the singleton.
        if (_WebSocket==null&&mChatWebSocket!=null){
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl.BASE_SOCKET)
                    .build();
            _WebSocket=client.newWebSocket(request, this);
            client.dispatcher().executorService().shutdown();
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        // Each open starts a new heartbeat and keeps it in disposable for stopHeartBeat.
        this._WebSocket = webSocket;
        heartBeat();
        LogUtils.error("WebSecket start");
    }

    //客户端发送消息到服务器
    public void sendMessage(String json) {
        if (_WebSocket==null){
            return;
        }
        LogUtils.error("sendMessage-->"+json);
        _WebSocket.send(json);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        //服务端向客户端发送消息
        if (!"0".equalsIgnoreCase(text)) {
            deliverMsg(text);
            LogUtils.error("SysMessage\n" + text);
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        webSocket.close(1000, null);
        stopHeartBeat();
        _WebSocket = null;
        // Only a 1000 code clears the singleton; other codes keep the instance and rely on
        // onClosed or onFailure to retry.
        if (code == 1000) {
            mChatWebSocket=null;
        }
        LogUtils.error(reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        webSocket.close(1000, null);
        stopHeartBeat();
        _WebSocket = null;
        if (code == 1000) {
            mChatWebSocket=null;
        } else {
            // Any code other than 1000 waits 3 seconds, then reconnects through run.
            reset();
        }
        LogUtils.error(reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        stopHeartBeat();
        // Failures always retry after 3 seconds, unless run's singleton guard stops it.
        reset();
    }

    /**
     * 解析服务端消息
     *
     * @param msg
     */
    private void deliverMsg(String msg) {
        BaseResponse data = JSONObject.parseObject(msg, BaseResponse.class);
    }

    private void reset() {
        // Clears the socket first so run's null check passes on the retry.
        Flowable.timer(3, TimeUnit.SECONDS).subscribe(new MySubscriber<Long>() {
            @Override
            public void next(Long aLong) {
                _WebSocket=null;
                run();
            }
        });
    }

    private void heartBeat() {
        // Emits every 15 seconds until disposed by stopHeartBeat.
        disposable=Flowable.interval(15, TimeUnit.SECONDS)
                .subscribeWith(new MySubscriber<Long>() {
                    @Override
                    public void next(Long aLong) {
                        // Skips the ping while the socket is cleared between a close and a
                        // reconnect.
                        if (_WebSocket==null){
                            return;
                        }
                        LogUtils.error("heartBeat-->"+"ping");
                        _WebSocket.send("ping");
                    }
                });
    }

    private void stopHeartBeat() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Starts a normal 1000 close; the cleanup then happens in the close callbacks.
     */
    public void onClose() {
        if (_WebSocket!=null){
            _WebSocket.close(1000,"");
        }
    }
}
