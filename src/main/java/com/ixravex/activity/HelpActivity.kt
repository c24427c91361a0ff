/*
 * Shows a help screen with two tabs, one with help text and one with a list of support contacts,
 * plus call, WhatsApp and email actions for each contact. initUI reads launch flags from the
 * intent, chooses which help request to make from login state and the help_data flag, then sets
 * which tabs and views are visible. The HelpView callbacks fill the two text views with the
 * result. The contact field is shared by onCall, checkContactPermission and
 * onRequestPermissionsResult, so a number picked before the permission prompt is dialed once the
 * permission is granted.
 */
package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixravex.R
import com.ixravex.adapter.UserContactAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityHelpBinding
import com.ixravex.listerners.OnUserClick
import com.ixravex.model.HelpData
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.ContactHelp
import com.ixravex.roomDB.entity.UserList
import com.ixravex.uiView.HelpView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.HelpViewModel

import kotlinx.android.synthetic.main.activity_help.*

import javax.inject.Inject

class HelpActivity : BaseActivity<ActivityHelpBinding>(), HelpView, OnUserClick {

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var helpViewModel: HelpViewModel
    private lateinit var binding: ActivityHelpBinding

    private lateinit var contactListAdapter: UserContactAdapter
    /**
     * Cleared and refilled from the session each time getContactNumber runs.
     */
    var strContact: ArrayList<ContactHelp> = arrayListOf()

    /**
     * Set from the "is_help_contacts" intent extra; when true, initUI opens the contact tab.
     */
    var isShowContacts = false
    /**
     * Set from the "help_data" extra. It selects getEninHelp over getHelpData and hides the help
     * tab row.
     */
    private var fromEnin = false
    /**
     * Read from the "type_help" key inside the nested "BUNDLE" bundle; when true, initUI opens the
     * contact tab.
     */
    private var fromHelp = false
    /**
     * Number waiting to be dialed; it must be set before the permission prompt so
     * onRequestPermissionsResult can dial it afterwards.
     */
    var contact: String = ""

    override fun onGetHelpData(data: HelpData) {
        // role_help goes to the main help view and contact_help to the office timing view.
        tvHelpData.text = data.role_help
        tvOfficeTiming.text = data.contact_help
    }

    override fun onGetEninHelp(data: HelpData) {
        // Both views get the same help text here.
        tvHelpData.text = data.help
        tvOfficeTiming.text = data.help
    }

    override fun getViewModel(): BaseViewModel {
        return helpViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_help
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the view model lookup, because viewModelFactory is a lateinit
        // set by injection and reading it earlier throws.
        getActivityComponent().inject(this)

        helpViewModel = ViewModelProviders.of(this, viewModelFactory).get(HelpViewModel::class.java)
        binding = bindViewData()
        binding.viewModel = helpViewModel

        // Runs after binding, since initUI touches the layout's views.
        initUI()
    }

