/*
 * Exercises the tree lobby: an area page opens its tree list, a tree opens the lobby, and from
 * there come the friend ranking, a friend's tree, dynamics, selling and friend search. lobby()
 * follows that chain for the apple area. The logged-in user's fruit account starts at 30.0 and
 * friend 果果 holds 12.0. Tests compare screen text with backend state after each action, and friend
 * names are read from the adapter's beans rather than row views.
 */
package com.evvaren.frulttree.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.frulttree.FriendBean;
import com.evvaren.frulttree.ui.activity.attentation.TreeDetailActivity;
import com.evvaren.frulttree.ui.activity.lobby.AddFriendActivity;
import com.evvaren.frulttree.ui.activity.lobby.DynamicActivity;
import com.evvaren.frulttree.ui.activity.lobby.FriendDynamicActivity;
import com.evvaren.frulttree.ui.activity.lobby.MyTreeLobbyActivity;
import com.evvaren.frulttree.ui.activity.lobby.SaleFruitActivity;
import com.evvaren.frulttree.ui.activity.lobby.TreeActivity;
import com.evvaren.frulttree.ui.activity.lobby.TreeListActivity;
import com.evvaren.frulttree.widget.WaterFlake;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Trees of an area, my trees, the tree lobby, a friend's tree, dynamics and adding friends. */
public class TreeLobbyTest extends TreeTest {

    /**
     * Calls the apple page's openTreeList with an area given as JSON, id 1 plus its name. It
     * expects the list title to echo that name and the list to hold one tree, which opens the
     * lobby.
     */
    private MyTreeLobbyActivity lobby() {
        page(R.id.ll_apple).openTreeList("{\"id\":1,\"areaName\":\"苹果树\"}");
        TreeListActivity mine = open(TreeListActivity.class);
        settle();
        assertEquals("苹果树", text(mine, R.id.tv_title_center));
        RecyclerView trees = mine.findViewById(R.id.lv_tree);
        assertEquals(1, count(trees));
        row(trees, 0).performClick();
        MyTreeLobbyActivity lobby = open(MyTreeLobbyActivity.class);
        settle();
        return lobby;
    }

