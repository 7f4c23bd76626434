package com.evvaren.frulttree.my;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.my.InviteActivity;
import com.evvaren.frulttree.ui.fragment.MyFragment;

import org.junit.Test;

/** Invite: the invite link and the users the user invited. */
public class InviteTest extends MyAreaTest {

    @Test
    public void showsTheInviteLinkAndWhomTheUserInvited() {
        MyFragment my = openMy(true);
        clickIn(my, R.id.tv_friend);
        InviteActivity invite = startNext(InviteActivity.class);
        assertEquals(backend.baseUrl() + "ui/register?inviteById=1", text(invite, R.id.tv_invite_link));
        waitFor(() -> text(invite, R.id.tv_invite_num).length() > 0);
        // user 3 was invited by user 1
        assertEquals("已邀请 1人", text(invite, R.id.tv_invite_num));
        assertEquals("累计奖励 ￥0.00", text(invite, R.id.tv_invite_money));
        LinearLayout log = invite.findViewById(R.id.ll_invite_log);
        assertEquals(1, log.getChildCount());
        assertEquals("邀请 0人  奖励 ￥0.00", ((TextView) log.getChildAt(0)).getText().toString());
    }
}