    companion object {

        fun startActivity(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, HelpActivity::class.java)
            // Wraps the caller's bundle under "BUNDLE", which initUI unpacks; passing 0,0 to
            // overridePendingTransition turns off the transition animation.
            intent.putExtra("BUNDLE", bundle)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    private fun initUI() {
        setVersion()
        val bundle = intent.getBundleExtra("BUNDLE")

        if (bundle != null) {
            // Only the "type_help" key is acted on; any other keys are ignored.
            for (key in bundle.keySet()) {
                if (key == "type_help") {
                    fromHelp = bundle.getBoolean("type_help", false)
                }
            }
        }

        tvToolBarTitle.text = getString(R.string.help)

        if (intent.hasExtra("help_data")) {
            fromEnin = intent.getBooleanExtra("help_data", false)
        }

        if (intent.hasExtra("is_help_contacts")) {
            isShowContacts = intent.getBooleanExtra("is_help_contacts", false)
        }

        // Logged in and not fromEnin calls getHelpData; logged in and fromEnin calls getEninHelp
        // with the HO id; not logged in always calls getEninHelp(0), whatever fromEnin is.
        if (!sessionManager.accessToken.isNullOrEmpty() && !fromEnin){
            helpViewModel.getHelpData()
        } else {
            if (!sessionManager.accessToken.isNullOrEmpty()) {
                helpViewModel.getEninHelp(sessionManager.getHOId())
            }else{
                // Not logged in: load the default help content
                helpViewModel.getEninHelp(0)
            }
        }


        // onCreate runs on the main thread, so this block runs at once rather than being queued.
        runOnUiThread {
            if (!sessionManager.accessToken.isNullOrEmpty()) {
                svhelp.visibility = View.VISIBLE
                lltabhelp.visibility = View.VISIBLE
            }else{
                svhelp.visibility = View.VISIBLE
                lltabhelpline.visibility = View.GONE
                lltabhelp.visibility = View.GONE
            }
            
            setEninIcon()
            openEninMenu()
            // Sets a shared flag in Constants that other screens can read.
            Constants.FROM_HELP = true

            // The tab row is shown only outside the fromEnin flow. A checker value of 0 shows the
            // contact tab and loads the contacts; any other value hides the whole tab row.
            if (!fromEnin) {
                if (sessionManager.getIsChecker() == 0) {
                    linearHelpLine.visibility = View.VISIBLE
                    lltabhelpline.visibility = View.VISIBLE
                    getContactNumber()
                } else {
                    lltab.visibility = View.GONE
                    linearHelpLine.visibility = View.GONE
                    lltabhelpline.visibility = View.GONE
                }
            } else {
                lltabhelp.visibility = View.GONE
            }

            if (fromHelp) {
                // Simulates a tap on the contact tab button so the same visibility switch runs as
                // for a user tap. If both flags are set, the tap happens twice with the same
                // result.
                btntabhelpline.performClick()
            }

            if (isShowContacts){
                btntabhelpline.performClick()
            }
        }
    }

    private fun getContactNumber() {

        strContact.clear()
        strContact.addAll(sessionManager.getContactNumbers())
        // The adapter gets its own list from a second getContactNumbers call rather than
        // strContact, and this activity receives its row callbacks.
        contactListAdapter = UserContactAdapter(sessionManager.getContactNumbers(), this)
        rvContact.layoutManager = LinearLayoutManager(this)
        rvContact.adapter = contactListAdapter
        contactListAdapter.notifyDataSetChanged()

    }

    /**
     * Tab switch: the help tab shows the scroll view and hides the contact area, and the contact
     * tab does the reverse. Each tab also shows its own indicator view.
     */
    fun onClickHelp(view: View) {
        when (view) {
            btntabhelp -> {
                runOnUiThread {
                    vihelp.visibility = View.VISIBLE
                    vihelpline.visibility = View.GONE
                    svhelp.visibility = View.VISIBLE
                    linearHelpLine.visibility = View.GONE
                }
            }
            btntabhelpline -> {
                runOnUiThread {
                    rvContact.visibility = View.VISIBLE
                    vihelp.visibility = View.GONE
                    vihelpline.visibility = View.VISIBLE
                    svhelp.visibility = View.GONE
                    linearHelpLine.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onItemClick(user: UserList) {

    }

    override fun onItemClick(username: String, name: String, mobileNumber: String) {
    }

    override fun onCall(contact: ContactHelp) {
        // Stored in the field because the call may only happen later, in
        // onRequestPermissionsResult.
        this.contact = contact.number
        object : CustomAlertDialog(this, Utils.getMsg("msg_call_user"), getString(R.string.yes), getString(R.string.no)) {
            override fun onBtnClick(id: Int) {
                if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                    // Without CALL_PHONE it requests the permission with code 123, which
                    // onRequestPermissionsResult matches; with it, the number is dialed directly.
                    if (ContextCompat.checkSelfPermission(this@HelpActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                    ) {

                        // Requesting the permission
                        ActivityCompat.requestPermissions(
                            this@HelpActivity,
                            arrayOf(Manifest.permission.CALL_PHONE), 123
                        )
                    } else {
                        startActivity(
                            Intent(Intent.ACTION_CALL)
                                .setData(Uri.parse("tel:" + this@HelpActivity.contact))
                        )
                    }
                }
                if (id == findViewById<CustomTextView>(R.id.btnView).id) {
                    dismiss()
                }
            }

        }.show()

    }

    /**
     * Builds a WhatsApp send link from the country code, a space and the number, with a greeting
     * that uses the session user name.
     */
    override fun onWhatsAppClick(contact: ContactHelp) {
        val name=sessionManager.getUserName()
        val fullContact = contact.country_code +" "+contact.number
        val url =
            "https://api.whatsapp.com/send?phone=" + fullContact + "&text=" + "Hello, I am ${name} (maker) \nI need some Help.\n"
        try {
            // Throws NameNotFoundException when WhatsApp is not installed, which skips the intent
            // and shows the toast.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val intent = Intent(Intent.ACTION_VIEW)

            intent.type = "text/plain"
            intent.data = Uri.parse(url)
            // Wrapped in a chooser so the user picks which app opens the link.
            startActivity(Intent.createChooser(intent, "Share with"))
        } catch (e: PackageManager.NameNotFoundException) {

            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    override fun onEmailClick(contact: ContactHelp) {
        runOnUiThread {
            // Email is not handled yet; the dialog only shows a coming-soon message, and both
            // branches simply dismiss it.
            object : CustomAlertDialog(this, Utils.getMsg("coming_soon"), getString(R.string.ok), "") {
                override fun onBtnClick(id: Int) {
                    if (id == findViewById<CustomTextView>(R.id.btnPos).id) {

                        dismiss()
                    } else {

                        dismiss()
                    }

                }
            }.show()
        }
    }

    /**
     * Follows the same permission-or-dial flow as onCall's positive button, but without a
     * confirmation dialog.
     */
    private fun checkContactPermission(phoneNumber: String) {
        contact=phoneNumber
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Requesting the permission
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CALL_PHONE), 123
            )
        } else {
            startActivity(
                Intent(Intent.ACTION_CALL)
                    .setData(Uri.parse("tel:" + phoneNumber))
            )
        }
    }

    override fun onViewClick(userId: Int) {


    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Handles code 123 only. If granted, it dials the stored contact. If denied and the system
        // will not show a rationale (the user chose not to be asked again), it offers the app
        // settings page. If denied but a rationale is still allowed, nothing happens.
        when (requestCode) {
            123 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(
                        Intent(Intent.ACTION_CALL)
                            .setData(Uri.parse("tel:" + contact))
                    )
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(
                        permissions[0]
                    )
                ) {
                    showErrorDialogWithListener(
                        Utils.getMsg("deny_not_use_app"),
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            val intent: Intent = Intent()
                            intent.setAction(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            )
                            val uri: Uri =
                                Uri.fromParts("package", packageName, null)
                            intent.setData(uri)
                            startActivity(intent)
                        })
                }
            }
        }
    }

    private fun showErrorDialogWithListener(
        errorMsg: String?,
        listener: DialogInterface.OnClickListener,
    ) {
        // The dialog cannot be cancelled by tapping outside or pressing back. OK runs the
        // listener, and Cancel only closes it.
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setMessage(errorMsg).setCancelable(false)
            .setPositiveButton(android.R.string.ok, listener)
            .setNegativeButton(android.R.string.cancel, null)

        val alert = builder.create()
        alert.show()
    }

}
