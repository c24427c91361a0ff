package vi.pdfscanner.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The scanner's settings: the storage keys and bucket it uploads with, and the user it uploads for.
 * They are read from the app's preferences, where the signed-in session keeps them under these keys.
 */
public class SharedPrefManager {
    public static final SharedPrefManager i = new SharedPrefManager();

    private SharedPreferences preferences;

    private SharedPrefManager() {
    }

    public void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public String getS3Key() {
        return preferences.getString("s3_key", "");
    }

    public String getS3SecretKey() {
        return preferences.getString("s3_secret", "");
    }

    public String getS3Bucket() {
        return preferences.getString("s3_bucket", "");
    }

    public int getUserId() {
        return preferences.getInt("KEY_USER_ID", 0);
    }
}
