package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The masters (jobs 27-33), each screen opened from Home's drawer as the app does: account groups and heads,
 * suppliers, customers and partners, registration, agent and voucher types, voucher books, against the stand-in server.
 */
public class MastersJobTest extends JobTest {

    @Test
    public void accountGroupsAddedAndSubGroupRenamed() throws Exception {
        HomeActivity home = home();
        AccountGroupListActivity groups = fromDrawer(home, 133);
        groups.findViewById(R.id.ivAdd).performClick();
        settle(300);
        View form = form(groups, "AddAccountGroupFragment");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Please enter the account group name").findViewById(R.id.btnPos).performClick();

        type(form, R.id.etAccountGroup, "Travel");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Account group added").findViewById(R.id.btnPos).performClick();
        groups = open(awaitStartedActivity(groups));

        groups.findViewById(R.id.ivAdd).performClick();
        settle(300);
        form = form(groups, "AddAccountGroupFragment");
        form.findViewById(R.id.ivDrAccountHead).performClick();
        pick(groups, "Travel");
        assertEquals("Travel", text(form, R.id.etParentAccountGroup));
        type(form, R.id.etAccountGroup, "Taxis");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Account group added").findViewById(R.id.btnPos).performClick();
        groups = open(awaitStartedActivity(groups));

        RecyclerView list = groups.findViewById(R.id.rvAccountHeadList);
        idleUntil(() -> row(list, "Taxis") != null, "the sub-group in the list");
        click(row(list, "Taxis"));
        settle(300);
        form = form(groups, "AddAccountGroupFragment");
        assertEquals("Taxis", text(form, R.id.etAccountGroup));
        type(form, R.id.etAccountGroup, "Cabs");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Account group updated");

        String held = serverGet("get-account-group");
        assertTrue(held, held.contains("\"name\":\"Travel\""));
        assertTrue(held, held.contains("\"parent_name\":\"Cabs\""));
        assertFalse(held, held.contains("Taxis"));
    }

    @Test
    public void accountHeadAddedUnderSubGroupWithAgentType() throws Exception {
        HomeActivity home = home();
        AccountHeadListActivity heads = fromDrawer(home, 134);
        heads.findViewById(R.id.ivAdd).performClick();
        settle(300);
        View form = form(heads, "AddAccountHeadFragment");
        form.findViewById(R.id.etDrAccountHead).performClick();
        pick(heads, "Cash and bank");
        assertEquals("Cash and bank", text(form, R.id.etDrAccountHead));
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Please select the account head").findViewById(R.id.btnPos).performClick();

        form.findViewById(R.id.etAgentType).performClick();
        pick(heads, "Suppliers");
        type(form, R.id.etAccountHead, "Petty cash box");
        type(form, R.id.etCashLimit, "500");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Account head added");

        String held = serverGet("get-account-head-by-ho");
        assertTrue(held, held.matches("(?s).*\\{[^{}]*\"name\":\"Petty cash box\"[^{}]*\\}.*"));
        String head = held.replaceAll("(?s).*(\\{[^{}]*\"name\":\"Petty cash box\"[^{}]*\\}).*", "$1");
        assertTrue(head, head.contains("\"account_group_id\":5") || head.contains("\"account_group_id\":\"5\""));
        assertTrue(head, head.contains("\"agent_types\":1") || head.contains("\"agent_types\":\"1\""));
    }

