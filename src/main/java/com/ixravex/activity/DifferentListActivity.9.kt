package com.ixravex.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.adapter.CountryStateCityAdapter
import com.ixravex.databinding.ActivityDifferentListBinding
import com.ixravex.listerners.OnBranchItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.City
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.roomDB.entity.State
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.uiView.DifferentListView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.DifferentListViewModel
import kotlinx.android.synthetic.main.activity_different_list.*
import javax.inject.Inject

class DifferentListActivity : BaseActivity<ActivityDifferentListBinding>(), DifferentListView,
    OnItemClick, OnBranchItemClick {

    private lateinit var countryStateCityAdapter: CountryStateCityAdapter
    private lateinit var differentListViewModel: DifferentListViewModel
    @Inject
    lateinit var sessionManager: SessionManager
    private var slug: String = ""
    private var dialogBuilder: AlertDialog.Builder? = null
    var alertDialog: AlertDialog? = null
    var etSupplierName: EditText? = null
    private var etRegistrationType: EditText? = null
    private var etGST: EditText? = null

    var rvRegistrationType: RecyclerView? = null
    private var arrCountry: ArrayList<Country> = ArrayList()
    private var arrState: ArrayList<State> = ArrayList()
    private var arrCity: ArrayList<City> = ArrayList()
    private var arrRegisterType: ArrayList<RegistrationType> = ArrayList()


    private var arrMerchantRepType: ArrayList<MerchantRepType> = ArrayList()
    private var supplierId: Int = 0
    private var merchantId: Int = 0

    private var agentTypeSlug: String = ""
    private var agentRegisterTypeName: String = ""
    private var agentTypeId: Int = 0
    private var type: Int = 0


    /**
     * Builds and shows the add-supplier dialog. When isEnable is false, supplierName is shown in a
     * disabled field and cannot be edited.
     */
    private fun addNewSupplier(isEnable: Boolean, supplierName: String?) {
        dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_add_new_supplier, null)
        dialogBuilder?.setView(dialogView)
        dialogBuilder?.setTitle(resources.getString(R.string.add_new_supplier))
        dialogBuilder?.setPositiveButton(resources.getString(R.string.add), null)
        dialogBuilder?.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        alertDialog = dialogBuilder?.create()
        var linearRegisterType = dialogView.findViewById(R.id.linearRegisterType) as LinearLayout
        var linearGST = dialogView.findViewById(R.id.linearGST) as LinearLayout
        var tvGST = dialogView.findViewById<TextView>(R.id.tvGST)
        var tvRegisterType = dialogView.findViewById<TextView>(R.id.tvRegisterType)
        etSupplierName = dialogView.findViewById<EditText>(com.bre.R.id.etSupplierName)
        etRegistrationType = dialogView.findViewById<EditText>(R.id.etRegistrationType)
        etGST = dialogView.findViewById<EditText>(R.id.etGST)
        val chkRegister = dialogView.findViewById<CheckBox>(R.id.chkRegister)
        rvRegistrationType = dialogView.findViewById<RecyclerView>(R.id.rvRegistrationType)

        tvGST.text = getSpannableString(getString(R.string.gst))
        tvRegisterType.text = getSpannableString(getString(R.string.registration_type))
        if (isEnable) {
            etSupplierName?.isEnabled = true
            etSupplierName?.isFocusableInTouchMode = true
            etSupplierName?.isFocusable = true
            etSupplierName?.isClickable = true
        } else {
            etSupplierName?.isEnabled = false
            etSupplierName?.setText(supplierName)
        }

        rvRegistrationType?.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))

        countryStateCityAdapter = CountryStateCityAdapter(
            arrCountry,
            arrState,
            arrCity,
            arrRegisterType,
            arrMerchantRepType,
            type,
            this
        )
        rvRegistrationType?.adapter = countryStateCityAdapter
        countryStateCityAdapter.notifyDataSetChanged()

        // The checkbox listener writes this local and the positive button's handler reads it, so
        // the last toggle decides which branch runs.
        var isRegister = false
        // Checking the box reveals the registration type and GST fields and requests supplier
        // registration types for the current slug. Unchecking hides both fields and the type list.
        chkRegister.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                isRegister = true
                linearRegisterType.visibility = View.VISIBLE
                linearGST.visibility = View.VISIBLE
                differentListViewModel.getSupplierRegType(slug, "suppliers")

            } else {
                isRegister = false
                linearRegisterType.visibility = View.GONE
                linearGST.visibility = View.GONE
                rvRegistrationType?.visibility = View.GONE
            }
        }
        // The type list stays hidden until the registration type field is tapped. Refreshing first
        // makes it show whatever types have loaded by then.
        etRegistrationType?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                countryStateCityAdapter.notifyDataSetChanged()
                rvRegistrationType?.visibility = View.VISIBLE
            }
        })

        // Entering a name is required when registering or when the name field is editable. With a
        // preset, disabled name, confirming finishes without saving anything.
        val myListener = View.OnClickListener { view ->
            if (isRegister) {
                if (TextUtils.isEmpty(etSupplierName?.text.toString().trim()))
                    showMsg(resources.getString(R.string.msg_empty_supplier))
                else {
                    addSupplierInDB()
                    onFinishActivity(branch)
                }
            } else {
                if (isEnable) {
                    if (TextUtils.isEmpty(etSupplierName?.text.toString().trim()))
                        showMsg(resources.getString(R.string.msg_empty_supplier))
                    else {
                        addSupplierInDB()
                        onFinishActivity(branch)
                    }
                } else {
                    onFinishActivity(branch)
                }
            }
        }
        // Replace the positive button's handler so the dialog stays open when validation fails
        alertDialog?.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface?) {
                val button = alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                button?.setOnClickListener(myListener)
            }
        })

        dialogBuilder?.setNegativeButton("Cancel", object :
            DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                alertDialog?.dismiss()
            }
        })
        alertDialog?.show()

    }

    /**
     * Fills a Supplier and an AgentSupplier from the dialog fields, the session and the selected
     * type values, then hands both to the view model together.
     */
    private fun addSupplierInDB() {
        val supplier = Supplier()
        // A non-blank search text takes precedence over the name typed in the dialog. The same
        // rule is applied to agentSupplier.name, so both records get the same name.
        supplier.name =
            if (!TextUtils.isEmpty(etSearch.text.toString().trim())) etSearch.text.toString().trim() else etSupplierName?.text.toString().trim()
        supplier.user_id = sessionManager.getUserId()
        supplier.ho_id = sessionManager.getHOId()
        supplier.is_registered = 1

        val agentSupplier = AgentSupplier()
        agentSupplier.name =
            if (!TextUtils.isEmpty(etSearch.text.toString().trim())) etSearch.text.toString().trim() else etSupplierName?.text.toString().trim()
        // Zero or negative ids are stored as 0.
        agentSupplier.supplier_type_id = if (supplierId > 0) supplierId else 0
        agentSupplier.enterprise_id = sessionManager.getEnterpriseId().toString()
        agentSupplier.ho_id = sessionManager.getHOId()
        agentSupplier.agent_types_slug = agentTypeSlug
        agentSupplier.agent_types_id = agentTypeId
        agentSupplier.merchant_id = merchantId
        agentSupplier.email = sessionManager.getUserEmail()
        agentSupplier.gst = etGST?.text.toString().trim()
        agentSupplier.website = "http://supplier-site.example/"
        agentSupplier.is_subscribe = sessionManager.isSubscribe()
        agentSupplier.check_duplicate_name = 0
        agentSupplier.merchant_name = sessionManager.getSelectedBranch().name
        agentSupplier.agent_register_type_name = agentRegisterTypeName
        agentSupplier.agent_types_title = "Suppliers"

        differentListViewModel.addSuppliersInDB(supplier, agentSupplier)
    }


    override fun onDestroy() {
        // The view model is released before the base class tears down the activity.
        differentListViewModel.onDestroy()
        super.onDestroy()
    }

    override fun onItemClick(position: Int) {
    }


    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored. Request code 108 is the only one handled,
        // and it reloads merchants for the current type.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                108 -> {
                    differentListViewModel.getMerchant(sessionManager.getUserId(), type, 0)
                }
            }
        }
    }

    private fun addMonthFromFiscalYear(transactionMaxDate: String, branches: List<Branch>) {
    }


    override fun getLayoutId() = R.layout.activity_different_list

    companion object {
        fun startActivity(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, DifferentListActivity::class.java)
            intent.putExtra("BUNDLE", bundle)
            activity.startActivityForResult(
                intent,
                if (bundle.get("tag") == "FormListActivity") 112 else 111
            )
            // Passing 0 for both animations opens the screen without a transition.
            activity.overridePendingTransition(0, 0)
        }
    }
}
