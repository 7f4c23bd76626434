/*
 * Any broadcast it receives makes sure the chat socket singleton exists, so the first one starts
 * the connection.
 */
package com.evvaren.frulttree.socket.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvaren.frulttree.socket.ChatWebSocket;

public class Br extends BroadcastReceiver {

    private static final String TAG = "Br";

    @Override
    public void onReceive(Context pContext, Intent pIntent) {
        ChatWebSocket.getInstance(pContext);

    }
}
