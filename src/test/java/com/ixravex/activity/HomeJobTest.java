/*
 * Drives Home and the screens it starts under Robolectric, with each test first setting up its
 * data on the server through post and postAs calls and only then logging in, because Home reads
 * the branches and entries during its first sync. Tests then wait with idleUntil or settle and
 * check views, the broadcasts Robolectric records, the Room database, or the intents and services
 * the shadow application queued. SessionManager and DBHelper come from the app component, so a
 * test reads the same values the screens wrote. Server replies are read with two small regex
 * helpers rather than a JSON parser, and the MPIN tests depend on a strict order of lifecycle
 * calls and clock moves.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.ixravex.JobTest;
import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;
import com.ixravex.fcm.FirebaseService;
import com.ixravex.roomDB.DBHelper;
import com.ixravex.roomDB.entity.PaymentMode;
import com.ixravex.roomDB.entity.TransactionStatus;
import com.ixravex.service.SaveDataInDBService;
import com.ixravex.utils.SessionManager;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Home and the jobs around it, against the stand-in server: the dashboard after login, the cash-limit bell,
 * the transaction summary tab, sync all, the MPIN lock, the reference-data fill and a push message.
 */
public class HomeJobTest extends JobTest {
    /**
     * The fiscal year runs from April: in March 2025 the month is 3, so this gives "2024-2025"; in
     * April 2025 it gives "2025-2026".
     */
    private static final String FISCAL_YEAR = (LocalDate.now().getMonthValue() >= 4 ? LocalDate.now().getYear() : LocalDate.now().getYear() - 1)
            + "-" + (LocalDate.now().getMonthValue() >= 4 ? LocalDate.now().getYear() + 1 : LocalDate.now().getYear());
    /**
     * Dates go to the entry endpoints as dd-MM-yyyy, for example "05-03-2025".
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));

    /**
     * Looked up on each call, so a test reads whatever the app component holds at that moment
     * rather than a copy taken earlier.
     */
    private static SessionManager session() { return PiggycoinApplication.Companion.appComponent().sessionManager(); }

    private static DBHelper db() { return PiggycoinApplication.Companion.appComponent().dbHelper(); }

    /** A registered head office with one branch made on the branch form (create-branch); returns {token, branch id}. */
    private static String[] shopWithBranch(String email) throws IOException {
        registerVerifiedUser(email, "secret1");
        // The device_id is sent with the login, and only the access token is kept from the reply.
        String token = field(post("login", "email", email, "password", "secret1", "device_id", "0123456789abcdef"), "access-token");
        // The key is "id" with its own opening quote, so field skips keys such as "ashram_id" and
        // returns the first plain id in the reply.
        String branch = field(postAs(token, "create-branch", "ashram_id", "B1", "name", "Main branch", "parent_branch", "1", "rahebar_id", "1"), "id");
        // Callers rely on this order: index 0 is the token, index 1 the branch id, as entry reads
        // them.
        return new String[] {token, branch};
    }

    /** An entry made on a form of another device (the form's endpoint, by slug). */
    private static String entry(String[] shop, String slug, String amount, String status) throws IOException {
        // All three date fields and a bank id are sent on every call, so the same helper serves
        // each slug the tests use (CrcptO, CDB).
        return postAs(shop[0], slug, "slug", slug, "merchant_id", shop[1], "amount", amount, "status", status,
                "receipt_date", TODAY, "expense_date", TODAY, "deposit_date", TODAY, "bank_id", "1");
    }

