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
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the forms' job tests share: a new user whose head office has a branch with an approved opening
 * balance, logged in on Home against the stand-in server, and the user's taps on the forms and their pickers.
 */
public abstract class FormsJobTest extends JobTest {
    protected String token;
    protected String branchId;

    /** The host's part: each app start is a new process, so the file provider reads its roots afresh (here: this test's storage). */
    @org.junit.Before
    public void freshFileProvider() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Opens the cash book from Home's drawer, taps its "+" and picks {@code formName} in "Select to enter"; Home opens the form. */
    protected static FormListActivity formFromCashBookPicker(HomeActivity home, String formName) {
        home.onItemClick(79);
        CashbookListActivity book = open(awaitStartedActivity(home));
        frames(2000);
        View add = book.findViewById(R.id.ivAddForms);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rvTransactionForms), formName);
        FormListActivity form = open(awaitStartedActivity(home));
        frames(3000);
        return form;
    }

    /** Taps the form's upload icon, chooses "attach" and answers the gallery with {@code image} (the host's part). */
    protected static void attachFromGallery(android.app.Activity form, java.io.File image) {
        form.findViewById(R.id.ivUpload).performClick();
        frames(300);
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        frames(300);
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        frames(1000);
    }

    /** Attaches a picked photo, sends the filled form as Submitted and confirms the figures it shows. */
    protected static void submitWithPhoto(android.app.Activity form) throws IOException {
        attachFromGallery(form, pickedImage(form));
        clickText(form.findViewById(R.id.rvTransactionStatus), "Submitted");
        form.findViewById(R.id.ivSave).performClick();
        frames(1000);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        frames(4000);
    }

    /** Fills a receipt with {@code amount}, {@code mode} and Sales, and sends it as submitWithPhoto does. */
    protected static void saveReceipt(android.app.Activity form, String amount, String mode) throws IOException {
        ((EditText) form.findViewById(R.id.etAmount)).setText(amount);
        pick(form, form.findViewById(R.id.etPaymentMode), mode);
        pick(form, form.findViewById(R.id.etCrAccountHead), "Sales");
        submitWithPhoto(form);
    }

    /** The host's part: a gallery's picked photo, as a file the app's own picker would have copied. */
    protected static java.io.File pickedImage(android.content.Context context) throws IOException {
        java.io.File f = new java.io.File(context.getCacheDir(), "receipt.jpeg");
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) { b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out); }
        return f;
    }

    /** Taps a field that opens the app's list screen, picks the row showing {@code row}, and hands the answer back. */
    protected static void pick(android.app.Activity host, View field, String row) {
        field.performClick();
        Intent i = awaitStartedActivity(host);
        android.app.Activity list = open(i);
        frames(1500);
        clickText(list.getWindow().getDecorView(), row);
        frames(300);
        shadowOf(host).receiveResult(i, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        frames(1000);
    }

    /** Runs the main looper with its clock moving (drawing frames, delayed work) while background threads work. */
    protected static void frames(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Clicks the row of {@code list} that shows {@code text}, as a user taps it. */
    protected static void clickText(View list, String text) {
        View v = find(list, text);
        if (v == null && list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            for (int i = 0; v == null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                frames(100);
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h != null) v = find(h.itemView, text);
            }
        }
        assertTrue("no row " + text + " in " + texts(list), v != null);
        click(v);
    }

    protected static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + (v.getVisibility() == View.VISIBLE ? "" : "(hidden)") + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    protected String lastDialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null ? null : d.findViewById(R.id.tvAlertMsg);
        if (t == null && d instanceof android.app.AlertDialog) {
            org.robolectric.shadows.ShadowAlertDialog a = shadowOf((android.app.AlertDialog) d);
            return "alert " + a.getTitle() + " / " + a.getMessage() + " / " + java.util.Arrays.toString(a.getItems()) + " showing " + d.isShowing();
        }
        return t == null ? d + " " + (d == null ? "" : texts(d.getWindow().getDecorView())) : t.getText().toString();
    }

    /** A new user whose head office has a parent branch with an approved opening balance, logged in on Home. */
    protected HomeActivity homeWithBranch(String email, String... more) throws IOException {
        branchOf(email, more);
        HomeActivity home = open(logIn(email, "secret1"));
        settle(3000);
        return home;
    }

    /**
     * A new user (password secret1) whose head office has a parent branch with an approved opening balance, as its
     * screens set them up elsewhere; {@code more} names further branches (id, name pairs).
     */
    protected void branchOf(String email, String... more) throws IOException {
        registerVerifiedUser(email, "secret1");
        Matcher t = Pattern.compile("\"access-token\":\"([^\"]+)\"").matcher(post("login", "email", email, "password", "secret1"));
        assertTrue(t.find());
        token = t.group(1);
        Matcher id = Pattern.compile("\"merchant_id\":(\\d+)").matcher(postAs(token, "create-branch", "ashram_id", "B1", "name", "Main",
                "parent_branch", "1", "city", "Pune", "rahebar_id", "1"));
        assertTrue(id.find());
        branchId = id.group(1);
        postAs(token, "edit-opening-balance", "merchant_id", branchId, "cash_balance", "1000", "cash_book_active", "1",
                "effective_date", LocalDate.now().withDayOfMonth(1).toString(), "is_approve_opening_balance", "1");
        for (int i = 0; i < more.length; i += 2)
            postAs(token, "create-branch", "ashram_id", more[i], "name", more[i + 1], "parent_branch", "1", "city", "Pune", "rahebar_id", "1");
    }

}
