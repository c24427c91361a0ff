/*
 * Lists stored files in a RecyclerView, one row per SbookData entry. The first entry of
 * sbookTrxList picks the layout: a tile layout with thumbnail, type and size, or a plain list
 * layout. Each bind builds the bucket URL of the files' folder and attaches a GestureDetector that
 * turns touches into click, double-click and long-press calls on onSbookClick. In tile mode, it
 * also loads a thumbnail through Glide from a URL made by Utils.getPrivateUrlFromAWS. Selection
 * comes from folder_selected and is only shown as a highlight; this adapter never changes it.
 */
package com.ixravex.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.listerners.OnSbookClick
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.SbookData
import com.ixravex.utils.Utils

import kotlinx.android.synthetic.main.item_sbook_trx.view.*

class SbookTrxAdapter(
    val sbookTrxList: ArrayList<String>,
    val onSbookClick: OnSbookClick,
    val folderPath: String,
    val sbookDataList: ArrayList<SbookData>
) :
    RecyclerView.Adapter<SbookTrxAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_sbook_trx,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // The row count follows sbookDataList only; sbookTrxList is read only for its first entry,
        // as the layout switch.
        return sbookDataList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n", "CheckResult")
        fun bind(position: Int) {
            val fileURL =
                "https://" + PiggycoinApplication.appComponent().sessionManager()
                    .getS3Bucket() + ".s3.amazonaws.com" + "/" + (if (sbookDataList.size > 0) sbookDataList[0].folder_path else (folderPath + "/"))
            // Routes single taps, double taps and long presses to onSbookClick
            val detector = GestureDetector(itemView.context,
                object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true from onDown lets the detector keep the rest of the gesture,
                    // which it needs in order to see double taps and long presses.
                    override fun onDown(e: MotionEvent): Boolean {
                        return true
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // A double tap passes the full file URL built from the bucket folder, not
                        // a position.
                        onSbookClick.onItemDoubleClick(
                            fileURL + sbookDataList[position].fileName,
                            false
                        )
                        return true
                    }

                    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                        return true
                    }

                    // Single taps are reported only after the double-tap timeout passes, so a
                    // double tap does not also fire onItemClick.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        onSbookClick.onItemClick(position, false)
                        return super.onSingleTapConfirmed(e)
                    }

                    override fun onLongPress(e: MotionEvent?) {
                        onSbookClick.onItemLongPress(position, false)
                        super.onLongPress(e)
                    }
                })

            // "1" selects the tile layout; any other number selects the list layout.
            if (sbookTrxList[0].toInt() == 1) {
                itemView.llList.visibility = View.GONE
                itemView.llmainLayout.visibility = View.VISIBLE

                // Any non-zero folder_selected highlights the row light blue; zero leaves it
                // transparent.
                itemView.llmain.setBackgroundColor(
                    if (sbookDataList[position].folder_selected != 0) {
                        itemView.context.resources.getColor(R.color.colorLightBlue)
                    } else {
                        itemView.context.resources.getColor(android.R.color.transparent)
                    }
                )

                // The shown name is the date, a dash, the slug, then "-dop_name" only when dop_id
                // is non-empty, then the extension taken from the last dot. For example, date "d",
                // slug "s", no dop_id and fileName "scan.pdf" give "d-s.pdf". fileName must be
                // non-null here.
                itemView.tvName.text =
                    sbookDataList[position].date + "-" + sbookDataList[position].transaction_slug +
                            (if (!TextUtils.isEmpty(sbookDataList[position].dop_id)) ("-" + sbookDataList[position].dop_name) else "") +
                            sbookDataList[position].fileName!!.substring(
                                sbookDataList[position].fileName!!.lastIndexOf(".")
                            )
                itemView.tvType.text = sbookDataList[position].type
                // size holds a byte count as a decimal string. For example, "2097152" gives 2048
                // KB and 2 MB, shown as MB, while "524288" gives 512 KB and 0.5 MB, shown as KB.
                val sizeKb = java.lang.Long.parseLong(sbookDataList[position].size) / 1024.0
                val sizeMb = sizeKb / 1024.0
                if (sizeMb > 1) {
                    itemView.tvSize.text = Utils.roundOffDecimal(sizeMb).toString() + " " + "MB"
                } else {
                    itemView.tvSize.text = Utils.roundOffDecimal(sizeKb).toString() + " " + "KB"
                }

                // The detector's return value becomes the touch listener's, so the row consumes
                // the events the detector handles.
                itemView.llmainLayout.setOnTouchListener { _, event -> detector.onTouchEvent(event) }

                // The spinner serves as the Glide placeholder while the thumbnail loads, and the
                // error drawable replaces it if the load fails.
                CircularProgressDrawable(itemView.context).apply {
                    strokeWidth = 5f
                    centerRadius = 30f
                    start()
                }.also { circularProgressDrawable ->
                    if (!TextUtils.isEmpty(sbookDataList[position].fileName)) {
                        val urlList =
                            fileURL + sbookDataList[position].fileName
                        // Glide loads the URL returned for the session, not the plain bucket URL
                        // built above.
                        val privateURL = Utils.getPrivateUrlFromAWS(
                            PiggycoinApplication.appComponent()
                                .sessionManager(), urlList
                        )
                        GlideApp.with(itemView.context)
                            .load(privateURL)
                            .centerCrop()
                            .apply(RequestOptions.errorOf(R.drawable.powred_by_enin))
                            .placeholder(circularProgressDrawable)
                            .into(itemView.ivMenu)
                    }
                }
            } else {
                itemView.llList.visibility = View.VISIBLE
                itemView.llmainLayout.visibility = View.GONE
                itemView.tvNameList.setText(sbookDataList[position].date + "-" + sbookDataList[position].transaction_slug +
                        (if (!TextUtils.isEmpty(sbookDataList[position].dop_id)) ("-" + sbookDataList[position].dop_name) else "")
                        + sbookDataList[position].fileName!!.substring(
                    sbookDataList[position].fileName!!.lastIndexOf(".")
                ))
                // List mode reuses the same detector, so taps, double taps and long presses behave
                // as in tile mode.
                itemView.llList.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
            }
        }
    }
}
