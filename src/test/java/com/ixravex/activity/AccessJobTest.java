/*
 * Drives the app's sign-in and account screens end to end under Robolectric, against the local
 * server that JobTest starts. Each test first sets up users or data through direct server calls.
 * It then opens the first screen, types and clicks as a user would, and follows each started
 * intent by opening it as the next screen. Results are checked through the next started activity,
 * the alert text, the session's access token or the server's own answers. The private helpers at
 * the end cover the device's side, such as a lost network, and gestures the shadows don't give
 * directly: MPIN boxes, picker rows, popup views and single taps.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;
import com.ixravex.roomDB.DBHelper;
import com.ixravex.utils.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Access and accounts against the stand-in server, each driven from its screen as a user does:
 * log in, the login OTP, the MPIN, forgot/reset password, skip as a visitor, My accounts, log out, privacy.
 */
public class AccessJobTest extends JobTest {

    /**
     * Tests read this session's access token to tell a signed-in app (non-empty) from a signed-out
     * one.
     */
    private static SessionManager session() {
        return PiggycoinApplication.Companion.appComponent().sessionManager();
    }

    /**
     * The user registers with secret1 and logs in with secret2. The server's refusal must reach
     * the alert word for word, no screen may start and no token may be stored.
     */
    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        registerVerifiedUser("wrong@example.com", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("skip", false)).setup().get();
        ((EditText) login.findViewById(R.id.etUser)).setText("wrong@example.com");
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret2");
        login.findViewById(R.id.tvLogin).performClick();
        // Polls because the login call answers on another thread, and the alert only shows once
        // that answer reaches the main looper.
        idleUntil(() -> shownAlert().equals("Invalid email/mobile or password"), "the wrong password's message");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(session().getAccessToken().isEmpty());
        // A sign-in answer (here Google's, cancelled) reaches the screen's own code: the Facebook SDK is initialised.
        login.onActivityResult(100, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void loginGoesOnWhenTheSmsPermissionWasDeniedBefore() throws Exception {
        registerVerifiedUser("sms@example.com", "secret1");
        // the host's part: the user denied the SMS permission once, so the system now asks for a rationale
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECEIVE_SMS);
        // With the rationale flag set, asking for SMS follows a different path than a first ask;
        // the test answers it with a denial and expects the login to carry on to Home.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECEIVE_SMS, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("skip", false)).setup().get();
        ((EditText) login.findViewById(R.id.etUser)).setText("sms@example.com");
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret1");
        login.findViewById(R.id.tvLogin).performClick();
        // The login press leads to a permission request; its request code and permissions go back
        // unchanged to onRequestPermissionsResult, as the system would send them.
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertTrue(asked != null);
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(HomeActivity.class.getName(), awaitStartedActivity(login).getComponent().getClassName());
    }

    @Test
    public void loginOtpVerifiesItselfAtFourDigits() throws Exception {
        // The user is registered through the server but never OTP-checked, so the login leads to
        // OTPActivity rather than to Home.
        post("register", "email", "otp@example.com", "password", "secret1", "mobile", "9876500001", "fname", "Otp",
                "lname", "User", "company_name", "Otp shop", "device_type", "android");
        OTPActivity otp = open(logIn("otp@example.com", "secret1"));
        ((EditText) otp.findViewById(R.id.etOTP)).setText(lastOtp()[0]);
        // No button is pressed here: typing the four-digit code alone must submit it and open
        // Home, and a token must be stored.
        assertEquals(HomeActivity.class.getName(), awaitStartedActivity(otp).getComponent().getClassName());
        assertTrue(!session().getAccessToken().isEmpty());
    }

    @Test
    public void mpinRefusesAWrongPinAndOpensHomeWithTheRightOne() throws Exception {
        registerVerifiedUser("mpin@example.com", "secret1");
        // An MPIN set on the server makes the next login lead to MpinActivity instead of Home.
        postAs(token("mpin@example.com", "secret1"), "set-mpin", "mpin", "1357");
        MpinActivity mpin = open(logIn("mpin@example.com", "secret1"));
        assertEquals("Enter MPIN", ((TextView) mpin.findViewById(R.id.tvOtpTitle)).getText().toString());

        // The wrong PIN 2468 is tried against 1357 first: the refusal must show and no screen may
        // start, and the same screen must then accept the right PIN.
        typeMpin(mpin, "2468");
        idleUntil(() -> shownAlert().equals("Please enter a valid 4-digit MPIN"), "the wrong MPIN's message");
        assertNull(shadowOf(mpin).getNextStartedActivity());
        typeMpin(mpin, "1357");
        assertEquals(HomeActivity.class.getName(), awaitStartedActivity(mpin).getComponent().getClassName());
    }

