/*
 * Drives one form screen for an entry of the kind named by its flag argument. onViewCreated builds
 * a fragment-scoped view model, gives it this fragment as its AddSuppliersView and binds it, then
 * initUI reads the arguments, fills defaults and any existing entry, and wires the taps. Picker
 * taps open a list activity with the current country and state ids, and image taps open a content
 * picker. onActivityResult writes picked ids and names into the fields or copies images into cache
 * files. onAddSuppliers gathers the form, ids and files and sends an add or an edit, and the
 * success callbacks reload the host's list and close the screen.
 */
package com.ixravex.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.activity.CustomersActivity
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.PartnersActivity
import com.ixravex.activity.SuppliersActivity
import com.ixravex.databinding.FragmentAddSuppliersBinding
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.AddSuppliersView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.AddSuppliersViewModel
import java.io.File
import javax.inject.Inject

/**
 * Adds, shows or edits one supplier, customer or partner ("suppliers", "customer", "partners"):
 * registration type, branch, contact, address, PAN/GST/TAN with their images, logo and flags. The
 * pickers are DifferentListActivity lists whose answers the host routes back here by tag.
 */
class AddSuppliersFragment : BaseFragment<FragmentAddSuppliersBinding>(), AddSuppliersView {

    /**
     * Both injected fields are filled in onCreate, before onViewCreated reads viewModelFactory and
     * initUI reads sessionManager.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var addSuppliersViewModel: AddSuppliersViewModel
    private lateinit var binding: FragmentAddSuppliersBinding

    /**
     * Entry kind from the arguments. It picks the type label, shows the rep agent fields only for
     * "partners", and goes to every picker as "slug" and to the add and edit calls.
     */
    private var flag = ""
    /**
     * Defaults to true when the argument is absent.
     */
    private var isEdit = true
    /**
     * Non-null only when the screen was opened on an existing entry; onAddSuppliers then sends an
     * edit instead of an add.
     */
    private var supplier: AgentSupplier? = null
    /**
     * Picked ids start at 0, meaning none chosen, until showSupplier or a picker result sets them.
     * countryId and stateId also go to every picker.
     */
    private var branchId = 0
    private var registerType = 0
    private var repAgentType = 0
    private var countryId = 0
    private var stateId = 0
    private var cityId = 0
    /**
     * Cache copies of newly picked images. They stay null unless the user picks one, so a save
     * without a new pick sends null for that image.
     */
    private var panFile: File? = null
    private var gstFile: File? = null
    private var tanFile: File? = null
    private var logoFile: File? = null

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_suppliers
    }

    override fun getViewModel(): AddSuppliersViewModel {
        return addSuppliersViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate; activityComponent must be non-null here or the !!
        // throws.
        activityComponent!!.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so a recreated view of the same fragment gets the same view
        // model.
        addSuppliersViewModel = ViewModelProviders.of(this, viewModelFactory).get(AddSuppliersViewModel::class.java)
        addSuppliersViewModel.setViewInterface(this)
        binding = viewBinding
        binding.viewModel = addSuppliersViewModel
        // initUI needs the binding and the view model set first.
        initUI()
    }

    private fun initUI() {
        // arguments!! throws for a fragment built without getInstance. A missing flag becomes "",
        // which falls to the supplier label.
        flag = arguments!!.getString("flag", "")
        isEdit = arguments!!.getBoolean("is_edit", true)
        supplier = arguments!!.getParcelable("supplier")
        binding.tvRegTypeText.text = getString(when (flag) {
            "customer" -> R.string.choose_customer_type
            "partners" -> R.string.choose_partner_type
            else -> R.string.choose_supplier_type
        })
        // Only partners carry a rep agent type.
        binding.llRepAgent.visibility = if (flag == "partners") View.VISIBLE else View.GONE
        // The label copies the row's visibility, so both show or hide together.
        binding.tvRegAgentType.visibility = binding.llRepAgent.visibility
        // The session's selected branch is the default; showSupplier may then replace both the id
        // and the name.
        val selectedBranch = sessionManager.selectedBranch
        branchId = selectedBranch.id
        binding.etMainBranch.setText(selectedBranch.name)
        binding.swStatus.isChecked = true
        // An existing entry is applied after the defaults above, so its values win.
        supplier?.let { showSupplier(it) }
        // Opened to view only: nothing can be changed or saved.
        addSuppliersViewModel.setIsEditable(isEdit)
        binding.btnSave.visibility = if (isEdit) View.VISIBLE else View.GONE

        // Each tap sends its own type number, and onActivityResult maps the same number back, e.g.
        // 8 writes branchId and the branch box.
        binding.etRepType.setOnClickListener { openPicker(26) }
        binding.etRepAgentType.setOnClickListener { openPicker(27) }
        binding.etMainBranch.setOnClickListener { openPicker(8) }
        binding.etCountry.setOnClickListener { openPicker(3) }
        binding.etState.setOnClickListener { openPicker(4) }
        binding.etCity.setOnClickListener { openPicker(5) }
        // The request code names the image slot, so the result knows which file field and preview
        // to update.
        binding.ivUploadPanCard.setOnClickListener { pickImage(PAN) }
        binding.ivGSTNumber.setOnClickListener { pickImage(GST) }
        binding.ivTANNumber.setOnClickListener { pickImage(TAN) }
        binding.ivLogoUploader.setOnClickListener { pickImage(LOGO) }
        // Save goes through the view model rather than straight to onAddSuppliers.
        binding.btnSave.setOnClickListener { addSuppliersViewModel.addSuppliers() }
    }

    private fun showSupplier(supplier: AgentSupplier) {
        // The entry's own ids replace the session defaults, so an edit keeps them unless the user
        // picks again.
        branchId = supplier.merchant_id
        registerType = supplier.supplier_type_id
        repAgentType = supplier.agent_types_id
        countryId = supplier.country_id
        stateId = supplier.state_id
        cityId = supplier.city_id
        // An empty merchant name leaves the branch name set in initUI in the box.
        if (!TextUtils.isEmpty(supplier.merchant_name)) binding.etMainBranch.setText(supplier.merchant_name)
        binding.etRepType.setText(supplier.agent_register_type_name)
        binding.etRepAgentType.setText(supplier.agent_types_title)
        binding.etContactName.setText(supplier.name)
        binding.etContactPhone.setText(supplier.mobile)
        binding.etContactEmail.setText(supplier.email)
        binding.etFullAddress.setText(supplier.address)
        binding.etCountry.setText(supplier.country)
        binding.etState.setText(supplier.state)
        binding.etCity.setText(supplier.city)
        binding.etPincode.setText(supplier.pincode)
        binding.etWebsite.setText(supplier.website)
        binding.etPANCard.setText(supplier.pancard)
        binding.etGSTNumber.setText(supplier.gst)
        binding.etTANNumber.setText(supplier.tan)
        // Only a stored value of 1 turns a switch on; 0 or any other value leaves it off.
        binding.swSubScribed.isChecked = supplier.is_subscribe == 1
        binding.swCheckName.isChecked = supplier.check_duplicate_name == 1
        showImage(binding.ivDocumentRef, supplier.pan_image)
        showImage(binding.ivGSTNum, supplier.gst_image)
        showImage(binding.ivTANNum, supplier.tan_image)
        showImage(binding.ivLogoImg, supplier.logo)
    }

    /**
     * An empty url leaves the view as it is and loads nothing; a non-empty one is shown and passed
     * with the session to Utils.loadPrivateAwsUrl.
     */
    private fun showImage(imageView: ImageView, url: String) {
        if (!TextUtils.isEmpty(url)) {
            imageView.visibility = View.VISIBLE
            Utils.loadPrivateAwsUrl(requireActivity(), sessionManager, imageView, url)
        }
    }

    private fun openPicker(type: Int) {
        // Every picker gets the same extras and differs only in type; country_id and state_id are
        // 0 until chosen.
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putString("tag", "AddSupplierFragment")
        bundle.putString("slug", flag)
        bundle.putInt("country_id", countryId)
        bundle.putInt("state_id", stateId)
        DifferentListActivity.startActivity(requireActivity(), bundle)
    }

    private fun pickImage(requestCode: Int) {
        // Any app that serves images may answer, and the pick comes back to onActivityResult under
        // the given request code.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, requestCode)
    }

    /**
     * Copies a picked image into the cache, so it can be sent as a file part.
     */
    private fun copyToFile(uri: Uri, name: String): File {
        // The millisecond suffix gives each pick its own cache file, e.g. "supplier_" then the
        // time then ".jpg"; the name ends in .jpg whatever the picked format.
        val file = File(requireActivity().cacheDir, name + "_" + System.currentTimeMillis() + ".jpg")
        // A null stream from openInputStream throws at the !!; use closes both streams even when
        // the copy fails.
        requireActivity().contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or an empty result changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // Picker answers come with code 111 and carry id, name and the picker type; a missing id
        // reads as 0 and a missing name as empty.
        if (requestCode == 111) {
            val id = data.getIntExtra("id", 0)
            val name = data.getStringExtra("name") ?: ""
            when (data.getIntExtra("type", 0)) {
                26 -> { registerType = id; binding.etRepType.setText(name) }
                27 -> { repAgentType = id; binding.etRepAgentType.setText(name) }
                8 -> { branchId = id; binding.etMainBranch.setText(name) }
                // A new country or state empties the levels below it.
                3 -> {
                    countryId = id; binding.etCountry.setText(name)
                    stateId = 0; binding.etState.setText(""); cityId = 0; binding.etCity.setText("")
                }
                4 -> { stateId = id; binding.etState.setText(name); cityId = 0; binding.etCity.setText("") }
                5 -> { cityId = id; binding.etCity.setText(name) }
            }
        } else if (data.data != null) {
            // The copy is made first, then the request code picks the file field and preview; the
            // preview shows the picked uri, not the copy.
            val file = copyToFile(data.data!!, "supplier")
            when (requestCode) {
                PAN -> { panFile = file; binding.ivDocumentRef.visibility = View.VISIBLE; binding.ivDocumentRef.setImageURI(data.data) }
                GST -> { gstFile = file; binding.ivGSTNum.visibility = View.VISIBLE; binding.ivGSTNum.setImageURI(data.data) }
                TAN -> { tanFile = file; binding.ivTANNum.visibility = View.VISIBLE; binding.ivTANNum.setImageURI(data.data) }
                LOGO -> { logoFile = file; binding.ivLogoImg.visibility = View.VISIBLE; binding.ivLogoImg.setImageURI(data.data) }
            }
        }
    }

    /**
     * The save button's answer: the form goes to the server as an add, or an edit of the supplier
     * this screen was opened with.
     */
    override fun onAddSuppliers() {
        // Each switch is sent as 1 when on and 0 when off.
        val isSubscribed = if (binding.swSubScribed.isChecked) 1 else 0
        val checkDuplicateName = if (binding.swCheckName.isChecked) 1 else 0
        val isActive = if (binding.swStatus.isChecked) 1 else 0
        // The supplier argument alone chooses edit over add; isEdit only decides whether saving is
        // offered.
        if (supplier == null) {
            // Every text field is trimmed before sending.
            addSuppliersViewModel.addSuppliers(branchId, registerType, binding.etContactName.text.toString().trim(),
                binding.etContactEmail.text.toString().trim(), binding.etContactPhone.text.toString().trim(),
                binding.etFullAddress.text.toString().trim(), binding.etWebsite.text.toString().trim(),
                binding.etPANCard.text.toString().trim(), panFile, binding.etGSTNumber.text.toString().trim(), gstFile,
                binding.etTANNumber.text.toString().trim(), tanFile, countryId, stateId, cityId,
                binding.etPincode.text.toString().trim(), logoFile, isSubscribed, checkDuplicateName, isActive, flag, repAgentType)
        } else {
            // Same arguments as the add, led by the entry's id.
            addSuppliersViewModel.editSuppliers(supplier!!.id, branchId, registerType, binding.etContactName.text.toString().trim(),
                binding.etContactEmail.text.toString().trim(), binding.etContactPhone.text.toString().trim(),
                binding.etFullAddress.text.toString().trim(), binding.etWebsite.text.toString().trim(),
                binding.etPANCard.text.toString().trim(), panFile, binding.etGSTNumber.text.toString().trim(), gstFile,
                binding.etTANNumber.text.toString().trim(), tanFile, countryId, stateId, cityId,
                binding.etPincode.text.toString().trim(), logoFile, isSubscribed, checkDuplicateName, isActive, flag, repAgentType)
        }
    }

    override fun onAddSuppliersSuccess(message: String) {
        // An add finishes exactly like an edit.
        onEditSuppliersSuccess(message)
    }

    /**
     * Both an add and an edit end here: the host's list is reloaded and this screen closes.
     */
    override fun onEditSuppliersSuccess(message: String) {
        // Runs on the UI thread whichever thread calls; once the fragment is detached, activity is
        // null and nothing runs.
        activity?.runOnUiThread {
            showMsg(message)
            // Only these three hosts get a reload; any other host just closes the screen.
            when (val host = activity) {
                is SuppliersActivity -> host.updateSuppliers()
                is CustomersActivity -> host.updateCustomers()
                is PartnersActivity -> host.updatePartners()
            }
            // The back press comes after the reload request, so the host list is asked to refresh
            // before this screen leaves.
            activity?.onBackPressed()
        }
    }

    /**
     * The view interface requires these three callbacks; this screen ignores them.
     */
    override fun onGetData(data: HOBranch) {
    }

    override fun onGetUserDetail(user: User) {
    }

    override fun onGetBranch(arrBranch: ArrayList<Branch>) {
    }

    override fun onDestroy() {
        // The view model is told before the fragment's own teardown.
        addSuppliersViewModel.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Image request codes, distinct from the picker's 111, so the two kinds of result never
         * mix.
         */
        private const val PAN = 201
        private const val GST = 202
        private const val TAN = 203
        private const val LOGO = 204

        /**
         * A new entry of the given kind ("suppliers", "customer" or "partners").
         */
        fun getInstance(flag: String, isEdit: Boolean): AddSuppliersFragment {
            val fragment = AddSuppliersFragment()
            val bundle = Bundle()
            bundle.putString("flag", flag)
            // With isEdit false the screen opens with editing off and no save button.
            bundle.putBoolean("is_edit", isEdit)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * An existing entry, shown read-only unless isEdit.
         */
        fun getInstance(supplier: AgentSupplier, isEdit: Boolean, flag: String): AddSuppliersFragment {
            // Reuses the new-entry bundle, so flag and is_edit are stored the same way, then adds
            // the entry.
            val fragment = getInstance(flag, isEdit)
            fragment.arguments!!.putParcelable("supplier", supplier)
            return fragment
        }
    }
}