    /**
     * Reads the nickname from the FriendBean at that adapter position, so no row view is needed.
     */
    private static String name(RecyclerView friends, int position) {
        return ((FriendBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?>) friends.getAdapter()).getItem(position)).getUser().getNickName();
    }

    @Test
    public void treesOfAnAreaOpenTheirDetail() {
        // The navel page's openTree with area 12 lists one tree, whose detail title is that tree's
        // name.
        page(R.id.ll_navel).openTree("12");
        TreeActivity trees = open(TreeActivity.class);
        settle();
        RecyclerView list = trees.findViewById(R.id.lv_tree);
        assertEquals(1, count(list));
        row(list, 0).performClick();
        TreeDetailActivity detail = open(TreeDetailActivity.class);
        settle();
        assertEquals("赣南脐橙树", text(detail, R.id.tv_tree_title));
    }

    /**
     * The lobby shows 30.0 jin and two takes led by 果果. The friend ranking has three entries, with
     * 小李 first and this user, 果农小王, second; switching to tab 1 lists the one stranger, 老张.
     */
    @Test
    public void theLobbyShowsMyFruitTakesAndTheRankingOfFriendsAndStrangers() {
        MyTreeLobbyActivity lobby = lobby();
        assertEquals("果实 30.0斤", text(lobby, R.id.tv_fruit_count));
        RecyclerView takes = lobby.findViewById(R.id.lv_dynamic);
        assertEquals(2, count(takes));
        assertEquals("果果", ((TextView) row(takes, 0).findViewById(R.id.tv_steal_name)).getText().toString());
        RecyclerView friends = lobby.findViewById(R.id.lv_friend);
        assertEquals(3, count(friends));
        assertEquals("小李", name(friends, 0));
        assertEquals("果农小王", name(friends, 1));

        ((TabLayout) lobby.findViewById(R.id.tab_people_type)).getTabAt(1).select();
        settle();
        assertEquals(1, count(friends));
        assertEquals("老张", name(friends, 0));

        // The more-dynamics screen and the sell screen are both opened from the same lobby, which
        // stays underneath.
        click(lobby, R.id.tv_dynamic_more);
        DynamicActivity dynamics = open(DynamicActivity.class);
        settle();
        assertEquals(2, count(dynamics.findViewById(R.id.lv_dynamic)));

        click(lobby, R.id.tv_tree_sell);
        SaleFruitActivity sale = open(SaleFruitActivity.class);
        settle();
        assertEquals("5斤装", text(sale, R.id.tv_fruit_size));
    }

    /**
     * 果果 is third in the ranking, and their tree shows 12.0 jin with one ripe flake of 8 jin.
     * Taking it moves 1 jin: this user goes from 30 to 31 and the tree's surplus from 8 to 7. A
     * dynamic then names this user as the taker.
     */
    @Test
    public void pickingAFriendsRipeFruitAddsItToMyAccountAndItsDynamics() {
        MyTreeLobbyActivity lobby = lobby();
        RecyclerView friends = lobby.findViewById(R.id.lv_friend);
        assertEquals("果果", name(friends, 2));
        row(friends, 2).performClick();
        FriendDynamicActivity friend = open(FriendDynamicActivity.class);
        settle();
        assertEquals("果果的果树", text(friend, R.id.tv_friend_title));
        assertEquals("果实 12.0斤", text(friend, R.id.tv_friend_fruit_count));
        RecyclerView dynamics = friend.findViewById(R.id.lv_friend);
        assertEquals(0, count(dynamics));
        WaterFlake flake = friend.findViewById(R.id.custom_view);
        assertEquals(1, flake.getChildCount());
        assertEquals("8斤", ((TextView) flake.getChildAt(0)).getText().toString());

        flake.getChildAt(0).performClick();
        settle();
        assertEquals(31.0, backend.fruitAccounts(PHONE).get(0).fruitNum, 0.001);
        assertEquals(7, backend.state().userTree(2).surplusNum);
        assertEquals(1, count(dynamics));
        // The take is a row of a ListView nested inside the dynamic's row, so its first child view
        // is built straight from that list's adapter.
        ListView took = row(dynamics, 0).findViewById(R.id.lv_child_dymaic);
        View take = took.getAdapter().getView(0, null, took);
        assertEquals("果农小王", ((TextView) take.findViewById(R.id.tv_steal_name)).getText().toString());
        assertEquals("偷取1斤", ((TextView) take.findViewById(R.id.tv_steal_weight)).getText().toString());
    }

    /**
     * Giving 5 through the friend page's dialog moves this user from 30 to 25 and 果果 from 12 to
     * 17.
     */
    @Test
    public void presentingFruitToAFriendTakesItOffMyAccount() {
        MyTreeLobbyActivity lobby = lobby();
        row(lobby.findViewById(R.id.lv_friend), 2).performClick();
        FriendDynamicActivity friend = open(FriendDynamicActivity.class);
        settle();
        click(friend, R.id.tv_tag_presentation);
        DialogFragment dialog = (DialogFragment) friend.getSupportFragmentManager().findFragmentByTag("");
        View view = dialog.getView();
        assertEquals("赠送果实给果果", ((TextView) view.findViewById(R.id.tv_present_title)).getText().toString());
        ((EditText) view.findViewById(R.id.et_present_count)).setText("5");
        view.findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals("赠送成功", lastToast());
        assertEquals(25.0, backend.fruitAccounts(PHONE).get(0).fruitNum, 0.001);
        assertEquals(17.0, backend.fruitAccounts("13800000002").get(0).fruitNum, 0.001);
    }

    /**
     * Searching 老张 finds one user. Confirming the dialog's right button adds a friendship from
     * user 1 to user 4 and closes the search screen.
     */
    @Test
    public void searchAUserByNameAndAddThemAsAFriend() {
        MyTreeLobbyActivity lobby = lobby();
        click(lobby, R.id.tv_add_friend);
        AddFriendActivity add = open(AddFriendActivity.class);
        EditText search = add.findViewById(R.id.et_search_friend);
        search.setText("老张");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        RecyclerView users = add.findViewById(R.id.lv_search_friend);
        assertEquals(1, count(users));
        row(users, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_right).performClick();
        settle();
        assertTrue(add.isFinishing());
        assertTrue(backend.state().friends.stream().anyMatch(f -> f.userOneId == 1 && f.userTwoId == 4));
    }

    /**
     * Raising the tree's version after the friend page has loaded makes the backend refuse the
     * pick, and the account stays at 30.0. Adding 果果, already a friend, is refused too: the screen
     * stays open and the friend list keeps its two entries.
     */
    @Test
    public void fruitPickedByAnotherMeanwhileIsRefusedAndAFriendIsNotAddedTwice() {
        MyTreeLobbyActivity lobby = lobby();
        row(lobby.findViewById(R.id.lv_friend), 2).performClick();
        FriendDynamicActivity friend = open(FriendDynamicActivity.class);
        settle();
        // The flake on screen was loaded before this increment, so its pick carries the older
        // version.
        backend.state().userTree(2).version++;
        ((WaterFlake) friend.findViewById(R.id.custom_view)).getChildAt(0).performClick();
        settle();
        assertEquals("果实已被采摘，请刷新", lastToast());
        assertEquals(30.0, backend.fruitAccounts(PHONE).get(0).fruitNum, 0.001);

        click(lobby, R.id.tv_add_friend);
        AddFriendActivity add = open(AddFriendActivity.class);
        EditText search = add.findViewById(R.id.et_search_friend);
        search.setText("果果");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        row(add.findViewById(R.id.lv_search_friend), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_right).performClick();
        settle();
        assertEquals("你们已经是好友了", lastToast());
        assertFalse(add.isFinishing());
        assertEquals(2, backend.state().friends.size());
    }
}
