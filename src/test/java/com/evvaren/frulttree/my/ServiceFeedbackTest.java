/*
 * Covers the customer-service screen and the feedback form. The service test waits for the phone
 * number and the FAQ to load, and lays the FAQ list out by hand so its rows exist. It then expands
 * a group, hides the list through the checkbox and checks the dial intent. openFeedback reaches
 * the form through the settings screen. The three feedback tests check the character counter, the
 * refusal of empty content and the cut at 200 characters, each comparing the toast with what the
 * backend received.
 */
package com.evvaren.frulttree.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.my.CustomerServiceActivity;
import com.evvaren.frulttree.ui.activity.my.OpinionFeedbackActivity;
import com.evvaren.frulttree.ui.activity.my.SettingActivity;
import com.evvaren.frulttree.ui.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Customer service (FAQ, service phone) and feedback with its input checks. */
public class ServiceFeedbackTest extends MyAreaTest {

    @Test
    public void showsTheFaqAndCallsTheServicePhone() {
        MyFragment my = openMy(false);
        clickIn(my, R.id.tv_service);
        CustomerServiceActivity service = startNext(CustomerServiceActivity.class);
        // The phone number and the FAQ adapter both arrive asynchronously, so each is awaited
        // before it is read.
        waitFor(() -> msg(service, R.id.tv_service_phone).length() > 0);
        assertEquals("400-800-1234", msg(service, R.id.tv_service_phone));
        ExpandableListView faq = service.findViewById(R.id.expandable_list);
        waitFor(() -> faq.getExpandableListAdapter() != null);
        assertEquals(2, faq.getExpandableListAdapter().getGroupCount());

        // Without a measure and layout pass the list has no child views and getChildAt(0) returns
        // null; 480 pixels wide with unbounded height lays out every group row.
        faq.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        faq.layout(0, 0, 480, faq.getMeasuredHeight());
        assertEquals("果树认领", textIn(faq.getChildAt(0), R.id.label_group_indicator));
        faq.performItemClick(faq.getChildAt(0), 0, 0);
        assertTrue(faq.isGroupExpanded(0));
        // getChildView builds the first group's child directly, without layout, and its text holds
        // the question and the answer joined by a newline.
        String answers = textIn(faq.getExpandableListAdapter().getChildView(0, 0, false, null, faq), R.id.label_expand_child);
        assertTrue(answers, answers.startsWith("认领的果树在哪里？\n果树种在合作果园"));
        ((CheckBox) service.findViewById(R.id.cb_usual_question)).setChecked(false);
        // Unchecking the box hides the FAQ list entirely: GONE, not INVISIBLE.
        assertEquals(View.GONE, faq.getVisibility());

        click(service, R.id.tv_service_phone);
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    private OpinionFeedbackActivity openFeedback() {
        MyFragment my = openMy(true);
        clickIn(my, R.id.iv_setting);
        SettingActivity setting = startNext(SettingActivity.class);
        click(setting, R.id.tv_opinion);
        return startNext(OpinionFeedbackActivity.class);
    }

    @Test
    public void sendsFeedback() {
        OpinionFeedbackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.edit_opinion)).setText("希望多上些水果");
        // The counter shows typed characters over the limit: the 7 characters of the text give
        // "7/200字".
        assertEquals("7/200字", text(feedback, R.id.id_count));
        click(feedback, R.id.bt_submit);
        // Submitting is asynchronous; the activity finishing marks the backend's answer.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功！", lastToast());
        assertEquals("希望多上些水果", backend.feedbacks().get(0).content);
        assertEquals(backend.user(PHONE).id, backend.feedbacks().get(0).userId);
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        OpinionFeedbackActivity feedback = openFeedback();
        click(feedback, R.id.bt_submit);
        assertEquals("反馈内容不能为空", lastToast());
        // Empty text is rejected on the spot: the toast is there without waiting, and the backend
        // receives nothing.
        assertEquals(false, feedback.isFinishing());
        assertTrue(backend.feedbacks().isEmpty());
    }

    @Test
    public void feedbackIsCutAt200Characters() {
        OpinionFeedbackActivity feedback = openFeedback();
        StringBuilder text = new StringBuilder();
        // 201 digits, 0 to 9 repeated, one past the limit, so the last one must be dropped.
        for (int i = 0; i < 201; i++) {
            text.append(i % 10);
        }
        ((EditText) feedback.findViewById(R.id.edit_opinion)).setText(text);
        assertEquals("最多输入200个字", lastToast());
        // The field keeps only the first 200 characters, and those same 200 are what gets
        // submitted.
        assertEquals(text.substring(0, 200), text(feedback, R.id.edit_opinion));
        assertEquals("200/200字", text(feedback, R.id.id_count));
        click(feedback, R.id.bt_submit);
        waitFor(feedback::isFinishing);
        assertEquals(text.substring(0, 200), backend.feedbacks().get(0).content);
    }
}
