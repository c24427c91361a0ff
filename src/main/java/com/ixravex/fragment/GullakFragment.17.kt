package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DOPAmount
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import kotlinx.android.synthetic.main.fragment_gullak.*
import kotlinx.android.synthetic.main.fragment_gullak.view.*
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView, OnItemClick, OnInteractionWithFragment,
    TransactionStatusClickListener {



    private lateinit var layoutView: View //layout view of Fragment

    private var isDrSet = false
    private var isCrSet = false
    private var isPaymentModeSingle = false

    private var reasonId = 0

    @Inject
    lateinit var sessionManager: SessionManager

    private var slug = ""
    private var gullak = Gullak()

    private var invoiceFile = ""
    private var docFile: File? = null


    private var arrDOP = ArrayList<DOP>()
    private var arrPaymentMode = ArrayList<PaymentMode>()
    private var arrDopAmount = ArrayList<DOPAmount>()
    private var arrCrItem = ArrayList<CrDrItem>()
    private var arrDrItem = ArrayList<CrDrItem>()

    // Handles clicks on the form's views: opens pop-ups and list screens or resets the document upload
    private fun onClickFragment(view: View) {
        // This runs before the dispatch below, so any click on the form hides the cashbook
        // summary, even a click no branch handles.
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }
        when (view) {
            // Resets every piece of upload state together. Both docFile and invoiceFile are
            // cleared, and ivUpload becomes clickable again so a new document can be picked.
            ivRemove -> {
                //document file removed
                layoutView.ivRemove.visibility = View.GONE
                tvDocumentPdf.visibility = View.GONE
                ivUpload.visibility = View.VISIBLE
                docFile = null
                layoutView.ivUpload.isClickable = true
                invoiceFile = ""
                activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) //make the screen touchable again
                // The same drawable is used as the error image, so ivUpload shows the upload icon
                // even if loading fails.
                GlideApp.with(this)
                    .load(R.drawable.upload)
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.ivUpload)
            }
            tvAddMoreAmount -> {
                openDopAmountPopUp(arrDopAmount)
            }
            layoutView.etDate -> {
                // The date can be changed only while the status slug is something other than
                // "draft".
                if (gullak.status_slug != "draft")
                    showDatePickerDialog()
            }
            // ivRemove being GONE means no document is attached. While one is shown, tapping
            // upload does nothing until it is removed.
            ivUpload -> {
                activity!!.runOnUiThread {
                    if (ivRemove.visibility == View.GONE) {
                        uploadImage()
                    }
                }
            }
            layoutView.tvDocumentPdf -> {
                // Opens the invoice_file saved on the gullak, not the local invoiceFile. Nothing
                // opens when it is empty.
                if (!TextUtils.isEmpty(gullak.invoice_file))
                    Utils.openPDF(
                        activity!!,
                        gullak.invoice_file
                    )
            }
            layoutView.llReasonForReceipt, layoutView.ivReasonForReceipt, layoutView.etReasonForReceipt -> {
                val bundle = Bundle()
                bundle.putInt("type", 6)
                // The "tag" tells DifferentListActivity which screen launched it. Each list launch
                // in this method sets it to "GullakFragment".
                bundle.putString("tag", "GullakFragment")
                // The else branch casts to TransactionAllActivity, so any host other than the
                // three checked here must be a TransactionAllActivity or this click throws
                // ClassCastException.
                when (activity) {
                    is FormListActivity -> {
                        DifferentListActivity.startActivity(activity as FormListActivity, bundle)
                    }
                    is CashbookListActivity -> {
                        DifferentListActivity.startActivity(
                            activity as CashbookListActivity,
                            bundle
                        )
                    }
                    is DayCloseActivity -> {
                        DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
                    }
                    else -> {
                        DifferentListActivity.startActivity(
                            activity as TransactionAllActivity,
                            bundle
                        )
                    }
                }
            }

            layoutView.llDop, layoutView.ivAddDop, layoutView.etDop -> {
                val bundle = Bundle()
                bundle.putInt("type", 11)
                bundle.putString("slug", slug)
                // The list screen gets the fragment's current arrDOP together with slug.
                bundle.putParcelableArrayList("dop", arrDOP)
                bundle.putString("tag", "GullakFragment")
                when (activity) {
                    is FormListActivity -> {
                        DifferentListActivity.startActivity(activity as FormListActivity, bundle)
                    }
                    is CashbookListActivity -> {
                        DifferentListActivity.startActivity(
                            activity as CashbookListActivity,
                            bundle
                        )
                    }
                    is DayCloseActivity -> {
                        DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
                    }
                    else -> {
                        DifferentListActivity.startActivity(
                            activity as TransactionAllActivity,
                            bundle
                        )
                    }
                }
            }
            layoutView.llPaymentMode, layoutView.ivPaymentMode, layoutView.etPaymentMode -> {
                // When only one payment mode exists, there is nothing to choose, so the list is
                // not opened.
                if (!isPaymentModeSingle) {
                    val bundle = Bundle()
                    bundle.putInt("type", 22)
                    bundle.putString("slug", slug)
                    bundle.putParcelableArrayList("payment_mode_arr", arrPaymentMode)
                    bundle.putString("tag", "GullakFragment")
                    when (activity) {
                        is FormListActivity -> {
                            DifferentListActivity.startActivity(
                                activity as FormListActivity,
                                bundle
                            )
                        }
                        is CashbookListActivity -> {
                            DifferentListActivity.startActivity(
                                activity as CashbookListActivity,
                                bundle
                            )
                        }
                        is DayCloseActivity -> {
                            DifferentListActivity.startActivity(
                                activity as DayCloseActivity,
                                bundle
                            )
                        }
                        else -> {
                            DifferentListActivity.startActivity(
                                activity as TransactionAllActivity,
                                bundle
                            )
                        }
                    }
                }
            }
            // Opens only while isDrSet is false. Once a Dr head is fixed, taps on any of these
            // three views do nothing.
            layoutView.etDrAccountHead, layoutView.tvDrAccountHead, layoutView.ivDrAccountHead -> {
                if (!isDrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putParcelableArrayList("DR_ARR", arrDrItem)
                    // The list screen receives the current reasonId as "dop_id", so it should be
                    // set before the user reaches this picker.
                    bundle.putInt("dop_id", reasonId)
                    // Reads sessionManager.selectedBranch on every tap, so a branch must already
                    // be selected when the form is shown.
                    bundle.putInt("PARENT_BRANCH_ID", sessionManager.selectedBranch.id)
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", false)
                    bundle.putString("tag", "GullakFragment")
                    when (activity) {
                        is FormListActivity -> {
                            DifferentListActivity.startActivity(
                                activity as FormListActivity,
                                bundle
                            )
                        }
                        is CashbookListActivity -> {
                            DifferentListActivity.startActivity(
                                activity as CashbookListActivity,
                                bundle
                            )
                        }
                        is DayCloseActivity -> {
                            DifferentListActivity.startActivity(
                                activity as DayCloseActivity,
                                bundle
                            )
                        }
                        else -> {
                            DifferentListActivity.startActivity(
                                activity as TransactionAllActivity,
                                bundle
                            )
                        }
                    }
                }
            }
            // Shares list type 23 with the Dr picker. The "cr_dr" flag (true here, false for Dr)
            // and the "CR_ARR" key are the only differences, so the two calls must keep them
            // distinct.
            layoutView.etCrAccountHead, layoutView.tvCrAccountHead, layoutView.ivCrAccountHead -> {
                if (!isCrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonId)
                    bundle.putParcelableArrayList("CR_ARR", arrCrItem)
                    bundle.putInt("PARENT_BRANCH_ID", sessionManager.selectedBranch.id)
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", true)
                    bundle.putString("tag", "GullakFragment")
                    when (activity) {
                        is FormListActivity -> {
                            DifferentListActivity.startActivity(
                                activity as FormListActivity,
                                bundle
                            )
                        }
                        is CashbookListActivity -> {
                            DifferentListActivity.startActivity(
                                activity as CashbookListActivity,
                                bundle
                            )
                        }
                        is DayCloseActivity -> {
                            DifferentListActivity.startActivity(
                                activity as DayCloseActivity,
                                bundle
                            )
                        }
                        else -> {
                            DifferentListActivity.startActivity(
                                activity as TransactionAllActivity,
                                bundle
                            )
                        }
                    }
                }
            }
            ivViewRemark -> {
                // The flag pairs differ between the two remark buttons: (true, false) here and
                // (false, true) for the maker remark.
                openRemarkClarifications(true, false)
            }
            ivViewRemarkMaker -> {
                openRemarkClarifications(false, true)
            }
        }
    }
}
