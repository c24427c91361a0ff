/*
 * Shows one page image of a note group, lets the user turn it in quarter turns and, on OK, passes
 * the turned bitmap to the hosting activity, which must implement ScanListener. newInstance stores
 * the group, the page position and the fromLocal flag as arguments. onCreateView wires the buttons
 * and then loads the page through setNoteGroup, which decodes it with ImageManager into the bitmap
 * field. Each rotation replaces that field with a turned copy, so OK hands over the orientation
 * last shown.
 */
package vi.pdfscanner.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import vi.pdfscanner.R;
import vi.pdfscanner.db.models.NoteGroup;
import vi.pdfscanner.interfaces.ScanListener;
import vi.pdfscanner.manager.ImageManager;

/**
 * Shows one page of a note group to be turned; OK hands the turned page to the hosting screen
 * (a ScanListener) for its filter.
 */
public class PreviewFragment extends Fragment {
    private static final String NOTE_GROUP = "note_group";
    private static final String POSITION = "position";
    private static final String FROM_LOCAL = "from_local";

    /**
     * The page as shown, rotations included; it stays null until a page decodes, and decode
     * returns null for an unreadable file, in which case rotate and OK do nothing.
     */
    private Bitmap bitmap;
    private ImageView ivPreview;

    public static PreviewFragment newInstance(NoteGroup noteGroup, int position, int isSubscribe, String deviceId,
                                              boolean isFinish, boolean fromLocal, boolean mode) {
        // Arguments survive the fragment being recreated, which is why onCreateView reads the page
        // from them rather than from fields.
        Bundle args = new Bundle();
        args.putParcelable(NOTE_GROUP, noteGroup);
        args.putInt(POSITION, position);
        args.putBoolean(FROM_LOCAL, fromLocal);
        PreviewFragment fragment = new PreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview, container, false);
        ivPreview = view.findViewById(R.id.ivPreview);
        // The cast throws ClassCastException when the host activity doesn't implement
        // ScanListener.
        ScanListener listener = (ScanListener) requireActivity();
        view.findViewById(R.id.btnBack).setOnClickListener(v -> listener.onBackClicked());
        view.findViewById(R.id.btnRotateLeft).setOnClickListener(v -> {
            // The image is turned here before the host is told; the host's callback receives no
            // bitmap, only the fact that a turn happened.
            rotate(-90);
            listener.onRotateLeftClicked();
        });
        view.findViewById(R.id.btnRotateRight).setOnClickListener(v -> {
            rotate(90);
            listener.onRotateRightClicked();
        });
        view.findViewById(R.id.btnOk).setOnClickListener(v -> {
            // With no decoded page the press is ignored, so the host never gets a null bitmap.
            if (bitmap != null) {
                listener.onOkButtonClicked(bitmap, true, requireArguments().getBoolean(FROM_LOCAL), false, true);
            }
        });
        // Must run after ivPreview is assigned, because setNoteGroup does nothing while the view
        // is null.
        setNoteGroup(requireArguments().getParcelable(NOTE_GROUP), requireArguments().getInt(POSITION));
        return view;
    }

    /** Shows the group's page at position. */
    public void setNoteGroup(NoteGroup noteGroup, int position) {
        // An out-of-range position, such as 3 in a 3-page group, or a call before onCreateView
        // leaves the current image as it is.
        if (ivPreview != null && position >= 0 && position < noteGroup.notes.size()) {
            bitmap = ImageManager.i.decode(noteGroup.notes.get(position).filePath);
            ivPreview.setImageBitmap(bitmap);
        }
    }

    public void onBackPressed() {
        requireActivity().finish();
    }

    private void rotate(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // With -90 or 90 the width and height swap, so a 1200x1600 page becomes 1600x1200; the
        // filter flag smooths the resampled pixels.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ivPreview.setImageBitmap(bitmap);
    }
}
