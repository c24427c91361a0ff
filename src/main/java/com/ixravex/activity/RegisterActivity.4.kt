package com.ixravex.activity

import android.text.TextUtils
import android.view.View
import com.ixravex.R
import com.ixravex.databinding.ActivityRegisterBinding
import com.ixravex.service.LocationService
import com.ixravex.uiView.RegisterView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.RegisterViewModel
import kotlinx.android.synthetic.main.activity_register.*
import java.io.File
import javax.inject.Inject

/**
 * Registration screen; onSaveNNext drives its checks one at a time, and each asynchronous check
 * ends the call, so the user taps again to continue.
 */
class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), RegisterView,
    LocationService.LocationUpdateCallback {

    /**
     * Null means no supporting document is chosen; the final document step depends on it.
     */
    private var docFile: File? = null
    private var logoFile: File? = null

    private lateinit var registerViewModel: RegisterViewModel

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * These flags gate onSaveNNext: while one is false, that check is sent to the view model and
     * the method returns before registering.
     */
    var isUniqueTrust: Boolean = false
    var isValidEmail: Boolean = false
    var isValidPhone: Boolean = false
    var institutionTypeId = 0
    var merchantTypeId = 0
    /**
     * Sent to isValid as text, for example 0 becomes "0", whenever linearTitle is hidden.
     */
    private var titleId = 0
    private var userId = 0
    /**
     * Empty means no trust code has been accepted yet; otherwise it is compared with the trust
     * code field so an edited code is looked up again.
     */
    private var validTrustCode: String = ""

    // Validates the form step by step: ashram and branch range, trust code, mobile, e-mail,
    // branch uniqueness and the document fields, and registers once everything passes.
    // When the ashram id or branch range check fails, the company address form is validated instead.
    override fun onSaveNNext() {
        // The second argument says whether a trust code has already been accepted.
        val validId = registerViewModel.isValidAsramId(
            etAshramId.text.toString().trim(),
            !TextUtils.isEmpty(validTrustCode), this
        )
        // A failed ashram id or branch range check falls through to the company address path below
        // instead of stopping.
        if(validId) {
            val validRangeId = registerViewModel.validBranchID(
                etAshramId.text.toString().trim(),
                sessionManager.rangeFrom, sessionManager.rangeTo, this
            )

            if (validRangeId) {
                // A trust code was accepted but branch uniqueness is not confirmed yet. If the
                // field no longer matches the accepted code, the trust code lookup runs again.
                // Otherwise only the uniqueness check is sent.
                if (!isUniqueTrust && !TextUtils.isEmpty(validTrustCode)) {
                    if (validTrustCode != etTrustCodeOrPAN.text.toString().trim()) {
                        ivTrustCodeNext.performClick()
                        return
                    }
                    registerViewModel.checkUniqueBranch(
                        etAshramId.text.toString()
                            .trim(), etTrustCodeOrPAN.text.toString().trim()
                    )
                    return
                }

                // The flag argument is true only when the PAN, logo and institution type sections
                // are all visible. The title is the typed text when linearTitle is shown.
                val isValid = registerViewModel.isValid(
                    userId, etPhoneNumber.text.toString(),
                    etEmail.text.toString(),
                    etPassword.text.toString(),
                    etTrustCodeOrPAN.text.toString(),
                    etFirstName.text.toString(),
                    etLastName.text.toString(),
                    etPANCard.text.toString(),
                    etRahebarMobileNoReg.text.toString(),
                    logoFile,
                    institutionTypeId,
                    etShortCode.text.toString().trim(),
                    llPanCard.visibility==View.VISIBLE && llUploadLogo.visibility==View.VISIBLE && llInstitutionType.visibility==View.VISIBLE,
                    etCompanyName.text.toString().trim(),
                    merchantTypeId,
                    if (linearTitle.visibility == View.VISIBLE) etTitle.text.toString() else titleId.toString(),
                    etCompanyGST.text.toString(),
                    etCompanyAddress.text.toString(),
                    etCompanyCountry.text.toString(),
                    etCompanyState.text.toString(),
                    etCompanyCity.text.toString(),
                    etCompanyZipCode.text.toString(),
                    etComPanyWebsite.text.toString(),
                    llCompanyAddress.visibility == View.VISIBLE,
                    this,
                    etAshramId.text.toString().trim(),
                    sessionManager.rangeFrom, sessionManager.rangeTo
                )

                // The order is fixed: mobile, then e-mail, then branch uniqueness, then documents.
                // Each step ends the call until its flag is set.
                if (isValid) {
                    if (!isValidPhone) {
                        registerViewModel.checkMobile(
                            etPhoneNumber.text.toString(),
                            sessionManager.userId, false
                        )
                        return
                    }
                    if (!isValidEmail) {
                        registerViewModel.checkEmail(
                            etEmail.text.toString(),
                            sessionManager.userId, false
                        )
                        return
                    }

                    // Branch uniqueness is only required when the PAN, logo and institution type
                    // sections are all hidden. If no trust code was accepted, the uniqueness check
                    // is sent directly.
                    if (!isUniqueTrust && (llPanCard.visibility == View.GONE && llUploadLogo.visibility == View.GONE && llInstitutionType.visibility == View.GONE)) {
                        if ((validTrustCode != "") && (validTrustCode != etTrustCodeOrPAN.text.toString()
                                .trim() || TextUtils.isEmpty(validTrustCode))
                        ) {
                            ivTrustCodeNext.performClick()
                            return
                        }
                        registerViewModel.checkUniqueBranch(
                            etAshramId.text.toString()
                                .trim(), etTrustCodeOrPAN.text.toString().trim()
                        )
                        return
                    }

                    // With a file chosen, registration proceeds unless both document type and ID
                    // number are empty. In that case the document ID message is shown.
                    if (docFile != null) {
                        if (!TextUtils.isEmpty(etDocumentType.text.toString().trim())) {
                            registerViewModel.register()
                        } else if (TextUtils.isEmpty(etGovmentIdNumber.text.toString().trim()) && !TextUtils.isEmpty(
                                etDocumentType.text.toString().trim()
                            )
                        ) {
                            registerViewModel.register()
                        } else if (TextUtils.isEmpty(etGovmentIdNumber.text.toString().trim())) {
                            showMsg(resources.getString(R.string.document_id_empty))
                        } else if (!TextUtils.isEmpty(
                                etDocumentType.text.toString().trim()
                            )
                        ) {
                            showMsg(resources.getString(R.string.document_id_empty))
                        } else {
                            registerViewModel.register()
                        }
                    } else if (!TextUtils.isEmpty(etDocumentType.text.toString().trim()) && docFile != null) {
                        registerViewModel.register()
                    } else if (!TextUtils.isEmpty(etDocumentType.text.toString().trim()) && docFile == null) {
                        showMsg(resources.getString(R.string.upload_document))
                    } else if (TextUtils.isEmpty(etDocumentType.text.toString().trim())
                        && TextUtils.isEmpty(etGovmentIdNumber.text.toString().trim()) && docFile == null
                    ) {
                        registerViewModel.register()
                    } else {
                        showMsg(resources.getString(R.string.upload_document))
                    }
                }
                return
            }
        }
        // Reached only when the ashram id or branch range check failed. If the company address
        // section is hidden, nothing is registered.
        if(llCompanyAddress.visibility==View.VISIBLE) {
            // Same validation as above, but without the earlier trust code comparison.
            val isValid = registerViewModel.isValid(
                userId, etPhoneNumber.text.toString(),
                etEmail.text.toString(),
                etPassword.text.toString(),
                etTrustCodeOrPAN.text.toString(),
                etFirstName.text.toString(),
                etLastName.text.toString(),
                etPANCard.text.toString(),
                etRahebarMobileNoReg.text.toString(),
                logoFile,
                institutionTypeId,
                etShortCode.text.toString().trim(),
                llPanCard.visibility==View.VISIBLE && llUploadLogo.visibility==View.VISIBLE && llInstitutionType.visibility==View.VISIBLE,
                etCompanyName.text.toString().trim(),
                merchantTypeId,
                if (linearTitle.visibility == View.VISIBLE) etTitle.text.toString() else titleId.toString(),
                etCompanyGST.text.toString(),
                etCompanyAddress.text.toString(),
                etCompanyCountry.text.toString(),
                etCompanyState.text.toString(),
                etCompanyCity.text.toString(),
                etCompanyZipCode.text.toString(),
                etComPanyWebsite.text.toString(),
                llCompanyAddress.visibility == View.VISIBLE,
                this,
                etAshramId.text.toString().trim(),
                sessionManager.rangeFrom, sessionManager.rangeTo
            )

            if (isValid) {
                // Same mobile, e-mail, uniqueness and document order as the main path.
                if (!isValidPhone) {
                    registerViewModel.checkMobile(
                        etPhoneNumber.text.toString(),
                        sessionManager.userId, false
                    )
                    return
                }
                if (!isValidEmail) {
                    registerViewModel.checkEmail(
                        etEmail.text.toString(),
                        sessionManager.userId, false
                    )
                    return
                }

                if (!isUniqueTrust && (llPanCard.visibility == View.GONE && llUploadLogo.visibility == View.GONE && llInstitutionType.visibility == View.GONE)) {
                    if ((validTrustCode != "") && (validTrustCode != etTrustCodeOrPAN.text.toString()
                            .trim() || TextUtils.isEmpty(validTrustCode))
                    ) {
                        ivTrustCodeNext.performClick()
                        return
                    }
                    registerViewModel.checkUniqueBranch(
                        etAshramId.text.toString()
                            .trim(), etTrustCodeOrPAN.text.toString().trim()
                    )
                    return
                }

                if (docFile != null) {
                    if (!TextUtils.isEmpty(etDocumentType.text.toString().trim())) {
                        registerViewModel.register()
                    } else if (TextUtils.isEmpty(etGovmentIdNumber.text.toString().trim()) && !TextUtils.isEmpty(
                            etDocumentType.text.toString().trim()
                        )
                    ) {
                        registerViewModel.register()
                    } else if (TextUtils.isEmpty(etGovmentIdNumber.text.toString().trim())) {
                        showMsg(resources.getString(R.string.document_id_empty))
                    } else if (!TextUtils.isEmpty(
                            etDocumentType.text.toString().trim()
                        )
                    ) {
                        showMsg(resources.getString(R.string.document_id_empty))
                    } else {
                        registerViewModel.register()
                    }
                } else if (!TextUtils.isEmpty(etDocumentType.text.toString().trim()) && docFile != null) {
                    registerViewModel.register()
                } else if (!TextUtils.isEmpty(etDocumentType.text.toString().trim()) && docFile == null) {
                    showMsg(resources.getString(R.string.upload_document))
                } else if (TextUtils.isEmpty(etDocumentType.text.toString().trim())
                    && TextUtils.isEmpty(etGovmentIdNumber.text.toString().trim()) && docFile == null
                ) {
                    registerViewModel.register()
                } else {
                    showMsg(resources.getString(R.string.upload_document))
                }
            }
        }
    }

}
