/*
 * Declares the per-activity Dagger subcomponent that fills the @Inject members of the app's
 * activities and fragments. It is obtained from AppComponent.activityComponent with a ViewModule
 * instance, and it draws bindings from ViewModule, ActivityModule and the parent AppComponent.
 * Dagger generates one members-injection routine for each inject overload. A screen must call the
 * matching inject before it reads any injected field, because nothing is filled until then.
 * Bindings marked @PerActivity are created once per instance of this component and shared by every
 * object injected through that same instance.
 */
package com.ixravex.component

import com.ixravex.activity.AccountGroupListActivity
import com.ixravex.activity.AccountHeadListActivity
import com.ixravex.activity.AgentTypeActivity
import com.ixravex.activity.BranchDetailActivity
import com.ixravex.activity.BranchListActivity
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.CustomersActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.DifferentListTwoActivity
import com.ixravex.activity.EninInviteActivity
import com.ixravex.activity.ForgotPasswordActivity
import com.ixravex.activity.ForgotPasswordOtpActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.HelpActivity
import com.ixravex.activity.HomeActivity
import com.ixravex.activity.LoginActivity
import com.ixravex.activity.MpinActivity
import com.ixravex.activity.MyAccountsActivity
import com.ixravex.activity.MyAliasesActivity
import com.ixravex.activity.MybookActivity
import com.ixravex.activity.NewAliasesActivity
import com.ixravex.activity.NotificationActivity
import com.ixravex.activity.OTPActivity
import com.ixravex.activity.PartnersActivity
import com.ixravex.activity.ProfileActivity
import com.ixravex.activity.RegisterActivity
import com.ixravex.activity.RegisterTypeActivity
import com.ixravex.activity.ResetPasswordActivity
import com.ixravex.activity.SbookActivity
import com.ixravex.activity.SuppliersActivity
import com.ixravex.activity.SyncAllActivity
import com.ixravex.activity.TagCreateAndListingActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.activity.TrialBalanceActivity
import com.ixravex.activity.UserEditActivity
import com.ixravex.activity.UserListActivity
import com.ixravex.activity.VoucherBookActivity
import com.ixravex.activity.VoucherTypeActivity
import com.ixravex.fragment.AddAccountGroupFragment
import com.ixravex.fragment.AddAccountHeadFragment
import com.ixravex.fragment.AddAgentTypeFragment
import com.ixravex.fragment.AddRegisterTypeFragment
import com.ixravex.fragment.AddSuppliersFragment
import com.ixravex.fragment.AddUserFragment
import com.ixravex.fragment.AddVoucherBookFragment
import com.ixravex.fragment.AddVoucherTypeFragment
import com.ixravex.fragment.CashDepositBankFragment
import com.ixravex.fragment.CashTransferInterBranchFragment
import com.ixravex.fragment.CashbookDraftListFragment
import com.ixravex.fragment.CashbookListFragment
import com.ixravex.fragment.CashbookMonthFragment
import com.ixravex.fragment.EditOpeningBalanceFragment
import com.ixravex.fragment.FormListFragment
import com.ixravex.fragment.GullakFragment
import com.ixravex.fragment.MyBookCashBookFragment
import com.ixravex.fragment.MyBookFragment
import com.ixravex.fragment.MyLocalFragment
import com.ixravex.fragment.PettyCashFragment
import com.ixravex.fragment.SbookListFragment
import com.ixravex.fragment.SbookListMonthFragment
import com.ixravex.fragment.SbookTrxFragment
import com.ixravex.fragment.SupplierBillFragment
import com.ixravex.fragment.TransactionFragment
import com.ixravex.fragment.TransactionSummaryFragment
import com.ixravex.module.ActivityModule
import com.ixravex.module.ViewModule
import com.ixravex.scopes.PerActivity

import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [ViewModule::class, ActivityModule::class])
interface ActivityComponent {

    fun inject(activity: LoginActivity)

    fun inject(fragment: AddVoucherTypeFragment)

    fun inject(activity: HomeActivity)

    fun inject(activity: MybookActivity)

    fun inject(fragment: MyBookFragment)

    fun inject(activity: SbookActivity)

    fun inject(fragment: SbookTrxFragment)

    fun inject(fragment: TransactionFragment)

    fun inject(fragment: SbookListFragment)

    fun inject(fragment: SbookListMonthFragment)

    fun inject(activity: RegisterActivity)

    fun inject(activity: VoucherBookActivity)

    fun inject(fragment: AddVoucherBookFragment)

    fun inject(activity: VoucherTypeActivity)

    fun inject(activity: CustomersActivity)

    fun inject(activity: CashbookListActivity)

    fun inject(fragment: CashbookListFragment)

    fun inject(fragment: CashbookMonthFragment)

    fun inject(fragment: CashbookDraftListFragment)

    fun inject(fragment: AddAccountGroupFragment)

    fun inject(activity: PartnersActivity)

    fun inject(activity: SuppliersActivity)

    fun inject(fragment: AddSuppliersFragment)

    fun inject(activity: AccountGroupListActivity)

    fun inject(fragment: SupplierBillFragment)

    fun inject(activity: NewAliasesActivity)

    fun inject(activity: AccountHeadListActivity)

    fun inject(fragment: AddAccountHeadFragment)

    fun inject(activity: MyAliasesActivity)

    fun inject(activity: RegisterTypeActivity)

    fun inject(fragment: AddRegisterTypeFragment)

    fun inject(activity: HelpActivity)

    fun inject(activity: UserListActivity)

    fun inject(fragment: AddUserFragment)

    fun inject(activity: EninInviteActivity)

    fun inject(activity: SyncAllActivity)

    fun inject(activity: ProfileActivity)

    fun inject(activity: MyAccountsActivity)

    fun inject(activity: BranchListActivity)

    fun inject(activity: BranchDetailActivity)

    fun inject(activity: FormListActivity)

    fun inject(fragment: FormListFragment)

    fun inject(activity: ForgotPasswordActivity)

    fun inject(activity: ForgotPasswordOtpActivity)

    fun inject(activity: ResetPasswordActivity)

    fun inject(activity: UserEditActivity)

    fun inject(fragment: AddAgentTypeFragment)

    fun inject(activity: AgentTypeActivity)

    fun inject(activity: OTPActivity)

    fun inject(activity: TrialBalanceActivity)

    fun inject(fragment: TransactionSummaryFragment)

    fun inject(activity: TransactionAllActivity)

    fun inject(activity: MpinActivity)

    /**
     * The order of the overloads carries no meaning, because Dagger treats each method
     * independently, so new entries can go anywhere in the interface.
     */
    fun inject(fragment: GullakFragment)

    fun inject(fragment:PettyCashFragment)

    fun inject(fragment:CashTransferInterBranchFragment)

    fun inject(fragment:CashDepositBankFragment)

    fun inject(fragment:EditOpeningBalanceFragment)

    fun inject(fragment: MyLocalFragment)

    fun inject(activity: TagCreateAndListingActivity)

    fun inject(activity: DifferentListActivity)

    fun inject(activity: DifferentListTwoActivity)

    fun inject(activity: DayCloseActivity)

    fun inject(activity: NotificationActivity)

    /**
     * Like every overload here, this returns Unit and only writes into the passed fragment;
     * calling it twice injects again and reassigns each field with a newly provided or
     * scope-cached value.
     */
    fun inject(fragment: MyBookCashBookFragment)
}
