package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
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
import java.io.File
import javax.inject.Inject

/**
 * Form fragment for a cash transfer between branches, shown inside FormListActivity,
 * CashbookListActivity, DayCloseActivity or TransactionAllActivity. Most taps open
 * DifferentListActivity to pick a value.
 */
class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(),
    GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {


    /**
     * An id of 0 means that nothing has been chosen yet; parentId, receiverRahebarId and subId are
     * checked against 0 before their pickers open.
     */
    private var receiverMerchantId = 0
    private var senderMerchantId = 0
    private var receiverRahebarId = 0
    private var parentId = 0
    private var slug = ""

    @Inject
    lateinit var sessionManager: SessionManager

    private var arrDOP = ArrayList<DOP>()
    private var arrPaymentMode = ArrayList<PaymentMode>()
    private var isPaymentModeSingle = false
    /**
     * The isSender, isReceiver, isSenderMerchant, isRahebar, isReceiverRahebar and
     * isReceiverMerchant flags record which field opened the shared list screen. Every launch
     * sends the same "tag", so these flags are the only thing here that tells the launches apart.
     */
    private var isSender = false
    private var isReceiver = false
    private var isSenderMerchant = false
    private var isRahebar = false
    private var isReceiverRahebar = false
    private var isDrSet = false
    private var isCrSet = false

    private lateinit var layoutView: View
    private var isReceiverMerchant = false
    /**
     * invoiceFile and docFile describe the attached document and are cleared together when it is
     * removed.
     */
    private var invoiceFile: String = ""
    private var docFile: File? = null

    private var reasonListId: Int = 0
    private var subId: Int = 0
    private var arrDopAmount = ArrayList<DOPAmount>()
    /**
     * The default Gullak() is the record that status_slug and invoice_file are read from.
     */
    private var gullak = Gullak()
    private var arrCrItem = ArrayList<CrDrItem>()
    private var arrDrItem = ArrayList<CrDrItem>()

    // Routes taps on the form's views to uploads, pickers, lists and remark dialogs.
    private fun onClickFragment(view: View) {
        // On a CashbookListActivity host the summary is hidden on every tap, before any branch
        // runs, even for views with no branch below.
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }
        // Each case looks its view up again and compares it with the tapped view, and the first
        // match wins. A view with no case does nothing. Some cases look up from requireView() and
        // others from layoutView.
        when (view) {
            // Removing the document undoes an upload in one step: it hides the remove icon and the
            // PDF label, shows the upload icon, and clears both docFile and invoiceFile so that
            // neither keeps the old document.
            requireView().findViewById<ImageView>(R.id.ivRemove) -> {
                layoutView.findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE
                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
                docFile = null
                invoiceFile = ""


                // The upload icon is made clickable again so a new document can be picked.
                layoutView.findViewById<ImageView>(R.id.ivUpload).isClickable = true
                // Touch on the whole window is restored here, because FLAG_NOT_TOUCHABLE makes the
                // window ignore all touches while it is set; activity!! throws if the fragment is
                // no longer attached.
                activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                // The upload drawable is also the error fallback, so any preview is replaced with
                // the placeholder even if loading fails.
                GlideApp.with(this).load(R.drawable.upload)
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.findViewById(R.id.ivUpload))
            }
            // The popup receives the current arrDopAmount list.
            requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount) -> {
                openDopAmountPopUp(arrDopAmount)
            }
            layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant) -> {
                // The sender merchant can be chosen only while parentId is 0; once it is set, taps
                // on this field and its icon are ignored.
                if (parentId == 0) {
                    isSenderMerchant = true
                    val bundle = Bundle()
                    // The "type" values (8, 2, 9, 20, 22, 11, 23) are passed through unchanged and
                    // must match what DifferentListActivity expects for each list. The edit text
                    // and its icon always send the same value.
                    bundle.putInt("type", 8)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            // This duplicates the etSelectMerchant branch, so keep both in step.
            layoutView.findViewById<ImageView>(R.id.ivSenderMerchant) -> {
                if (parentId == 0) {
                    isSenderMerchant = true
                    val bundle = Bundle()
                    bundle.putInt("type", 8)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            // Unlike the receiver rahebar field, this opens the list every time, with no check on
            // an existing selection.
            layoutView.findViewById<CustomEditText>(R.id.etRahebar) -> {
                isRahebar = true
                val bundle = Bundle()
                bundle.putInt("type", 2)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
            }
            // Same launch as etRahebar.
            layoutView.findViewById<ImageView>(R.id.ivAddRahebar) -> {
                isRahebar = true
                val bundle = Bundle()
                bundle.putInt("type", 2)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
            }
            layoutView.findViewById<CustomEditText>(R.id.etReceiverRahebar) -> {
                // The flag is set before the id check, so it turns true even when
                // receiverRahebarId is already non-zero and no list is opened.
                isReceiverRahebar = true
                if (receiverRahebarId == 0) {
                    val bundle = Bundle()
                    bundle.putInt("type", 2)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            // The current receiverMerchantId goes to the list as receiver_merchant_id, and is 0
            // when no receiver merchant has been picked yet; the same launch is repeated on
            // ivAddSenderSubBranch.
            layoutView.findViewById<CustomEditText>(R.id.etSenderBranch) -> {
                if (subId == 0) {
                    isSender = true
                    val bundle = Bundle()
                    bundle.putInt("type", 9)
                    bundle.putInt("receiver_merchant_id", receiverMerchantId)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            layoutView.findViewById<ImageView>(R.id.ivAddSenderSubBranch) -> {
                if (subId == 0) {
                    isSender = true
                    val bundle = Bundle()
                    bundle.putInt("type", 9)
                    bundle.putInt("receiver_merchant_id", receiverMerchantId)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            // Sender and receiver branch pickers are both gated on subId, not on their own ids, so
            // once subId is non-zero neither branch can be changed from here. The sender's id is
            // passed as sender_merchant_id, and is 0 when no sender has been chosen yet.
            layoutView.findViewById<CustomEditText>(R.id.etReceiverBranch) -> {
                if (subId == 0) {
                    isReceiver = true
                    val bundle = Bundle()
                    bundle.putInt("type", 9)
                    bundle.putInt("sender_merchant_id", senderMerchantId)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            layoutView.findViewById<ImageView>(R.id.ivAddReceiverSubBranch) -> {
                if (subId == 0) {
                    isReceiver = true
                    val bundle = Bundle()
                    bundle.putInt("type", 9)
                    bundle.putInt("sender_merchant_id", senderMerchantId)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            // The receiver merchant list always opens, with no id gate, and can be reopened after
            // a choice is made.
            layoutView.findViewById<CustomEditText>(R.id.etReceiverMerchant) -> {
                Log.i("etReceiverBranch0000>", "**************")
                isReceiverMerchant = true
                val bundle = Bundle()
                bundle.putInt("type", 20)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
            }
            // Same launch as etReceiverMerchant.
            layoutView.findViewById<ImageView>(R.id.ivAddReceiverMerchant) -> {
                Log.i("etReceiverBranch0000>", "**************")
                isReceiverMerchant = true
                val bundle = Bundle()
                bundle.putInt("type", 20)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
            }
            layoutView.findViewById<CustomEditText>(R.id.etDatePayment) -> {
                // The date can be changed only when the record's status_slug is not "draft"; for
                // drafts the tap does nothing.
                if (gullak.status_slug != "draft") showDatePickerDialog()
            }
            layoutView.findViewById<ImageView>(R.id.ivUpload) -> {
                // A new document can be picked only while ivRemove is hidden, i.e. when nothing is
                // attached; the user must tap remove first, which also resets invoiceFile and
                // docFile.
                if (requireView().findViewById<ImageView>(R.id.ivRemove).visibility == View.GONE) {
                    if (activity is FormListActivity) {
                        (activity as FormListActivity).selectImage(layoutView.findViewById(R.id.ivUpload))
                        (activity as FormListActivity).setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
                    } else if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSummary(false)
                        (activity as CashbookListActivity).selectImage(layoutView.findViewById(R.id.ivUpload))
                        (activity as CashbookListActivity).setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSummary(false)
                        (activity as DayCloseActivity).selectImage(layoutView.findViewById(R.id.ivUpload))
                        (activity as DayCloseActivity).setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
                    } else {
                        (activity as TransactionAllActivity).selectImage(layoutView.findViewById(R.id.ivUpload))
                        (activity as TransactionAllActivity).setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
                    }
                }
            }
            // This opens gullak.invoice_file, the stored document, and not the local invoiceFile,
            // and only when that path is non-empty.
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf) -> {
                if (!TextUtils.isEmpty(gullak.invoice_file)) Utils.openPDF(
                    activity!!,
                    gullak.invoice_file
                )
            }
            layoutView.findViewById<LinearLayout>(R.id.llPaymentMode) -> {
                // The payment mode list opens only when isPaymentModeSingle is false. The current
                // arrPaymentMode and slug go with it, and slug is "" until it is set.
                // llPaymentMode, ivPaymentMode and etPaymentMode share this launch.
                if (!isPaymentModeSingle) {
                    val bundle = Bundle()
                    bundle.putInt("type", 22)
                    bundle.putString("slug", slug)
                    bundle.putParcelableArrayList("payment_mode_arr", arrPaymentMode)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    // Every branch passes the same activity to
                    // DifferentListActivity.startActivity; any host that is not FormListActivity,
                    // CashbookListActivity or DayCloseActivity falls to the TransactionAllActivity
                    // cast, which throws ClassCastException for other hosts.
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            layoutView.findViewById<ImageView>(R.id.ivPaymentMode) -> {
                if (!isPaymentModeSingle) {
                    val bundle = Bundle()
                    bundle.putInt("type", 22)
                    bundle.putString("slug", slug)
                    bundle.putParcelableArrayList("payment_mode_arr", arrPaymentMode)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            layoutView.findViewById<CustomEditText>(R.id.etPaymentMode) -> {
                if (!isPaymentModeSingle) {
                    val bundle = Bundle()
                    bundle.putInt("type", 22)
                    bundle.putString("slug", slug)
                    bundle.putParcelableArrayList("payment_mode_arr", arrPaymentMode)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            // The DOP list always opens and receives the current arrDOP with slug. llDopMM,
            // ivAddDopMM and etDopMM must stay identical.
            layoutView.findViewById<LinearLayout>(R.id.llDopMM) -> {
                val bundle = Bundle()
                bundle.putInt("type", 11)
                bundle.putString("slug", slug)
                bundle.putParcelableArrayList("dop", arrDOP)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                if (activity is FormListActivity) {
                    DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                } else if (activity is CashbookListActivity) {
                    DifferentListActivity.startActivity((activity as CashbookListActivity), bundle)
                } else if (activity is DayCloseActivity) {
                    DifferentListActivity.startActivity((activity as DayCloseActivity), bundle)
                } else {
                    DifferentListActivity.startActivity((activity as TransactionAllActivity), bundle)
                }
            }
            layoutView.findViewById<ImageView>(R.id.ivAddDopMM) -> {
                val bundle = Bundle()
                bundle.putInt("type", 11)
                bundle.putString("slug", slug)
                bundle.putParcelableArrayList("dop", arrDOP)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                if (activity is FormListActivity) {
                    DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                } else if (activity is CashbookListActivity) {
                    DifferentListActivity.startActivity((activity as CashbookListActivity), bundle)
                } else if (activity is DayCloseActivity) {
                    DifferentListActivity.startActivity((activity as DayCloseActivity), bundle)
                } else {
                    DifferentListActivity.startActivity((activity as TransactionAllActivity), bundle)
                }
            }
            layoutView.findViewById<CustomEditText>(R.id.etDopMM) -> {
                val bundle = Bundle()
                bundle.putInt("type", 11)
                bundle.putString("slug", slug)
                bundle.putParcelableArrayList("dop", arrDOP)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                if (activity is FormListActivity) {
                    DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                } else if (activity is CashbookListActivity) {
                    DifferentListActivity.startActivity((activity as CashbookListActivity), bundle)
                } else if (activity is DayCloseActivity) {
                    DifferentListActivity.startActivity((activity as DayCloseActivity), bundle)
                } else {
                    DifferentListActivity.startActivity((activity as TransactionAllActivity), bundle)
                }
            }
            // The debit account head list opens only while isDrSet is false. dop_id carries
            // reasonListId, which is 0 when no reason has been chosen. The branch id comes from
            // the session's selected branch, and cr_dr false with the "DR_ARR" key marks the debit
            // side.
            layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead) -> {
                if (!isDrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonListId)
                    bundle.putParcelableArrayList("DR_ARR", arrDrItem)
                    bundle.putInt(
                        "PARENT_BRANCH_ID",
                        sessionManager.selectedBranch.id
                    )
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", false)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            // Same launch as etDrAccountHead; the three debit views must stay identical.
            layoutView.findViewById<CustomTextView>(R.id.tvDrAccountHead) -> {
                if (!isDrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonListId)
                    bundle.putParcelableArrayList("DR_ARR", arrDrItem)
                    bundle.putInt(
                        "PARENT_BRANCH_ID",
                        sessionManager.selectedBranch.id
                    )
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", false)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            // Same launch as etDrAccountHead.
            layoutView.findViewById<ImageView>(R.id.ivDrAccountHead) -> {
                if (!isDrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonListId)
                    bundle.putParcelableArrayList("DR_ARR", arrDrItem)
                    bundle.putInt(
                        "PARENT_BRANCH_ID",
                        sessionManager.selectedBranch.id
                    )
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", false)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            // The mirror of the debit picker: it is gated on isCrSet, sends the credit list under
            // "CR_ARR", and sets cr_dr to true. The key name and the flag must change together.
            layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead) -> {
                if (!isCrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonListId)
                    bundle.putParcelableArrayList("CR_ARR", arrCrItem)
                    bundle.putInt(
                        "PARENT_BRANCH_ID",
                        sessionManager.selectedBranch.id
                    )
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", true)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            // Same launch as etCrAccountHead; the three credit views must stay identical.
            layoutView.findViewById<CustomTextView>(R.id.tvCrAccountHead) -> {
                if (!isCrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonListId)
                    bundle.putParcelableArrayList("CR_ARR", arrCrItem)
                    bundle.putInt(
                        "PARENT_BRANCH_ID",
                        sessionManager.selectedBranch.id
                    )
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", true)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            // Same launch as etCrAccountHead.
            layoutView.findViewById<ImageView>(R.id.ivCrAccountHead) -> {
                if (!isCrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonListId)
                    bundle.putParcelableArrayList("CR_ARR", arrCrItem)
                    bundle.putInt(
                        "PARENT_BRANCH_ID",
                        sessionManager.selectedBranch.id
                    )
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", true)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            // The two flags choose the remark view: (true, false) for ivViewRemark and (false,
            // true) for ivViewRemarkMaker.
            requireView().findViewById<ImageView>(R.id.ivViewRemark) -> openRemarkClarifications(
                true,
                false
            )
            requireView().findViewById<ImageView>(R.id.ivViewRemarkMaker) -> openRemarkClarifications(
                false,
                true
            )
        }

    }


}
