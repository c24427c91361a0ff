/*
 * Drives a screen that collects an email, mobile number and PAN-or-trust-code and passes them,
 * with the session's Firebase token and IMEI value, to EninInviteViewModel. The view model answers
 * through the EninView callbacks onInviteSuccess and onActiveSuccess. The mobile field can also be
 * filled from the device contacts. Tapping the contact icon checks READ_CONTACTS, asks for it
 * under request code 110 when it is missing, and then opens the contact picker under code 109.
 * onActivityResult writes the picked contact's phone number into etMobile, and the companion
 * starter's "alias_name" extra switches the toolbar title.
 */
package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixravex.R
import com.ixravex.databinding.ActivityEninBinding
import com.ixravex.module.ViewModelFactory
import com.ixravex.uiView.EninView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.EninInviteViewModel

import kotlinx.android.synthetic.main.activity_enin.*

import javax.inject.Inject

class EninInviteActivity : BaseActivity<ActivityEninBinding>(), EninView {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager
    var contact: String = ""

    var menuName: String = ""

    lateinit var binding: ActivityEninBinding
    var mGoogleApiClient: GoogleApiClient? = null

    private lateinit var eninInviteViewModel: EninInviteViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_enin
    }

    override fun getViewModel(): EninInviteViewModel {
        return eninInviteViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the factory is read on the next line, since viewModelFactory
        // is lateinit and would throw if it were still unset.
        getActivityComponent().inject(this)
        // getViewModel returns this lateinit field, so it is assigned before the binding is
        // created and given the view model.
        eninInviteViewModel = ViewModelProviders.of(this,
            viewModelFactory).get(EninInviteViewModel::class.java)
        binding = this.bindViewData()
        binding.viewModel = eninInviteViewModel

        initUI()
    }

    private fun initUI(){

        setVersion()

        // getColor(id, theme) exists from API 23 (M); older versions get the same opaque white
        // parsed from a hex string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            tvPoweredBy.setTextColor(resources.getColor(android.R.color.white, null))
            tvAppVersion.setTextColor(resources.getColor(android.R.color.white, null))
        }
        else
        {
            tvPoweredBy.setTextColor(Color.parseColor("#ffffffff"))
            tvAppVersion.setTextColor(Color.parseColor("#ffffffff"))
        }

        // With the alias_name extra the menu name is kept and the title reads the invite string;
        // without it the title falls back to the enin string.
        if (intent != null && intent.hasExtra("alias_name")){
            menuName = intent.getStringExtra("alias_name")
            tvToolBarTitle.text = resources.getString(R.string.invite)
        }
        else{
            tvToolBarTitle.text = getString(R.string.enin)
        }

        tvPoweredBy.setTextColor(ContextCompat.getColor(this, android.R.color.white))
    }

    override fun onInvite() {
        // Each local shadows the synthetic view of the same name only after its own declaration,
        // so the right side still reads the widget; all input is trimmed before it reaches the
        // view model.
        val etEmail = etEmail.text.toString().trim()
        val etMobile = etMobile.text.toString().trim()
        val etPANOrTrustCode = etPANOrTrustCode.text.toString().trim()
        val token = sessionManager.getFirebaseToken()

        eninInviteViewModel.onInvite(etEmail, etMobile, etPANOrTrustCode, token, sessionManager.getIMEINumber(), this)
    }

    /**
     * After a successful invite the email and mobile fields are cleared, while the
     * PAN-or-trust-code field keeps its text.
     */
    override fun onInviteSuccess(msg: String) {
        showMsg(msg)
        etEmail.setText("")
        etMobile.setText("")
    }

    override fun onActiveSuccess(msg: String) {
        showMsg(msg)
        // Marks the account active in the session, so later reads of that flag see it.
        sessionManager.setAccountActive(true)
    }

    private fun requestToGetPhone(){

        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        /**
         * APIs over GoogleApiClient to create the Intent.
         */
        val credentialsApiClient = Auth.CredentialsApi
        val intent = credentialsApiClient.getHintPickerIntent(mGoogleApiClient, hintRequest)

        /**
         * Show the dialog/bottomsheet for Phone selection.
         */
        try {
            startIntentSenderForResult(intent.intentSender, 1008, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            Log.e("", "Could not start hint picker Intent", e)

        }

    }

    fun onClick(view: View) {

        // Views are matched by reference against the synthetic layout views; a view that matches
        // none of the branches does nothing.
        when (view) {
            ivSATLogo -> openWebsite()

            ivContact -> {
                showContacts()
            }

            ivMail -> {
            }

            ivSms -> {
            }
            ivWhatsApp -> {
            }
            ivInviteShare -> {
            }
            tvCancel -> onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 110 pairs with the READ_CONTACTS request in showContacts, which re-checks the permission
        // after a grant. A denial is left alone; a tap on the contact icon asks again.
        if (requestCode == 110) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showContacts()
            }
        }
    }

    /**
     * Opens the system contact picker; the pick comes back to onActivityResult under request code
     * 109.
     */
    private fun getContact_2() {
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            ), 109
        )
    }

    private fun showContacts() {
        // Runtime permission checks apply from API 23 (M); below that READ_CONTACTS is granted at
        // install, so the picker opens at once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf<String>(Manifest.permission.READ_CONTACTS), 110)
            } else {
                getContact_2()
            }
        } else {
            getContact_2()
        }
    }

    private fun openWebsite(){
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://app-website.example")
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick from the contact picker is handled; a cancelled pick or any other
        // request code leaves the screen unchanged.
        if (requestCode == 109 && resultCode == Activity.RESULT_OK) {
            var contactData: Uri? = null
            contactData = data?.data
            var c: Cursor? = null
            if (contactData != null) {
                c = contentResolver.query(contactData, null, null, null, null)
            }
            if (c == null) {
                throw NullPointerException()
            }
            // Only the first row of the picked contact is read, for its _ID and HAS_PHONE_NUMBER
            // columns.
            if (c.moveToFirst()) {
                val id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID))
                val hasPhone =
                    Integer.valueOf(c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)))
                // HAS_PHONE_NUMBER holds 1 when the contact has at least one number and 0
                // otherwise; only 1 leads to the phone query.
                if (hasPhone == 1) {

                    // Phone rows are selected by building the picked contact id into the
                    // CONTACT_ID selection string.
                    val phones = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                        null,
                        null
                    )
                    if (phones == null) {
                        throw NullPointerException()
                    }
                    // Every phone row writes to etMobile, so when a contact has several numbers
                    // the last row read is the one left in the field.
                    while (phones.moveToNext()) {
                        var phoneNumber =
                            phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

                        // Numbers with a plus sign go through libphonenumber to drop the country
                        // code. Other numbers only lose their dashes and keep their last ten
                        // characters: for example, 0-98765-43210 becomes 09876543210 and then
                        // 9876543210.
                        if (phoneNumber.contains("+")){
                            removeCountryCode(phoneNumber)
                        }
                        else{
                            phoneNumber = phoneNumber.replace("-", "")
                            etMobile.setText(phoneNumber.takeLast(10))
                        }
                    }
                    // Both cursors are closed before the early return; the path without a phone
                    // number closes c further down.
                    phones.close()
                    c.close()
                    return
                }
            }
            c.close()
        }
    }

    /**
     * Called only for numbers that contain a plus sign. With an empty default region, parsing
     * relies on that international form: +91 98765 43210 gives country code 91 and national number
     * 9876543210, which goes to etMobile. If parsing fails, the error is logged and etMobile is
     * left as it was.
     */
    private fun removeCountryCode(number: String){
        var validNumber = number
        try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val numberProto = phoneUtil.parse(number, "")
            val countryCode = numberProto.countryCode
            val nationalNumber = numberProto.nationalNumber
            // nationalNumber is a Long, so any leading zero of the national part is absent from
            // this string.
            validNumber = nationalNumber.toString()

            etMobile.setText(validNumber.takeLast(10))
        } catch (e: NumberParseException) {
            Log.e("Exception", "NumberParseException was thrown ," + e)
        }
    }

    companion object {
        /**
         * Always supplies alias_name, so the screen opens with the invite title, and the 0,0
         * transition turns off the open animation.
         */
        fun startActivity(activity: Activity, menuName: String) {
            activity.startActivity(Intent(activity, EninInviteActivity::class.java).putExtra("alias_name", menuName))
            activity.overridePendingTransition(0,0)
        }
    }
}
