package com.ixravex.viewModel

import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.User
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends a cash deposit as a multipart add, or otherwise as a plain edit call. On success the
 * returned User is stored through gullakDao. Failures go to gullakView.onFailed, and thrown errors
 * go to gullakView.onHandleException.
 */
suspend fun CashDepositBankViewModel.addCashDepositInLive(
    id: Int,
    slug: String,
    parentMerchantId: Int,
    subMerchantId: Int,
    transactionStatusId: Int,
    depositDate: String,
    amount: String,
    hoId: Int,
    bankId: Int,
    gullak: Gullak,
    reasonId: Int,
    dopAmtId: Int,
    dopAmtTypeId: Int,
    drCrAmtFlag: String,
    dopJsonAmount: String,
    oldDrHeadId: Int,
    oldDrHeadName: String,
    oldCrHeadId: Int,
    oldCrHeadName: String,
    docFile: File?,
    netAmountBal: Float,
    netBalEdit: String,
    isSubscribe: Int,
    hoSubscribe: Int,
    netBalance: Int,
    currentTime: String,
    subMenuId: Int,
    branch: Branch,
    paymentModeSlug: String,
    userId: Int,
    oldDate: String, oldTransactionSlug: String, oldAmount: String,
    draftDb: Boolean, transactionStatusSlug: String
) {
    try {
        var addMultiPart: MultipartBody.Part? = null
        // Both branches yield the decimal text of id, e.g. 42 gives "42".
        val idPart = if (id.toString() == "0") {
            "0"
        } else {
            "" + id
        }
        val idBody = idPart.toRequestBody("text/plain".toMediaTypeOrNull())
        val slugBody = slug.toRequestBody("text/plain".toMediaTypeOrNull())

        val parentMerchantIdBody =
            ("" + parentMerchantId).toRequestBody("text/plain".toMediaTypeOrNull())

        val subMerchantIdBody =
            ("" + subMerchantId).toRequestBody("text/plain".toMediaTypeOrNull())

        val transactionStatusIdBody =
            ("" + transactionStatusId).toRequestBody("text/plain".toMediaTypeOrNull())

        val invoiceDateBody = depositDate.toRequestBody("text/plain".toMediaTypeOrNull())

        val invoiceAmountBody = amount.toRequestBody("text/plain".toMediaTypeOrNull())

        val hoIdBody = ("" + hoId).toRequestBody("text/plain".toMediaTypeOrNull())
        val bankIdBody = ("" + bankId).toRequestBody("text/plain".toMediaTypeOrNull())

        val paymentModeBody =
            ("" + gullak.payment_mode).toRequestBody("text/plain".toMediaTypeOrNull())

        val drAccountHeadBody =
            ("" + gullak.dr_account_head).toRequestBody("text/plain".toMediaTypeOrNull())

        val crAccountHeadBody =
            ("" + gullak.cr_account_head).toRequestBody("text/plain".toMediaTypeOrNull())

        val remarkMakerBody =
            gullak.remark_maker.toRequestBody("text/plain".toMediaTypeOrNull())

        val accountHeadIdBody =
            ("" + gullak.account_head_id).toRequestBody("text/plain".toMediaTypeOrNull())

        val remarkBody = gullak.remark.toRequestBody("text/plain".toMediaTypeOrNull())

        val reasonIdBody = ("" + reasonId).toRequestBody("text/plain".toMediaTypeOrNull())

        val dopAmtIdBody = ("" + dopAmtId).toRequestBody("text/plain".toMediaTypeOrNull())

        val dopAmtTypeIdBody = ("" + dopAmtTypeId).toRequestBody("text/plain".toMediaTypeOrNull())

        val drCrAmtFlagBody = drCrAmtFlag.toRequestBody("text/plain".toMediaTypeOrNull())

        val dopJsonAmountBody = dopJsonAmount.toRequestBody("text/plain".toMediaTypeOrNull())

        val oldDrHeadIdBody = ("" + oldDrHeadId).toRequestBody("text/plain".toMediaTypeOrNull())

        val oldDrHeadNameBody = oldDrHeadName.toRequestBody("text/plain".toMediaTypeOrNull())

        val oldCrHeadIdBody = ("" + oldCrHeadId).toRequestBody("text/plain".toMediaTypeOrNull())

        val oldCrHeadNameBody = oldCrHeadName.toRequestBody("text/plain".toMediaTypeOrNull())

        val oldInvoicePhoto = if (docFile != null) {
            addMultiPart = MultipartBody.Part.createFormData(
                "invoice_file",
                docFile.name,
                docFile.asRequestBody("image/*".toMediaTypeOrNull())
            )
            docFile.absolutePath.toString()
        } else gullak.invoice_file

        val drTypeBody = gullak.dr_type.toRequestBody("text/plain".toMediaTypeOrNull())

        val crTypeBody = gullak.cr_type.toRequestBody("text/plain".toMediaTypeOrNull())

        // A gullak with id 0 sends netAmountBal as Float text, e.g. 1500f gives "1500.0".
        // Otherwise the caller's netBalEdit string is sent as is.
        val netBalanceValue =
            if (gullak.id.toString() == "0") "" + netAmountBal.toString() else netBalEdit

        val netBalanceBody = netBalanceValue.toRequestBody("text/plain".toMediaTypeOrNull())

        // Multipart upload only when subscribed and the entry is new or carries a document file
        if (isSubscribe == 1 && hoSubscribe == 1 && netBalance == 1 && (id == 0 || (id > 0 && docFile != null && docFile.isFile))) {

            // addMultiPart!! throws unless the docFile branch above assigned it.
            val responseGullak = networkService.requestToAddCashDepositBank(
                idBody,
                slugBody,
                parentMerchantIdBody,
                subMerchantIdBody,
                invoiceDateBody,
                invoiceAmountBody,
                bankIdBody,
                transactionStatusIdBody,
                hoIdBody,
                paymentModeBody,
                drAccountHeadBody,
                crAccountHeadBody,
                remarkMakerBody,
                accountHeadIdBody,
                addMultiPart!!,
                drTypeBody,
                crTypeBody,
                remarkBody,
                netBalanceBody,
                reasonIdBody,
                dopAmtIdBody, dopAmtTypeIdBody, drCrAmtFlagBody, dopJsonAmountBody
            )

            if (responseGullak.status) {
                // Storage runs in GlobalScope on Dispatchers.IO, so it is not cancelled with the
                // caller. The loading flag and the success callback only follow after the insert
                // finishes.
                GlobalScope.launch(Dispatchers.IO) {
                    gullakDao.insertCashDepositsEtc(
                        responseGullak.data as User,
                        branch.id,
                        parentMerchantId,
                        subMerchantId,
                        gullakDao,
                        userDao,
                        paymentMethodDao, this@addCashDepositInLive
                    )

                    // The stored deposit is renamed to the response's merchant_id and
                    // cash_balance, and only when a slug was given.
                    if (!slug.isNullOrEmpty()) {
                        gullakDao.updateCashDepositSlugGullakDB(
                            (responseGullak.data as User).merchant_id.toInt(),
                            slug, (responseGullak.data as User).cash_balance
                        )
                    }

                    setIsLoading(false)

                    gullakView.onGullakSuccess(
                        id, slug, gullak, "",
                        docFile != null && docFile.isFile, currentTime, subMenuId, branch,
                        paymentModeSlug, userId,
                        oldDate, oldTransactionSlug, oldAmount, draftDb
                    )
                }
            } else {
                // Both branches report the error the same way; 701 gets no separate handling.
                if (responseGullak.error == 701) {
                    setIsLoading(false)
                    gullakView.onFailed(responseGullak.message, responseGullak.error)
                } else {
                    setIsLoading(false)
                    gullakView.onFailed(responseGullak.message, responseGullak.error)
                }
            }
        } else {
            // These locals shadow the parameters of the same names. The edit request therefore
            // sends the old head ids and names stored on gullak, not the ones passed in.
            val payment_mode = gullak.payment_mode
            val dr_account_head = gullak.dr_account_head
            val cr_account_head = gullak.cr_account_head
            val remark_maker = gullak.remark_maker
            val account_head_id = gullak.account_head_id
            val dr_type = gullak.dr_type
            val cr_type = gullak.cr_type
            val remark = gullak.remark
            val oldDrHeadId = gullak.old_dr_head_id
            val oldDrHeadName = gullak.old_dr_head_name
            val oldCrHeadId = gullak.old_cr_head_id
            val oldCrHeadName = gullak.old_cr_head_name

            // The edit path always sends netBalEdit, whatever gullak.id is.
            val netBalanceValue = netBalEdit

            val editGullak = networkService.requestToEditCashDepositBank(
                id,
                slug,
                parentMerchantId,
                subMerchantId,
                depositDate,
                amount,
                bankId,
                transactionStatusId,
                hoId,
                payment_mode,
                dr_account_head,
                cr_account_head,
                remark_maker,
                account_head_id,
                oldInvoicePhoto,
                dr_type,
                cr_type,
                remark,
                netBalanceValue,
                reasonId,
                dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount,
                oldDrHeadId, oldDrHeadName, oldCrHeadId, oldCrHeadName
            )

            if (editGullak.status) {
                GlobalScope.launch(Dispatchers.IO) {
                    // The insert is launched without waiting, so the success callback below can
                    // run before storage completes. Loading is not cleared on this path.
                    gullakDao.insertCashDepositsEtc(
                        editGullak.data as User,
                        branch.id,
                        parentMerchantId,
                        subMerchantId,
                        gullakDao,
                        userDao,
                        paymentMethodDao, this@addCashDepositInLive
                    )
                }

                // The response's merchant_id and cash_balance take the id and slug positions here,
                // and gullak.deposit_date is passed fourth.
                gullakView.onGullakSuccess(
                    (editGullak.data as User).merchant_id.toInt(),
                    (editGullak.data as User).cash_balance, gullak, gullak.deposit_date,
                    false, currentTime, subMenuId, branch,
                    paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, false
                )
            } else {
                if (editGullak.error == 701) {
                    setIsLoading(false)
                    gullakView.onFailed(editGullak.message, editGullak.error)
                } else {
                    setIsLoading(false)
                    gullakView.onFailed(editGullak.message, editGullak.error)
                }
            }
        }
    } catch (exp: Throwable) {
        setIsLoading(false)
        // A positive result from onHandleException still ends in the success callback, with id 0,
        // an empty slug and a fresh Gullak.
        if (gullakView.onHandleException(exp) > 0) {
            gullakView.onGullakSuccess(
                0, "", Gullak(), "", false,
                currentTime, subMenuId, branch, paymentModeSlug, userId,
                oldDate, oldTransactionSlug, oldAmount, false
            )
        }
    }
}
