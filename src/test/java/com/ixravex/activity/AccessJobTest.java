package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;
import com.ixravex.utils.SessionManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Access and accounts (jobs 1-9) against the stand-in server, each driven from its screen as a user does:
 * log in, the login OTP, the MPIN, forgot/reset password, skip as a visitor, My accounts, log out, privacy.
 */
public class AccessJobTest extends JobTest {

    private static SessionManager session() {
        return PiggycoinApplication.Companion.appComponent().sessionManager();
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        registerVerifiedUser("wrong@example.com", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("skip", false)).setup().get();
        ((EditText) login.findViewById(R.id.etUser)).setText("wrong@example.com");
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret2");
        login.findViewById(R.id.tvLogin).performClick();
        idleUntil(() -> shownAlert().equals("Invalid email/mobile or password"), "the wrong password's message");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(session().getAccessToken().isEmpty());
        // A sign-in answer (here Google's, cancelled) reaches the screen's own code: the Facebook SDK is initialised.
        login.onActivityResult(100, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void loginOtpVerifiesItselfAtFourDigits() throws Exception {
        post("register", "email", "otp@example.com", "password", "secret1", "mobile", "9876500001", "fname", "Otp",
                "lname", "User", "company_name", "Otp shop", "device_type", "android");
        OTPActivity otp = open(logIn("otp@example.com", "secret1"));
        ((EditText) otp.findViewById(R.id.etOTP)).setText(lastOtp()[0]);
        assertEquals(HomeActivity.class.getName(), awaitStartedActivity(otp).getComponent().getClassName());
        assertTrue(!session().getAccessToken().isEmpty());
    }

    @Test
    public void mpinRefusesAWrongPinAndOpensHomeWithTheRightOne() throws Exception {
        registerVerifiedUser("mpin@example.com", "secret1");
        postAs(token("mpin@example.com", "secret1"), "set-mpin", "mpin", "1357");
        MpinActivity mpin = open(logIn("mpin@example.com", "secret1"));
        assertEquals("Enter MPIN", ((TextView) mpin.findViewById(R.id.tvOtpTitle)).getText().toString());

        typeMpin(mpin, "2468");
        idleUntil(() -> shownAlert().equals("Please enter a valid 4-digit MPIN"), "the wrong MPIN's message");
        assertNull(shadowOf(mpin).getNextStartedActivity());
        typeMpin(mpin, "1357");
        assertEquals(HomeActivity.class.getName(), awaitStartedActivity(mpin).getComponent().getClassName());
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
        Matcher sent = Pattern.compile("Password reset code (\\d{6})")
                .matcher(new String(Files.readAllBytes(server.outboxFile()), StandardCharsets.UTF_8));
        assertTrue(sent.find());
        int[] boxes = {R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4, R.id.etOtp5, R.id.etOtp6};
        for (int i = 0; i < 6; i++) ((EditText) code.findViewById(boxes[i])).setText(sent.group(1).substring(i, i + 1));
        code.findViewById(R.id.ivNext).performClick();

        ResetPasswordActivity reset = open(awaitStartedActivity(code));
        ((EditText) reset.findViewById(R.id.etPassword)).setText("secret9");
        ((EditText) reset.findViewById(R.id.etConfirmPassword)).setText("secret9");
        reset.findViewById(R.id.ivNext).performClick();
        idleUntil(reset::isFinishing, "the reset screen to close");

        assertEquals(HomeActivity.class.getName(), logIn("forgot@example.com", "secret9").getComponent().getClassName());
    }

    @Test
    public void skipOpensTheVisitorsBooks() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("skip", false)).setup().get();
        login.findViewById(R.id.tvSkip).performClick();
        assertEquals(MybookActivity.class.getName(), awaitStartedActivity(login).getComponent().getClassName());
    }

    @Test
    public void myAccountsListsTwoBranchesAndSwitches() throws Exception {
        registerVerifiedUser("accounts@example.com", "secret1");
        postAs(token("accounts@example.com", "secret1"), "create-branch", "ashram_id", "B7", "name", "Market Road",
                "city", "Pune", "parent_branch", "1");
        HomeActivity home = open(logIn("accounts@example.com", "secret1"));
        settle(3000);
        home.findViewById(R.id.ivLogout).performClick();
        popupView(home, R.id.tvMyAccount).performClick();

        MyAccountsActivity accounts = open(awaitStartedActivity(home));
        RecyclerView list = accounts.findViewById(R.id.rvHOData);
        idleUntil(() -> layOut(list).getChildCount() == 2, "two branches");
        View marketRoad = null;
        for (int i = 0; i < 2; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvNameList);
            if (name.getText().toString().contains("Market Road")) marketRoad = list.getChildAt(i).findViewById(R.id.llmain);
        }
        tap(marketRoad);
        popupView(accounts, R.id.llAccount).performClick();
        assertEquals(HomeActivity.class.getName(), awaitStartedActivity(accounts).getComponent().getClassName());
    }

    @Test
    public void logOutOfOneAccountAndOfAll() throws Exception {
        HomeActivity home = homeAfterLogin("logout@example.com", "secret1");
        String token = session().getAccessToken();
        home.onBackPressed();
        RecyclerView rows = popupView(home, R.id.rvMyAccountList);
        idleUntil(() -> layOut(rows).getChildCount() == 1, "this account's row");
        rows.getChildAt(0).findViewById(R.id.btnLogOutS).performClick();
        idleUntil(() -> !shownAlert().isEmpty(), "the logout question");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPos).performClick();
        idleUntil(home::isFinishing, "Home to close");
        assertTrue(session().getAccessToken().isEmpty());
        assertTrue(postAs(token, "get-profile").contains("\"status\":false"));

        HomeActivity again = open(logIn("logout@example.com", "secret1"));
        settle(3000);
        again.findViewById(R.id.ivLogout).performClick();
        popupView(again, R.id.tvLogoutFromAllAccounts).performClick();
        idleUntil(again::isFinishing, "Home to close");
        assertTrue(session().getAccessToken().isEmpty());
    }

    @Test
    public void privacyOpensItsPage() throws Exception {
        HomeActivity home = homeAfterLogin("privacy@example.com", "secret1");
        home.findViewById(R.id.ivLogout).performClick();
        popupView(home, R.id.lltvPrivacyPolicy).performClick();
        PrivacyPolicyAndContactUsActivity page = open(awaitStartedActivity(home));
        WebView web = page.findViewById(R.id.wbPrivacyPolicyAndContactUs);
        assertEquals("https://app-home.example", shadowOf(web).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- what a user does on these screens

    private static String token(String email, String password) throws Exception {
        Matcher m = Pattern.compile("\"access-token\":\"([^\"]+)\"").matcher(post("login", "email", email, "password", password));
        assertTrue(m.find());
        return m.group(1);
    }

    private static void typeMpin(MpinActivity mpin, String pin) {
        int[] boxes = {R.id.etMpin1, R.id.etMpin2, R.id.etMpin3, R.id.etMpin4};
        for (int i = 0; i < 4; i++) ((EditText) mpin.findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        mpin.findViewById(R.id.ivNext).performClick();
    }

    /** A view of the popup the screen shows (PopupWindow content added to the window manager). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T popupView(Activity activity, int id) {
        View[] found = new View[1];
        idleUntil(() -> {
            ShadowWindowManagerImpl wm = Shadow.extract(activity.getWindowManager());
            for (View root : wm.getViews()) if (found[0] == null) found[0] = root.findViewById(id);
            return found[0] != null;
        }, "a popup on " + activity.getClass().getSimpleName());
        return (T) found[0];
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** One finger tap, confirmed as single once the double-tap time has passed. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
