/*
 * Part of the stand-in for the app's server (see StubServer): the fields of the app's classes that the
 * server fills, taken from the app's model classes (Gson @SerializedName keys) and, for classes the tree
 * lacks, from the Room schema. Used with StubServer.shape so every field is present and of its kind.
 */
package stubserver;

final class Shapes {
    private Shapes() { }

    static final String USER = "i:userId,gender,state_id,city_id,country_id,document_id,merchant_id,logout,required_otp,"
            + "is_valid_trustcode,is_checker,is_mpin,title,order_id,hide_show_timestamp,is_outside,id,user_id,login_user_id,is_login,"
            + "user_login,is_group_account s:name,fname,lname,email,upass,phone,phone_otp,address,zipcode,state,logo_url,"
            + "document_image,city,country_name,country_code,pancard,document_name,merchant_name,receipt_number_prefix,"
            + "govt_id_number,mpin,title_name,cash_balance,date_order,profile_image,device_model_name,android_device_id,user_name,"
            + "pincode,profile_images,gst,website,short_code,ashram_id,country,logo,created_at,user_token l:menu,menu_origional o:permission";

    static final String MERCHANT = "i:id,is_group_account,agent_types_id,branch_id_range_from,branch_id_range_to,is_rahebar_assign,"
            + "is_mpin,rahebar_id s:name,contact_name,contact_email,contact_phone,help_contact_phone,full_address,pancard,logo,"
            + "agent_types_name,rahebar_name,rahebar_mobile l:MerchantTitle";

    static final String HO = "i:id,u_id,enterprise_id,user_id,country_id,state_id,city_id,parent_merchant_id,enterprise_accounting_id,"
            + "is_rahebar_assign,rahebar_id,is_parent_branch,agent_types_id,is_cash_in_hand_limit,auto_sweep,is_apo,is_mpin,"
            + "is_branch_authorise,show_previous_month,allow_past_day_limit,allow_past_day_after_open_day,cb_mode,ho_is_subscribe,"
            + "branch_id_range_from,branch_id_range_to s:name,ashram_id,country,state,city,pincode,full_address,cash_balance,"
            + "enterprise_accounting,rahebar_name,rahebar_phone,logo,website_url,agent_types_name,currency,cash_in_hand_limit,"
            + "trust_code,receipt_number_prefix,show_msg,cih_live_balance_color,cih_draft_balance_color,cheakerDayClose,"
            + "parentOpenDate,message_title,message_icon,folder_name,sub_folder_name,s3_slug,s3_key,s3_secret "
            + "l:parent_branch,contact_help_number";

    /** Branch (Room table Branch; sub_branch and payment_status are lists) plus the SubBranch key is_cash_book_active for sub-branch rows. */
    static final String BRANCH = "i:id,userId,country_id,state_id,city_id,parent_merchant_id,parent_branch,enterprise_accounting_id,"
            + "cash_book_active,is_cash_book_active,is_parent_branch,allow_past_day_limit,auto_sweep,status,"
            + "parent_merchant_is_cash_book_active,parent_merchant_state_id,parent_merchant_city_id,display_net_balance,assign_value,"
            + "approveOpeningBalance,day_book_api_call,set_mpin,allow_past_day_after_open_day,reason_list_id,cr_account_head,"
            + "dr_account_head,payment_mode,transaction_id,parent_is_selected s:name,ashram_id,pancard,trust_code,"
            + "receipt_number_prefix,country,state,city,pincode,landline,full_address,cash_balance,parent_merchant_ashram_id,"
            + "parent_merchant_name,rahebar_id,enterprise_accounting,rahebar_name,rahebar_phone,logo,parent_merchant_state,"
            + "parent_merchant_city,draft_balance,opening_balance,effective_date,opening_net_balance,"
            + "closing_net_balance,last_close_date,open_date,cheaker_checked_date,transactionMaxDate,dayCloseBalance,dayCloseDate,"
            + "dayopenBalance,dayopenDayTotal,dayopenDate,userParentbranchid,user_name,created_at,fiscal_year,"
            + "check_daily_expense_limit,e_name,invoice_file,CB_Start_FY,checker_id,checker_username,cheakerDayClose,"
            + "startMonthDate,parentOpenDate,contact_name,CB_Start_month,contact_phone,dop_name,dop_slug,cr_account_head_name,"
            + "dr_account_head_name,payment_mode_name,payment_modes_slug,transaction_status,status_slug,office_branch_incharge,"
            + "incharge_branch_no l:sub_branch,payment_status";

