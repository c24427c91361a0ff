package vi.pdfscanner.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import org.parceler.Parcels;

import vi.pdfscanner.R;
import vi.pdfscanner.db.models.NoteGroup;
import vi.pdfscanner.interfaces.OnInteractionWithDoc;
import vi.pdfscanner.interfaces.PhotoSavedListener;
import vi.pdfscanner.main.Const;
import vi.pdfscanner.manager.ImageManager;
import vi.pdfscanner.utils.AppUtility;
import vi.pdfscanner.utils.SavingBitmapTask;

/**
 * Shows a page (the image at the "path" extra, waiting in the crop folder) as it is or in gray, and
 * saves the chosen one as a page of the note group in the extras, or of a new group. A new scan
 * (from_camera) without a group goes on to its new group; otherwise the screen closes back.
 */
public class FilterActivity extends AppCompatActivity implements PhotoSavedListener {
    // The screen that opened the scanner
    private static OnInteractionWithDoc onInteractionWithDoc;

    private Bitmap original;
    private Bitmap shown;
    private ImageView ivFilter;

    public static void setListenerOfInteractionWithFragmentDoc(OnInteractionWithDoc listener) {
        onInteractionWithDoc = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        original = ImageManager.i.decode(getIntent().getStringExtra("path"));
        if (original == null) {
            Toast.makeText(this, R.string.scan_no_image, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        ivFilter = findViewById(R.id.ivFilter);
        show(original);
        findViewById(R.id.btnOriginal).setOnClickListener(v -> show(original));
        findViewById(R.id.btnGray).setOnClickListener(v -> show(gray(original)));
        findViewById(R.id.btnSave).setOnClickListener(v -> save());
    }

    private void show(Bitmap bitmap) {
        shown = bitmap;
        ivFilter.setImageBitmap(bitmap);
    }

    private Bitmap gray(Bitmap bitmap) {
        Bitmap gray = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(gray).drawBitmap(bitmap, 0, 0, paint);
        return gray;
    }

    private void save() {
        File file = AppUtility.getOutputMediaFile(Const.FOLDERS.IMAGE_PATH, System.currentTimeMillis() + ".jpeg");
        if (file == null) {
            Toast.makeText(this, R.string.scan_no_image, Toast.LENGTH_LONG).show();
            return;
        }
        findViewById(R.id.btnSave).setEnabled(false);
        Intent intent = getIntent();
        NoteGroup noteGroup = Parcels.unwrap(intent.getParcelableExtra(NoteGroup.class.getSimpleName()));
        new SavingBitmapTask("", this, noteGroup, shown, file.getAbsolutePath(), intent.getStringExtra("DEVIDE_UNIQUE"), 0,
                intent.getIntExtra(PreviewActivity.IS_SUBSCRIBE, 0), false, intent.getBooleanExtra("FROM_EDIT_IMAGE", false),
                intent.getIntExtra(PreviewActivity.POSITION, 0), intent.getBooleanExtra(PreviewActivity.FROM_LOCAL, false),
                intent.getBooleanExtra(Const.MODE, false), false, this).execute();
    }

    @Override
    public void photoSaved(String path, String name) {
    }

    @Override
    public void onNoteGroupSaved(NoteGroup noteGroup) {
        // The page waited in the crop folder; it is kept now
        new File(getIntent().getStringExtra("path")).delete();
        if (noteGroup != null && getIntent().getBooleanExtra("from_camera", false)
                && !getIntent().hasExtra(NoteGroup.class.getSimpleName())) {
            startActivity(new Intent(this, NoteGroupActivity.class).putExtras(getIntent())
                    .putExtra(NoteGroup.class.getSimpleName(), Parcels.wrap(noteGroup)));
        }
        setResult(RESULT_OK);
        finish();
    }
}
