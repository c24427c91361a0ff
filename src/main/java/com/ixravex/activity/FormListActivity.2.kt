package com.ixravex.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityFormListBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.CashBalance
import com.ixravex.uiView.FormListView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.FormListViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class FormListActivity : BaseActivity<ActivityFormListBinding>(),FormListView, OnInteractionWithDoc,OnInteractionWithForms {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var binding: ActivityFormListBinding

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var formListViewModel: FormListViewModel

    var isCashBookActive=0
    var netbalance=0f
    var draftBalance=0f
    var tvFiscalYear: TextView?=null
    var tvFiscalYearDisply: TextView?=null
    var merchantName = ""
    var isFirstTime=false
    var nt=0

    var fromCashBook=false
    var fromDaybook=false
    val subList= ArrayList<SubMenu>()
    var selectedSlug: String  = ""
    private var scanImagePath = ""

    /**
     * Both formats use the device locale, so digits and separators follow the user's settings.
     */
    val sdfDD = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())



    /**
     * Views are touched inside runOnUiThread because this callback may arrive off the main thread.
     */
    override fun onGetBalance(balance: CashBalance) {
        runOnUiThread {
            setDraftColor(balance.draftBalance)
            setLiveColor(balance.cashBalance)
            // From the cash book with a positive stored draft, the stored value is shown in place
            // of the one in this callback; otherwise the callback's value is used.
            if(fromCashBook && draftBalance>0){
                findViewById<CustomTextView>(R.id.tvDraftBalance).text = setSpannableStringDraft(
                    if (sessionManager.isShowCurrencySymbol()) {
                        String.format(getString(R.string.new_draft_balance_currency),sessionManager.getCurrency(),
                            if(draftBalance.toString().contains("-"))draftBalance.toString().replace("-","").toFloat()else
                            draftBalance)
                    }else{
                        String.format(getString(R.string.new_draft_balance),if(draftBalance.toString().contains("-"))
                            draftBalance.toString().replace("-","").toFloat()else
                            draftBalance)
                    },if(draftBalance.toString().contains("-"))draftBalance.toString().replace("-","")
                    else draftBalance.toString())
            }
            else{
                findViewById<CustomTextView>(R.id.tvDraftBalance).text = setSpannableStringDraft(
                    if (sessionManager.isShowCurrencySymbol()) {
                        String.format(getString(R.string.new_draft_balance_currency),sessionManager.getCurrency(),
                            if(balance.draftBalance.contains("-"))balance.draftBalance.replace("-","").toFloat() else
                            balance.draftBalance.toFloat())
                    }else{
                        String.format(getString(R.string.new_draft_balance),if(balance.draftBalance.contains("-"))
                            balance.draftBalance.replace("-","").toFloat() else
                            balance.draftBalance.toFloat())
                    },if(balance.draftBalance.contains("-"))balance.draftBalance.replace("-","") else
                    balance.draftBalance)
            }


            // From the cash book, the live line always uses the stored netbalance and ignores
            // balance.cashBalance.
            if(fromCashBook){
                findViewById<CustomTextView>(R.id.tvLiveBalance).text = setSpannableStringLive(
                    if (sessionManager.isShowCurrencySymbol()) {
                        String.format(getString(R.string.net_balance_currency),sessionManager.getCurrency(),
                            if(netbalance.toString().contains("-"))netbalance.toString().replace("-","").toFloat() else
                            netbalance)
                    }else{
                        String.format(getString(R.string.net_balance_format),if(netbalance.toString().contains("-"))
                            netbalance.toString().replace("-","").toFloat() else
                            netbalance)
                    },if(netbalance.toString().contains("-"))netbalance.toString().replace("-","") else netbalance.toString())
            }
            else{
                findViewById<CustomTextView>(R.id.tvLiveBalance).text = setSpannableStringLive(
                    if (sessionManager.isShowCurrencySymbol()) {
                        String.format(getString(R.string.net_balance_currency),sessionManager.getCurrency(),if(balance.cashBalance.contains("-")) balance.cashBalance.replace("-","").toFloat() else
                            balance.cashBalance.toFloat())
                    }else{
                        String.format(getString(R.string.net_balance_format),if(balance.cashBalance.contains("-")) balance.cashBalance.replace("-","").toFloat() else
                            balance.cashBalance.toFloat())
                    },if(balance.cashBalance.contains("-")) balance.cashBalance.replace("-","") else balance.cashBalance)
            }


        }
    }


    /**
     * Colours the text after the first ':' up to the end. With no ':', indexOf gives -1, so the
     * span starts at 0 and the whole string is coloured.
     */
    private fun setSpannableStringLive(text: String,balance: String): SpannableString {
        val str = text

        val ss1 = SpannableString(str)
        // Color.parseColor throws IllegalArgumentException if the stored colour string cannot be
        // parsed.
        val foregroundColorSpan1 = ForegroundColorSpan(android.graphics.Color.parseColor(sessionManager.getLiveColor()))
        ss1.setSpan(foregroundColorSpan1, str.indexOf(":") + 1, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss1
    }


    private fun setSpannableStringDraft(text: String,balance: String): SpannableString {
        val str = text

        val ss1 = SpannableString(str)
        val foregroundColorSpan1 = ForegroundColorSpan(android.graphics.Color.parseColor(sessionManager.getDraftColor()))
        ss1.setSpan(foregroundColorSpan1, str.indexOf(":") + 1, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss1
    }




    /**
     * The file must be non-null: the first line throws on null before anything else runs. The file
     * goes to the fragment before scanImagePath is updated.
     */
    override fun onGetImageFile(file: File?) {
        getOnInteractionWithFragment()?.onGetImageFile(file!!)
        if(!file?.absolutePath!!.contains(".pdf")){
            scanImagePath = file.absolutePath
        }else{
            if(file.absolutePath.contains("pdf")){
                scanImagePath = file.absolutePath
            }
        }

    }

    override fun getViewModel(): FormListViewModel {
        return formListViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because viewModelFactory is lateinit and is read on the next
        // line.
        activityComponent.inject(this)
        formListViewModel = ViewModelProviders.of(this, viewModelFactory).get(FormListViewModel::class.java)
        // The binding must exist before the view model is attached to it, and initUI runs last so
        // it sees both.
        binding= bindViewData()
        binding.viewModel = formListViewModel
        initUI()
    }

}
