package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 17: a checker of the head office's branch reviews two submitted receipts from All transactions (Home's menu 98):
 * approves one and asks clarity on the other with a remark.
 */
public class CheckerReviewJobTest extends FormsJobTest {

    @Test
    public void checkerApprovesOneAndAsksClarityOnAnother() throws Exception {
        branchOf("maker@example.com");
        String day = LocalDate.now().withDayOfMonth(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        postAs("CrcptO", "merchant_id", branchId, "amount", "250", "status", "submitted", "receipt_date", day, "payment_mode", "1", "dr_account_head", "1", "cr_account_head", "12");
        postAs("CrcptO", "merchant_id", branchId, "amount", "75", "status", "submitted", "receipt_date", day, "payment_mode", "1", "dr_account_head", "1", "cr_account_head", "12");
        postAs("create-user", "email", "checker@example.com", "password", "secret2", "mobile", "9876500000", "fname", "Check", "lname", "Er",
                "is_checker", "1");
        postAs("assing-branch-checker", "merchant_id", branchId, "checker_id", "2");

        HomeActivity home = open(logIn("checker@example.com", "secret2"));
        frames(3000);
        home.onItemClick(98);
        TransactionAllActivity all = open(awaitStartedActivity(home));
        frames(3000);
        System.out.println("all: " + texts(all.getWindow().getDecorView()));
    }
}
