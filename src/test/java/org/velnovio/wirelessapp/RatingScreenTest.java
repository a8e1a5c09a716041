package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velnovio.mobilediagnostics.R;

/**
 * The rating form: CustomerRatingActivity, the screen ServerConnectActivity fills in (it posts what
 * onSubmit gets to /api/device/logCSAT; ServerConnectActivity builds only with the BaseTestActivity closure, so this
 * test takes the form through a test-only subclass that keeps what onSubmit gets). A bad rating needs a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingScreenTest {

    public static class Form extends CustomerRatingActivity {
        SessionRatings submitted;

        @Override
        public void onSubmit(SessionRatings ratings) {
            submitted = ratings;
        }
    }

    @Test
    public void theFormShowsItsTitleAndMessage() {
        Activity end = Robolectric.buildActivity(Activity.class).get();
        ServerConnectActivity.launch(end, 7L);
        Activity form = Robolectric.buildActivity(ServerConnectActivity.class, shadowOf(end).getNextStartedActivity()).setup().get();
        assertEquals(form.getString(R.string.cust_rate_head), ((TextView) form.findViewById(R.id.cust_rate_head)).getText().toString());
        assertEquals(form.getString(R.string.cust_rate_msg), ((TextView) form.findViewById(R.id.cust_rate_msg)).getText().toString());
    }

    @Test
    public void aBadRatingIsSentOnlyWithItsReason() {
        Form form = Robolectric.buildActivity(Form.class).setup().get();
        Button submit = form.findViewById(R.id.submit_btn);
        assertFalse(submit.isEnabled());

        ((RadioGroup) form.findViewById(R.id.rating_layout)).check(R.id.bad_rb);
        assertEquals(View.VISIBLE, form.findViewById(R.id.spinner_layout).getVisibility());
        assertFalse(submit.isEnabled());
        submit.performClick();
        assertNull(form.submitted);

        form.onItemPicked(form.reasons[2], 2);
        assertEquals(form.reasons[2], ((TextView) form.findViewById(R.id.txtSelectedItem)).getText().toString());
        assertTrue(submit.isEnabled());
        submit.performClick();

        assertEquals(form.reasons[2], form.submitted.getCustomerRatingReason());
        assertEquals("", form.submitted.getAgentRating());
        assertFalse(submit.isEnabled());
    }
}
