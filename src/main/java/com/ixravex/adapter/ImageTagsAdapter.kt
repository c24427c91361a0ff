/*
 * Shows ImageTags records in a RecyclerView, one item_sbook_list row per record, as tiles or as a
 * list depending on tileOrList. Each bind attaches a GestureDetector to llmain. A single tap sends
 * the record to onTagImageClick, and a double tap sends its imagePath to onTagImageDoubleClick
 * when doubleTap is true. The update methods only store the new value and notify nothing, so shown
 * rows change only when the caller notifies the adapter or the rows are bound again.
 */
package com.ixravex.adapter

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.listerners.OnTagClick
import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.utils.Utils
import kotlinx.android.synthetic.main.item_sbook_list.view.*

class ImageTagsAdapter(var tagsImages: ArrayList<ImageTags>, var tileOrList:Boolean, val onTagClick: OnTagClick, var doubleTap:Boolean) : RecyclerView.Adapter<ImageTagsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_sbook_list, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return tagsImages.size
    }

    fun updateTileListFlag(flag:Boolean){
        tileOrList = flag
    }

    // Only the reference is replaced. Tap handlers read tagsImages when the tap happens, using the
    // position captured at bind, so they see whichever list is current.
    fun updateImageTagList(tagsImages: ArrayList<ImageTags>) {
        this.tagsImages = tagsImages
    }

    fun updateDoubleTap(doubleTap: Boolean) {
        this.doubleTap = doubleTap
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int):Any {
            return with(itemView) {
                // A new detector is built on every bind, and its handlers use the position passed
                // to this bind rather than the holder's current adapter position.
                val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
                        onTagClick.onTagImageClick(tagsImages[position])
                        return super.onSingleTapConfirmed(event)

                    }

                    override fun onLongPress(e: MotionEvent?) {
                        super.onLongPress(e)

                    }

                    // Returning true from onDown claims the gesture, which GestureDetector needs
                    // before it reports the taps and double taps that follow.
                    override fun onDown(event: MotionEvent?): Boolean {
                        return true
                    }
                    // When doubleTap is false, the gesture is still consumed and does nothing.
                    // onSingleTapConfirmed fires only for taps not followed by a second tap, so a
                    // double tap never calls onTagImageClick.
                    override fun onDoubleTap(e: MotionEvent?): Boolean {
                    if (doubleTap){
                        onTagClick.onTagImageDoubleClick(tagsImages[position].imagePath)
                    }
                        return true
                }

                    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
                        return true
                    }



                })

                // Every touch on llmain goes to the detector, and its result decides whether the
                // touch is consumed.
                llmain.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        return gestureDetector.onTouchEvent(event)
                    }
                })
                tvName.text = tagsImages[position].imageName
                Utils.loadPrivateAwsUrl(context ,PiggycoinApplication.appComponent().sessionManager(),ivMenu, tagsImages[position].imagePath)

                // Tile mode shows the preview image, list mode shows a gallery icon with tag and name
                if(tileOrList) {
                    llTiles.visibility = View.VISIBLE
                    llList.visibility = View.GONE
                    tvName.text = tagsImages[position].imageName
                    ivMenu.visibility = View.VISIBLE
                    ivImage.visibility = View.GONE
                }else {
                    llTiles.visibility = View.GONE
                    llList.visibility = View.VISIBLE
                    // With tagText "Food" and imageName "Lunch", the list line reads "Food -
                    // Lunch".
                    tvNameList.text = tagsImages[position].tagText+" - "+tagsImages[position].imageName
                    ivMenu.visibility = View.GONE
                    ivImage.visibility = View.VISIBLE
                    Glide.with(context).load(R.drawable.ic_gallery).into(ivImage)
                }

            }
        }
    }





}
