/*
 * Shows local files in a RecyclerView as a list or as tiles, backed by the scan list or the local
 * list as isScan chooses, and turns each row's touches into calls on OnSbookClick. Each bind wires
 * a GestureDetector to the row. A single tap opens a folder, a batch or an item. A double tap
 * opens a file path, but only while doubleTap is set, and a long press turns on selection mode. In
 * selection mode (the flag field), rows show a check box whose ticks are kept by file path in
 * selectedPaths and reported through onSelectImage. refreshCheckBox leaves selection mode, and the
 * rebind it causes clears the kept ticks.
 */
package com.ixravex.adapter

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnSbookClick
import com.ixravex.model.MyLocalData
import com.ixravex.utils.Constants
import com.ixravex.utils.Utils

class MyLocalAdapter(
        val myLocalDataList: ArrayList<MyLocalData>,
        val myLocalScanDataList: ArrayList<MyLocalData>,
        val myLocalScanDataBatchList: ArrayList<MyLocalData>,
        val tileOrList: ArrayList<String>,
        val onSbookClick: OnSbookClick,
        var isScan: Boolean,
        var doubleTap: Boolean
) : RecyclerView.Adapter<MyLocalAdapter.ViewHolder>() {

    /**
     * True in selection mode. A long press sets it and refreshCheckBox clears it, and every bind
     * reads it to show or hide the check boxes.
     */
    var flag = false
    /**
     * Holds the check box of the row bound last, since each bind overwrites it. refreshCheckBox
     * hides only this box directly and leaves the other rows to the rebind.
     */
    var chk: CheckBox? = null
    /**
     * Ticks are kept by path, not position, so they survive the rebind of a recycled holder. Any
     * bind made outside selection mode empties this set.
     */
    private val selectedPaths = HashSet<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sbook_list, parent, false)
        return ViewHolder(itemView)
    }

    fun updateDoubleTap(doubleTap: Boolean) {

        this.doubleTap = doubleTap
    }

    /**
     * Only stores the flag and sends no notify, so rows keep their old binding until the adapter
     * is refreshed.
     */
    fun updateScanFlag(isScanImage: Boolean) {

        isScan = isScanImage
    }

    fun refreshCheckBox() {

        flag = false
        chk?.visibility = View.GONE
        // Rebinding every row with flag false hides and unticks every box and empties
        // selectedPaths.
        notifyDataSetChanged()
    }

    /**
     * The batch list never sets the count; only the scan list or the local list does.
     */
    override fun getItemCount() = if (isScan) {

        myLocalScanDataList.size

    } else {

        myLocalDataList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        viewHolder.bind(position)

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int): Any = with(itemView) {

            // A new detector and touch listener are made on every bind, replacing those of the
            // recycled holder, so the callbacks capture this bind's position.
            val gestureDetector = GestureDetector(itemView.context, object : GestureDetector.SimpleOnGestureListener() {

                override fun onLongPress(e: MotionEvent?) {

                    // The MY_SCAN folder row can't start selection mode. Any other row turns it on
                    // and rebinds all rows so their boxes show. The check reads myLocalDataList
                    // even in scan mode.
                    if (myLocalDataList[adapterPosition].filename != Constants.MY_SCAN) {

                        flag = true
                        notifyDataSetChanged()

                    }

                    super.onLongPress(e)
                }

                override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {

                    // Branches are tried in order: first the MY_SCAN folder at row 0 of the local
                    // list, then a row named MyScan1 while the batch list has items, then in scan
                    // mode a row whose filename contains '|', and last anything else as a plain
                    // item.
                    if (adapterPosition == 0 && !isScan && myLocalDataList[adapterPosition].filename == Constants.MY_SCAN) {

                        onSbookClick.onFolderClick(position)

                    } else if (myLocalScanDataBatchList.size > 0 && adapterPosition in myLocalScanDataList.indices && myLocalScanDataList[adapterPosition].filename == "MyScan1") {

                        onSbookClick.onBatchImageClick(position, myLocalScanDataList[adapterPosition].filePath)
                    } else if (isScan && adapterPosition > -1 && myLocalScanDataList.isNotEmpty() && myLocalScanDataList[adapterPosition].filename.contains("|")) {

                        onSbookClick.onBatchImageClick(position, myLocalScanDataList[adapterPosition].filePath)

                    } else {

                        onSbookClick.onItemClick(position, isScan)
                    }
                    return super.onSingleTapConfirmed(e)
                }

                override fun onDoubleTap(e: MotionEvent?): Boolean {

                    // Double taps do nothing unless doubleTap is set, and true is returned either
                    // way.
                    if (doubleTap) {

                        if (myLocalDataList[adapterPosition].filename != Constants.MY_SCAN) {

                            // A local row past the first opens its own path. Row 0 and every scan
                            // row fall through to the batch checks below.
                            if (!isScan && adapterPosition != 0) {

                                onSbookClick.onItemDoubleClick(myLocalDataList[position].filePath, isScan)

                            } else {

                                // Batch rows, named MyScan1 or holding '|', are skipped here,
                                // since single tap is what sends them to onBatchImageClick. Other
                                // rows open the path from the list that isScan selects.
                                if (myLocalScanDataBatchList.size <= 0 || myLocalScanDataList[adapterPosition].filename != "MyScan1") {

                                    if (myLocalScanDataList.size <= 0 || !myLocalScanDataList[adapterPosition].filename.contains("|")) {

                                        if (isScan) {

                                            onSbookClick.onItemDoubleClick(myLocalScanDataList[position].filePath, isScan)

                                        } else {

                                            onSbookClick.onItemDoubleClick(myLocalDataList[position].filePath, isScan)

                                        }

                                    }

                                }

                            }
                        } else if (isScan && myLocalDataList[adapterPosition].filename == Constants.MY_SCAN) {

                            onSbookClick.onItemDoubleClick(myLocalScanDataList[position].filePath, isScan)
                        }

                    }
                    return true
                }

                // GestureDetector also sends the down, move and up events of the second tap here.
                // Only onDoubleTap opens the item, so it opens once per double tap.
                override fun onDoubleTapEvent(e: MotionEvent?): Boolean {

                    return true
                }

                // Returning true on down keeps the rest of the gesture coming to the detector;
                // without it no tap, double tap or long press would be recognised.
                override fun onDown(e: MotionEvent?): Boolean {

                    return true
                }
            })

            itemView.findViewById<LinearLayout>(R.id.llmain).setOnTouchListener(object : View.OnTouchListener {

                override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                    return gestureDetector.onTouchEvent(event)

                }
            })

            chk = itemView.findViewById<AppCompatCheckBox>(R.id.chkShare)
            // The row's file, by which the ticks of the selection are kept for rebinding.
            val path = (if (isScan) myLocalScanDataList else myLocalDataList)[position].filePath
            // The box is set below without telling the fragment: ticked in selection mode as its file is selected,
            // and unticked out of selection mode, where nothing is selected.
            itemView.findViewById<AppCompatCheckBox>(R.id.chkShare).setOnCheckedChangeListener(null)

            // A box shows on every row except a scan batch row (filename with '|') and the local
            // MY_SCAN folder row. Hidden boxes still get their tick state set.
            if (flag) {

                if (isScan && myLocalScanDataList.size > 0 && adapterPosition <= myLocalScanDataList.size - 1 && myLocalScanDataList[adapterPosition].filename.contains("|")) {

                    itemView.findViewById<AppCompatCheckBox>(R.id.chkShare).visibility = View.GONE
                } else if (!isScan && myLocalDataList.size > 0 && adapterPosition <= myLocalDataList.size - 1 && myLocalDataList[adapterPosition].filename == Constants.MY_SCAN) {

                    itemView.findViewById<AppCompatCheckBox>(R.id.chkShare).visibility = View.GONE
                } else {

                    itemView.findViewById<AppCompatCheckBox>(R.id.chkShare).visibility = View.VISIBLE
                }
                itemView.findViewById<AppCompatCheckBox>(R.id.chkShare).isChecked = selectedPaths.contains(path)
            } else {

                itemView.findViewById<AppCompatCheckBox>(R.id.chkShare).visibility = View.GONE
                itemView.findViewById<AppCompatCheckBox>(R.id.chkShare).isChecked = false
                // Leaving selection mode drops every kept tick, so selection starts empty the next
                // time it is turned on.
                selectedPaths.clear()
            }

            // The listener is attached after the tick state is set, so only a user's toggle
            // updates selectedPaths and reaches onSelectImage.
            itemView.findViewById<AppCompatCheckBox>(R.id.chkShare).setOnCheckedChangeListener { _, isChecked ->

                if (isChecked) selectedPaths.add(path) else selectedPaths.remove(path)
                onSbookClick.onSelectImage(position, isScan, isChecked)
            }

            // 1 selects the tile layout, anything else the list layout
            if (tileOrList[0].toInt() == 1) {

                itemView.findViewById<LinearLayout>(R.id.llTiles).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.llList).visibility = View.GONE

                // In tile mode row 0 always shows as a folder with its filename and the folder
                // icon. Other rows show the last path segment, e.g. 'scans/a/photo.jpg' gives
                // 'photo.jpg', and load their image through loadPrivateAwsUrl.
                if (adapterPosition == 0) {

                    itemView.findViewById<CustomTextView>(R.id.tvName).text = myLocalDataList[position].filename

                    Glide.with(itemView.context).load(R.drawable.folder).into(itemView.findViewById<ImageView>(R.id.ivMenu))

                } else {

                    itemView.findViewById<CustomTextView>(R.id.tvName).text = myLocalDataList[position].filePath.substringAfterLast("/")

                    Utils.loadPrivateAwsUrl(itemView.context, PiggycoinApplication.appComponent().sessionManager(), itemView.findViewById(R.id.ivMenu), myLocalDataList[position].filePath)

                }

            } else {

                itemView.findViewById<LinearLayout>(R.id.llTiles).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.llList).visibility = View.VISIBLE

                // List mode shows the folder only when row 0 really is MY_SCAN. Both layouts read
                // names from myLocalDataList whatever isScan is.
                if (adapterPosition == 0 && myLocalDataList[adapterPosition].filename == Constants.MY_SCAN) {

                    itemView.findViewById<CustomTextView>(R.id.tvNameList).text = myLocalDataList[position].filename

                    Glide.with(itemView.context).load(R.drawable.folder).into(itemView.findViewById<ImageView>(R.id.ivImage))
                }
                else {

                    itemView.findViewById<CustomTextView>(R.id.tvNameList).text = myLocalDataList[position].filePath.substringAfterLast("/")
                    // Clearing drops the folder icon or any other image the recycled view still
                    // holds, since list rows other than the folder get no image.
                    Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.ivImage))
                }

            }
        }
    }
}
