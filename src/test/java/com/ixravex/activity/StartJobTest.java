package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.google.firebase.provider.FirebaseInitProvider;
import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;
import com.ixravex.utils.SessionManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * The start job, from the manifest's application and launcher: SplashActivity with no session opens
 * LoginActivity, and a login against the stand-in server (stubs/server) stores the session and
 * opens HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(0);
        System.setProperty("ixravex.baseUrl", "http://127.0.0.1:" + server.port() + "/api/");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
        System.clearProperty("ixravex.baseUrl");
    }

    /** What Android has at process start and Robolectric leaves out: the manifest's providers run, the device has an id. */
    @Before
    public void device() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.bre.firebaseinitprovider");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @Test
    public void splashWithoutSessionOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginStoresSessionAndOpensHome() throws Exception {
        registerVerifiedUser("shop@example.com", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("skip", false)).setup().get();

        ((EditText) login.findViewById(R.id.etUser)).setText("shop@example.com");
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret1");
        login.findViewById(R.id.tvLogin).performClick();

        Intent next = awaitStartedActivity(shadowOf(login));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        SessionManager session = PiggycoinApplication.Companion.appComponent().sessionManager();
        assertFalse(session.getAccessToken().isEmpty());
        assertEquals("shop@example.com", session.getUserEmail());
        assertTrue(session.getUserId() > 0);
    }

    /** The login and its database work run on other threads: run the main looper until a screen is started. */
    private static Intent awaitStartedActivity(ShadowActivity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = activity.getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no screen started");
    }

    /** A user as the server holds it after registration and its OTP check (RegisterActivity, OTPActivity). */
    private static void registerVerifiedUser(String email, String password) throws IOException {
        post("register", "email", email, "password", password, "mobile", "9876543210", "fname", "Shop", "lname", "Owner",
                "company_name", "Shop", "device_type", "android");
        Matcher otp = Pattern.compile("OTP is (\\d{4}) \\(user_id (\\d+)\\)")
                .matcher(new String(Files.readAllBytes(server.outboxFile()), StandardCharsets.UTF_8));
        String code = null, userId = null;
        while (otp.find()) { code = otp.group(1); userId = otp.group(2); }
        assertTrue(post("check-login-otp", "user_id", userId, "login_otp", code).contains("\"status\":true"));
    }

    private static String post(String path, String... fields) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }
}
