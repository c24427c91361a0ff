/*
 * Checks three pickers from the screens that open them: Home's branch and fiscal-year pickers, and
 * Register's state picker. The user, a branch and its opening balance are set up through server
 * calls first, so the branch picker has the new branch to list. Each pick is checked on the
 * calling screen, and the fiscal year is also checked in the session.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixravex.JobTest;
import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;

import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The shared pickers (DifferentListActivity) as a user meets them: Home's branch (type 16) and fiscal year
 * (type 14), Register's state (type 4). Each lists what the server holds, and the calling screen shows the pick.
 */
public class PickerJobTest extends JobTest {

    @Test
    public void callingScreensShowThePick() throws Exception {
        registerVerifiedUser("picker@example.com", "secret1");
        String token = field(post("login", "email", "picker@example.com", "password", "secret1"), "access-token");
        String branchId = field(postAs(token, "create-branch", "ashram_id", "B7", "name", "Market Road", "city", "Pune",
                "parent_branch", "1"), "id");
        postAs(token, "edit-opening-balance", "merchant_id", branchId, "is_approve_opening_balance", "1");
        HomeActivity home = open(logIn("picker@example.com", "secret1"));
        settle(3000);

        home.findViewById(R.id.tvBranch).performClick();
        pick(home, "Market Road");
        assertTrue(((TextView) home.findViewById(R.id.tvBranch)).getText().toString().contains("Market Road"));

        // Fiscal years run from April: in May 2025 this gives 2025-2026, and in February 2025 it
        // gives 2024-2025.
        int y = LocalDate.now().getMonthValue() >= 4 ? LocalDate.now().getYear() : LocalDate.now().getYear() - 1;
        String year = y + "-" + (y + 1);
        home.findViewById(R.id.tvFiscalYear).performClick();
        pick(home, year);
        assertEquals(year, ((TextView) home.findViewById(R.id.tvFiscalYear)).getText().toString());
        assertEquals(year, PiggycoinApplication.Companion.appComponent().sessionManager().getFiscalYear());

        // Register a new organisation from Login: its state picker
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("skip", false)).setup().get();
        // The empty loop pops every activity Login started during setup, so awaitStartedActivity
        // below gets the one that Register's link starts.
        while (shadowOf(login).getNextStartedActivity() != null) { }
        login.findViewById(R.id.tvRegisterNow).performClick();
        RegisterActivity register = open(awaitStartedActivity(login));
        ((EditText) register.findViewById(R.id.etTrustCodeOrPAN)).setText("NEWORG7");
        register.findViewById(R.id.ivTrustCodeNext).performClick();
        // The state field is clicked only after the company form has become visible.
        idleUntil(() -> register.findViewById(R.id.llCompanyName).getVisibility() == View.VISIBLE, "the new organisation's form");
        register.findViewById(R.id.etCompanyState).performClick();
        pick(register, "Gujarat");
        assertEquals("Gujarat", ((TextView) register.findViewById(R.id.etCompanyState)).getText().toString());
    }

    /**
     * Returns the first value after the quoted key, with the value's quote optional, up to the
     * next quote, comma or brace; for example, in {"id":42,...} the key id gives 42. A missing key
     * fails the test with the JSON in the message.
     */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":\"?([^\",}]*)").matcher(json);
        assertTrue(name + " in " + json, m.find());
        return m.group(1);
    }
}
