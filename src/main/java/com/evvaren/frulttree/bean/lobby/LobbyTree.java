/*
 * Adds no fields to TreeAreaBean; the Parcel constructor hands the parcel to TreeAreaBean's, and
 * its own CREATOR makes the unparceled object a LobbyTree.
 */
package com.evvaren.frulttree.bean.lobby;

import android.os.Parcel;

import com.evvaren.frulttree.bean.tree.TreeAreaBean;

/**
 * The tree area whose trees TreeListActivity lists (id = areaId, areaName = title); the same
 * record as TreeAreaBean.
 */
public class LobbyTree extends TreeAreaBean {

    public LobbyTree() {
    }

    protected LobbyTree(Parcel in) {
        super(in);
    }

    public static final Creator<LobbyTree> CREATOR = new Creator<LobbyTree>() {
        @Override
        public LobbyTree createFromParcel(Parcel source) {
            return new LobbyTree(source);
        }

        @Override
        public LobbyTree[] newArray(int size) {
            return new LobbyTree[size];
        }
    };
}
