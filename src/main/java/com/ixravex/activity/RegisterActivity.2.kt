package com.ixravex.activity

import android.location.Location
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import com.ixravex.R
import com.ixravex.databinding.ActivityRegisterBinding
import com.ixravex.service.LocationService
import com.ixravex.uiView.RegisterView
import com.ixravex.utils.Utils
import com.ixravex.viewModel.RegisterViewModel
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), RegisterView, LocationService.LocationUpdateCallback {

    private lateinit var registerViewModel: RegisterViewModel

    private var merchantName = ""
    private var panCard: String = ""
    private var userId: Int = 0
    // Zero means no head office is selected. The trust-code listeners reset it to zero together
    // with panCard, merchantName and sessionManager.hOId.
    private var merchantId: Int = 0

    // registerViewModel must be assigned before this runs, or the lateinit access throws.
    private fun setSpannableData() {
        tvPersonalDetail.isSelected = true
        tvPhoneNumber.text = getSpannableString(getString(R.string.mobile_number))
        tvEmail.text = getSpannableString(getString(R.string.email))
        tvPassword.text = getSpannableString(getString(R.string.password))
        tvFirstName.text = getSpannableString(getString(R.string.first_name))
        tvLastName.text = getSpannableString(getString(R.string.last_name))
        tvTrustCode.text = getSpannableString(getString(R.string.trust_code))
        tvRegAddress.text = getSpannableString(getString(R.string.address))
        tvCountry.text = getSpannableString(getString(R.string.country))
        tvState.text = getSpannableString(getString(R.string.state))
        tvCity.text = getSpannableString(getString(R.string.city))
        tvPinCode.text = getSpannableString(getString(R.string.pin_code))
        tvPanCard.text = getSpannableString(getString(R.string.institute_PAN))
        tvUploadLogo.text = getSpannableString(getString(R.string.upload_company_logo))
        tvInstitutionType.text = getSpannableString(getString(R.string.institution_type))
        tvCompanyName.text = getSpannableString(getString(R.string.new_company_name))
        tvMerchantType.text = getSpannableString(getString(R.string.merchant_type))
        tvShortCode.text = getSpannableString(getString(R.string.short_code))
        tvTrustCode.text = getSpannableString(getString(R.string.trust_code))
        tvTitleReg.text = getSpannableString(getString(R.string.title))
        tvCompanyGST.text = getSpannableString(getString(R.string.gstnumber))
        tvCompanyRegAddress.text = getSpannableString(getString(R.string.address))
        tvCompanyCountry.text = getSpannableString(getString(R.string.country))
        tvCompanyState.text = getSpannableString(getString(R.string.state))
        tvCompanyCity.text = getSpannableString(getString(R.string.city))
        tvCompanyPinCode.text = getSpannableString(getString(R.string.pin_code))
        tvComPanyWebsite.text = getSpannableString(getString(R.string.website))

        setPhoneNEmailTextWatcher()
        setDeviceIdAndModelName()
        // Countries are requested only after the listeners are attached.
        registerViewModel.getCountry()
    }

    private fun setPhoneNEmailTextWatcher() {
        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Mirror the phone number into the OTP field
            override fun afterTextChanged(s: Editable?) {
                // The OTP field is overwritten on every phone edit, so anything typed there
                // directly is lost at the next phone change.
                etPhoneNumberOtp.setText(etPhoneNumber.text.toString())
            }
        })

        etPhoneNumber.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etPhoneNumber.text.toString())) {
                        // The length check applies only to non-empty input when focus leaves. For
                        // example, "98765" (5 characters) shows an error and sends no request,
                        // while 10 or more characters go to checkMobile.
                        if (etPhoneNumber.text.toString().length < 10) {
                            etPhoneNumber.error = Utils.getMsg("msg_invalid_phone")
                            etPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                        } else {
                            registerViewModel.checkMobile(etPhoneNumber.text.toString(), userId,true)
                        }
                    }
                }
            }
        }

        etPhoneNumberOtp.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etPhoneNumberOtp.text.toString())) {
                        // This field gets only the length error. Unlike the main phone field, it
                        // never triggers checkMobile.
                        if (etPhoneNumberOtp.text.toString().length < 10) {
                            etPhoneNumberOtp.error = Utils.getMsg("msg_invalid_phone")
                        }
                    }
                }
            }
        }



        etEmail.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etEmail.text.toString())) {
                        // Only addresses matching Patterns.EMAIL_ADDRESS reach checkEmail. An
                        // empty field gets no error and no check.
                        if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.text.toString()).matches()) {
                            etEmail.error = Utils.getMsg("msg_invalid_email")
                            etEmail.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                        } else {
                            registerViewModel.checkEmail(etEmail.text.toString(), userId,true)
                        }
                    }
                }
            }
        }

        // An emptied trust code clears the selected head office
        etTrustCodeOrPAN.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    // The text watcher has already cleared the selection by now. Hiding the trust
                    // logo happens only here, once focus leaves an empty field.
                    if (TextUtils.isEmpty(etTrustCodeOrPAN.text.toString())) {
                        ivTrustLogo.visibility = View.GONE
                        panCard = ""
                        merchantId = 0
                        sessionManager.hOId = 0
                        merchantName = ""
                        etTrustCodeOrPAN.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)

                    }
                }
            }
        }
        etTrustCodeOrPAN.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Any edit, even retyping the same value, drops the resolved head office, so a
                // merchant found for older text is never kept against new text.
                panCard = ""
                merchantId = 0
                sessionManager.hOId = 0
                merchantName = ""
                etTrustCodeOrPAN.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)

            }

        })

        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This drops the drawable as soon as the text stops being a valid address, so one
                // set for an earlier address does not stay beside edited text.
                if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.text.toString())
                        .matches()) {
                    etEmail.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                }
            }
        })
    }

    // Each location update is resolved into an address from its latitude and longitude.
    override fun getUpdatedLocation(location: Location) {
        getAddressFromLocation(location.latitude, location.longitude)
    }
}