    /** MyBranch; MyAccount has the same columns (the Room names user_is_login/checker are sent as well). */
    static final String ACCOUNT = "i:aId,id,user_id,login_user_id,is_login,user_is_login,user_login,is_checker,checker,account_selected "
            + "s:user_name,pincode,email,profile_images,address,pancard,gst,website,short_code,ashram_id,merchant_name,country,"
            + "state,city,logo,created_at,user_token,device_model_name,android_device_id o:permission";

    static final String USER_LIST = "i:admin_id,user_id,status,required_otp,duplicate_name,show_only_my_data "
            + "s:name,fname,lname,phone,email,profile_image,created_at,instruction_help,help";

    /** Gullak (Room table; date is read as a date, petty_cash_items as a list); delete/edit also under the is_ names CashBook uses. */
    static final String GULLAK = "i:id,user_id,merchant_id,sub_merchant_id,sub_branch_auto_sweep,transaction_type,payment_mode,state_id,"
            + "city_id,transaction_id,delete,edit,is_delete,is_edit,receiver_merchant_id,sender_merchant_id,receiver_rahebar_id,"
            + "rahebar_id,reason_receipt_id,reason_list_id,payer_id,menu_id,dr_account_head,cr_account_head,account_head_id,bank_id,"
            + "CashExpenseLimit,display_net_balance,filter_merchant_id,dop_id,mm_received,main_menu_id,dop_amt_id,amt_type_id,"
            + "voucher_type_id,old_cr_head_id,old_dr_head_id s:slug,merchant_branch_id,merchant_name,sub_branch_id,sub_branch,"
            + "amount,invoice_file,payment_status,receipt_date,state,city,transaction_status,currentDate,date,bill_book_balance,"
            + "receiver_merchant_name,receiver_merchant_slug,sender_merchant_name,sender_merchant_slug,receiver_rahebar_name,"
            + "rahebar_name,reason_receipt_name,date_of_transfer,deposit_date,remark,expense_date,reason_name,user_type,payer_name,"
            + "payer_pancard,fiscal_year,tvRemark,payment_mode_name,remark_maker,dr_account_head_name,cr_account_head_name,"
            + "bank_name,cashinout,dr_type,cr_type,closing,month,Dr,Cr,filter_branch_id,created_at,open_day_date,openDayYear,"
            + "transfer_status,user_name,clarification_date,remarks_date,transaction_type_name,date_order,payment_modes_slug,"
            + "dr_cr_amt_flag,dop_amt_json_data,status_slug,item_title,bill_no,bill_date,voucher_type,bills_no,bills_date,"
            + "refund_remark,old_cr_head_name,old_dr_head_name f:netBalance l:petty_cash_items";

    static final String CASHBOOK = "i:userId,status,CB_Start_month,CB_at_start_FY_mm,merchant_id,sub_branch_id,sub_merchant_id,"
            + "transaction_id,is_autosweep,menu_id,dr_account_head,cr_account_head,display_net_balance,id,filter_merchant_id,"
            + "get_opening_balance,netBalance,payment_mode,payer_id,dop_id,main_menu_id,is_mm_received,receiver_merchant_id,"
            + "sender_merchant_id,receiver_rahebar_id,reason_receipt_id,bank_id,account_head_id,state_id,city_id,is_delete,is_edit,"
            + "rahebar_id,reason_list_id,dop_amt_id,amt_type_id s:payer_email,payer_name,invoice_file,transaction_type,"
            + "bill_book_balance,amount,transaction_type_slug,date,opening,Dr,Cr,closing,transaction_status,contact_name,"
            + "contact_phone,CB_Start_FY,e_name,merchant_name,sub_branch,merchant_branch_id,remark,remark_maker,"
            + "dr_account_head_name,cr_account_head_name,filter_branch_id,date_order,cashinout,fiscal_year,created_at,user_name,"
            + "clarification_date,remarks_date,open_day_date,receiver_merchant_name,sender_merchant_name,receiver_rahebar_name,"
            + "reason_receipt_name,payment_mode_name,bank_name,transfer_status,receipt_date,state,city,rahebar_name,"
            + "date_of_transfer,deposit_date,expense_date,reason_name,transaction_type_name,payment_modes_slug,dr_cr_amt_flag,"
            + "dop_amt_json_data,status_slug,dop_slug b:show l:petty_cash_items";

