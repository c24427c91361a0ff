package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The forms (jobs 12-17), each opened the way the app opens it, against the stand-in server: a new user whose
 * head office has a branch with an approved opening balance.
 */
public class FormsJobTest extends JobTest {
    private String token;
    private String branchId;

    @Test
    public void cashReceiptFromCashBookPicker() throws Exception {
        HomeActivity home = homeWithBranch("receipt@example.com");
        home.onItemClick(79);
        CashbookListActivity book = open(awaitStartedActivity(home));
        frames(2000);
        androidx.viewpager.widget.ViewPager vp = book.findViewById(R.id.viewPager);
        System.out.println("pager: " + vp.getAdapter() + " count " + (vp.getAdapter() == null ? -1 : vp.getAdapter().getCount()) + " cur " + vp.getCurrentItem()
                + " w " + vp.getWidth() + " frags " + book.getSupportFragmentManager().getFragments());
        book.findViewById(R.id.ivAddForms).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView forms = picker.findViewById(R.id.rvTransactionForms);
        forms.measure(0, 0);
        forms.layout(0, 0, 1000, 2000);
        System.out.println("picker rows: " + forms.getAdapter().getItemCount());
        clickText(forms, "Donation box receipt");
        FormListActivity form = open(awaitStartedActivity(home));
        frames(2000);
        System.out.println("save visible: " + (form.findViewById(R.id.ivSave).getVisibility() == View.VISIBLE));
        form.findViewById(R.id.ivSave).performClick();
 frames(1000);
        System.out.println("msg: " + lastDialogText());
    }

    /** Runs the main looper with its clock moving (drawing frames, delayed work) while background threads work. */
    private static void frames(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Clicks the row of {@code list} that shows {@code text}, as a user taps it. */
    private static void clickText(View list, String text) {
        View v = find(list, text);
        assertTrue("no row " + text, v != null);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private String lastDialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null ? null : d.findViewById(R.id.tvAlertMsg);
        return t == null ? String.valueOf(d) : t.getText().toString();
    }

    /** A new user whose head office has a parent branch with an approved opening balance, logged in on Home. */
    private HomeActivity homeWithBranch(String email) throws IOException {
        registerVerifiedUser(email, "secret1");
        Matcher t = Pattern.compile("\"access-token\":\"([^\"]+)\"").matcher(post("login", "email", email, "password", "secret1"));
        assertTrue(t.find());
        token = t.group(1);
        Matcher id = Pattern.compile("\"merchant_id\":(\\d+)").matcher(postAs("create-branch", "ashram_id", "B1", "name", "Main",
                "parent_branch", "1", "city", "Pune"));
        assertTrue(id.find());
        branchId = id.group(1);
        postAs("edit-opening-balance", "merchant_id", branchId, "cash_balance", "1000", "cash_book_active", "1",
                "effective_date", LocalDate.now().withDayOfMonth(1).toString(), "is_approve_opening_balance", "1");
        HomeActivity home = open(logIn(email, "secret1"));
        settle(3000);
        return home;
    }

    /** A call to the stand-in server with this user's token, for what another screen of the app made. */
    private String postAs(String path, String... fields) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("access-token", token);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }
}