    @Test
    public void newMpinSetOpensHomeOnce() throws Exception {
        HomeActivity home = homeAfterLogin("newpin@example.com", "secret1");
        // Drains the screens started during Home's first sync, so awaitStartedActivity finds only
        // the MPIN screen.
        earlierScreensSeen();
        MpinActivity.Companion.startActivity(home, new ArrayList<>(), "", false, 1, false); // as OTPActivity does
        MpinActivity mpin = open(awaitStartedActivity(home));
        typeMpin(mpin, "2580");
        assertEquals(HomeActivity.class.getName(), awaitStartedActivity(mpin).getComponent().getClassName());
        // Gives any late work a second to start another screen; none may start after the first
        // Home.
        settle(1000);
        assertNull(shadowOf(mpin).getNextStartedActivity());
    }

    @Test
    public void mpinWithABoxLeftEmptyIsRefused() throws Exception {
        registerVerifiedUser("mpinbox@example.com", "secret1");
        postAs(token("mpinbox@example.com", "secret1"), "set-mpin", "mpin", "0246");
        MpinActivity mpin = open(logIn("mpinbox@example.com", "secret1"));
        int[] boxes = {R.id.etMpin2, R.id.etMpin3, R.id.etMpin4}; // the first box left empty
        // Boxes 2 to 4 get 2, 4 and 6, so only three digits are entered against the stored 0246.
        for (int i = 0; i < 3; i++) ((EditText) mpin.findViewById(boxes[i])).setText("246".substring(i, i + 1));
        mpin.findViewById(R.id.ivNext).performClick();
        idleUntil(() -> shownAlert().equals("Please enter a valid 4-digit MPIN"), "the message for an empty box");
        assertNull(shadowOf(mpin).getNextStartedActivity());
    }

    @Test
    public void mpinLoginOnADeviceWithoutTheUsersDataShowsTheBranchAndCounts() throws Exception {
        registerVerifiedUser("mpinhome@example.com", "secret1");
        String token = token("mpinhome@example.com", "secret1");
        // Reads the branch id from the create-branch answer, whether quoted or not; the receipt
        // below uses it as merchant_id.
        Matcher branch = Pattern.compile("\"id\":\"?(\\d+)")
                .matcher(postAs(token, "create-branch", "ashram_id", "B1", "name", "Main branch", "parent_branch", "1", "rahebar_id", "1"));
        assertTrue(branch.find());
        // One receipt with status submitted, which Home is expected to show as a Submitted count
        // of 1.
        postAs(token, "CrcptO", "slug", "CrcptO", "merchant_id", branch.group(1), "amount", "100", "status", "submitted");
        postAs(token, "set-mpin", "mpin", "1357");
        // A fresh login on this device, so Home holds no local data for the user and both the
        // branch name and the count must come from the server.
        MpinActivity mpin = open(logIn("mpinhome@example.com", "secret1"));
        typeMpin(mpin, "1357");
        HomeActivity home = open(awaitStartedActivity(mpin));
        RecyclerView counts = home.findViewById(R.id.rvViewTransactionStatus);
        // Both conditions must hold in the same poll.
        idleUntil(() -> ((TextView) home.findViewById(R.id.tvBranch)).getText().toString().contains("Main branch")
                && "1".equals(TransactionAllJobTest.count(counts, "Submitted")), "the branch and its Submitted count");
    }

    @Test
    public void forgotAndResetPasswordThenLogInWithTheNewOne() throws Exception {
        registerVerifiedUser("forgot@example.com", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("skip", false)).setup().get();
        login.findViewById(R.id.tvForgotPassword).performClick();
        ForgotPasswordActivity forgot = open(awaitStartedActivity(login));
        ((EditText) forgot.findViewById(R.id.etUser)).setText("forgot@example.com");
        forgot.findViewById(R.id.ivNext).performClick();

        ForgotPasswordOtpActivity code = open(awaitStartedActivity(forgot));
        // The reset code has six digits, unlike the four-digit login OTP, and is read from the
        // server's outbox file.
        Matcher sent = Pattern.compile("Password reset code (\\d{6})")
                .matcher(new String(Files.readAllBytes(server.outboxFile()), StandardCharsets.UTF_8));
        assertTrue(sent.find());
        int[] boxes = {R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4, R.id.etOtp5, R.id.etOtp6};
        // One digit per box, taken from the same match, so digit i goes to box i+1.
        for (int i = 0; i < 6; i++) ((EditText) code.findViewById(boxes[i])).setText(sent.group(1).substring(i, i + 1));
        code.findViewById(R.id.ivNext).performClick();

        ResetPasswordActivity reset = open(awaitStartedActivity(code));
        ((EditText) reset.findViewById(R.id.etPassword)).setText("secret9");
        ((EditText) reset.findViewById(R.id.etConfirmPassword)).setText("secret9");
        reset.findViewById(R.id.ivNext).performClick();
        // Finishing is the only sign this screen gives; the real check is that logging in with
        // secret9 opens Home.
        idleUntil(reset::isFinishing, "the reset screen to close");

        assertEquals(HomeActivity.class.getName(), logIn("forgot@example.com", "secret9").getComponent().getClassName());
    }