    /** Room refuses the main thread; the test reads and writes it from another one, as the app's coroutines do. */
    private static <T> T onIo(java.util.concurrent.Callable<T> work) throws Exception {
        // get blocks until the work ends and rethrows its failure wrapped in an
        // ExecutionException, so a Room error fails the test.
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static String field(String json, String name) {
        // The value is read up to the next quote, comma or brace, quoted or not: in
        // {"id":42,"name":"x"}, "id" gives "42", and in {"access-token":"abc"} "access-token"
        // gives "abc". Only the first match counts.
        Matcher m = Pattern.compile("\"" + name + "\":\"?([^\",}]*)").matcher(json);
        assertTrue(name + " in " + json, m.find());
        return m.group(1);
    }

    private static int count(String json, String key) {
        // Counts every occurrence of the key; a listing with one status_slug per row therefore
        // gives its row count.
        Matcher m = Pattern.compile("\"" + key + "\":").matcher(json);
        int n = 0;
        while (m.find()) n++;
        return n;
    }

    /** Home after a login whose first sync has ended (the status counts show). */
    private static HomeActivity home(String email) {
        return home(open(logIn(email, "secret1")));
    }

    private static HomeActivity home(HomeActivity home) {
        // The trust code must be non-empty before the contains check means anything, and both the
        // count list and the head-office line must be filled before Home counts as synced.
        RecyclerView counts = home.findViewById(R.id.rvViewTransactionStatus);
        idleUntil(() -> counts.getAdapter() != null && counts.getAdapter().getItemCount() > 0 && !session().getTrustCode().isEmpty()
                && text(home, R.id.tvHoTrust).contains(session().getTrustCode()), "the head office and the status counts");
        return home;
    }

    /** The host's part: the device's connection goes off or comes back (its default network, and the callbacks it calls). */
    private static void connection(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first network the shadow lists stands for the device's link, and each callback the
        // app registered hears onAvailable or onLost, so the app sees both the loss and the
        // return.
        Network network = cm.getAllNetworks()[0];
        shadowOf(cm).setDefaultNetworkActive(on);
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) {
            if (on) c.onAvailable(network); else c.onLost(network);
        }
    }