    static final String OPENING = "i:id,cash_book_active,merchant_id,rahebar_id,sub_merchant_id,userId,balanceAdded,parent_branch,"
            + "display_net_balance,auto_sweep,assign_value,approve_opening_balance,day_book_api_call,reason_list_id,cr_account_head,"
            + "dr_account_head,payment_mode,transaction_id s:contact_name,contact_phone,CB_Start_FY,CB_Start_month,"
            + "CB_at_start_FY_mm,cash_balance,e_name,merchant_name,daily_cash_expense_limit,effective_date,contact_email,"
            + "rahebar_name,sub_merchant_name,check_daily_expense_limit,invoice_file,ho_name,ho_ashram_id,trust_code,ashram_id,"
            + "parent_branch_open_date,dop_name,dop_slug,cr_account_head_name,dr_account_head_name,payment_mode_name,"
            + "payment_modes_slug,transaction_status,status_slug,enterprise_accounting";

    static final String OPEN_NEXT_DAY = "i:day_total,id f:opening_net_balance,closing_net_balance,opening_draft_balance,"
            + "closing_draft_balance s:close_parent_sub_id,name b:isChecked";

    static final String DAY_IO = "i:id,userId,merchant_id,is_day_close f:opening_net_balance,closing_net_balance,"
            + "opening_draft_net_balance,closing_draft_net_balance s:day_book_date,year_month,fiscal_year,FY_month,day_total";

    static final String MONTH_IO = "i:id,merchant_id,userId f:Draft_opening_cash_balance_Sys,Draft_closing_cash_balance_sys,"
            + "Opening_cash_balance_Sys,Closing_cash_balance_sys s:FY_month,year_month,fiscal_year l:date_close_cashbook";

    static final String DAY_OF_MONTH = "i:month,isClose,isCheckerCloseDay s:date";

    static final String SUBMITTED = "i:id s:name l:date_count";

    static final String SUBMITTED_DAY = "i:count,GR,SBL,PCV,IBP,IBR,BD,IBT s:date";

    /** TransactionTypes extends ExpandableGroup, whose own fields title and items must be sent too. */
    static final String TRX_TYPES = "i:dop_id s:name,title,slug,daily_cash_expense_limit,daily_cash_expense,total_balance,dop_name,"
            + "dop_limit,used_expense,dop_total_balance,used_total_head l:PettyCashVoucher,account_head,items b:isClick,isClickHead";

    static final String HEAD_LIMIT = "i:admin_id,daily_cash_expense_limit,daily_cash_expense,dop_id,account_head_id,"
            + "daily_cash_expense_head,cash_limit s:name,slug,dop_name,account_head_name,head_total_balance,dop_limit,used_expense,"
            + "dop_total_balance";

    static final String HEAD_CRDR_DOP = "i:id,user_id,ho_id,trx_id s:slug,trx_type l:dop";

    static final String LEDGER = "i:id,merchant_id,account_head_id,account_group_id,parent_merchant_account_group_id,ashram_id,"
            + "year_month,FY_month,Opening_cash_balance_Sys,Dr_Opening_cash_balance_Sys,Cr_Opening_cash_balance_Sys,dr_balance,"
            + "cr_balance,Closing_cash_balance_sys,is_close_cashbook,is_cash_account,payment_mode_id s:account_head_name,"
            + "account_group_name,parent_merchant_account_group_name,merchant_name,receipt_number_prefix,fiscal_year,"
            + "Dr_is_ledger_opening,Cr_is_ledger_opening,payment_mode,payment_mode_name";

    static final String SUB_BRANCH_ITEM = "i:id,is_selected,sub_id,sub_is_selected s:name,sub_name";
}