    @Test
    public void supplierCustomerPartnerAddedEditedDeleted() throws Exception {
        HomeActivity home = home();
        SuppliersActivity suppliers = fromDrawer(home, 167);
        addAgent(suppliers, "Fresh Farms");
        RecyclerView list = suppliers.findViewById(R.id.rvSuppliers);
        idleUntil(() -> row(list, "Fresh Farms") != null, "the new supplier in the list");
        click(rowOf(row(list, "Fresh Farms")).findViewById(R.id.tvEdit));
        settle(300);
        View form = form(suppliers, "AddSupplierFragment");
        assertEquals("Fresh Farms", text(form, R.id.etContactName));
        type(form, R.id.etContactName, "Fresh Farms Ltd");
        form.findViewById(R.id.btnSave).performClick();
        idleUntil(() -> row(list, "Fresh Farms Ltd") != null, "the edited supplier in the list");

        addAgent(fromDrawer(home, 166), "Corner Cafe");
        PartnersActivity partners = fromDrawer(home, 168);
        addAgent(partners, "Sam Partner");
        RecyclerView partnerList = partners.findViewById(R.id.rvSuppliers);
        idleUntil(() -> row(partnerList, "Sam Partner") != null, "the new partner in the list");
        click(rowOf(row(partnerList, "Sam Partner")).findViewById(R.id.tvDelete));
        idleUntil(() -> row(partnerList, "Sam Partner") == null, "the partner gone from the list");

        assertTrue(serverGet("get-agent-supplier-list/suppliers").contains("\"name\":\"Fresh Farms Ltd\""));
        assertTrue(serverGet("get-agent-supplier-list/customer").contains("\"name\":\"Corner Cafe\""));
        assertFalse(serverGet("get-agent-supplier-list/partners").contains("Sam Partner"));
    }

    @Test
    public void registrationTypesWithAgentType() throws Exception {
        HomeActivity home = home();
        RegisterTypeActivity types = fromDrawer(home, 161);
        for (String name : new String[] {"Wholesale partner", "Retail partner"}) {
            types.findViewById(R.id.ivAdd).performClick();
            settle(300);
            View form = form(types, "AddRegisterTypeFragment");
            form.findViewById(R.id.etRepAgentType).performClick();
            pick(types, "Partners");
            form.findViewById(R.id.btnSave).performClick();
            awaitDialog(types.getString(R.string.msg_enter_register_type)).findViewById(R.id.btnPos).performClick();
            type(form, R.id.etName, name);
            form.findViewById(R.id.btnSave).performClick();
            awaitDialog("Added").findViewById(R.id.btnPos).performClick();
            settle(500);
        }
        RecyclerView list = types.findViewById(R.id.rvRegisterType);
        idleUntil(() -> row(list, "Retail partner") != null && row(list, "Wholesale partner") != null, "both types in the list");
        String held = serverGet("get-register-type-by-ho");
        assertTrue(held, held.contains("\"name\":\"Wholesale partner\"") && held.contains("\"name\":\"Retail partner\""));
    }

    @Test
    public void agentTypeAdded() throws Exception {
        HomeActivity home = home();
        AgentTypeActivity types = fromDrawer(home, 160);
        types.findViewById(R.id.ivAdd).performClick();
        settle(300);
        View form = form(types, "AddAgentTypeFragment");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog(types.getString(R.string.msg_empty_agent_type)).findViewById(R.id.btnPos).performClick();
        type(form, R.id.etName, "Brokers");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Added").findViewById(R.id.btnPos).performClick();
        RecyclerView list = types.findViewById(R.id.rvAgentType);
        idleUntil(() -> row(list, "Brokers") != null, "the new agent type in the list");
        assertTrue(serverGet("get-agent-type-by-ho").contains("\"title\":\"Brokers\""));
    }

    @Test
    public void voucherTypeEdited() throws Exception {
        HomeActivity home = home();
        VoucherTypeActivity types = fromDrawer(home, 143);
        RecyclerView list = types.findViewById(R.id.rvVoucherType);
        idleUntil(() -> row(list, "Payment voucher") != null, "the voucher types");
        assertEquals(View.VISIBLE, rowOf(row(list, "Payment voucher")).findViewById(R.id.tvEdit).getVisibility());
        click(row(list, "Payment voucher"));
        settle(300);
        View form = form(types, "AddVoucherTypeFragment");
        assertEquals("Payment voucher", text(form, R.id.etName));
        type(form, R.id.etName, "");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog(types.getString(R.string.msg_empty_agent_type)).findViewById(R.id.btnPos).performClick();
        type(form, R.id.etName, "Cash payment voucher");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Updated").findViewById(R.id.btnPos).performClick();
        idleUntil(() -> row(list, "Cash payment voucher") != null, "the edited voucher type in the list");
        assertTrue(serverGet("get-voucher-type-by-ho").contains("\"name\":\"Cash payment voucher\""));
    }

