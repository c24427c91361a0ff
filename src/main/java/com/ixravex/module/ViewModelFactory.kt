/*
 * Creates the view models for an activity and hands each one the same NetworkService, DBHelper and
 * BaseView that the factory holds. ViewModelProvider calls create with the requested class. A when
 * chain tests that class against each known view model in turn and constructs the first match. If
 * none matches, it builds a BaseViewModel. Because ActivityModule scopes the factory per activity,
 * all view models made through one factory share one view and one network service.
 */
package com.ixravex.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.BaseView
import com.ixravex.viewModel.AccountHeadListViewModel
import com.ixravex.viewModel.AddAccountGroupViewModel
import com.ixravex.viewModel.AddAccountHeadViewModel
import com.ixravex.viewModel.AddSuppliersViewModel
import com.ixravex.viewModel.AddUserViewModel
import com.ixravex.viewModel.AgentTypeViewModel
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.BranchDetailViewModel
import com.ixravex.viewModel.CashDepositBankViewModel
import com.ixravex.viewModel.CashTransferInterBranchViewModel
import com.ixravex.viewModel.DayCloseViewModel
import com.ixravex.viewModel.DifferentListViewModel
import com.ixravex.viewModel.EditProfileViewModel
import com.ixravex.viewModel.EninInviteViewModel
import com.ixravex.viewModel.ForgotPasswordOtpViewModel
import com.ixravex.viewModel.ForgotPasswordViewModel
import com.ixravex.viewModel.FormListViewModel
import com.ixravex.viewModel.FragmentFormListViewModel
import com.ixravex.viewModel.GullakViewModel
import com.ixravex.viewModel.HelpViewModel
import com.ixravex.viewModel.HomeViewModel
import com.ixravex.viewModel.LoginViewModel
import com.ixravex.viewModel.MpinViewModel
import com.ixravex.viewModel.MyAccountsViewModel
import com.ixravex.viewModel.MyAliasesViewModel
import com.ixravex.viewModel.NotificationViewModel
import com.ixravex.viewModel.OpeningBalanceViewModel
import com.ixravex.viewModel.OtpViewModel
import com.ixravex.viewModel.PettyCashViewModel
import com.ixravex.viewModel.RegisterTypeViewModel
import com.ixravex.viewModel.RegisterViewModel
import com.ixravex.viewModel.ResetPasswordViewModel
import com.ixravex.viewModel.SbookViewModel
import com.ixravex.viewModel.SuppliersViewModel
import com.ixravex.viewModel.SyncAllViewModel
import com.ixravex.viewModel.TagViewModel
import com.ixravex.viewModel.TransactionActivityViewModel
import com.ixravex.viewModel.TransactionAllViewModel
import com.ixravex.viewModel.TransactionSummaryViewModel
import com.ixravex.viewModel.TrialBalanceViewModel
import com.ixravex.viewModel.VoucherBookViewModel
import com.ixravex.viewModel.VoucherTypeViewModel

import javax.inject.Inject

/**
 * The three fields are fixed at construction and passed unchanged, in this order, to each view
 * model built below.
 */
class ViewModelFactory @Inject constructor(
    private val networkService: NetworkService,
    private val dbHelper: DBHelper,
    private val baseView: BaseView
) : ViewModelProvider.Factory {


    /**
     * The suppression covers the "as T" casts. Generics are erased, so no cast is checked inside
     * create, and a wrong type only fails where the caller uses the result as its own class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        // Branches are tried top to bottom and the first true test wins. isAssignableFrom asks
        // whether the requested class is the listed class or one of its supertypes. So a request
        // for class R returns the first listed view model that is R or extends R. For example,
        // asking for ViewModel::class.java matches the first branch and returns a LoginViewModel.
        // Asking for a subclass of a listed view model matches no branch and falls to the else.
        return when {

            // A request for LoginViewModel::class.java stops here, and nothing later is checked.
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            // Each branch builds a new instance. ViewModelProvider keeps the result for its owner
            // and key, so create runs again only when no stored instance exists.
            modelClass.isAssignableFrom(RegisterViewModel::class.java) -> RegisterViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(DifferentListViewModel::class.java) -> DifferentListViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(BranchDetailViewModel::class.java) -> BranchDetailViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(HomeViewModel::class.java) -> HomeViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(FormListViewModel::class.java) -> FormListViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(GullakViewModel::class.java) -> GullakViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(CashTransferInterBranchViewModel::class.java) -> CashTransferInterBranchViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(FragmentFormListViewModel::class.java) -> FragmentFormListViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(CashDepositBankViewModel::class.java) -> CashDepositBankViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(PettyCashViewModel::class.java) -> PettyCashViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(OpeningBalanceViewModel::class.java) -> OpeningBalanceViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(EditProfileViewModel::class.java) -> EditProfileViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(MyAliasesViewModel::class.java) -> MyAliasesViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(SyncAllViewModel::class.java) -> SyncAllViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(OtpViewModel::class.java) -> OtpViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(TransactionAllViewModel::class.java) -> TransactionAllViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(ForgotPasswordViewModel::class.java) -> ForgotPasswordViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(ForgotPasswordOtpViewModel::class.java) -> ForgotPasswordOtpViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(ResetPasswordViewModel::class.java) -> ResetPasswordViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(EninInviteViewModel::class.java) -> EninInviteViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(NotificationViewModel::class.java) -> NotificationViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(TransactionActivityViewModel::class.java) -> TransactionActivityViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(TransactionSummaryViewModel::class.java) -> TransactionSummaryViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(DayCloseViewModel::class.java) -> DayCloseViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(HelpViewModel::class.java) -> HelpViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(MpinViewModel::class.java) -> MpinViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(AddUserViewModel::class.java) -> AddUserViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(AddAccountHeadViewModel::class.java) -> AddAccountHeadViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(AddAccountGroupViewModel::class.java) -> AddAccountGroupViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(AccountHeadListViewModel::class.java) -> AccountHeadListViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(SbookViewModel::class.java) -> SbookViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(MyAccountsViewModel::class.java) -> MyAccountsViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(TagViewModel::class.java) -> TagViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(AddSuppliersViewModel::class.java) -> AddSuppliersViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(SuppliersViewModel::class.java) -> SuppliersViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(TrialBalanceViewModel::class.java) -> TrialBalanceViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(RegisterTypeViewModel::class.java) -> RegisterTypeViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(VoucherTypeViewModel::class.java) -> VoucherTypeViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            modelClass.isAssignableFrom(AgentTypeViewModel::class.java) -> AgentTypeViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T

            // This is the last explicit branch. A new view model needs its own branch here, with a
            // constructor taking these three arguments in this order. Without one, a request for
            // it gets a BaseViewModel, which fails with a ClassCastException where the caller uses
            // it as the new type.
            modelClass.isAssignableFrom(VoucherBookViewModel::class.java) -> VoucherBookViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T


            else -> BaseViewModel(
                networkService,
                dbHelper,
                baseView
            ) as T
        }
    }

}
