package com.ixravex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;
import com.ixravex.activity.HomeActivity;
import com.ixravex.activity.LoginActivity;
import com.ixravex.application.PiggycoinApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import vi.pdfscanner.main.Const;

import stubs3.LocalS3;
import stubserver.StubServer;

/**
 * What every job test shares: the stand-in server (stubs/server) on a loopback port, the host's parts
 * that a device has and Robolectric leaves out, and the way a user reaches Home (register, verify, log in).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalS3.start(); // once a JVM: the S3 the stand-in server's settings name (stubs/s3)
        server = StubServer.start(0);
        System.setProperty("ixravex.baseUrl", "http://127.0.0.1:" + server.port() + "/api/");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
        System.clearProperty("ixravex.baseUrl");
    }

    /**
     * The host's part: the manifest's providers run at process start, the device has an id, an IMEI and mounted storage (emptied), grants the
     * asked permissions, ActivityManager lists the app's own running task (a device always does), and it
     * trusts the local S3's certificate.
     */
    @Before
    public void device() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.bre.firebaseinitprovider");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.bre.FacebookInitProvider");
        freshProcessLifecycle();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.bre.lifecycle-process");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("356938035643809");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // one storage, as a device has: where the scanner's constants put it when first loaded, emptied for each test
        Path storage = Paths.get(Const.FOLDERS.IMAGE_PATH).getParent().getParent();
        if (Files.exists(storage)) try (Stream<Path> files = Files.walk(storage)) {
            files.sorted(Comparator.reverseOrder()).filter(f -> !f.equals(storage)).forEach(f -> f.toFile().delete());
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 1;
        task.baseActivity = task.topActivity = new ComponentName(app, HomeActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("local-s3", LocalS3.certificate());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    /** Each test is a new process, whose app-wide lifecycle has seen no screen yet (the JVM keeps the last test's counts). */
    private static void freshProcessLifecycle() throws ReflectiveOperationException {
        ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        for (String field : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            java.lang.reflect.Field f = ProcessLifecycleOwner.class.getDeclaredField(field);
            f.setAccessible(true);
            if (f.getType() == int.class) f.setInt(process, 0); else f.setBoolean(process, true);
        }
        ((LifecycleRegistry) process.getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
    }

    /** Runs the main looper while other threads (coroutines, Room, OkHttp) work, until {@code done} holds. */
    protected static void idleUntil(BooleanSupplier done, String what) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Runs the main looper and background threads for a while, for work with nothing to wait on. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the activity starts another screen, and returns that intent. */
    protected static Intent awaitStartedActivity(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadow.getNextStartedActivity()) != null && next[0].getComponent() != null,
                "a screen started from " + activity.getClass().getSimpleName());
        return next[0];
    }

    /** Starts the screen of {@code intent} as Android does (create, start, resume, visible). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A new user as the server holds them after registration and its OTP check (RegisterActivity, OTPActivity). */
    protected static String registerVerifiedUser(String email, String password) throws IOException {
        // each user their own mobile number, as the server takes a number once
        post("register", "email", email, "password", password, "mobile", String.format("98%08d", Math.floorMod(email.hashCode(), 100_000_000)), "fname", "Shop", "lname", "Owner",
                "company_name", "Shop", "device_type", "android");
        String[] otp = lastOtp();
        assertTrue(post("check-login-otp", "user_id", otp[1], "login_otp", otp[0]).contains("\"status\":true"));
        return otp[1];
    }

    /** The last OTP in the stand-in server's outbox: {code, user id}. */
    protected static String[] lastOtp() throws IOException {
        Matcher otp = Pattern.compile("OTP is (\\d{4}) \\(user_id (\\d+)\\)")
                .matcher(new String(Files.readAllBytes(server.outboxFile()), StandardCharsets.UTF_8));
        String[] last = null;
        while (otp.find()) last = new String[] {otp.group(1), otp.group(2)};
        return last;
    }

    /** Types the user and password on LoginActivity and presses log in; returns the screen it opens. */
    protected static Intent logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("skip", false)).setup().get();
        ((EditText) login.findViewById(R.id.etUser)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.tvLogin).performClick();
        return awaitStartedActivity(login);
    }

    /** A new user registered, verified and logged in, with Home opened from the login's intent and its first sync run. */
    protected static HomeActivity homeAfterLogin(String email, String password) throws IOException {
        registerVerifiedUser(email, password);
        HomeActivity home = open(logIn(email, password));
        settle(3000);
        return home;
    }

    /** A call to the stand-in server as the app makes it (form fields), for data another user or screen made. */
    protected static String post(String path, String... fields) throws IOException {
        return postAs("", path, fields);
    }

    /** The same call made by a signed-in user ({@code token}: the access token the server gave at login). */
    protected static String postAs(String token, String path, String... fields) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        c.setRequestMethod("POST");
        if (!token.isEmpty()) c.setRequestProperty("access-token", token);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** The whole list row that holds {@code view}. */
    protected static View rowOf(View view) {
        View v = view;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The visible text view under {@code v} whose text ends with {@code text}, or null. */
    protected static TextView textEndingWith(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().endsWith(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textEndingWith(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Lays out a list as a screen would and clicks its row whose chooser text contains {@code text}. */
    protected static void clickRow(RecyclerView list, String text) {
        View[] row = new View[1];
        idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.tvChooserItem);
                if (t != null && t.getText().toString().contains(text)) row[0] = t;
            }
            return row[0] != null;
        }, "a row showing " + text);
        row[0].performClick();
    }

    /** The message of the alert the screen shows last (CustomAlertDialog), or "" when none is showing. */
    protected static String shownAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView msg = d == null || !d.isShowing() ? null : d.findViewById(R.id.tvAlertMsg);
        return msg == null ? "" : msg.getText().toString();
    }

    /** Presses the drawer row {@code menuId} on Home and opens the screen it starts. */
    protected static <T extends Activity> T fromDrawer(HomeActivity home, int menuId) {
        home.onItemClick(menuId);
        return open(awaitStartedActivity(home));
    }

    /** Picks the row showing {@code name} in the picker that {@code host} just started, and hands its answer back. */
    protected static void pick(Activity host, String name) {
        Intent request = awaitStartedActivity(host);
        Activity picker = open(request);
        RecyclerView rv = picker.findViewById(R.id.rvCommon);
        idleUntil(() -> row(rv, name) != null, name + " in the picker");
        click(row(rv, name));
        idleUntil(picker::isFinishing, "the picker to answer");
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(300);
    }

    /** The view of the fragment {@code host} shows under {@code tag}. */
    protected static View form(Activity host, String tag) {
        return ((AppCompatActivity) host).getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    /** Clicks the view or the nearest of its parents that answers a click, as a tap on it does. */
    protected static void click(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The text view showing {@code text} in a list laid out on a phone-sized screen, or null. */
    protected static TextView row(RecyclerView rv, String text) {
        if (rv.getVisibility() != View.VISIBLE) return null;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return textEndingWith(rv, text);
    }

    /** Runs the looper until an alert showing {@code message} is up, and returns it. */
    protected static Dialog awaitDialog(String message) {
        Dialog[] shown = new Dialog[1];
        try {
            idleUntil(() -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    TextView msg = d.findViewById(R.id.tvAlertMsg);
                    if (d.isShowing() && msg != null && message.equals(msg.getText().toString())) {
                        shown[0] = d;
                        return true;
                    }
                }
                return false;
            }, "the message \"" + message + "\"");
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (shown: " + shownMessages() + ")");
        }
        return shown[0];
    }

    private static String shownMessages() {
        StringBuilder all = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView msg = d.findViewById(R.id.tvAlertMsg);
            if (msg != null) all.append('"').append(msg.getText()).append("\" ");
        }
        return all.toString();
    }

    /** What the stand-in server now lists for this user, read as the app reads it. */
    protected static String serverGet(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        c.setRequestProperty("access-token", PiggycoinApplication.Companion.appComponent().sessionManager().getAccessToken());
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }
}
