/*
 * Shows a batch of scanned items in a RecyclerView. An item whose filename contains "|" is handled
 * differently from a plain one. Tile or list layout is picked from the first string of tileOrList.
 * Each bind attaches a GestureDetector to the row, so single taps, double taps and long presses go
 * to OnSbookClick. A long press sets the shared flag, which shows checkboxes on the next full
 * rebind. Ticked file paths are kept in selectedPaths so they survive view recycling, and
 * refreshCheckBox clears flag to leave selection mode.
 */
package com.ixravex.adapter

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.listerners.OnSbookClick
import com.ixravex.model.MyLocalData
import com.ixravex.utils.Utils

import kotlinx.android.synthetic.main.item_sbook_list.view.*

import vi.pdfscanner.db.models.Note

class MyBatchImagesAdapter(
    val myLocalScanDataBatchList: ArrayList<MyLocalData>,
    val notes: ArrayList<Note>,
    val tileOrList: ArrayList<String>,
    val onSbookClick: OnSbookClick,
) :
    RecyclerView.Adapter<MyBatchImagesAdapter.ViewHolder>() {
    /**
     * Holds the checkbox of the most recently bound row, because bind overwrites it every time;
     * refreshCheckBox reads it.
     */
    var chk: CheckBox? = null
    /**
     * Selection-mode switch shared by all rows; a long press sets it and refreshCheckBox clears
     * it, each followed by a full rebind.
     */
    var flag = false
    /**
     * File paths of ticked rows, read back on rebind so a recycled view shows the right tick; as a
     * HashSet, ticking the same path twice keeps one entry.
     */
    private val selectedPaths = HashSet<String>()
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("ClickableViewAccessibility")
        fun bind(position: Int) {
            // A new detector is built on each bind; its callbacks read adapterPosition when the
            // gesture fires, and position as captured at bind time.
            val mDetector = GestureDetector(itemView.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // A row whose filename contains "|" reports an image click with its path; any
                    // other row reports a batch item click.
                    if (myLocalScanDataBatchList[adapterPosition].filename.contains("|")) {
                        onSbookClick.onBatchImageClick(position, myLocalScanDataBatchList[adapterPosition].filePath)
                    } else {
                        onSbookClick.onBatchItemClick(position, true)
                    }
                    return super.onSingleTapConfirmed(e)
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // A double tap on a "|" row is still consumed by returning true, but sends no
                    // callback.
                    if (!myLocalScanDataBatchList[adapterPosition].filename.contains("|")) {
                        onSbookClick.onItemDoubleClick(myLocalScanDataBatchList[position].filePath, true)
                    }

                    return true
                }

                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    return true
                }

                // Returning true from onDown lets the detector keep receiving the rest of the
                // gesture, so taps and long presses can be recognised.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    // a long press switches the list into selection mode
                    if (!myLocalScanDataBatchList[adapterPosition].filename.contains("|")) {
                        flag = true
                        notifyDataSetChanged()
                    }
                    super.onLongPress(e)
                }
            })

            itemView.llmain.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(
                    v: View,
                    event: MotionEvent,
                ): Boolean {
                    // Returning the detector's result lets the row claim the touch stream it
                    // handles.
                    return mDetector.onTouchEvent(event) // pass the events to the gesture detector
                }
            })
            chk = itemView.findViewById(R.id.chkShare)
            // Out of selection mode nothing is selected, so the box is unticked below without telling the fragment.
            itemView.chkShare.setOnCheckedChangeListener(null)

            if (flag) {
                if (!myLocalScanDataBatchList[adapterPosition].filename.contains("|")) {
                    itemView.chkShare.visibility = View.VISIBLE
                } else {
                    itemView.chkShare.visibility = View.GONE
                }
                // If "/a/b.jpg" was ticked and a recycled view is bound to that row again, the box
                // shows ticked.
                itemView.chkShare.isChecked = selectedPaths.contains(myLocalScanDataBatchList[position].filePath)
            } else {
                itemView.chkShare.visibility = View.GONE
                itemView.chkShare.isChecked = false
                // Leaving selection mode empties the set, so entering it again starts with nothing
                // ticked.
                selectedPaths.clear()
            }

            // Attached after the state is restored, so only user ticks reach the set and the
            // callback.
            itemView.chkShare.setOnCheckedChangeListener { compoundButton, b ->
                if (compoundButton.isChecked) {
                    selectedPaths.add(myLocalScanDataBatchList[position].filePath)
                } else {
                    selectedPaths.remove(myLocalScanDataBatchList[position].filePath)
                }
                onSbookClick.onSelectImageBatch(
                    position,
                    myLocalScanDataBatchList[position].filePath,
                    compoundButton.isChecked
                )
            }

            // tileOrList[0] must hold an integer string: "1" picks the tile layout, any other
            // number the list layout, and a non-numeric value throws NumberFormatException.
            if (tileOrList[0].toInt() == 1) {/* tile layout */
                itemView.llTiles.visibility = View.VISIBLE
                itemView.llList.visibility = View.GONE
                // A name containing "|" is shown as is; otherwise the last path segment is shown,
                // so "/x/y/scan1.jpg" shows "scan1.jpg".
                itemView.tvName.text = if (myLocalScanDataBatchList[position].filename.contains("|")) {
                    myLocalScanDataBatchList[position].filename
                } else {
                    myLocalScanDataBatchList[position].filePath
                        .substringAfterLast("/")
                }
                // Only the tile layout loads an image, through Utils with the app's session
                // manager, into ivMenu.
                Utils.loadPrivateAwsUrl(
                    itemView.context,
                    PiggycoinApplication.appComponent().sessionManager(),
                    itemView.ivMenu,
                    myLocalScanDataBatchList[position].filePath
                )
            } else {
                itemView.llTiles.visibility = View.GONE
                itemView.llList.visibility = View.VISIBLE
                itemView.tvNameList.text = if (myLocalScanDataBatchList[position].filename.contains("|")) {
                    myLocalScanDataBatchList[position].filename
                } else {
                    myLocalScanDataBatchList[position].filePath
                        .substringAfterLast("/")
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sbook_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Leaves selection mode; the rebind runs bind's else branch, which hides every checkbox and
     * clears selectedPaths.
     */
    fun refreshCheckBox() {
        flag = false

        if (chk != null) chk!!.visibility = View.GONE
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents of notes in place; no notify call follows, so rows are not redrawn by
     * this call.
     */
    fun updateNotes(note: ArrayList<Note>) {
        notes.clear()
        notes.addAll(note)
    }

    override fun getItemCount(): Int {
        return myLocalScanDataBatchList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }
}