    @Test
    public void forgotPasswordOfflineSaysSoAndLeavesTheScreensUsable() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("skip", false)).setup().get();
        // The network is cut only after the first start's load from the server has finished, which
        // the session's tag limit turning non-zero marks.
        idleUntil(() -> session().getTagLimit() != 0, "the app's messages loaded at its first start");
        login.findViewById(R.id.tvForgotPassword).performClick();
        ForgotPasswordActivity forgot = open(awaitStartedActivity(login));
        ((EditText) forgot.findViewById(R.id.etUser)).setText("forgotoff@example.com");
        // Going offline after typing and just before the press means only the request itself meets
        // the lost network.
        goOffline();
        forgot.findViewById(R.id.ivNext).performClick();
        awaitOfflineMessage(forgot);

        // as the e-mail screen opens it once the server has sent the code (ForgotPasswordOtpActivity.startActivity)
        ForgotPasswordOtpActivity code = open(new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordOtpActivity.class)
                .putExtra("email", "forgotoff@example.com"));
        int[] boxes = {R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4, R.id.etOtp5, R.id.etOtp6};
        // Any six digits will do, because the request never reaches the server.
        for (int i = 0; i < 6; i++) ((EditText) code.findViewById(boxes[i])).setText("123456".substring(i, i + 1));
        code.findViewById(R.id.ivNext).performClick();
        awaitOfflineMessage(code);
    }

    @Test
    public void resetPasswordOfflineSaysSoAndLeavesTheScreenUsable() {
        // The login screen is built only so that the app's first-start load runs; the test doesn't
        // use it.
        Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("skip", false)).setup();
        idleUntil(() -> session().getTagLimit() != 0, "the app's messages loaded at its first start");
        // as the code screen opens it once the server has taken the code (ResetPasswordActivity.startActivity)
        ResetPasswordActivity reset = open(new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra("email", "resetoff@example.com").putExtra("forgot_otp", "123456"));
        ((EditText) reset.findViewById(R.id.etPassword)).setText("secret9");
        ((EditText) reset.findViewById(R.id.etConfirmPassword)).setText("secret9");
        // The offline state comes after the password fields are filled, so only the submit meets
        // it.
        goOffline();
        reset.findViewById(R.id.ivNext).performClick();
        awaitOfflineMessage(reset);
    }

    @Test
    public void registerANewOrganisationToTheOtpScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("skip", false)).setup().get();
        // Drains the intents started so far, so the next one awaited comes from the register
        // press.
        earlierScreensSeen();
        login.findViewById(R.id.tvRegisterNow).performClick();
        RegisterActivity register = open(awaitStartedActivity(login));
        // The trust code NEWORG9 is expected to lead to the new-organisation form, and its company
        // section turning visible marks that.
        type(register, R.id.etTrustCodeOrPAN, "NEWORG9");
        register.findViewById(R.id.ivTrustCodeNext).performClick();
        idleUntil(() -> register.findViewById(R.id.llCompanyName).getVisibility() == View.VISIBLE, "the new organisation's form");

        type(register, R.id.etPhoneNumber, "9812345670");
        type(register, R.id.etEmail, "org@example.com");
        type(register, R.id.etPassword, "secret1");
        type(register, R.id.etFirstName, "Asha");
        type(register, R.id.etLastName, "Rao");
        type(register, R.id.etShortCode, "NO");
        type(register, R.id.etCompanyName, "New Org");
        type(register, R.id.etCompanyGST, "27AAAAA0000A1Z5");
        type(register, R.id.etCompanyAddress, "1 Main Road");
        type(register, R.id.etCompanyZipCode, "411001");
        type(register, R.id.etComPanyWebsite, "https://new-org.example");
        // Each picker field opens DifferentListActivity; pickOn chooses the row and checks that
        // the field then shows it.
        pickOn(register, R.id.etInstitutionType, "Trust");
        pickOn(register, R.id.etMerchantType, "Retail shop");
        pickOn(register, R.id.etCompanyCountry, "India");
        pickOn(register, R.id.etCompanyState, "Maharashtra");
        pickOn(register, R.id.etCompanyCity, "Pune");

        // the logo: the gallery's answer is a picked image
        register.findViewById(R.id.ivUploadLogo).performClick();
        // Picks item 0 of the image-source chooser; the test answers the started activity itself
        // with an 8x8 PNG, so the real source never runs.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File png = File.createTempFile("logo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));

        // Clears the picker and gallery intents so the OTP screen is the next one found.
        earlierScreensSeen();
        register.findViewById(R.id.tvNext).performClick();
        Intent next = awaitStartedActivity(register);
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
        // The new user exists but is unverified: a direct login answers with an OTP message rather
        // than a token.
        assertTrue(lastOtp() != null && post("login", "email", "org@example.com", "password", "secret1").contains("An OTP has been sent"));
    }

    @Test
    public void skipOpensTheVisitorsBooks() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("skip", false)).setup().get();
        // A visitor with no account must land on the books screen.
        login.findViewById(R.id.tvSkip).performClick();
        assertEquals(MybookActivity.class.getName(), awaitStartedActivity(login).getComponent().getClassName());
    }

    @Test
    public void myAccountsListsTwoBranchesAndSwitches() throws Exception {
        registerVerifiedUser("accounts@example.com", "secret1");
        String token = token("accounts@example.com", "secret1");
        // Two branches for the same user; the accounts list must show exactly these two rows.
        postAs(token, "create-branch", "ashram_id", "B7", "name", "Market Road", "city", "Pune", "parent_branch", "1");
        postAs(token, "create-branch", "ashram_id", "B8", "name", "Station Road", "city", "Pune", "parent_branch", "1");
        HomeActivity home = open(logIn("accounts@example.com", "secret1"));
        settle(3000);
        earlierScreensSeen();
        // The logout icon opens a popup of account actions rather than logging out at once.
        home.findViewById(R.id.ivLogout).performClick();
        popupView(home, R.id.tvMyAccount).performClick();

        MyAccountsActivity accounts = open(awaitStartedActivity(home));
        RecyclerView list = accounts.findViewById(R.id.rvHOData);
        // The list is laid out again on each poll, because a RecyclerView here only creates rows
        // when it is measured and laid out.
        idleUntil(() -> layOut(list).getChildCount() == 2, "two branches");
        View marketRoad = null;
        for (int i = 0; i < 2; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvNameList);
            if (name.getText().toString().contains("Market Road")) marketRoad = list.getChildAt(i).findViewById(R.id.llmain);
        }
        // Uses touch events rather than performClick, because the test relies on the row reacting
        // to a confirmed single tap.
        tap(marketRoad);
        // The tap shows a popup whose llAccount row switches to that branch and starts Home.
        popupView(accounts, R.id.llAccount).performClick();
        assertEquals(HomeActivity.class.getName(), awaitStartedActivity(accounts).getComponent().getClassName());
    }

    @Test
    public void logOutOfOneAccountAndOfAll() throws Exception {
        HomeActivity home = homeAfterLogin("logout@example.com", "secret1");
        earlierScreensSeen();
        // Kept so the server can be asked afterwards whether it still accepts this token.
        String token = session().getAccessToken();
        // Back on Home shows the popup listing this device's accounts instead of leaving.
        home.onBackPressed();
        RecyclerView rows = popupView(home, R.id.rvMyAccountList);
        idleUntil(() -> layOut(rows).getChildCount() == 1, "this account's row");
        rows.getChildAt(0).findViewById(R.id.btnLogOutS).performClick();
        idleUntil(() -> !shownAlert().isEmpty(), "the logout question");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPos).performClick();
        idleUntil(home::isFinishing, "Home to close");
        assertTrue(session().getAccessToken().isEmpty());
        // get-profile with the old token must fail, so the logout has ended the session on the
        // server as well as on the device.
        assertTrue(postAs(token, "get-profile").contains("\"status\":false"));

        earlierScreensSeen();
        HomeActivity again = open(logIn("logout@example.com", "secret1"));
        settle(3000);
        earlierScreensSeen();
        DBHelper db = PiggycoinApplication.Companion.appComponent().dbHelper(); // the messages fetched again, not only left in the process
        // supplyAsync runs the database read off the test's main thread; the logout message
        // keyword must be among the stored messages again.
        assertTrue(CompletableFuture.supplyAsync(db::getMessages).join().stream().anyMatch(m -> m.getKeyword().equals("msg_logout")));
        String second = session().getAccessToken();
        again.findViewById(R.id.ivLogout).performClick();
        popupView(again, R.id.tvLogoutFromAllAccounts).performClick();
        // Waits for a LogoutAllNewDialog in particular, so that an earlier dialog still in
        // ShadowDialog's history isn't taken for it.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LogoutAllNewDialog && ShadowDialog.getLatestDialog().isShowing(), "the logout question");
        assertEquals("Do you want to log out?", shownAlert());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPos).performClick();
        idleUntil(again::isFinishing, "Home to close");
        assertTrue(session().getAccessToken().isEmpty());
        // The second token must be refused too, just as the first was.
        assertTrue(postAs(second, "get-profile").contains("\"status\":false"));
    }

    @Test
    public void privacyOpensItsPage() throws Exception {
        HomeActivity home = homeAfterLogin("privacy@example.com", "secret1");
        earlierScreensSeen();
        home.findViewById(R.id.ivLogout).performClick();
        popupView(home, R.id.lltvPrivacyPolicy).performClick();
        PrivacyPolicyAndContactUsActivity page = open(awaitStartedActivity(home));
        WebView web = page.findViewById(R.id.wbPrivacyPolicyAndContactUs);
        // The WebView shadow records the last URL loaded, so no page has to be fetched to check
        // which one was opened.
        assertEquals("https://app-home.example", shadowOf(web).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- what a user does on these screens

    /** The host's part: the device's connection goes off (its default network, and the callbacks it calls). */
    private static void goOffline() {
        // Makes the default network inactive and calls onLost with the first network on every
        // registered callback, so both polled and callback-based connection checks see no
        // connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getAllNetworks()[0];
        shadowOf(cm).setDefaultNetworkActive(false);
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) c.onLost(network);
    }

    /** The screen says it is offline, and still takes touches (nothing left loading). */
    private static void awaitOfflineMessage(Activity screen) {
        // Dismisses the alert with its positive button, then requires FLAG_NOT_TOUCHABLE to be
        // clear, meaning no loading state is still blocking touches.
        awaitDialog("No internet connection").findViewById(R.id.btnPos).performClick();
        assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private static String token(String email, String password) throws Exception {
        // Logs in directly over HTTP and takes the access-token field from the JSON answer, for
        // server calls made as that user without the app.
        Matcher m = Pattern.compile("\"access-token\":\"([^\"]+)\"").matcher(post("login", "email", email, "password", password));
        assertTrue(m.find());
        return m.group(1);
    }

    /** Forgets the screens started so far (Home's first sync may open branch details), so the next one is the user's. */
    private static void earlierScreensSeen() {
        // The loop body is empty because each call already removes one intent from the
        // application's queue of started activities.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Presses a picker field, picks the row showing {@code row} in the list it opens, and hands the pick back. */
    private static void pickOn(Activity screen, int field, String row) {
        screen.findViewById(field).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is opened from the exact intent the field started, so its result can be
        // matched to that request.
        DifferentListActivity picker = open(started.intent);
        clickRow(picker.findViewById(R.id.rvCommon), row);
        // Robolectric doesn't pass results between activities, so the picker's result code and
        // intent are handed back to the screen by hand.
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(row, ((TextView) screen.findViewById(field)).getText().toString());
    }

    private static void typeMpin(MpinActivity mpin, String pin) {
        int[] boxes = {R.id.etMpin1, R.id.etMpin2, R.id.etMpin3, R.id.etMpin4};
        // One digit per box, boxes 1 to 4 in order, then the next button; "1357" gives 1, 3, 5 and
        // 7.
        for (int i = 0; i < 4; i++) ((EditText) mpin.findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        mpin.findViewById(R.id.ivNext).performClick();
    }

    /** A view of the popup the screen shows (PopupWindow content added to the window manager). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T popupView(Activity activity, int id) {
        View[] found = new View[1];
        idleUntil(() -> {
            ShadowWindowManagerImpl wm = Shadow.extract(activity.getWindowManager());
            // Popups are separate window roots outside the activity's view tree, so every root
            // held by the window manager is searched, and the first match wins.
            for (View root : wm.getViews()) if (found[0] == null) found[0] = root.findViewById(id);
            return found[0] != null;
        }, "a popup on " + activity.getClass().getSimpleName());
        return (T) found[0];
    }

    private static RecyclerView layOut(RecyclerView list) {
        // Exact 1080x1920 specs size the list like a phone screen, so it binds as many rows as
        // fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** One finger tap, confirmed as single once the double-tap time has passed. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Down and up come 50 ms apart at (5,5), then 500 ms of looper time passes so the
        // double-tap timeout runs out and the single-tap handler fires.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
