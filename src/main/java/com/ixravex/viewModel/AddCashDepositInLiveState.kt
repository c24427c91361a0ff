package com.ixravex.viewModel

import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import java.io.File

/**
 * What a live add or edit of a cash deposit in bank carries to the steps that run on the server's
 * answer (ApplyAddCashDepositResult, ApplyEditCashDepositResult): the entry, its slip and the
 * values passed on to GullakView.onGullakSuccess.
 */
class AddCashDepositInLiveState(
    val viewModel: CashDepositBankViewModel,
    val gullak: Gullak,
    val docFile: File?,
    val currentTime: String,
    val subMenuId: Int,
    val branch: Branch,
    val paymentModeSlug: String,
    val userId: Int,
    val oldDate: String,
    val oldTransactionSlug: String,
    val oldAmount: String,
    val draftDb: Boolean,
    val transactionStatusSlug: String
)
