package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixravex.JobTest;
import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;
import com.ixravex.utils.SessionManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start job, from the manifest's application and launcher: SplashActivity with no session opens
 * LoginActivity, and a login against the stand-in server (stubs/server) stores the session and opens
 * HomeActivity, which shows the welcome with the user's name and the head office's name and trust code.
 */
public class StartJobTest extends JobTest {

    @Test
    public void splashWithoutSessionOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginStoresSessionAndOpensHome() throws Exception {
        registerVerifiedUser("shop@example.com", "secret1");
        Intent next = logIn("shop@example.com", "secret1");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        SessionManager session = PiggycoinApplication.Companion.appComponent().sessionManager();
        assertFalse(session.getAccessToken().isEmpty());
        assertEquals("shop@example.com", session.getUserEmail());
        assertTrue(session.getUserId() > 0);

        HomeActivity home = open(next);
        TextView hoTrust = home.findViewById(R.id.tvHoTrust);
        idleUntil(() -> hoTrust.getText().toString().contains(session.getTrustCode()) && !session.getTrustCode().isEmpty(), "the head office's name and trust code");
        assertEquals("Welcome, " + session.getUserName(), ((TextView) home.findViewById(R.id.tvWelcome)).getText().toString());
        System.out.println("Home shows: " + ((TextView) home.findViewById(R.id.tvWelcome)).getText() + " | " + hoTrust.getText());
    }
}