    /** A voucher book can't be added (nothing sets its book type, issue 28 item 5): the screen opens, an edit pre-fills, the save asks for the type. */
    @Test
    public void voucherBookOpensAndEditPrefills() throws Exception {
        HomeActivity home = home();
        VoucherBookActivity books = fromDrawer(home, 203);
        RecyclerView list = books.findViewById(R.id.rvVoucherBook);
        idleUntil(() -> row(list, "Receipt book") != null, "the voucher books");
        assertEquals(View.VISIBLE, rowOf(row(list, "Receipt book")).findViewById(R.id.tvEdit).getVisibility());
        click(row(list, "Receipt book"));
        settle(300);
        View form = form(books, "AddVoucherBookFragment");
        assertEquals("Receipt book", text(form, R.id.etBookName));
        type(form, R.id.etBookName, "");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog(books.getString(R.string.msg_select_book_type));
    }

    // ---------------------------------------------------------------- as a user does

    private static boolean registered;

    /** One head office for this class (a mobile number registers once): its owner logs in and Home opens. */
    private static HomeActivity home() throws IOException {
        if (!registered) registerVerifiedUser("masters@example.com", "secret1");
        registered = true;
        HomeActivity home = open(logIn("masters@example.com", "secret1"));
        settle(3000);
        return home;
    }

    /** Adds a supplier, customer or partner from its list screen's add button: an empty name is refused first. */
    private static void addAgent(Activity screen, String name) {
        screen.findViewById(R.id.ivAdd).performClick();
        settle(300);
        View form = form(screen, "AddSupplierFragment");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog(screen.getString(R.string.msg_empty_contact_name)).findViewById(R.id.btnPos).performClick();
        type(form, R.id.etContactName, name);
        type(form, R.id.etContactPhone, "9876501234");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Added").findViewById(R.id.btnPos).performClick();
        settle(300);
    }

    /** Presses the drawer row {@code menuId} on Home and opens the screen it starts. */
    private static <T extends Activity> T fromDrawer(HomeActivity home, int menuId) {
        home.onItemClick(menuId);
        return open(awaitStartedActivity(home));
    }

    /** Picks the row showing {@code name} in the picker that {@code host} just started, and hands its answer back. */
    private static void pick(Activity host, String name) {
        Intent request = awaitStartedActivity(host);
        Activity picker = open(request);
        RecyclerView rv = picker.findViewById(R.id.rvCommon);
        idleUntil(() -> row(rv, name) != null, name + " in the picker");
        click(row(rv, name));
        idleUntil(picker::isFinishing, "the picker to answer");
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(300);
    }

    private static View form(Activity host, String tag) {
        return ((AppCompatActivity) host).getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Clicks the view or the nearest of its parents that answers a click, as a tap on it does. */
    private static void click(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The text view showing {@code text} in a list laid out on a phone-sized screen, or null. */
    private static TextView row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return textEndingWith(rv, text);
    }

    /** Runs the looper until an alert showing {@code message} is up, and returns it. */
    private static Dialog awaitDialog(String message) {
        Dialog[] shown = new Dialog[1];
        try {
            idleUntil(() -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    TextView msg = d.findViewById(R.id.tvAlertMsg);
                    if (d.isShowing() && msg != null && message.equals(msg.getText().toString())) {
                        shown[0] = d;
                        return true;
                    }
                }
                return false;
            }, "the message \"" + message + "\"");
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (shown: " + shownMessages() + ")");
        }
        return shown[0];
    }

    private static String shownMessages() {
        StringBuilder all = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView msg = d.findViewById(R.id.tvAlertMsg);
            if (msg != null) all.append('"').append(msg.getText()).append("\" ");
        }
        return all.toString();
    }

    /** What the stand-in server now lists for this user, read as the app reads it. */
    private static String serverGet(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        c.setRequestProperty("access-token", PiggycoinApplication.Companion.appComponent().sessionManager().getAccessToken());
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }
}
