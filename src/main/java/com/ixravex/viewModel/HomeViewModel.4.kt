package com.ixravex.viewModel

import com.ixravex.application.PiggycoinApplication
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.LastOpenDateBranch
import com.ixravex.uiView.HomeView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

	private var start = 0

	lateinit var homeView: HomeView

	lateinit var dbHelper: DBHelper
	private lateinit var branch: Branch

	private fun addBranchMerchantInDB(
		hoBranch: HOBranch,
		selectedBranch1: Branch,
		enterpriseId: Int,
		isSubscribe: Int,
		is_hide_show_dashboard: Int,
		isChecker: Int,
		user_status: Int,
		branch_authorise: Int,
		default_enin_icon: String,
		userId: Int,
		is_update_push_noti_recode: Int,
		isShowVoucher: Int,
		tagLimit: String
	) {
		// This runs on the IO dispatcher, so progress goes through postValue and homeView is
		// called off the main thread.
		GlobalScope.launch(Dispatchers.IO) {
			try {
				var totalParentBranch = 0
				var totalInsertParentBranch = 0
				var totalSubBranch = 0
				var totalInsertSubBranch = 0

				var branchStatus = 0
				// Branch reported to the view; replaced by the parent or sub branch whose id matches the key
				var selectedBranch = selectedBranch1
				var key = selectedBranch1.id
				// Cleared so the opening balances sent at the end hold only this HO branch's
				// parents and sub-branches.
				getArrOpeningBal().clear()

				totalParentBranch = hoBranch.parent_branch.size

				// A key of 0 means no branch was chosen, so the first parent branch becomes the
				// selection.
				if (key == 0 && totalParentBranch > 0) {
					key = hoBranch.parent_branch[0].id
				}

				// Checkers skip the transaction fetch, so progress is advanced here and finished
				// at 100 per branch.
				if (isChecker == 1) {
					getMutableData().postValue(50)
					getMutableData().postValue(60)
					getMutableData().postValue(70)
					getMutableData().postValue(80)
				}

				PiggycoinApplication.appComponent()
					.sessionManager().showCashBookPreviousMonth = hoBranch.show_previous_month

				// The user's stored HO branch data is deleted before the new data is inserted, so
				// old branches do not stay alongside the new ones.
				dbHelper.deleteHoBranch(userId)
				dbHelper.insertBranchMerchantData(hoBranch)
				getAccountHeadAssignments(hoBranch.id)
				getMyAccountList()

				if (totalParentBranch > 0) {
					getParentMerchantIdForCashBook().clear()

					val arrOpenDate = arrayListOf<LastOpenDateBranch>()
					arrOpenDate.clear()

					if (hoBranch.parent_branch.size > 0) {

						PiggycoinApplication.appComponent().sessionManager().cbMode =
							hoBranch.cb_mode


						for (branch in hoBranch.parent_branch) {

							// Prepare data for insert last opened branch date
							val openDate = LastOpenDateBranch()
							openDate.userId = userId
							openDate.merchant_id = branch.id
							openDate.parentMerchantId = branch.id
							openDate.openDate = branch.dayopenDate
							arrOpenDate.add(openDate)

							getParentMerchantIdForCashBook().add(branch.id)

							getParentMerchantIdForCashBook().joinToString()


							if (isChecker == 0) {
								getMutableData().postValue(30)
								getNInsertTransaction(
									branch.id,
									PiggycoinApplication.appComponent().sessionManager().userId,
									start
								)
							} else {
								getMutableData().postValue(90)
								getMutableData().postValue(100)
								setIsLoading(false)
								setIsLoadingProgressbar(false)
							}

							val bn = Utils.setBranchData(
								branch,
								PiggycoinApplication.appComponent().sessionManager().userId
							)
							bn.parent_merchant_name = branch.parent_merchant_name
							val branchNew = Utils.setBranchDataNew(
								bn,
								PiggycoinApplication.appComponent().sessionManager().userId
							)

							val opBal = Utils.setBranchToOpeningBal(branchNew)
							getArrOpeningBal().add(opBal)

							// branchStatus becomes 1 if any parent branch has status 1, and is
							// never reset to 0.
							if (branch.status == 1) {
								branchStatus = branch.status
							}

							if (branch.id == key) {
								selectedBranch = branch
							}

							val b = if (PiggycoinApplication.appComponent()
									.sessionManager().cbMode == 1
							) {
								(dbHelper.insertBalance(
									branch.id, hoBranch.userId,
									branch.cash_balance, branch.draft_balance, isSubscribe
								) > 0)
							} else {
								// Outside cb_mode 1, balances are written only when cb_mode is 0
								// and the user has no stored balance; otherwise the branch counts
								// as inserted without a write, so the completion totals can still
								// match.
								if (dbHelper.getBalance(userId) != null || PiggycoinApplication.appComponent()
										.sessionManager().cbMode != 0
								) {
									true
								} else {
									(dbHelper.insertBalance(
										branch.id, hoBranch.userId,
										branch.cash_balance, branch.draft_balance, isSubscribe
									) > 0)
								}

							}

							if (b) {
								totalInsertParentBranch++
							}

							totalSubBranch += branch.sub_branch.size

							if (branch.sub_branch.size > 0) {

								for (subBranch in branch.sub_branch) {

									// For branch level last opened date
									val openDateBranch = LastOpenDateBranch()
									openDateBranch.userId = userId
									openDateBranch.parentMerchantId =
										subBranch.parent_merchant_id
									openDateBranch.merchant_id = subBranch.id
									openDateBranch.openDate = subBranch.dayopenDate
									arrOpenDate.add(openDateBranch)

									val bnewSub =
										Utils.setBranchData(
											subBranch,
											PiggycoinApplication.appComponent().sessionManager().userId
										)
									bnewSub.parent_merchant_name = subBranch.parent_merchant_name
									val subBranchNew = Utils.setBranchDataNew(
										bnewSub,
										PiggycoinApplication.appComponent().sessionManager().userId
									)

									val opBalSub = Utils.setBranchToOpeningBal(subBranchNew)

									getArrOpeningBal().add(opBalSub)

									if (subBranchNew.id == key) {
										selectedBranch = subBranchNew
									}

									val b =
										if (PiggycoinApplication.appComponent()
												.sessionManager().cbMode == 1
										) {
											(dbHelper.insertSubBranchBalance(
												subBranchNew.id,
												hoBranch.userId,
												subBranchNew.cash_balance,
												subBranchNew.draft_balance,
												isSubscribe
											) > 0)
										} else {
											// Same rule as for parent branches: a sub-branch
											// counts as inserted without a write unless cb_mode is
											// 0 and no balance is stored.
											if (dbHelper.getBalance(userId) != null || PiggycoinApplication.appComponent()
													.sessionManager().cbMode != 0
											) {
												true
											} else {
												(dbHelper.insertSubBranchBalance(
													subBranchNew.id,
													hoBranch.userId,
													subBranchNew.cash_balance,
													subBranchNew.draft_balance,
													isSubscribe
												) > 0)
											}

										}

									if (b) {
										totalInsertSubBranch++
									}

									// totalInsertParentBranch equals the full parent count only
									// while the last parent is handled, so this can only match on
									// that parent's sub-branches, and only if every earlier insert
									// counted.
									if (totalParentBranch == totalInsertParentBranch && totalSubBranch == totalInsertSubBranch) {
										homeView.onMerchantList(
											hoBranch, enterpriseId, isSubscribe, is_hide_show_dashboard,
											selectedBranch,
											branchStatus,
											isChecker,
											user_status,
											branch_authorise,
											default_enin_icon,
											is_update_push_noti_recode,
											isShowVoucher,
											tagLimit, hoBranch.s3_slug, hoBranch.s3_key, hoBranch.s3_secret
										)
									}
									PiggycoinApplication.appComponent()
										.sessionManager().userStatus = user_status
								}
							}

							// This check also covers a last parent with no sub-branches, where the
							// inner check never runs. Open dates are saved only once the totals
							// match.
							if (totalParentBranch == totalInsertParentBranch && totalSubBranch == totalInsertSubBranch) {
								// Added data for insert last opened date branch wise
								insertLastOpenDateBranchwise(arrOpenDate)

								homeView.onMerchantList(
									hoBranch, enterpriseId, isSubscribe, is_hide_show_dashboard,
									selectedBranch,
									branchStatus,
									isChecker,
									user_status,
									branch_authorise,
									default_enin_icon,
									is_update_push_noti_recode,
									isShowVoucher,
									tagLimit, hoBranch.s3_slug, hoBranch.s3_key, hoBranch.s3_secret
								)
								PiggycoinApplication.appComponent()
									.sessionManager().userStatus = user_status
							}
						}
					}
					// Runs after the loop, so it receives the opening balance of every parent and
					// sub-branch.
					getNInsertOpeningBalanceNew(
						PiggycoinApplication.appComponent().sessionManager().userId,
						getArrOpeningBal()
					)
				} else {
					// With no parent branches, loading ends here. The caller's branch is reported
					// unchanged with status 0.
					getMutableData().postValue(100)
					setIsLoading(false)
					setIsLoadingProgressbar(false)
					homeView.onMerchantList(
						hoBranch,
						enterpriseId,
						isSubscribe,
						is_hide_show_dashboard,
						selectedBranch,
						0,
						isChecker, user_status, branch_authorise, default_enin_icon,
						is_update_push_noti_recode, isShowVoucher, tagLimit, hoBranch.s3_slug, hoBranch.s3_key, hoBranch.s3_secret
					)
					PiggycoinApplication.appComponent().sessionManager().userStatus =
						user_status
				}
			} catch (t: Throwable) {
				setIsLoading(false)
				homeView.onHandleException(t, false)
			}
		}
	}

	// Insert last opened date branch wise
	private fun insertLastOpenDateBranchwise(openDate: ArrayList<LastOpenDateBranch>) {
		// This runs in its own coroutine, so a failed open-date insert is reported here and does
		// not undo the merchant list already sent.
		GlobalScope.launch(Dispatchers.IO) {
			setIsLoading(false)
			try {
				dbHelper.insertOpenDate(openDate)
			} catch (t: Throwable) {
				setIsLoading(false)
				homeView.onHandleException(t, false)
			}
		}
	}
}
