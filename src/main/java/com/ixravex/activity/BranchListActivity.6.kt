package com.ixravex.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import com.ixravex.databinding.ActivitySubBranchListBinding
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.BranchNew
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.uiView.BranchDetailView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.BranchDetailViewModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sub_branch_list.*
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class BranchListActivity : BaseActivity<ActivitySubBranchListBinding>(), BranchDetailView,
    OnItemClick, CompoundButton.OnCheckedChangeListener, OnFormListItemClick, OnInteractionWithDoc,
    OnUserActiveInactive {

    private var isFromFilter: Boolean = false
    var isFromBackPress: Boolean = false

    private lateinit var branchDetailViewModel: BranchDetailViewModel

    private var isFromUpdatedData: Boolean = false
    private var branchListFilterdData = ArrayList<Branch>()


    private var branchListSearch = ArrayList<BranchNew>()
    private var isOpenFirstTime = true


    private lateinit var ivUpload: ImageView
    private lateinit var tvDocumentPdf: TextView

    private var docFile: File? = null

    // Rewrites the image upright according to its EXIF orientation, then shows it and hands the document file on.
    private fun applyExifInterface(filePath: String) {
        try {
            val exifInterface = ExifInterface(filePath)

            var degree: Int = 0
            val paramString = "Orientation"
            val i = 1
            // A missing tag reads as 1 (normal). Any value other than the three rotations,
            // including mirrored ones, leaves degree at 0.
            val rotation = exifInterface.getAttributeInt(paramString, i)
            when (rotation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
            val bitmap = BitmapFactory.decodeFile(filePath, BitmapFactory.Options())
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            val rotatedBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // Overwrites the source file in place. Bitmap.compress writes no EXIF data, so the
            // saved file carries no orientation tag and a later pass leaves it unrotated.
            val fos = FileOutputStream(filePath)
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            rotatedBitmap.recycle()
            tvDocumentPdf.visibility = View.GONE
            Utils.loadPrivateAwsUrl(this, sessionManager, ivUpload, filePath)
            // docFile!! throws NullPointerException when docFile is null, and the IOException
            // handler below does not catch it.
            onInteractionWithFragment?.onGetImageFile(docFile!!)

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    @Inject
    lateinit var sessionManager: SessionManager

    private var newBranchListInactive = ArrayList<Branch>()


    private var branchList = ArrayList<Branch>()
    private var newBranchListNew = ArrayList<BranchNew>()
    private var newBranchListActiveInactive = ArrayList<Branch>()
    private var newBranchListActiveInactive2 = ArrayList<Branch>()
    private var newBranchListActive = ArrayList<Branch>()


    override fun onDestroy() {
        branchDetailViewModel.onDestroy()
        isFromFilter = false
        super.onDestroy()
    }


    override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {

        // Switching the toggle discards any typed filter text before the list is rebuilt.
        if (!TextUtils.isEmpty(etFilterBranch.text)) {
            etFilterBranch.setText("")
            imgClear.visibility = View.GONE
            hideKeyboard()
        }

        if (isChecked) {
            if (!isFromFilter) {
                // For checker users the active list is hidden, while the inactive list is always
                // shown.
                if (sessionManager.getIsChecker() == 1) {
                    rvMerchant.visibility = View.GONE
                } else {
                    rvMerchant.visibility = View.VISIBLE
                }

                switchActiveStatus()
            } else {
                getFilterList()

            }

        } else {
            if (!isFromFilter) {
                rvMerchant.visibility = View.VISIBLE
                switchInactiveStatus()
            } else {
                getFilterList()
            }
        }

    }

    private fun switchActiveStatus() {
        newBranchListActive.clear()
        newBranchListActiveInactive.clear()
        branchList.clear()

        // newBranchListActiveInactive2 is the full list these views are filtered from. It must
        // stay untouched here, because newBranchListActiveInactive is cleared above.
        if (newBranchListActiveInactive2.size > 0) {
            val size = newBranchListActiveInactive2.size
            for (position in 0 until size
            ) {
                // Only status exactly 1 counts as active. Status 0 goes to the inactive list, and
                // any other value appears in neither.
                if (newBranchListActiveInactive2[position].status > 0) {
                    if (newBranchListActiveInactive2[position].status == 1) {
                        newBranchListActiveInactive.add(newBranchListActiveInactive2[position])
                    }
                }
            }
            newBranchListActive.addAll(newBranchListActiveInactive)
            branchList.addAll(newBranchListActiveInactive)
        }



        runOnUiThread {
            merchantListAdapter.notifyDataSetChanged()
        }

        // CompoundButton notifies its listener only when the state actually changes, so this does
        // not re-enter onCheckedChanged when already checked.
        switchBranchUser.isChecked = true

    }

    private fun switchInactiveStatus() {
        newBranchListInactive.clear()
        newBranchListActiveInactive.clear()
        branchList.clear()
        if (newBranchListActiveInactive2.size > 0) {
            val size = newBranchListActiveInactive2.size
            for (position in 0 until size
            ) {
                if (newBranchListActiveInactive2[position].status == 0) {
                    newBranchListActiveInactive.add(newBranchListActiveInactive2[position])
                }
            }
            newBranchListInactive.addAll(newBranchListActiveInactive)
            branchList.addAll(newBranchListActiveInactive)
        }


        runOnUiThread {
            switchBranchUser.isChecked = false
            merchantListAdapter.notifyDataSetChanged()

        }
    }

    private fun switchActiveStatusFilter() {
        newBranchListActive.clear()
        newBranchListActiveInactive.clear()
        branchList.clear()

        if (newBranchListActiveInactive2.size > 0) {
            val size = newBranchListActiveInactive2.size
            for (position in 0 until size
            ) {
                if (newBranchListActiveInactive2[position].status == 1) {
                    newBranchListActiveInactive.add(newBranchListActiveInactive2[position])
                }
            }
            newBranchListActive.addAll(newBranchListActiveInactive)
            branchList.addAll(newBranchListActiveInactive)
        }



        runOnUiThread {
            merchantListAdapter.notifyDataSetChanged()
        }

        switchBranchUser.isChecked = true

    }

    override fun onMerchantListInBranch(dataVal: HOBranch, isFirstTime: Boolean) {


        hoBranch = dataVal
        // Cleared even when dataVal.id is not positive, so an invalid head office leaves an empty
        // list.
        branchList.clear()
        if (dataVal.id > 0) {

            branchList.addAll(dataVal.parent_branch)
            if (branchList.size > 0) {
                runOnUiThread { }
            }

            branchListFilterdData.clear()
            branchListFilterdData.addAll(branchList)

            newBranchListNew.clear()

            if (branchList.size > 0) {
                // Flattens each parent branch followed by its own sub-branches. Two parents with 3
                // and 0 sub-branches give 5 entries in that order.
                for (index in 0 until branchListFilterdData.size) {

                    val branch = Utils.setBranchData(
                        branchListFilterdData[index], sessionManager.getUserId()
                    )
                    branch.parent_merchant_name = branchListFilterdData[index].parent_merchant_name
                    newBranchListNew.add(branch)

                    for (i in 0 until branchListFilterdData[index].sub_branch.size) {
                        val branchsub = Utils.setBranchData(
                            branchListFilterdData[index].sub_branch[i], sessionManager.getUserId()
                        )
                        branchsub.parent_merchant_name =
                            branchListFilterdData[index].parent_merchant_name

                        newBranchListNew.add(branchsub)
                    }
                }
                branchListSearch.clear()
                branchListSearch.addAll(newBranchListNew)
            }



            newBranchListActiveInactive.clear()
            if (newBranchListNew.size > 0) {
                val size = newBranchListNew.size
                for(position in 0 until size
                )
                {
                    val branch = Utils.setBranchDataNew(
                        newBranchListNew[position], sessionManager.getUserId()
                    )
                    branch.parent_merchant_name = newBranchListNew[position].parent_merchant_name
                    newBranchListActiveInactive.add(branch)
                }
            }


            // Snapshot kept separately because the switch methods clear and refill
            // newBranchListActiveInactive on every toggle.
            newBranchListActiveInactive2.clear()
            newBranchListActiveInactive2.addAll(newBranchListActiveInactive)

            sessionManager.setHOId(dataVal.id)
            // With no parent branches, the head office id also serves as the merchant id.
            // Otherwise the first parent branch becomes the current merchant.
            if (dataVal.parent_branch.size == 0) {
                sessionManager.setMerchantId(dataVal.id)
                sessionManager.setHOId(dataVal.id)
            } else {
                if (dataVal.parent_branch.size > 0) {
                    tvBranchName.text = (dataVal.parent_branch[0] as Branch).name
                    tvLocation.text = (dataVal.parent_branch[0] as Branch).city
                    sessionManager.setMerchantId((dataVal.parent_branch[0] as Branch).id)
                    sessionManager.setHOId(dataVal.id)

                } else {
                    sessionManager.setMerchantId(dataVal.id)
                    sessionManager.setHOId(dataVal.id)
                }
            }
        }

        isOpenFirstTime = false
        isFromUpdatedData = false
        switchActiveInactiveFirstTime()


        runOnUiThread {
            // On first load, an empty list or a checker user starts on the inactive view and
            // everyone else on the active view. Later refreshes keep whatever the switch currently
            // shows.
            if (isFirstTime) {
                if (branchList.size == 0) {
                    switchInactiveStatus()
                } else {
                    if (sessionManager.getIsChecker() == 1) {
                        switchInactiveStatus()
                    } else {
                        switchActiveStatus()
                    }
                }
            } else {
                if (switchBranchUser.isChecked) {
                    switchActiveStatus()
                }else{
                    switchInactiveStatus()
                }

            }

            // A pending back press is completed only after the refreshed data has been applied.
            // The flag is cleared first so the next refresh does not close the screen again, and
            // super is called so this class's own back handling is skipped.
            if(isFromBackPress){
                isFromBackPress = false
                super.onBackPressed()
            }

        }

    }
}
