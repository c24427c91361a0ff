/*
 * Hosts a PreviewFragment that shows a NoteGroup, which arrives in the launch Intent as a
 * Parceler-wrapped extra along with a position, on-screen geometry and several flags.
 * startPreviewActivity packs these extras and init unpacks them to build the fragment. Back
 * presses are routed to the fragment. When the fragment reports OK with a bitmap, ImageManager
 * saves it to a timestamped JPEG, and the saved path opens FilterActivity for a result. A static
 * flag in Const, checked in onResume, makes the activity behave as if back were pressed when it
 * comes back to the foreground.
 */
package vi.pdfscanner.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;

import org.parceler.Parcels;

import vi.pdfscanner.R;
import vi.pdfscanner.db.models.NoteGroup;
import vi.pdfscanner.fragment.PreviewFragment;
import vi.pdfscanner.interfaces.PhotoSavedListener;
import vi.pdfscanner.interfaces.ScanListener;
import vi.pdfscanner.main.Const;
import vi.pdfscanner.manager.ImageManager;
import vi.pdfscanner.utils.AppUtility;

public class PreviewActivity extends AppCompatActivity implements ScanListener {
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String IS_FINISH = "IS_FINISH";
    public static final String FROM_LOCAL = "FROM_LOCAL";
    public static final String POSITION = "position";
    public static final String LEFT = "left";
    public static final String TOP = "TOP";
    public static final String WIDTH = "WIDTH";
    public static final String HEIGHT = "HEIGHT";
    public static final String IS_SUBSCRIBE = "IS_SUBSCRIBE";

    private PreviewFragment previewFragment;
    int isSubscribe;
    String deviceId;
    boolean isFinish, fromLocal, mode;
    private NoteGroup mNoteGroup;

    /**
     * location must hold at least two values: index 0 is stored under LEFT and index 1 under TOP.
     * The group is keyed by NoteGroup's simple class name, the same key init reads it back with.
     */
    public static void startPreviewActivity(@NonNull NoteGroup note, int position, @NonNull Activity activity,
                                            int[] location, int width, int height, int isSubscibe, String deviceId, boolean isFinish, boolean fromLocal, boolean mode) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(NoteGroup.class.getSimpleName(), Parcels.wrap(note));
        intent.putExtra(POSITION, position);
        intent.putExtra(LEFT, location[0]);
        intent.putExtra(TOP, location[1]);
        intent.putExtra(WIDTH, width);
        intent.putExtra(HEIGHT, height);
        intent.putExtra(IS_SUBSCRIBE, isSubscibe);
        intent.putExtra(DEVICE_ID, deviceId);
        intent.putExtra(IS_FINISH, isFinish);
        intent.putExtra(FROM_LOCAL, fromLocal);
        intent.putExtra(Const.MODE, mode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_photo);
        init();
    }

    private void init() {
        // Parcels.unwrap reverses the Parcels.wrap done in startPreviewActivity, using the same
        // simple-class-name key.
        mNoteGroup = Parcels.unwrap(getIntent().getParcelableExtra(NoteGroup.class.getSimpleName()));
        // finish() only schedules the close, so the lines below still run and the fragment is
        // built with a null group.
        if (mNoteGroup == null) {
            finish();
        }
        int position = getIntent().getIntExtra(POSITION, 0);
        isSubscribe = getIntent().getIntExtra(IS_SUBSCRIBE, 0);
        deviceId = getIntent().getStringExtra(DEVICE_ID);
        isFinish = getIntent().getBooleanExtra(IS_FINISH, false);
        fromLocal = getIntent().getBooleanExtra(FROM_LOCAL, false);
        mode = getIntent().getBooleanExtra(Const.MODE, false);
        // The field is assigned only here, so every new activity instance creates its own
        // fragment. The setNoteGroup branch runs only if init is called again on the same
        // instance.
        if (previewFragment == null) {
            previewFragment = PreviewFragment.newInstance(mNoteGroup, position, isSubscribe, deviceId, isFinish, fromLocal, mode);
            setFragment(previewFragment, PreviewFragment.class.getSimpleName());
        } else
            previewFragment.setNoteGroup(mNoteGroup, position);
    }

    private void setFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace removes whatever fragment is in fragment_content first, so only one preview is
        // ever attached.
        fragmentTransaction.replace(R.id.fragment_content, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * super is not called, so back closes the activity only if the fragment chooses to close it.
     */
    @Override
    public void onBackPressed() {
        if (previewFragment != null) {
            previewFragment.onBackPressed();
        }
    }

    @Override
    public void onRotateLeftClicked() {

    }

    @Override
    public void onRotateRightClicked() {

    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Const.IS_FROM_FORM is a process-wide static. It is cleared before onBackPressed so that
        // the next resume does not trigger back again.
        if (Const.IS_FROM_FORM) {
            Const.IS_FROM_FORM = false;
            onBackPressed();
        }
    }

    @Override
    public void onOkButtonClicked(Bitmap bitmap, boolean fromEdit, boolean fromLocal, boolean fromVideo, boolean fromCrop) {
        // The file is named after the current time in milliseconds, for example 12345.jpeg. If no
        // file can be created, the bitmap is silently dropped.
        File file = AppUtility.getOutputMediaFile(Const.FOLDERS.CROP_IMAGE_PATH, System.currentTimeMillis() + ".jpeg");
        if (file != null) {
            ImageManager.i.cropBitmap(file.getAbsolutePath(), bitmap, new PhotoSavedListener() {
                @Override
                public void photoSaved(String path, String name) {
                    // The device-unique extra is always passed as an empty string on this path.
                    openFilterActivity(path, name, "", fromEdit, fromLocal);
                }

                @Override
                public void onNoteGroupSaved(NoteGroup noteGroup) {

                }
            });
        }
    }

    private void openFilterActivity(String path, String name, String deviceUnique, boolean isFromEditImageFragment, boolean fromLocal) {
        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("name", name);
        intent.putExtra("from_camera", false);
        intent.putExtra("DEVIDE_UNIQUE", deviceUnique);
        intent.putExtra("FROM_EDIT_IMAGE", isFromEditImageFragment);
        intent.putExtra(FROM_LOCAL, fromLocal);
        intent.putExtra("MODE", mode);
        NoteGroup noteGroup = getNoteGroupFromIntent();
        if (noteGroup != null) {
            intent.putExtra(NoteGroup.class.getSimpleName(), Parcels.wrap(noteGroup));
            intent.putExtra("MODE", noteGroup.imageMode);
        }
        // FilterActivity is started with request code 3422, and the slide-left transition must be
        // set right after the start call to apply to it.
        startActivityForResult(intent, 3422);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * Returns the group unwrapped in init, which can be null. openFilterActivity checks for null
     * before wrapping it.
     */
    protected NoteGroup getNoteGroupFromIntent() {
        return mNoteGroup;
    }
}
