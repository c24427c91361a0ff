/*
 * Shows submenu documents as clickable rows, each with a label and an icon, and reports taps to
 * the host through Callback. The host passes the list and the callback at construction.
 * onCreateViewHolder inflates a row, and NoteViewHolder caches its views. onBindViewHolder then
 * fills in the text and icon and installs a click listener. The adapter keeps the passed list
 * reference, so both binds and clicks read whatever the list holds at that moment.
 */
package vi.pdfscanner.activity.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vi.pdfscanner.R;
import vi.pdfscanner.utils.SubMenuDoc;

public class TransactionFormsAdapter extends RecyclerView.Adapter<TransactionFormsAdapter.NoteViewHolder> {
    private Context context;
    private ArrayList<SubMenuDoc> subMenuDocs;
    private Callback callback;

    public interface Callback {
        void onFormItemClick(int menuId, int subMenuId, String menuName);
    }

    public TransactionFormsAdapter(Context context, ArrayList<SubMenuDoc> subMenuDocs, Callback callback) {
        this.context = context;
        this.subMenuDocs = subMenuDocs;
        this.callback = callback;
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the layout parameters declared on the row's root are
        // not applied, and RecyclerView supplies default ones.
        @SuppressLint("InflateParams")
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_doc,
                null);
        return new NoteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final NoteViewHolder holder, final int position) {
        // The label prefers name and falls back to alias_name when name is null or empty.
        if (!TextUtils.isEmpty(subMenuDocs.get(position).name)) {
            holder.rbForms.setText(subMenuDocs.get(position).name);
        } else {
            holder.rbForms.setText(subMenuDocs.get(position).alias_name);
        }
        holder.rbForms.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        // Icons are fixed by position for rows 0 to 4 only. Later rows get the layout's menu icon.
        if (holder.getAdapterPosition() == 0) {
            holder.ivMenu.setImageResource(R.drawable.pay);
        } else if (holder.getAdapterPosition() == 1) {
            holder.ivMenu.setImageResource(R.drawable.ic_cash_receipt);
        } else if (holder.getAdapterPosition() == 2) {
            holder.ivMenu.setImageResource(R.drawable.ic_deposit_bank);
        } else if (holder.getAdapterPosition() == 3) {
            holder.ivMenu.setImageResource(R.drawable.ic_payment);
        } else if (holder.getAdapterPosition() == 4) {
            holder.ivMenu.setImageResource(R.drawable.money);
        } else {
            holder.ivMenu.setImageResource(R.drawable.layout_ic_menu);
        }

        // The listener reads the item at the position captured when the row was bound, not at the
        // holder's current adapter position.
        holder.linearMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String menuName;
                // Clicks use the opposite priority to the label: alias_name first, then name. For
                // example, with name "Pay" and alias_name "Payment", the row shows "Pay" but
                // reports "Payment".
                if (!TextUtils.isEmpty(subMenuDocs.get(position).alias_name)) {
                    menuName = subMenuDocs.get(position).alias_name;
                } else {
                    menuName = subMenuDocs.get(position).name;
                }
                // Both ids come from the same item, so the host can tell which form was picked;
                // callback is dereferenced here, so it must be non-null.
                callback.onFormItemClick(subMenuDocs.get(position).menu_id, subMenuDocs.get(position).sub_menu_id, menuName);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so an empty list shows no rows.
        return subMenuDocs.size();
    }

    /**
     * Looks up the three row views once per inflation, so later binds reuse them without searching
     * the view tree again.
     */
    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout linearMenu;
        public TextView rbForms;
        public ImageView ivMenu;

        public NoteViewHolder(View itemView) {
            super(itemView);
            linearMenu = itemView.findViewById(R.id.linearMenu);
            rbForms = itemView.findViewById(R.id.tvMenuName);
            ivMenu = itemView.findViewById(R.id.ivMenu);
        }
    }
}
