/*
 * Checks the invite screen: the link built from the backend base url and the user's id, the invite
 * count and reward summary, one log line per invited user, and the QR code image. With native
 * graphics, Robolectric decodes the real bytes it is given, so the image view only gets a
 * BitmapDrawable when the downloaded bytes are an actual image.
 */
package com.evvaren.frulttree.my;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.my.InviteActivity;
import com.evvaren.frulttree.ui.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Invite: the invite link, its QR code and the users the user invited. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteTest extends MyAreaTest {

    @Test
    public void showsTheInviteLinkItsQrCodeAndWhomTheUserInvited() {
        MyFragment my = openMy(true);
        clickIn(my, R.id.tv_friend);
        InviteActivity invite = startNext(InviteActivity.class);
        // The query value 1 is the logged-in user's id, so the link is fixed as soon as the screen
        // opens.
        assertEquals(backend.baseUrl() + "ui/register?inviteById=1", text(invite, R.id.tv_invite_link));
        // The count and rewards arrive with a later request, so the test waits until the count
        // text is filled.
        waitFor(() -> text(invite, R.id.tv_invite_num).length() > 0);
        // user 3 was invited by user 1
        assertEquals("已邀请 1人", text(invite, R.id.tv_invite_num));
        assertEquals("累计奖励 ￥0.00", text(invite, R.id.tv_invite_money));
        LinearLayout log = invite.findViewById(R.id.ll_invite_log);
        // One invited user gives one log line, and its figures are zero in the fixture.
        assertEquals(1, log.getChildCount());
        assertEquals("邀请 0人  奖励 ￥0.00", ((TextView) log.getChildAt(0)).getText().toString());
        ImageView code = invite.findViewById(R.id.iv_invite_code);
        // the stand-in's QR code PNG decodes (native graphics decode no HTML page) and shows
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
    }
}
