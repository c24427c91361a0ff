package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;
import com.ixravex.fragment.CashbookDraftListFragment;
import com.ixravex.fragment.CashbookListFragment;
import com.ixravex.service.SaveDataInDBService;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The monthly cash book (Home's menu 79): a branch whose cash book is on with an approved opening
 * balance of 1000, and entries another screen made; the month's tab lists them with the month's balances, the "+"
 * opens the forms picker, and the drafts tab lists the drafts, one deleted from its form.
 */
public class CashbookJobTest extends FormsJobTest {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static String user;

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

        for (int icon : new int[]{R.id.ivSummary, R.id.ivlimit, R.id.ivSyncCB}) assertTrue(cb.findViewById(icon).isShown());
        for (int icon : new int[]{R.id.ivSyncCB, R.id.ivSyncForApiCB, R.id.ivFilterTransaction}) assertTrue(!month.findViewById(icon).isShown()); // the page's own answer no tap
        cb.findViewById(R.id.ivSummary).performClick(); // the toolbar's summary, limit and sync icons, as opened
        String first = LocalDate.now().withDayOfMonth(1).format(DAY);
        idleUntil(() -> shownAlert().startsWith(cb.getString(R.string.summary_for) + " " + first), "the month's summary");
        assertTrue(shownAlert(), shownAlert().contains("Cash Receipt: 250.0 (1)") && shownAlert().contains("Expenses: 100.0 (1)")); // a maker's totals, in Cash (not the UPI receipt)
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        ((EditText) month.findViewById(R.id.etFilter)).setText("zzz"); // a search that finds nothing, then the limits
        idleUntil(() -> rows.getAdapter().getItemCount() == 0, "no rows for the search");
        cb.findViewById(R.id.ivlimit).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rvShowLimit) != null, "the month's limits");
        assertTrue(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvShowLimit), "250") != null); // the submitted receipt
        ShadowDialog.getLatestDialog().findViewById(R.id.btnName).performClick();
        assertEquals(0, rows.getAdapter().getItemCount()); // the page still lists what the search left
        month.findViewById(R.id.imgClear).performClick();
        idleUntil(() -> rows.getAdapter().getItemCount() == 2, "the rows again without the search");
        int listed = rows.getAdapter().getItemCount(), branch = PiggycoinApplication.Companion.appComponent().sessionManager().getSelectedBranch().getId();
        postAs(user, "CrcptG", "merchant_id", String.valueOf(branch), "amount", "75", "status", "submitted", "receipt_date", first,
                "dr_account_head", "1", "cr_account_head", "10"); // a receipt made on another device, fetched by the sync
        cb.findViewById(R.id.ivSyncCB).performClick();
        idleUntil(() -> rows.getAdapter().getItemCount() == listed + 1, "the other device's receipt after the sync");
        idleUntil(() -> text(month, R.id.tvMonthClosingBalance).contains("1225"), "the month's closing after the sync");
        idleUntil(() -> text(cb.getWindow().getDecorView(), R.id.tvLiveBalance).contains("1225.00"), "the header after the sync");
        cb.findViewById(R.id.ivFolder).performClick(); // the documents folder has its own sync icon
        settle(500);
        assertTrue(!cb.findViewById(R.id.ivSyncCB).isShown());
        cb.findViewById(R.id.ivCashBook).performClick();
        assertTrue(cb.findViewById(R.id.ivSyncCB).isShown());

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
    public void draftsTabListsTwoDraftsDeletesOneAndSendsTheOther() throws Exception {
        CashbookListActivity cb = openCashBook();
        idleUntil(() -> drafts(cb).getAdapter() != null && drafts(cb).getAdapter().getItemCount() == 2, "the two drafts");
        assertTrue(!cb.findViewById(R.id.ivlimit).isShown() && !cb.findViewById(R.id.ivSummary).isShown()); // no limits or summary of drafts
        for (boolean back : new boolean[]{false, true}) { // nor after the documents folder, left by the cash-book icon or back
            cb.findViewById(R.id.ivFolder).performClick();
            settle(500);
            if (back) cb.onBackPressed(); else cb.findViewById(R.id.ivCashBook).performClick();
            settle(300);
            assertTrue(back ? "back" : "the cash-book icon", !cb.findViewById(R.id.ivlimit).isShown() && !cb.findViewById(R.id.ivSummary).isShown());
        }
        cb.findViewById(R.id.ivAddForms).performClick(); // "+" on the drafts page opens the picked form too
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rvTransactionForms), "Cash receipt");
        assertTrue(awaitStartedActivity(cb).getComponent().getClassName().endsWith("FormListActivity"));
        cb.findViewById(R.id.ivFilter).performClick(); // the drafts page's filter closed with back: the page's controls again
        settle(300);
        cb.onBackPressed();
        settle(300);
        for (int icon : new int[]{R.id.ivFilter, R.id.ivOnline, R.id.ivSyncCB, R.id.tabLayout}) assertTrue(cb.findViewById(icon).isShown());
        assertTrue(!cb.findViewById(R.id.ivlimit).isShown() && !cb.findViewById(R.id.ivSummary).isShown());
        cb.findViewById(R.id.ivFilter).performClick(); // the drafts page's filter, to the 1st
        settle(300);
        View filter = cb.getSupportFragmentManager().findFragmentByTag("FilterFragment").requireView();
        filter.findViewById(R.id.etToDate).performClick();
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        calendar.updateDate(first.getYear(), first.getMonthValue() - 1, 1);
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        filter.findViewById(R.id.btnFilter).performClick();
        idleUntil(() -> drafts(cb).getAdapter().getItemCount() == 2 && text(cb.getCurrentFragment().requireView(), R.id.tvDefaultCashbookFilter)
                .endsWith(first.format(DAY) + " to " + first.format(DAY)), "the drafts of the 1st");
        FormListActivity form = openDraft(cb); // the first draft: deleted from its form's delete icon
        String deleted = ((TextView) form.findViewById(R.id.etAmount)).getText().toString();
        assertTrue(deleted, deleted.equals("40") || deleted.equals("60"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ivDelete).getVisibility());
        form.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPos).performClick();
        closed(cb, form);
        idleUntil(() -> drafts(cb).getAdapter().getItemCount() == 1, "one draft left after the delete");
        String kept = deleted.equals("40") ? "60" : "40";
        FormListActivity sent = openDraft(cb); // the other draft, sent from its form as submitted
        assertEquals(kept, ((TextView) sent.findViewById(R.id.etAmount)).getText().toString());
        sent.findViewById(R.id.ivRemove).performClick(); // a submitted receipt needs its document: "−", then upload
        attachFromGallery(sent, pickedImage(sent));
        clickText(sent.findViewById(R.id.rvTransactionStatus), "Submitted");
        sent.findViewById(R.id.ivSave).performClick();
        frames(1000);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        closed(cb, sent);
        String server = postAs(user, "get-transaction-listing", "parent_merchant_id", "0", "start", "0");
        assertTrue(server, !server.contains("\"amount\":\"" + deleted + "\"") && !server.contains("\"status_slug\":\"draft\"")
                && server.contains("\"amount\":\"" + kept + "\""));
        cb.findViewById(R.id.ivOnline).performClick(); // the draft toggle, from the drafts tab, shows the newest month's drafts
        settle(500);
        assertTrue(cb.getCurrentFragment() instanceof CashbookListFragment && ((RadioButton) cb.findViewById(R.id.radioCashBookDraft)).isChecked());
    }

    @Test
    public void anEntryAddedThroughThePlusIsListedWhenTheUserComesBack() throws Exception {
        // A user of its own (this test adds an entry), its cash book from last month: the head office shows the newest month only.
        branchWithEntries("plus@example.com", "submitted", LocalDate.now().withDayOfMonth(1).minusMonths(1), "894");
        HomeActivity home = home("plus@example.com");
        home.onItemClick(79);
        ActivityController<CashbookListActivity> book = Robolectric.buildActivity(CashbookListActivity.class, awaitStartedActivity(home)).setup();
        assertTrue(book.get().getCurrentFragment() instanceof CashbookListFragment); // the newest month, not the drafts
        View month = book.get().getCurrentFragment().requireView();
        RecyclerView rows = month.findViewById(R.id.rvForms);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, "the month's two entries");
        book.get().findViewById(R.id.ivAddForms).performClick();
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rvTransactionForms), "Cash receipt");
        FormListActivity form = open(awaitStartedActivity(home)); // Home opens the form over the cash book
        book.pause().stop(); // the host's part: the cash book is hidden while the form shows
        frames(3000);
        saveReceipt(form, "300", "Cash");
        form.finish(); // back to the cash book
        book.restart().start().resume();
        idleUntil(() -> rows.getAdapter().getItemCount() == 3, "the new entry on the month's page");
        idleUntil(() -> text(month, R.id.tvMonthClosingBalance).contains("1450"), "the month's new closing balance");
        idleUntil(() -> text(book.get().getWindow().getDecorView(), R.id.tvLiveBalance).contains("1450.00"), "the header's new net balance");
        ((ViewPager) book.get().findViewById(R.id.viewPager)).setCurrentItem(1); // the drafts page: its filter moves to the month's page
        settle(500);
        book.get().findViewById(R.id.ivFilter).performClick();
        settle(300);
        book.get().getSupportFragmentManager().findFragmentByTag("FilterFragment").requireView().findViewById(R.id.btnFilter).performClick();
        settle(500);
        assertTrue(book.get().getCurrentFragment() instanceof CashbookListFragment); // the newest month's page
        for (int icon : new int[]{R.id.ivOnline, R.id.ivSyncCB, R.id.ivlimit, R.id.ivSummary, R.id.tabLayout}) assertTrue(book.get().findViewById(icon).isShown()); // its controls again
        RecyclerView drafts = drafts(book.get()); // the drafts page's "+": a draft of 45, listed on the way back
        idleUntil(() -> drafts.getAdapter() != null && drafts.getAdapter().getItemCount() == 2, "the two drafts");
        book.get().findViewById(R.id.ivAddForms).performClick();
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rvTransactionForms), "Cash receipt");
        FormListActivity draft = open(awaitStartedActivity(book.get()));
        book.pause().stop();
        frames(3000);
        ((EditText) draft.findViewById(R.id.etAmount)).setText("45");
        pick(draft, draft.findViewById(R.id.etPaymentMode), "Cash");
        pick(draft, draft.findViewById(R.id.etCrAccountHead), "Sales");
        attachFromGallery(draft, pickedImage(draft));
        clickText(draft.findViewById(R.id.rvTransactionStatus), "Draft");
        draft.findViewById(R.id.ivSave).performClick();
        idleUntil(draft::isFinishing, "the draft's form to close");
        book.restart().start().resume();
        idleUntil(() -> drafts.getAdapter().getItemCount() == 3, "the new draft on the drafts page");
        settle(1000); // the return reloads the month's page and the header too, with the same figures: their answers land before the test ends
    }

    /** The drafts tab's list (the last tab, moved to as a user swipes there). */
    private static RecyclerView drafts(CashbookListActivity cb) {
        ViewPager pager = cb.findViewById(R.id.viewPager);
        if (pager.getCurrentItem() != pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            settle(500);
        }
        assertTrue(cb.getCurrentFragment() instanceof CashbookDraftListFragment);
        return cb.getCurrentFragment().requireView().findViewById(R.id.rvForms);
    }

    /** Taps the drafts tab's first row; the draft opens in its form (FormListActivity). */
    private static FormListActivity openDraft(CashbookListActivity cb) {
        settle(300);
        drafts(cb).getChildAt(0).findViewById(R.id.llFormItem).performClick();
        FormListActivity form = open(awaitStartedActivity(cb));
        idleUntil(() -> form.findViewById(R.id.etAmount) != null, "the draft's form");
        settle(500);
        return form;
    }

    /** Waits for the form to close and hands its result back to the cash book (the host's part). */
    private static void closed(CashbookListActivity cb, FormListActivity form) {
        idleUntil(form::isFinishing, "the form closing");
        shadowOf(cb).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle(1000);
    }

    /** The user of branchWithEntries in Cash, with a UPI receipt of 1200 of the 1st made elsewhere, logged in, and the cash book opened from Home's drawer. */
    private static CashbookListActivity openCashBook() throws IOException {
        if (user == null) {
            user = branchWithEntries("cb@example.com", "submitted", LocalDate.now().withDayOfMonth(1), "894");
            Matcher b = Pattern.compile("\"merchant_id\":(\\d+)").matcher(postAs(user, "get-opening-balance"));
            assertTrue(b.find());
            postAs(user, "CrcptO", "merchant_id", b.group(1), "amount", "1200", "payment_mode", "4", "status", "submitted",
                    "receipt_date", LocalDate.now().withDayOfMonth(1).format(DAY), "dr_account_head", "2", "cr_account_head", "11");
        }
        HomeActivity home = home("cb@example.com");
        home.onItemClick(79);
        CashbookListActivity cb = open(awaitStartedActivity(home));
        settle(1000);
        return cb;
    }

    /** A user of branchWithEntries logged in on Home, with the reference data Home starts filled in and the cash book's row in its drawer. */
    private static HomeActivity home(String email) throws IOException {
        HomeActivity home = open(logIn(email, "secret1"));
        settle(3000);
        Intent fill; // the host's part: the reference-data fill Home starts runs as a device runs a started service
        do fill = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); while (fill != null && !String.valueOf(fill.getComponent()).contains(SaveDataInDBService.class.getName()));
        if (fill != null) Robolectric.buildService(SaveDataInDBService.class, fill).create().startCommand(0, 1);
        settle(2000);
        RecyclerView drawer = home.findViewById(R.id.rvMasterMenuDrawer); // a user taps the row once the drawer shows it
        idleUntil(() -> row(drawer, "Cash book") != null, "the cash book's row in Home's drawer");
        return home;
    }

    /**
     * A registered user with a branch (its cash book on, an approved opening balance of 1000 from the 1st), a receipt
     * of 250 (cash in hand Dr, donations Cr) and an expense of 100 (stationery Dr, cash in hand Cr) of the 1st with the given status (e.g. "submitted") and two draft receipts of 40 and 60 of the 1st (purpose: the donation box), made through the stand-in's
     * API as other screens would; returns the user's token.
     */
    static String branchWithEntries(String email, String status) throws IOException {
        return branchWithEntries(email, status, LocalDate.now().withDayOfMonth(1), "0");
    }

    /**
     * As above, its opening balance effective from {@code from}; a start before this month has its days up to yesterday closed.
     * The receipt and the expense are in payment mode {@code mode} (894: Cash, as the forms send it; 0: none).
     */
    static String branchWithEntries(String email, String status, LocalDate from, String mode) throws IOException {
        registerVerifiedUser(email, "secret1");
        Matcher tok = Pattern.compile("\"access-token\":\"([^\"]+)\"").matcher(post("login", "email", email, "password", "secret1"));
        assertTrue(tok.find());
        String t = tok.group(1), first = LocalDate.now().withDayOfMonth(1).format(DAY);
        Matcher id = Pattern.compile("\"merchant_id\":(\\d+)").matcher(
                postAs(t, "create-branch", "ashram_id", "B1", "name", "Main", "parent_branch", "1", "rahebar_id", "1", "city", "Pune"));
        assertTrue(id.find());
        String b = id.group(1);
        postAs(t, "edit-opening-balance", "merchant_id", b, "cash_balance", "1000", "effective_date", from.format(DAY),
                "is_approve_opening_balance", "1", "cash_book_active", "1");
        postAs(t, "CrcptG", "merchant_id", b, "amount", "250", "status", status, "receipt_date", first,
                "dr_account_head", "1", "cr_account_head", "10", "payment_mode", mode);
        postAs(t, "CexpPV", "merchant_id", b, "amount", "100", "status", status, "expense_date", first,
                "dr_account_head", "20", "cr_account_head", "1", "payment_mode", mode);
        postAs(t, "CrcptG", "merchant_id", b, "amount", "40", "status", "draft", "receipt_date", first, "reason_list_id", "1");
        postAs(t, "CrcptG", "merchant_id", b, "amount", "60", "status", "draft", "receipt_date", first, "reason_list_id", "1");
        if (from.isBefore(LocalDate.now().withDayOfMonth(1))) postAs(t, "day-book-close", "merchant_id", b, "day_book_date", LocalDate.now().minusDays(1).format(DAY));
        return t;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * With a bucket sub-folder set, a branch's cash-book documents lie under it ("sub-folder/slug/branch/cash-book/month");
     * the branch's months opened from My folder are listed, and stored in Room for the next visit.
     */
    @Test
    public void theMonthsOfABranchUnderTheBucketSubFolderAreStored() throws Exception {
        System.setProperty("stubserver.s3.folder", "shop"); // the server's setting s3_bucket_sub_folder
        try {
            branchWithEntries("subfolder@example.com", "submitted");
            HomeActivity home = open(logIn("subfolder@example.com", "secret1"));
            settle(3000);
            com.ixravex.utils.SessionManager s = PiggycoinApplication.Companion.appComponent().sessionManager();
            assertEquals("shop", s.getS3BucketSubFolder());
            home.onItemClick(com.ixravex.utils.Constants.MY_FOLDER);
            SbookActivity sbook = open(awaitStartedActivity(home));
            com.ixravex.fragment.SbookListFragment list = (com.ixravex.fragment.SbookListFragment) sbook.getSupportFragmentManager().findFragmentByTag("SbookListFragment");
            RecyclerView branches = list.requireView().findViewById(R.id.rvAWSData);
            idleUntil(() -> branches.getAdapter().getItemCount() > 0 && branches.getChildCount() > 0, "the branches");
            String month = new java.text.SimpleDateFormat("yyyy-MMM", java.util.Locale.getDefault()).format(new java.util.Date());
            com.amazonaws.services.s3.AmazonS3Client s3 = new com.amazonaws.services.s3.AmazonS3Client(new com.amazonaws.auth.BasicAWSCredentials(s.getS3Key(), s.getS3Secret()));
            s3.setRegion(com.amazonaws.regions.Region.getRegion(com.amazonaws.regions.Regions.AP_SOUTH_1));
            s3.putObject(s.getS3Bucket(), "shop/" + s.getS3Slug() + "/" + s.getShortCode() + "-" + list.getArrBranch().get(0).ashram_id
                    + "/cash-book/" + month + "/receipt-1.jpeg", "a receipt"); // a document the branch submitted

            branches.getChildAt(0).findViewById(R.id.llmain).performClick();
            settle(2000);
            RecyclerView months = sbook.findViewById(R.id.rvAWSData);
            idleUntil(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 1, "the month");
            settle(1000);
            java.util.List<com.ixravex.roomDB.entity.SbookMonthData> stored = java.util.concurrent.CompletableFuture.supplyAsync( // Room refuses the main thread
                    () -> PiggycoinApplication.Companion.appComponent().dbHelper().getSbookAllMonthData()).join();
            assertEquals(1, stored.size());
            assertEquals(month, stored.get(0).getMonthName());
        } finally {
            System.clearProperty("stubserver.s3.folder");
        }
    }

    /**
     * The header's net balance below zero shows in red; once a receipt made elsewhere brings it back above zero, the
     * sync shows it in the head office's colour for it again (#2E7D32).
     */
    @Test
    public void theNetBalanceTurnsFromRedBackToItsColourAboveZero() throws Exception {
        String t = branchWithEntries("redcb@example.com", "submitted", LocalDate.now().withDayOfMonth(1), "894"); // 1000 + 250 - 100
        Matcher b = Pattern.compile("\"merchant_id\":(\\d+)").matcher(postAs(t, "get-opening-balance"));
        assertTrue(b.find());
        String first = LocalDate.now().withDayOfMonth(1).format(DAY);
        postAs(t, "CexpPV", "merchant_id", b.group(1), "amount", "2000", "status", "submitted", "expense_date", first,
                "dr_account_head", "20", "cr_account_head", "1", "payment_mode", "894"); // an expense made on another device: -850
        HomeActivity home = home("redcb@example.com");
        home.onItemClick(79);
        CashbookListActivity cb = open(awaitStartedActivity(home));
        TextView live = cb.findViewById(R.id.tvLiveBalance);
        idleUntil(() -> live.getText().toString().contains("850.00"), "the net balance below zero");
        assertEquals(0xFFFF0000, colour(live));

        postAs(t, "CrcptG", "merchant_id", b.group(1), "amount", "1000", "status", "submitted", "receipt_date", first,
                "dr_account_head", "1", "cr_account_head", "10", "payment_mode", "894"); // a receipt made on another device: 150
        cb.findViewById(R.id.ivSyncCB).performClick();
        idleUntil(() -> live.getText().toString().contains("150.00"), "the net balance above zero after the sync");
        assertEquals(0xFF2E7D32, colour(live));
    }

    /** The colour the balance's figure is shown in. */
    private static int colour(TextView balance) {
        android.text.Spanned text = (android.text.Spanned) balance.getText();
        return text.getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class)[0].getForegroundColor();
    }

    /**
     * Find 68 on the drafts page: with a sub branch, the 1st and a type picked in the filter, only that sub branch's draft
     * is listed, not the main branch's two drafts.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void theDraftsFilterWithASubBranchDatesAndATypeListsThatBranchsDraftOnly() throws Exception {
        String t = branchWithEntries("subdraft@example.com", "submitted", LocalDate.now().withDayOfMonth(1), "894"), first = LocalDate.now().withDayOfMonth(1).format(DAY);
        Matcher main = Pattern.compile("\"merchant_id\":(\\d+)").matcher(postAs(t, "get-opening-balance"));
        assertTrue(main.find());
        Matcher sub = Pattern.compile("\"id\":(\\d+)").matcher(postAs(t, "create-branch", "ashram_id", "B2", "name", "Annexe", "parent_branch", "0",
                "parent_merchant_id", main.group(1), "rahebar_id", "1", "city", "Pune"));
        assertTrue(sub.find());
        postAs(t, "edit-opening-balance", "merchant_id", sub.group(1), "cash_balance", "500", "effective_date", first,
                "is_approve_opening_balance", "1", "cash_book_active", "1"); // its cash book on, so the filter's branch list takes it
        postAs(t, "CrcptG", "merchant_id", main.group(1), "parent_merchant_id", sub.group(1), "amount", "70", "status", "draft",
                "receipt_date", first, "reason_list_id", "1"); // the sub branch's draft
        HomeActivity home = home("subdraft@example.com");
        home.onItemClick(79);
        CashbookListActivity cb = open(awaitStartedActivity(home));
        settle(1000);
        idleUntil(() -> drafts(cb).getAdapter() != null && drafts(cb).getAdapter().getItemCount() > 0, "the drafts");
        cb.findViewById(R.id.ivFilter).performClick();
        settle(300);
        form(cb, "FilterFragment").findViewById(R.id.etBranch).performClick();
        pick(cb, "Annexe");
        form(cb, "FilterFragment").findViewById(R.id.etTransactionType).performClick();
        pick(cb, "Donation box receipt");
        form(cb, "FilterFragment").findViewById(R.id.etToDate).performClick();
        LocalDate day = LocalDate.now().withDayOfMonth(1);
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        calendar.updateDate(day.getYear(), day.getMonthValue() - 1, 1);
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        form(cb, "FilterFragment").findViewById(R.id.btnFilter).performClick();
        settle(500);
        idleUntil(() -> drafts(cb).getAdapter().getItemCount() == 1, "only the sub branch's draft");
        settle(300);
        assertTrue(texts(drafts(cb)), texts(drafts(cb)).contains("70"));
    }

    /** A PDF of the branch's month opened from its sheet in My folder: the PDF's dialog is shown again after the device turns. */
    @Test
    public void thePdfDialogOfADocumentIsShownAgainAfterTheDeviceTurns() throws Exception {
        branchWithEntries("pdfturn@example.com", "submitted");
        HomeActivity home = open(logIn("pdfturn@example.com", "secret1"));
        settle(3000);
        com.ixravex.utils.SessionManager s = PiggycoinApplication.Companion.appComponent().sessionManager();
        home.onItemClick(com.ixravex.utils.Constants.MY_FOLDER);
        ActivityController<SbookActivity> sbook = Robolectric.buildActivity(SbookActivity.class, awaitStartedActivity(home)).setup();
        com.ixravex.fragment.SbookListFragment list = (com.ixravex.fragment.SbookListFragment) sbook.get().getSupportFragmentManager().findFragmentByTag("SbookListFragment");
        RecyclerView branches = list.requireView().findViewById(R.id.rvAWSData);
        idleUntil(() -> branches.getAdapter().getItemCount() > 0 && branches.getChildCount() > 0, "the branches");
        String month = new java.text.SimpleDateFormat("yyyy-MMM", java.util.Locale.getDefault()).format(new java.util.Date());
        com.amazonaws.services.s3.AmazonS3Client s3 = new com.amazonaws.services.s3.AmazonS3Client(new com.amazonaws.auth.BasicAWSCredentials(s.getS3Key(), s.getS3Secret()));
        s3.setRegion(com.amazonaws.regions.Region.getRegion(com.amazonaws.regions.Regions.AP_SOUTH_1));
        com.amazonaws.services.s3.model.ObjectMetadata meta = new com.amazonaws.services.s3.model.ObjectMetadata();
        meta.setContentType("application/pdf");
        meta.addUserMetadata("order_id", "CR-1");
        s3.putObject(s.getS3Bucket(), s.getS3Slug() + "/" + s.getShortCode() + "-" + list.getArrBranch().get(0).ashram_id + "/cash-book/" + month
                + "/statement.pdf", new java.io.ByteArrayInputStream("%PDF-1.4".getBytes()), meta); // a PDF the branch submitted

        branches.getChildAt(0).findViewById(R.id.llmain).performClick();
        settle(2000);
        RecyclerView months = sbook.get().findViewById(R.id.rvAWSData);
        idleUntil(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 1 && months.getChildCount() == 1, "the month");
        months.getChildAt(0).findViewById(R.id.llmain).performClick();
        settle(3000);
        RecyclerView docs = sbook.get().findViewById(R.id.rvAWSData);
        idleUntil(() -> docs.getAdapter().getItemCount() == 1 && docs.getChildCount() == 1, "the PDF");
        View row = docs.getChildAt(0).findViewById(R.id.llmainLayout); // one tap: the sheet, then its Open
        long t = android.os.SystemClock.uptimeMillis();
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        frames(500); // past the double-tap wait
        ShadowDialog.getLatestDialog().findViewById(R.id.llOpen).performClick();
        settle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        sbook.recreate(); // the user turns the device
        settle(1000);
        androidx.fragment.app.DialogFragment pdf = (androidx.fragment.app.DialogFragment) sbook.get().getSupportFragmentManager().findFragmentByTag("Sample Fragment");
        assertTrue(pdf.getDialog().isShowing());
        assertEquals("statement.pdf", shadowOf((android.app.AlertDialog) pdf.getDialog()).getTitle().toString());
    }
}
