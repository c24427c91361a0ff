package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.RadioButton;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixravex.JobTest;
import com.ixravex.R;
import com.ixravex.fragment.CashbookDraftListFragment;
import com.ixravex.fragment.CashbookListFragment;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The monthly cash book (Home's menu 79, jobs 19 and 20): a branch whose cash book is on with an approved opening
 * balance of 1000, and entries another screen made; the month's tab lists them with the month's balances, the "+"
 * opens the forms picker, and the drafts tab lists the drafts and opens one in its form.
 */
public class CashbookJobTest extends JobTest {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static boolean prepared;

    @Test
    public void cashBookShowsTheMonthsEntriesAndBalancesAndOpensTheFormsPicker() throws Exception {
        CashbookListActivity cb = openCashBook();
        assertTrue(cb.getCurrentFragment() instanceof CashbookListFragment);
        View month = cb.getCurrentFragment().requireView();
        RecyclerView rows = month.findViewById(R.id.rvForms);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, "the month's two entries");
        idleUntil(() -> text(month, R.id.tvMonthClosingBalance).contains("1150"), "the month's closing balance");
        assertTrue(text(month, R.id.tvMonthOpeningBalance).contains("1000"));
        assertTrue(text(cb.getWindow().getDecorView(), R.id.tvLiveBalance).contains("1150.00"));

        View add = cb.findViewById(R.id.ivAddForms);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertEquals(cb.getString(R.string.select_to_enter), ((TextView) picker.findViewById(R.id.tvAttachTo)).getText().toString());
        RecyclerView forms = picker.findViewById(R.id.rvTransactionForms);
        assertTrue(forms.getAdapter().getItemCount() > 0);
    }

    @Test
    @Config(qualifiers = "h1600dp") // a screen tall enough to show the drafts below the tab's balances
    public void draftsTabListsTheDraftsAndOpensOne() throws Exception {
        CashbookListActivity cb = openCashBook();
        ViewPager pager = cb.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle(500);
        assertTrue(cb.getCurrentFragment() instanceof CashbookDraftListFragment);
        RecyclerView rows = cb.getCurrentFragment().requireView().findViewById(R.id.rvForms);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, "the two drafts");
        settle(300);
        rows.getChildAt(0).findViewById(R.id.llFormItem).performClick();
        FormListActivity form = open(awaitStartedActivity(cb));
        idleUntil(() -> form.findViewById(R.id.etAmount) != null, "the draft's form");
        String amount = ((TextView) form.findViewById(R.id.etAmount)).getText().toString();
        assertTrue(amount, amount.equals("40") || amount.equals("60"));
        cb.findViewById(R.id.ivOnline).performClick(); // the draft toggle, from the drafts tab, shows the newest month's drafts
        settle(500);
        assertTrue(cb.getCurrentFragment() instanceof CashbookListFragment && ((RadioButton) cb.findViewById(R.id.radioCashBookDraft)).isChecked());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle(300);
        cb.onBackPressed(); // back on the drafts tab leaves the cash book
        assertTrue(cb.isFinishing());
    }

    /** The user of branchWithEntries logged in, and the cash book opened from Home's drawer. */
    private static CashbookListActivity openCashBook() throws IOException {
        String email = "cb@example.com";
        if (!prepared) prepared = branchWithEntries(email, "submitted") != null;
        HomeActivity home = open(logIn(email, "secret1"));
        settle(3000);
        home.onItemClick(79);
        CashbookListActivity cb = open(awaitStartedActivity(home));
        settle(1000);
        return cb;
    }

    /**
     * A registered user with a branch (its cash book on, an approved opening balance of 1000 from the 1st), a receipt
     * of 250 (cash in hand Dr, donations Cr) and an expense of 100 (stationery Dr, cash in hand Cr) of the 1st with the given status (e.g. "submitted") and two draft receipts of 40 and 60 of the 1st, made through the stand-in's
     * API as other screens would; returns the user's token.
     */
    static String branchWithEntries(String email, String status) throws IOException {
        registerVerifiedUser(email, "secret1");
        Matcher tok = Pattern.compile("\"access-token\":\"([^\"]+)\"").matcher(post("login", "email", email, "password", "secret1"));
        assertTrue(tok.find());
        String t = tok.group(1), first = LocalDate.now().withDayOfMonth(1).format(DAY);
        Matcher id = Pattern.compile("\"merchant_id\":(\\d+)").matcher(
                postAs(t, "create-branch", "ashram_id", "B1", "name", "Main", "parent_branch", "1", "rahebar_id", "1", "city", "Pune"));
        assertTrue(id.find());
        String b = id.group(1);
        postAs(t, "edit-opening-balance", "merchant_id", b, "cash_balance", "1000", "effective_date", first,
                "is_approve_opening_balance", "1", "cash_book_active", "1");
        postAs(t, "CrcptG", "merchant_id", b, "amount", "250", "status", status, "receipt_date", first,
                "dr_account_head", "1", "cr_account_head", "10");
        postAs(t, "CexpPV", "merchant_id", b, "amount", "100", "status", status, "expense_date", first,
                "dr_account_head", "20", "cr_account_head", "1");
        postAs(t, "CrcptG", "merchant_id", b, "amount", "40", "status", "draft", "receipt_date", first);
        postAs(t, "CrcptG", "merchant_id", b, "amount", "60", "status", "draft", "receipt_date", first);
        return t;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