    private static String text(android.app.Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test
    public void homeShowsHeadOfficeBranchFiscalYearAndStatusCounts() throws Exception {
        String[] shop = shopWithBranch("home@example.com");
        // an entry of a year ago: the server then lists last year's fiscal year too, and Home opens on this one
        postAs(shop[0], "CrcptO", "slug", "CrcptO", "merchant_id", shop[1], "amount", "100", "status", "approved",
                "receipt_date", LocalDate.now().minusYears(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        HomeActivity home = home("home@example.com");
        RecyclerView counts = home.findViewById(R.id.rvViewTransactionStatus);
        assertEquals(View.VISIBLE, counts.getVisibility());
        // The status count list is expected to hold eight rows here.
        assertEquals(8, counts.getAdapter().getItemCount());
        assertTrue(text(home, R.id.tvHoTrust), text(home, R.id.tvHoTrust).contains(session().getTrustCode()));
        assertTrue(text(home, R.id.tvBranch), text(home, R.id.tvBranch).contains("Main branch"));
        assertEquals(FISCAL_YEAR, text(home, R.id.tvFiscalYear));
        // The bell stays hidden with a single entry of 100; the bell test below needs an entry of
        // 60000 before it shows.
        assertEquals(View.GONE, home.findViewById(R.id.ivNotification).getVisibility());
    }

    @Test
    public void homeStartedAgainFromSplashListsTheStatusCounts() throws Exception {
        String[] shop = shopWithBranch("again@example.com");
        // One draft and two submitted entries, so the counts to check are Draft 1 and Submitted 2.
        entry(shop, "CrcptO", "100", "draft");
        entry(shop, "CrcptO", "200", "submitted");
        entry(shop, "CrcptO", "300", "submitted");
        RecyclerView first = home("again@example.com").findViewById(R.id.rvViewTransactionStatus);
        idleUntil(() -> "2".equals(TransactionAllJobTest.count(first, "Submitted")), "Submitted 2 after the first login");
        // the app is opened again, its token kept
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moving the main clock three seconds lets the splash screen run its delayed start; the
        // intent it queued is then opened as Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView counts = home(open(shadowOf(splash).getNextStartedActivity())).findViewById(R.id.rvViewTransactionStatus);
        idleUntil(() -> "2".equals(TransactionAllJobTest.count(counts, "Submitted")), "Submitted 2 again");
        // The draft count is checked as well, so both rows survive the second start.
        assertEquals("1", TransactionAllJobTest.count(counts, "Draft"));
    }

    /** The syncs Home has ended (each sends AUTO_SYNC_UPDATE). */
    private static long syncsEnded() {
        // The shadow application keeps every broadcast since the test began, so this is a running
        // total that tests compare with 1 or 2.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().filter(i -> "AUTO_SYNC_UPDATE".equals(i.getAction())).count();
    }

    @Test
    public void homeTurnedAfterItsFirstSyncStillHoldsTheWholeCashBook() throws Exception {
        String[] shop = shopWithBranch("turn@example.com");
        entry(shop, "CrcptO", "100", "approved");
        entry(shop, "CrcptO", "200", "approved");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, logIn("turn@example.com", "secret1")).setup();
        // Waits for exactly one ended sync before turning the device, so the second sync below
        // belongs to the recreated Home.
        idleUntil(() -> syncsEnded() == 1, "the first sync");
        // the user turns the device: Home is made again from its intent, with the same view model, and syncs again
        home.recreate();
        idleUntil(() -> syncsEnded() == 2, "the second sync");
        int user = session().getUserId();
        // Two approved entries give two cash-book rows; if the second sync stored them again, four
        // rows would show.
        assertEquals(2, onIo(() -> db().getCashBook(user)).size());
    }

    @Test
    public void bellOpensAlertsWithTheBranchOverItsLimit() throws Exception {
        String[] shop = shopWithBranch("bell@example.com");
        // A single approved receipt of 60000, the one the alert below names Main branch for.
        entry(shop, "CrcptO", "60000", "approved");
        Intent toHome = logIn("bell@example.com", "secret1");
        // The host's display: frames only as the test moves the clock, and Home is not drawn (its bell pulses without end,
        // which Robolectric's frame clock would otherwise run frame after frame)
        ShadowChoreographer.setPaused(true);
        try {
            // create, start and resume are called one by one instead of setup(), which would also
            // make the window visible and let it be drawn.
            HomeActivity home = home(Robolectric.buildActivity(HomeActivity.class, toHome).create().start().resume().get());
            View bell = home.findViewById(R.id.ivNotification);
            assertEquals(View.VISIBLE, bell.getVisibility());
            bell.performClick();
            NotificationActivity alerts = open(awaitStartedActivity(home));
            RecyclerView list = alerts.findViewById(R.id.rvNotification);
            // With frames paused nothing lays the list out, so it is measured and placed by hand;
            // without this it would have no child views and getChildAt(0) would be null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("The cash-in-hand limit of Main branch is exceeded",
                    ((TextView) list.getChildAt(0).findViewById(R.id.tvNotification)).getText().toString());
        } finally {
            // Restored even when an assertion fails, so later tests get drawing frames again.
            ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void summaryTabShowsTheTotalsOfTwoEntries() throws Exception {
        String[] shop = shopWithBranch("summary@example.com");
        entry(shop, "CrcptO", "500", "approved");
        entry(shop, "CDB", "200", "approved");
        HomeActivity home = home("summary@example.com");
        // Menu item 98 starts the screen opened on the next line.
        home.onItemClick(98);
        TransactionAllActivity all = open(awaitStartedActivity(home));
        ((ViewPager) all.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The net balance is the 500 receipt less the 200 bank deposit: 300.
        idleUntil(() -> text(all, R.id.tvNetBalance).contains("300"), "the summary's net balance");
        assertTrue(text(all, R.id.tvReceiptsAmount), text(all, R.id.tvReceiptsAmount).contains("500"));
        assertTrue(text(all, R.id.tvBankDeposit), text(all, R.id.tvBankDeposit).contains("200"));
    }

    @Test
    public void syncAllSendsAnOfflineDraftOnce() throws Exception {
        String[] shop = shopWithBranch("sync@example.com");
        // An approved opening balance is set before Home opens, so the cash book and its "+" are
        // available to the form picker.
        postAs(shop[0], "edit-opening-balance", "merchant_id", shop[1], "cash_balance", "1000", "cash_book_active", "1",
                "effective_date", LocalDate.now().withDayOfMonth(1).toString(), "is_approve_opening_balance", "1");
        // A draft already on the server, which the final listing counts alongside the offline one.
        entry(shop, "CrcptO", "100", "draft");
        HomeActivity home = home("sync@example.com");
        // a receipt saved as a draft on its form while the device is offline, then the connection is back
        FormListActivity form = FormsJobTest.formFromCashBookPicker(home, "Cash receipt");
        // The connection goes off before the amount is typed, so the save below happens offline.
        connection(false);
        ((EditText) form.findViewById(R.id.etAmount)).setText("300");
        FormsJobTest.pick(form, form.findViewById(R.id.etPaymentMode), "Cash");
        FormsJobTest.pick(form, form.findViewById(R.id.etCrAccountHead), "Sales");
        FormsJobTest.attachFromGallery(form, FormsJobTest.pickedImage(form));
        FormsJobTest.clickText(form.findViewById(R.id.rvTransactionStatus), "Draft");
        form.findViewById(R.id.ivSave).performClick();
        // Waits for the form to finish rather than for a fixed time, since an offline save has no
        // server reply to wait on.
        idleUntil(form::isFinishing, "the form to close");
        connection(true);

        // Menu item 504 starts the sync screen opened below.
        home.onItemClick(504);
        SyncAllActivity sync = open(awaitStartedActivity(home));
        RecyclerView list = sync.findViewById(R.id.rvSync);
        idleUntil(() -> list.getAdapter().getItemCount() > 0, "the unsent entries");
        // Only the offline draft waits to be sent; the server's own draft is not listed.
        assertEquals(1, list.getAdapter().getItemCount());
        sync.findViewById(R.id.ivSync).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 0, "the entry sent");
        // A second tap once the list is empty must send nothing: the listing then holds 2 rows,
        // the server's draft and the sent one, and a repeated send would make it 3.
        sync.findViewById(R.id.ivSync).performClick();
        settle(1000);
        String listing = postAs(shop[0], "get-transaction-listing", "parent_merchant_id", shop[1], "start", "0");
        assertEquals(listing, 2, count(listing, "status_slug"));
    }

    /** Logs in, sets the MPIN 1234 on its screen and comes back to a new Home, as the MPIN screen starts it. */
    private ActivityController<HomeActivity> homeWithMpinSet(String email) throws Exception {
        HomeActivity home = homeAfterLogin(email, "secret1");
        MpinActivity.Companion.startActivity(home, new ArrayList<>(), "", false, 4);
        MpinActivity set = open(awaitStartedActivity(home));
        int[] boxes = {R.id.etMpin1, R.id.etMpin2, R.id.etMpin3, R.id.etMpin4};
        // Boxes 1 to 4 get the digits 1, 2, 3 and 4, giving the MPIN 1234.
        for (int i = 0; i < 4; i++) ((TextView) set.findViewById(boxes[i])).setText(String.valueOf(i + 1));
        set.findViewById(R.id.ivNext).performClick();
        idleUntil(() -> session().isMpin() == 1, "the MPIN stored");
        // The Home the MPIN screen starts is returned as a controller, so the MPIN tests can stop
        // and resume it themselves.
        ActivityController<HomeActivity> again = Robolectric.buildActivity(HomeActivity.class, awaitStartedActivity(set)).setup();
        settle(1000);
        return again;
    }

    /** The app's resumed screens pause and stop, as when the user leaves the app. */
    private static void leaveTheApp() {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Only resumed screens are paused and stopped, since calling onPause on screens already
        // paused would break their lifecycle.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            host.callActivityOnPause(a);
            host.callActivityOnStop(a);
        }
    }

    @Test
    public void mpinLockOpensTheMpinScreenAfterFiveMinutesInTheBackground() throws Exception {
        ActivityController<HomeActivity> again = homeWithMpinSet("mpin@example.com");

        // the user leaves the app: its screens stop (Robolectric left the covered and finished ones running), and the
        // app-wide lifecycle goes to the background 0.7 s later; five minutes on, the user comes back to Home
        leaveTheApp();
        // One second past five minutes, so the five-minute lock has surely passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1));
        Application app = RuntimeEnvironment.getApplication();
        // Drains the intents queued so far, so the next read sees only what resuming Home starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        again.start().resume();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(MpinActivity.class.getName(), lock.getComponent().getClassName());
        assertTrue(lock.getBooleanExtra("fromBackground", false));
        // The lock screen is started as a new task, as it is when the app comes back from the
        // background.
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void mpinLockWaitsForFiveMinutesOfOneBackgroundStay() throws Exception {
        ActivityController<HomeActivity> again = homeWithMpinSet("brief@example.com");

        // the user leaves the app for a minute, then works in it for five minutes, then leaves it for a second
        leaveTheApp();
        // One minute away, then five minutes in use, then one second away: the background time is
        // never one stretch of five minutes, so no lock should follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        again.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        again.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        again.start().resume();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Resuming may start nothing or another screen; only the MPIN screen counts as a failure.
        assertTrue(next == null || !MpinActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void fourHourRefreshWaitsForALogin() {
        // the process comes to the foreground at first launch, before anyone has logged in
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Moving the process lifecycle to CREATED and then RESUMED plays a first launch coming to
        // the foreground with no login yet.
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.RESUMED);
        settle(500);
        // A session date of 0 after half a second shows the refresh did not run without a login.
        assertEquals(Long.valueOf(0), session().getDate());
    }

    @Test
    public void referenceDataFillStoresTheServersPaymentModes() throws Exception {
        shopWithBranch("fill@example.com");
        home("fill@example.com");
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // Skips the other services Home started until SaveDataInDBService is found or the queue
        // runs out.
        do { started = shadowOf(app).getNextStartedService(); } while (started != null && !started.getComponent().getClassName().equals(SaveDataInDBService.class.getName()));
        assertTrue("SaveDataInDBService started by Home", started != null);
        // Robolectric only records startService, so the service is built and its start command
        // called by hand with the recorded intent.
        Robolectric.buildService(SaveDataInDBService.class, started).create().startCommand(0, 1);
        // Countries are filled after payment modes, so once any country is stored the payment
        // modes are complete.
        idleUntil(() -> { try { return !onIo(() -> db().getCountry()).isEmpty(); } catch (Exception e) { throw new AssertionError(e); } },
                "the fill past the payment modes");
        List<String> names = new ArrayList<>();
        for (PaymentMode m : onIo(() -> db().getPaymentMode())) names.add(m.getName());
        names.sort(null); // Room gives them in the order of their ids (Cash's is 894)
        assertEquals(List.of("Bank transfer", "Cash", "Cheque", "UPI"), names);
        names.clear();
        for (TransactionStatus t : onIo(() -> db().getTransactionStatus())) names.add(t.getName());
        // Statuses are compared unsorted, so their stored order must match as well as their names.
        assertEquals(List.of("Draft", "Submitted", "Needs clarity", "Approved", "Rejected", "Received", "Pending", "Cancel and return"), names);
    }

    @Test
    public void pushMessageNt21BuildsTheNotificationThatOpensTheEntry() throws Exception {
        homeAfterLogin("push@example.com", "secret1");
        FirebaseService fcm = Robolectric.buildService(FirebaseService.class).create().get();
        fcm.onMessageReceived(new RemoteMessage.Builder("shop@fcm.googleapis.com").addData("NT", "21").addData("order_id", "7")
                .addData("title", "Entry approved").addData("body", "Your receipt was approved")
                .addData("menu", "[{\"id\":80,\"master_menu\":\"Receipts\",\"sub_menu\":[]}]").build());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The message must have posted a notification; the first one the shadow holds is read.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Entry approved", n.extras.getString(Notification.EXTRA_TITLE));
        // The saved intent is the one wrapped in the notification's PendingIntent, so its extras
        // show what a tap would open.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(FormListActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(7, opens.getIntExtra("order_id", 0));
        assertEquals(21, opens.getIntExtra("NT", 0));
        assertTrue("immutable, as Android 12 and later require", shadowOf(n.contentIntent).isImmutable());
    }

    @Test
    public void firstSyncOfAHeadOfficeWithTwoParentBranchesEndsOnceWithEachCashBookRowOnce() throws Exception {
        String[] shop = shopWithBranch("parents@example.com");
        // A second parent branch of the same head office, made the same way as the first.
        String second = field(postAs(shop[0], "create-branch", "ashram_id", "B2", "name", "Second branch", "parent_branch", "1", "rahebar_id", "1"), "id");
        entry(shop, "CrcptO", "100", "approved");
        // The array is rebuilt with the second branch's id, so this entry belongs to the second
        // branch.
        entry(new String[] {shop[0], second}, "CrcptO", "200", "approved");
        Robolectric.buildActivity(HomeActivity.class, logIn("parents@example.com", "secret1")).setup();
        // Waits for at least one ended sync, then settles three more seconds so a second, late
        // sync would also be counted before the check for exactly one.
        idleUntil(() -> syncsEnded() >= 1, "the first sync");
        settle(3000);
        assertEquals(1, syncsEnded());
        int user = session().getUserId();
        // One approved entry per branch, so two rows; a row stored twice would raise the count.
        assertEquals(2, onIo(() -> db().getCashBook(user)).size());
    }
}
