package vi.pdfscanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import imagestopdf.CreatePDFListener;
import imagestopdf.PDFEngine;

import org.parceler.Parcels;

import vi.pdfscanner.R;
import vi.pdfscanner.activity.adapters.TransactionFormsAdapter;
import vi.pdfscanner.db.DBManager;
import vi.pdfscanner.db.models.Note;
import vi.pdfscanner.db.models.NoteGroup;
import vi.pdfscanner.interfaces.OnInteractionWithDoc;
import vi.pdfscanner.utils.ItemOffsetDecoration;
import vi.pdfscanner.utils.SubMenuDoc;

/**
 * The pages of one note group. A page opens in PreviewActivity to be turned and filtered (saved as
 * a new page); "Add page" scans one more. "Done" hands the document (its one image, or a PDF of
 * all pages) to the screen that opened the scanner: straight back to it when it asked to be
 * returned to (is_finish), else with the form the user picks for it from the sub_menu extra.
 */
public class NoteGroupActivity extends AppCompatActivity implements TransactionFormsAdapter.Callback, CreatePDFListener {
    // The screen that opened the scanner
    private static OnInteractionWithDoc onInteractionWithDoc;

    private NoteGroup noteGroup;
    private final NotesAdapter adapter = new NotesAdapter();
    private File document;
    private AlertDialog formsDialog;

    public static void setListenerOfInteractionWithFragmentDoc(OnInteractionWithDoc listener) {
        onInteractionWithDoc = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_group);
        noteGroup = Parcels.unwrap(getIntent().getParcelableExtra(NoteGroup.class.getSimpleName()));
        if (noteGroup == null) {
            finish();
            return;
        }
        RecyclerView rvNotes = findViewById(R.id.rvNotes);
        rvNotes.setLayoutManager(new GridLayoutManager(this, 2));
        rvNotes.addItemDecoration(new ItemOffsetDecoration(8));
        rvNotes.setAdapter(adapter);
        findViewById(R.id.btnAddPage).setOnClickListener(v -> {
            Intent intent = new Intent(this, DocScannerMainActivity.class)
                    .putExtras(getIntent()).putExtra(NoteGroup.class.getSimpleName(), Parcels.wrap(noteGroup));
            // The new page is picked or scanned, not the stored file this group was opened from
            intent.removeExtra("FILE_PATH_LOCAL");
            startActivity(intent);
        });
        findViewById(R.id.btnDone).setOnClickListener(v -> done());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pages may have been added by the screens this one opened
        NoteGroup stored = DBManager.getInstance().getNoteGroup(noteGroup.id);
        if (stored != null) {
            noteGroup = stored;
        }
        ((TextView) findViewById(R.id.tvGroupName)).setText(noteGroup.name);
        adapter.notifyDataSetChanged();
    }

    private void done() {
        if (noteGroup.notes.size() == 1) {
            handOver(new File(noteGroup.notes.get(0).filePath));
        } else if (noteGroup.notes.size() > 1) {
            List<File> pages = new ArrayList<>();
            for (Note note : noteGroup.notes) {
                pages.add(new File(note.filePath));
            }
            PDFEngine.getInstance().createPDF(this, pages, this);
        }
    }

    @Override
    public void onPDFGenerated(File file, int nPages) {
        if (file == null) {
            Toast.makeText(this, R.string.scan_pdf_failed, Toast.LENGTH_LONG).show();
            return;
        }
        noteGroup.pdfPath = file.getAbsolutePath();
        noteGroup.numOfImagesInPDF = nPages;
        noteGroup.update();
        handOver(file);
    }

    private void handOver(File file) {
        if (getIntent().getBooleanExtra("is_finish", false)) {
            if (onInteractionWithDoc != null) {
                onInteractionWithDoc.onGetImageFile(file);
            }
            setResult(RESULT_OK);
            finish();
            return;
        }
        document = file;
        ArrayList<SubMenuDoc> forms = getIntent().getParcelableArrayListExtra("sub_menu");
        RecyclerView rvForms = new RecyclerView(this);
        rvForms.setLayoutManager(new LinearLayoutManager(this));
        rvForms.setAdapter(new TransactionFormsAdapter(this, forms != null ? forms : new ArrayList<SubMenuDoc>(), this));
        formsDialog = new AlertDialog.Builder(this).setTitle(R.string.scan_attach_to).setView(rvForms).show();
    }

    @Override
    public void onFormItemClick(int menuId, int subMenuId, String menuName) {
        formsDialog.dismiss();
        if (onInteractionWithDoc != null) {
            onInteractionWithDoc.onGetSelectedImageFile(true, document, menuId, subMenuId);
        }
        finish();
    }

    private class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteHolder> {
        @NonNull
        @Override
        public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NoteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
            Note note = noteGroup.notes.get(position);
            holder.tvNoteName.setText(note.name);
            Glide.with(holder.ivNote).load(new File(note.filePath)).into(holder.ivNote);
            holder.itemView.setOnClickListener(v -> {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                Intent intent = getIntent();
                PreviewActivity.startPreviewActivity(noteGroup, holder.getAdapterPosition(), NoteGroupActivity.this, location,
                        v.getWidth(), v.getHeight(), intent.getIntExtra(PreviewActivity.IS_SUBSCRIBE, 0),
                        intent.getStringExtra("DEVIDE_UNIQUE"), intent.getBooleanExtra("is_finish", false), true, noteGroup.imageMode);
            });
        }

        @Override
        public int getItemCount() {
            return noteGroup.notes.size();
        }

        class NoteHolder extends RecyclerView.ViewHolder {
            final ImageView ivNote;
            final TextView tvNoteName;

            NoteHolder(View itemView) {
                super(itemView);
                ivNote = itemView.findViewById(R.id.ivNote);
                tvNoteName = itemView.findViewById(R.id.tvNoteName);
            }
        }
    }
}
