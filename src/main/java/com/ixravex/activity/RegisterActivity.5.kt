package com.ixravex.activity

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityRegisterBinding
import com.ixravex.model.CommonData
import com.ixravex.model.HelpData
import com.ixravex.model.Merchant
import com.ixravex.module.GlideApp
import com.ixravex.service.LocationService
import com.ixravex.uiView.RegisterView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.RegisterViewModel
import java.util.ArrayList
import javax.inject.Inject

// Handles the results of the email, mobile, help registration, unique branch and
// trust code checks, and updates the form views to match each result.
class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), RegisterView,
    LocationService.LocationUpdateCallback {
    private lateinit var registerViewModel: RegisterViewModel

    private var isValidEmail = false
    private var isValidPhone = false
    private var isUniqueTrust = false
    var isMpinRequired: Int = 0
    var contactHelpNumber: String = ""

    @Inject
    lateinit var sessionManager: SessionManager
    private var panCard: String = ""
    private var merchantName = ""
    private var merchantId = 0
    private var agentTypesId = 0
    private var rahebarId = 0
    private var rahebarMobile = ""
    private var validTrustCode = ""
    private val merchantTitle: ArrayList<CommonData> = ArrayList<CommonData>()

    /**
     * When fromFocus is false the check came from a submit attempt, so a pass moves on to
     * saveNNext. A check started by a focus change only marks the field as valid.
     */
    override fun onEmailSuccess(fromFocus: Boolean) {
        isValidEmail = true
        if (!fromFocus) {
            registerViewModel.saveNNext()
        }
        findViewById<CustomEditText>(R.id.etEmail).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_check_green,
            0
        )
    }

    /**
     * The flag and the green check are both cleared, so a rejected email cannot keep showing as
     * valid from an earlier pass.
     */
    override fun onEmailExist(response: String) {
        isValidEmail = false
        findViewById<CustomEditText>(R.id.etEmail).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
        showMsg(response)
    }

    override fun onMobileSuccess(fromFocus: Boolean) {
        isValidPhone = true
        if (!fromFocus) {
            registerViewModel.saveNNext()
        }
        findViewById<CustomEditText>(R.id.etPhoneNumber).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_check_green,
            0
        )
    }

    /**
     * As with email, both the flag and the check mark are reset, so an old success does not
     * survive a later rejection.
     */
    override fun onMobileExist(response: String) {
        isValidPhone = false
        findViewById<CustomEditText>(R.id.etPhoneNumber).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
        showMsg(response)
    }

    override fun onSuccessHelpReg(help: HelpData) {
        // The negative button label is empty, and only the positive button dismisses the dialog.
        object : CustomAlertDialog(this, help.help, getString(R.string.ok), "") {
            override fun onBtnClick(id: Int) {
                if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                    dismiss()
                }
            }
        }.show()
    }

    override fun onSuccessUniqueBranch(mdg: String) {
        isUniqueTrust = true
        findViewById<CustomEditText>(R.id.etAshramId).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_check_green,
            0
        )
        findViewById<CustomTextView>(R.id.tvSubTitle).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.linearTitle).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llRahebarMobileNo).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llRahebarMobileNoOTP).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llRegisterEmail).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llPassword).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relativePwdDivider).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llRegisterFname).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llRegisterLname).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llGender).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llIdDocument).visibility = View.VISIBLE
    }

    override fun onFailedUniqueBranch(msg: String) {
        // The flag and view changes are posted to the UI thread, because views may only be touched
        // there.
        runOnUiThread {
            isUniqueTrust = false
            findViewById<CustomEditText>(R.id.etAshramId).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            showMsg(msg)
        }
    }

    override fun onTrustCodeSuccess(data: Merchant, trustCode: String) {
        validTrustCode = trustCode
        contactHelpNumber = data.help_contact_phone

        // Resetting this flag is needed because the Ashram ID field is cleared below. An ID
        // approved for an earlier trust code must be checked again against the new trust.
        isUniqueTrust = false
        findViewById<CustomEditText>(R.id.etTrustCodeOrPAN).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_check_green,
            0
        )
        panCard = data.pancard
        merchantId = data.id
        // The HO id saved in the session is the matched merchant's id.
        sessionManager.setHOId(data.id)
        merchantName = data.name
        agentTypesId = data.agent_types_id
        rahebarId = data.rahebar_id
        rahebarMobile = data.rahebar_mobile
        isMpinRequired = data.set_mpin
        // An empty rahebar name leaves whatever text the field already holds.
        if (!TextUtils.isEmpty(data.rahebar_name)) {
            findViewById<CustomEditText>(R.id.etRahebarNameRegister).setText(data.rahebar_name)
        }
        findViewById<CustomTextView>(R.id.tvNext).visibility = View.VISIBLE
        // The title row is shown again only when the branch section is already open, which happens
        // after a unique branch success. On a first trust code match it stays as it was.
        if (findViewById<LinearLayout>(R.id.llRahebarMobileNo).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.linearTitle).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.llAshramId).visibility = View.VISIBLE
        // Any Ashram ID entered for an earlier trust is cleared so it has to be entered and
        // checked again.
        findViewById<CustomEditText>(R.id.etAshramId).setText("")
        findViewById<CustomTextView>(R.id.tvAshramId).text = resources.getString(R.string.ashram_id)

        sessionManager.rangeFrom = data.branch_id_range_from
        sessionManager.rangeTo = data.branch_id_range_to
        // The list is cleared before it is refilled, so a second trust code match replaces the
        // titles instead of adding duplicates.
        merchantTitle.clear()
        for (merchantTitle1 in data.merchantTitle) {
            val commonData = CommonData()
            commonData.setUser_id(merchantTitle1.id)
            commonData.setTitle(merchantTitle1.title)
            merchantTitle.add(commonData)
        }

        val ImageUrl = Utils.getPrivateUrlFromAWS(sessionManager, data.logo)
        GlideApp.with(this).load(ImageUrl).into(findViewById<RoundedImageView>(R.id.ivTrustLogo))
        findViewById<RoundedImageView>(R.id.ivTrustLogo).visibility = View.VISIBLE
        // Only a value of exactly 1 sets the agent type labels. Any other value hides every
        // rahebar row and its divider.
        if (data.rahebar_assign == 1) {
            findViewById<CustomTextView>(R.id.tvRahebarPhoneReg).text = getSpannableString(
                String.format(
                    resources.getString(R.string.rahebar_mobile_phone_reg),
                    data.agent_types_name
                )
            )
            findViewById<CustomTextView>(R.id.tvRahebarReg).text = getSpannableString(
                String.format(
                    resources.getString(R.string.select_rahebar_reg),
                    data.agent_types_name
                )
            )

            // The rahebar phone row is shown only when there is a number to display.
            if (!TextUtils.isEmpty(data.rahebar_mobile)) {
                findViewById<LinearLayout>(R.id.llRahebarPhone).visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.llRahebar).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llRahebarPhone).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rahebarDivider).visibility = View.GONE
        }

        findViewById<LinearLayout>(R.id.llPanCard).visibility = View.GONE
        findViewById<LinearLayout>(
            R.id.llShortCode
        ).visibility = View.GONE
        findViewById<LinearLayout>(
            R.id.llUploadLogo
        ).visibility = View.GONE
        findViewById<LinearLayout>(
            R.id.llInstitutionType
        ).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llCompanyName).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llMerchantType).visibility = View.GONE

        findViewById<CustomEditText>(R.id.etTitle).requestFocus()
        findViewById<View>(R.id.llCompanyAddress).visibility = View.GONE
    }
}
