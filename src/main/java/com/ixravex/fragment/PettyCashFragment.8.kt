package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.PettyCashViewModel
import kotlinx.android.synthetic.main.fragment_pettycash_expenses.view.*
import java.io.File
import javax.inject.Inject

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView, OnItemClick,
    OnInteractionWithFragment, OnPettyCashItemClick,
    OnPettyCashFragmentBackPressed, TransactionStatusClickListener {


    private lateinit var binding: FragmentPettycashExpensesBinding
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private var isNetBalance: Int = 0
    private var invoiceFile = ""
    private var docFile: File? = null
    private var transactionStatusId: Int = 0
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var arrTransactionStatusAll = ArrayList<TransactionStatus>()
    private var gullak = Gullak()
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    private lateinit var layoutView: View
    override fun onGetImageFile(file: File) {
        docFile = file
        invoiceFile = file.absolutePath

        layoutView.ivRemove.visibility = View.VISIBLE
        layoutView.ivRemove.visibility = View.VISIBLE
        // Any path containing "jpeg" gets the paper icon. Every other path, PDF or not, gets the
        // PDF icon.
        if (docFile!!.absolutePath.contains("jpeg"))
            GlideApp.with(activity!!).load(R.drawable.ic_paper)
                .into(layoutView.ivDocumentRef)
        else
            GlideApp.with(activity!!).load(R.drawable.ic_pdf)
                .into(layoutView.ivDocumentRef)

        if (docFile!!.absolutePath.contains(".pdf")) {
            layoutView.ivUpload.visibility = View.GONE

            layoutView.tvDocumentPdf.apply {
                visibility = View.VISIBLE
                // Shows the last path segment, for example "/a/b/bill.pdf" becomes "bill.pdf".
                text = file.absolutePath.split("/")[file.absolutePath.split("/").size - 1]
            }
            layoutView.ivUpload.setImageResource(R.drawable.upload)
        }
        else {

            layoutView.tvDocumentPdf.visibility = View.GONE
            layoutView.ivUpload.run {
                visibility = View.VISIBLE
                var imageUrl = docFile!!.absolutePath;
                val actualImage = Utils.getPrivateUrlFromAWS(sessionManager, imageUrl)
                GlideApp.with(this@PettyCashFragment).load(actualImage)
                    .apply(RequestOptions.overrideOf(700, 500))
                    .into(view!!.findViewById<ImageView>(R.id.ivUpload))

            }

        }
    }

    override fun onClickOfFragmentView(view: View) {
        onClickFragment(view)
    }

    // Builds the list of statuses offered for the entry, depending on its current status,
    // the user's role and the subscription settings.
    override fun onGetTransactionStatus(arryTransactionStatus: ArrayList<TransactionStatus>) {
        arrTransactionStatusAll.clear()
        arrTransactionStatusAll.addAll(arryTransactionStatus)
        var name = ""
        var slug = ""
        var id = 0
        // Takes the first status with the needs-clarity slug. If none matches, the checker's
        // single option keeps id 0.
        for (status in arrTransactionStatusAll) {
            if (status.slug == "needs-clarity") {
                id = status.id
                name = status.name
                slug = status.slug
                break
            }
        }
        arrTransactionStatus.clear()
            arrTransactionStatusForDraftTemp.clear()
        for (i in arrTransactionStatusAll.indices) {
            // An entry needing clarity offers a checker only the needs-clarity status,
            // preselected, and the break ends the loop. Any other role gets every status except
            // draft.
            if (gullak.status_slug == "needs-clarity") {
                if ("draft" != arryTransactionStatus[i].status_slug) {
                    if (sessionManager.isChecker == 1) {
                        arrTransactionStatus.clear()
                        arrTransactionStatus.add(TransactionStatus()
                            .apply {
                                status_id = id
                                this.name = name
                                status_slug = slug
                                isSelected = gullak.status_slug == "needs-clarity"
                            })
                        break
                    } else {
                        arrTransactionStatus.add(arryTransactionStatus[i])
                    }
                }
            } else {
                // A maker whose submitted entry has an expense date on or after the formatted open
                // day date is offered only the submitted status. The continue skips every later
                // rule for that item.
                if (gullak.id > 0 && gullak.status_slug == "submitted") {
                    if (sessionManager.isChecker == 0 && !TextUtils.isEmpty(gullak.open_day_date)
                        && Utils.dateFormate1(gullak.open_day_date).compareTo(gullak.expense_date) <= 0) {
                        if ("submitted" == arrTransactionStatusAll[i].slug) {
                            arrTransactionStatus.add(TransactionStatus()
                                .apply {
                                    status_id = arrTransactionStatusAll[i].id
                                    this.name = arrTransactionStatusAll[i].name
                                    status_slug = arrTransactionStatusAll[i].slug
                                })
                        }
                        continue
                    }
                }
                // A checker looking at a submitted entry is offered needs-clarity, preselected,
                // and approved. Nothing else is added.
                if (gullak.id > 0 && gullak.status_slug == "submitted") {
                    if (sessionManager.isChecker == 1) {
                        if ("needs-clarity" == arrTransactionStatusAll[i].slug) {
                            arrTransactionStatus.add(TransactionStatus()
                                .apply {
                                    status_id = arrTransactionStatusAll[i].id
                                    this.name = arrTransactionStatusAll[i].name
                                    status_slug = arrTransactionStatusAll[i].slug
                                    isSelected = true
                                })
                        }
                        if ("approved" == arrTransactionStatusAll[i].slug) {
                            arrTransactionStatus.add(TransactionStatus()
                                .apply {
                                    status_id = arrTransactionStatusAll[i].id
                                    this.name = arrTransactionStatusAll[i].name
                                    status_slug = arrTransactionStatusAll[i].slug
                                })
                        }
                        continue
                    }
                }
                if (sessionManager.isSubscribe() == 1) {
                    // This applies only with both subscriptions on and isNetBalance neither 0 nor
                    // 1. Scanned entries then exclude pending, rejected and received.
                    if (sessionManager.isHOSubscribe() == 1 && (isNetBalance != 1 && isNetBalance != 0)) {
                        if (arguments!!.containsKey(Constants.SCAN_PATH))    {
                            if ("pending" != arrTransactionStatusAll[i].slug &&
                                "rejected" != arrTransactionStatusAll[i].slug &&
                                "received" != arrTransactionStatusAll[i].slug) {
                                arrTransactionStatus.add(arrTransactionStatusAll[i])
                            }
                            continue
                        } else {
                            if (gullak.status_slug == "submitted") {
                                if ("pending" != arrTransactionStatusAll[i].slug &&
                                    "rejected" != arrTransactionStatusAll[i].slug &&
                                    "received" != arrTransactionStatusAll[i].slug) {
                                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                                }
                            } else {
                                // The list is cleared on every pass, so it ends with at most one
                                // item: the entry's current status, preselected. The matching
                                // fields record that status.
                                arrTransactionStatus.clear()
                                for (status in arrTransactionStatusAll) {
                                    if (gullak.status_slug == status.slug) {
                                        status.isSelected = true
                                        transactionStatusId = gullak.transaction_id
                                        transactionStatusSlug = gullak.status_slug
                                        transactionStatusName = gullak.transaction_status
                                        arrTransactionStatus.add(status)
                                        break
                                    }
                                }
                            }
                            continue
                        }
                    }
                }
                // An entry opened with a scan path is offered every status that reaches this
                // point.
                if (arguments!!.containsKey(Constants.SCAN_PATH)) {
                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                } else {
                    if (sessionManager.isChecker == 1 && transactionStatusSlug == "submitted") {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    } else if ("submitted" != arrTransactionStatusAll[i].slug &&
                        (activity !is CashbookListActivity
                                || activity !is DayCloseActivity
                                || activity !is FormListActivity)
                    ) {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    } else if (activity !is CashbookListActivity
                        && activity !is DayCloseActivity
                        && activity !is FormListActivity
                        || "draft" != transactionStatusSlug) {
                        if ((activity is CashbookListActivity
                                    || activity is DayCloseActivity
                                    || activity is FormListActivity)
                            && transactionStatusSlug == arrTransactionStatusAll[i].slug) {
                            arrTransactionStatus.add(arrTransactionStatusAll[i])
                        }
                    } else {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                }
            }
        }
        // Snapshot of the offered list, taken after the loop so it matches exactly what the
        // adapter shows.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)
        // The adapter is notified on the UI thread. With no activity attached, no refresh happens.
        activity?.runOnUiThread {
            transactionStatusAdapter.notifyDataSetChanged()
            // Only a saved entry (id above 0) has a status to reselect.
            if (gullak.id > 0) {

                displaySelectedStatus(gullak)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated, because setupViewModel reads viewModelFactory
        // and the status rules read sessionManager.
        getActivityComponent().inject(this)
    }

    override fun getViewModel(): PettyCashViewModel {
        return pettyCashViewModel
    }

    private fun setupViewModel() {
        pettyCashViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(PettyCashViewModel::class.java)
        // Registers this fragment as the PettyCashView the view model reports to.
        pettyCashViewModel.setViewInterface(this)
        binding = getViewBinding()
        binding.viewModel = pettyCashViewModel

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept so callbacks such as onGetImageFile can reach the layout's views after creation.
        layoutView = view
        // The view model must be set before initUI. getViewModel reads a lateinit field and throws
        // if it is called earlier.
        setupViewModel()
        initUI()
    }

    private lateinit var pettyCashViewModel: PettyCashViewModel

}
