/*
 * Drives the master-data screens through Robolectric as a user would, one scenario per test. Each
 * test calls home() to log in, opens a list screen from Home's drawer, fills the add or edit form
 * with type, pick and clicks, and waits for the app's dialogs and list rows before reading back
 * what the server holds through serverGet or serverRow. The static registered flag carries state
 * across tests, so the head office is registered by the first call to home() and again only after
 * the server is replaced. Server checks match raw JSON text with contains or regular expressions,
 * and several accept a value as either a number or a quoted string.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;

import java.io.IOException;

import org.junit.Test;

import stubserver.StubServer;

/**
 * The masters, each screen opened from Home's drawer as the app does: account groups and heads,
 * suppliers, customers and partners, registration, agent and voucher types, voucher books, against the stand-in server.
 */
public class MastersJobTest extends JobTest {

    /**
     * Saving an empty form must be refused before any valid save. After each added dialog is
     * dismissed, the test follows the activity started from the list screen, so later lookups use
     * that fresh screen rather than the old one.
     */
    @Test
    public void accountGroupsAddedAndSubGroupRenamed() throws Exception {
        HomeActivity home = home();
        AccountGroupListActivity groups = fromDrawer(home, 133);
        groups.findViewById(R.id.ivAdd).performClick();
        settle(300);
        View form = form(groups, "AddAccountGroupFragment");
        form.findViewById(R.id.btnSave).performClick();
        // Pressing the dialog's positive button dismisses it, so the same form can be filled and
        // saved again.
        awaitDialog("Please enter the account group name").findViewById(R.id.btnPos).performClick();

        type(form, R.id.etAccountGroup, "Travel");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Account group added").findViewById(R.id.btnPos).performClick();
        // groups is reassigned here, and the next add must use this new screen; the old one's
        // views would no longer reflect the server.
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
        // The reloaded list fills in asynchronously, so the row is polled for instead of read at
        // once.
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
        // Together with the two checks above, this shows the edit replaced the sub-group's name
        // instead of adding a second record.
        assertFalse(held, held.contains("Taxis"));
    }

    @Test
    public void accountGroupEditedUnderAPickedParent() throws Exception {
        HomeActivity home = home();
        AccountGroupListActivity groups = fromDrawer(home, 133);
        // Both groups are added through the same add, save and reopen cycle, and the form is
        // looked up afresh each time because the screen is replaced after every save.
        for (String name : new String[] {"Vehicles", "Fuel"}) {
            groups.findViewById(R.id.ivAdd).performClick();
            settle(300);
            type(form(groups, "AddAccountGroupFragment"), R.id.etAccountGroup, name);
            form(groups, "AddAccountGroupFragment").findViewById(R.id.btnSave).performClick();
            awaitDialog("Account group added").findViewById(R.id.btnPos).performClick();
            groups = open(awaitStartedActivity(groups));
        }
        RecyclerView list = groups.findViewById(R.id.rvAccountHeadList);
        idleUntil(() -> row(list, "Fuel") != null, "the group in the list");
        click(row(list, "Fuel"));
        settle(300);
        View form = form(groups, "AddAccountGroupFragment");
        form.findViewById(R.id.ivDrAccountHead).performClick();
        pick(groups, "Vehicles");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Account group updated");

        String held = serverGet("get-account-group");
        // When the text contains the name, equal first and last positions mean "Fuel" occurs
        // exactly once, so the edit did not leave a duplicate record.
        assertTrue(held, held.contains("\"parent_name\":\"Fuel\"") && held.indexOf("Fuel") == held.lastIndexOf("Fuel"));
    }

    @Test
    public void accountHeadAddedUnderSubGroupWithAgentType() throws Exception {
        HomeActivity home = home();
        AccountHeadListActivity heads = fromDrawer(home, 134);
        heads.findViewById(R.id.ivAdd).performClick();
        settle(300);
        View form = form(heads, "AddAccountHeadFragment");
        form.findViewById(R.id.etDrAccountHead).performClick();
        // Only the Dr head is picked here, so the save below is refused while the agent type and
        // name are still empty.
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
        // The pattern needs a flat JSON object, with no braces inside, that holds the new head's
        // name; (?s) lets the outer .* cross line breaks in the response.
        assertTrue(held, held.matches("(?s).*\\{[^{}]*\"name\":\"Petty cash box\"[^{}]*\\}.*"));
        // The greedy leading .* keeps the last matching object, and $1 replaces the whole response
        // with just that object.
        String head = held.replaceAll("(?s).*(\\{[^{}]*\"name\":\"Petty cash box\"[^{}]*\\}).*", "$1");
        // The id is accepted both as a JSON number and as a quoted string.
        assertTrue(head, head.contains("\"account_group_id\":5") || head.contains("\"account_group_id\":\"5\""));
        assertTrue(head, head.contains("\"agent_types\":1") || head.contains("\"agent_types\":\"1\""));
    }

    @Test
    public void accountHeadLimitCheckSwitchSavedOnAddAndEdit() throws Exception {
        HomeActivity home = home();
        AccountHeadListActivity heads = fromDrawer(home, 134);
        heads.findViewById(R.id.ivAdd).performClick();
        settle(300);
        View form = form(heads, "AddAccountHeadFragment");
        form.findViewById(R.id.etDrAccountHead).performClick();
        pick(heads, "Cash and bank");
        form.findViewById(R.id.etAgentType).performClick();
        pick(heads, "Suppliers");
        type(form, R.id.etAccountHead, "Till float");
        // A zero cash limit is still accepted when the limit-check switch is turned on.
        type(form, R.id.etCashLimit, "0");
        form.findViewById(R.id.switchLimitCheck).performClick();
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Account head added").findViewById(R.id.btnPos).performClick();
        String head = serverRow("get-account-head-by-ho", "Till float");
        // Without (?s) the whole extracted row must sit on one line. The \b stops a longer number
        // from passing, so "is_check_limit":1 matches but "is_check_limit":10 does not.
        assertTrue(head, head.matches(".*\"is_check_limit\":1\\b.*"));

        // The test follows the screen started after the added dialog, so the edited head is opened
        // from the reloaded list.
        heads = open(awaitStartedActivity(heads));
        RecyclerView list = heads.findViewById(R.id.rvAccountHeadList);
        idleUntil(() -> row(list, "Till float") != null, "the head in the list");
        click(row(list, "Till float"));
        settle(300);
        // The form is looked up again after the row click, because the edit form is a fresh
        // fragment that must already show the stored switch state.
        CompoundButton limitCheck = form(heads, "AddAccountHeadFragment").findViewById(R.id.switchLimitCheck);
        assertTrue(limitCheck.isChecked());
        limitCheck.performClick();
        form(heads, "AddAccountHeadFragment").findViewById(R.id.btnSave).performClick();
        awaitDialog("Account head updated");
        head = serverRow("get-account-head-by-ho", "Till float");
        assertTrue(head, head.matches(".*\"is_check_limit\":0\\b.*"));
    }

    @Test
    public void agentTypePickerNarrowsToTheTypedName() throws Exception {
        HomeActivity home = home();
        AccountHeadListActivity heads = fromDrawer(home, 134);
        heads.findViewById(R.id.ivAdd).performClick();
        settle(300);
        form(heads, "AddAccountHeadFragment").findViewById(R.id.etAgentType).performClick();
        // Tapping the agent type field starts a separate picker activity, and the test attaches to
        // it to type into its search box.
        DifferentListActivity picker = open(awaitStartedActivity(heads));
        RecyclerView types = picker.findViewById(R.id.rvCommon);
        // Waiting for a row to load first makes the filter act on the full list, not on an empty
        // one.
        idleUntil(() -> row(types, "Partners") != null, "the agent types");
        ((EditText) picker.findViewById(R.id.etSearch)).setText("sup");
        settle(300);
        // The lowercase query must still match "Suppliers" and no other type, so exactly one item
        // remains.
        assertEquals(1, types.getAdapter().getItemCount());
        assertTrue(row(types, "Suppliers") != null);
    }

    @Test
    public void supplierCustomerPartnerAddedEditedDeleted() throws Exception {
        HomeActivity home = home();
        SuppliersActivity suppliers = fromDrawer(home, 167);
        addAgent(suppliers, "Fresh Farms");
        RecyclerView list = suppliers.findViewById(R.id.rvSuppliers);
        idleUntil(() -> row(list, "Fresh Farms") != null, "the new supplier in the list");
        // rowOf gives the row's own view, so the edit and delete buttons of that row are found and
        // not those of another.
        click(rowOf(row(list, "Fresh Farms")).findViewById(R.id.tvEdit));
        settle(300);
        View form = form(suppliers, "AddSupplierFragment");
        assertEquals("Fresh Farms", text(form, R.id.etContactName));
        type(form, R.id.etContactName, "Fresh Farms Ltd");
        form.findViewById(R.id.btnSave).performClick();
        // The same list reference is reused because this edit form does not replace the suppliers
        // screen.
        idleUntil(() -> row(list, "Fresh Farms Ltd") != null, "the edited supplier in the list");

        // The screen from drawer item 166 adds Corner Cafe, which the customer list check at the
        // end expects.
        addAgent(fromDrawer(home, 166), "Corner Cafe");
        PartnersActivity partners = fromDrawer(home, 168);
        addAgent(partners, "Sam Partner");
        RecyclerView partnerList = partners.findViewById(R.id.rvSuppliers);
        idleUntil(() -> row(partnerList, "Sam Partner") != null, "the new partner in the list");
        click(rowOf(row(partnerList, "Sam Partner")).findViewById(R.id.tvDelete));
        // Deleting a partner shows no confirmation here, so the row is awaited until it
        // disappears.
        idleUntil(() -> row(partnerList, "Sam Partner") == null, "the partner gone from the list");

        // Each agent kind is read from its own list path, which shows that every record is stored
        // under the right kind.
        assertTrue(serverGet("get-agent-supplier-list/suppliers").contains("\"name\":\"Fresh Farms Ltd\""));
        assertTrue(serverGet("get-agent-supplier-list/customer").contains("\"name\":\"Corner Cafe\""));
        assertFalse(serverGet("get-agent-supplier-list/partners").contains("Sam Partner"));
    }

    @Test
    public void partnersOnTheServerListedAfterCustomersAreStored() throws Exception {
        HomeActivity home = home();
        // a partner the user entered on another device
        postAs(PiggycoinApplication.Companion.appComponent().sessionManager().getAccessToken(), "add-customer-supplier",
                "name", "Lake Traders", "agent_types_slug", "partners");
        // A customer is stored before the partners screen opens, and the partner created on the
        // server must still appear in that list.
        addAgent(fromDrawer(home, 166), "Harbour Stores");
        RecyclerView list = fromDrawer(home, 168).findViewById(R.id.rvSuppliers);
        idleUntil(() -> row(list, "Lake Traders") != null, "the partner from the server in the list");
    }

    @Test
    public void registrationTypesWithAgentType() throws Exception {
        HomeActivity home = home();
        RegisterTypeActivity types = fromDrawer(home, 161);
        // Both types go through the same loop: a partner agent type is picked first, so the
        // refused save shows that the name alone is missing.
        for (String name : new String[] {"Wholesale partner", "Retail partner"}) {
            types.findViewById(R.id.ivAdd).performClick();
            settle(300);
            View form = form(types, "AddRegisterTypeFragment");
            form.findViewById(R.id.etRepAgentType).performClick();
            pick(types, "Partners");
            form.findViewById(R.id.btnSave).performClick();
            // The expected text comes from the app's string resource, so the check follows
            // whatever wording that resource holds.
            awaitDialog(types.getString(R.string.msg_enter_register_type)).findViewById(R.id.btnPos).performClick();
            type(form, R.id.etName, name);
            form.findViewById(R.id.btnSave).performClick();
            awaitDialog("Added").findViewById(R.id.btnPos).performClick();
            // The pause lets the list and dialogs settle before the next type's add button is
            // pressed.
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
        // The edit action must be visible on the row before the row itself is clicked to open the
        // form.
        assertEquals(View.VISIBLE, rowOf(row(list, "Payment voucher")).findViewById(R.id.tvEdit).getVisibility());
        click(row(list, "Payment voucher"));
        settle(300);
        View form = form(types, "AddVoucherTypeFragment");
        assertEquals("Payment voucher", text(form, R.id.etName));
        // Clearing the name must bring the empty-name dialog before the new name is accepted.
        type(form, R.id.etName, "");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog(types.getString(R.string.msg_empty_agent_type)).findViewById(R.id.btnPos).performClick();
        type(form, R.id.etName, "Cash payment voucher");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Updated").findViewById(R.id.btnPos).performClick();
        idleUntil(() -> row(list, "Cash payment voucher") != null, "the edited voucher type in the list");
        assertTrue(serverGet("get-voucher-type-by-ho").contains("\"name\":\"Cash payment voucher\""));
    }

    @Test
    public void voucherBookAddedWithItsTypeEditedAndDeleted() throws Exception {
        HomeActivity home = home();
        VoucherBookActivity books = fromDrawer(home, 203);
        RecyclerView list = books.findViewById(R.id.rvVoucherBook);
        // Waiting for an existing book confirms the list has loaded before the add form opens.
        idleUntil(() -> row(list, "Receipt book") != null, "the voucher books");
        books.findViewById(R.id.ivAdd).performClick();
        settle(300);
        View form = form(books, "AddVoucherBookFragment");
        type(form, R.id.etBookName, "Petty cash book");
        form.findViewById(R.id.btnSave).performClick();
        // A name with no book type is refused, so the book type is picked next.
        awaitDialog(books.getString(R.string.msg_select_book_type)).findViewById(R.id.btnPos).performClick();
        form.findViewById(R.id.ivBookType).performClick();
        pick(books, "Receipt voucher");
        assertEquals("Receipt voucher", text(form, R.id.etBookType));
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Added").findViewById(R.id.btnPos).performClick();
        idleUntil(() -> row(list, "Petty cash book") != null, "the new book in the list");

        assertEquals(View.VISIBLE, rowOf(row(list, "Petty cash book")).findViewById(R.id.tvEdit).getVisibility());
        click(row(list, "Petty cash book"));
        settle(300);
        View edit = form(books, "AddVoucherBookFragment");
        assertEquals("Petty cash book", text(edit, R.id.etBookName));
        // The book type is picked again in the edit form before the rename is saved.
        edit.findViewById(R.id.etBookType).performClick();
        pick(books, "Receipt voucher");
        type(edit, R.id.etBookName, "Petty cash book two");
        edit.findViewById(R.id.btnSave).performClick();
        awaitDialog("Updated").findViewById(R.id.btnPos).performClick();
        idleUntil(() -> row(list, "Petty cash book two") != null, "the edited book in the list");
        String held = serverGet("get-voucher-book-by-ho");
        // The closing quote in the second pattern keeps "Petty cash book two" from matching the
        // old name, so only a leftover original record would fail this check.
        assertTrue(held, held.contains("\"name\":\"Petty cash book two\"") && !held.contains("\"name\":\"Petty cash book\""));

        click(rowOf(row(list, "Petty cash book two")).findViewById(R.id.tvDelete));
        // Unlike the partner delete above, deleting a book asks for confirmation first.
        awaitDialog(books.getString(R.string.are_you_sure)).findViewById(R.id.btnPos).performClick();
        idleUntil(() -> row(list, "Petty cash book two") == null, "the deleted book gone from the list");
        assertFalse(serverGet("get-voucher-book-by-ho").contains("Petty cash book two"));
    }

    @Test
    public void agentTypesPickedBeforeStillListWhenTheServerCannotBeReached() throws Exception {
        HomeActivity home = home();
        AccountHeadListActivity heads = fromDrawer(home, 134);
        heads.findViewById(R.id.ivAdd).performClick();
        settle(300);
        View form = form(heads, "AddAccountHeadFragment");
        form.findViewById(R.id.etAgentType).performClick();
        // This first pick runs while the server is up, so the agent types are loaded once before
        // the server goes away.
        pick(heads, "Suppliers");
        // The port is kept so the replacement server listens where the app already sends its
        // requests.
        int port = server.port();
        server.close(); // the device stays online, but its server can't be reached
        // The finally block restores a server even when the assertion fails, so the tests that
        // follow still have one to reach.
        try {
            form.findViewById(R.id.etAgentType).performClick();
            // The second pick must still offer the types seen earlier, since the server cannot
            // answer now.
            pick(heads, "Customers");
            assertEquals("Customers", text(form, R.id.etAgentType));
        } finally {
            server = StubServer.start(port); // a new, empty server for the tests that follow
            // The new server holds no users, so resetting the flag makes the next home() register
            // the head office again.
            registered = false;
        }
    }

    @Test
    public void topLevelGroupShowsItsLedgerRestrictionWhenEdited() throws Exception {
        HomeActivity home = home();
        AccountGroupListActivity groups = fromDrawer(home, 133);
        groups.findViewById(R.id.ivAdd).performClick();
        settle(300);
        View form = form(groups, "AddAccountGroupFragment");
        type(form, R.id.etAccountGroup, "Rent and lease");
        // The ledger restriction switch is turned on for a group with no parent picked.
        form.findViewById(R.id.switchLedgerRestriction).performClick();
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Account group added").findViewById(R.id.btnPos).performClick();
        groups = open(awaitStartedActivity(groups));

        RecyclerView list = groups.findViewById(R.id.rvAccountHeadList);
        idleUntil(() -> row(list, "Rent and lease") != null, "the group in the list");
        click(row(list, "Rent and lease"));
        settle(300);
        View edit = form(groups, "AddAccountGroupFragment");
        // Reopening from the list must show the stored switch state before a plain save is made.
        assertTrue(((CompoundButton) edit.findViewById(R.id.switchLedgerRestriction)).isChecked());
        edit.findViewById(R.id.btnSave).performClick();
        awaitDialog("Account group updated");
        String group = serverRow("get-account-group", "Rent and lease");
        // The optional quote accepts 1 both as a number and as a string, and \b rejects longer
        // numbers.
        assertTrue(group, group.matches(".*\"is_ledger_restrictions\":\"?1\\b.*"));
    }

    @Test
    public void voucherBookLedgerUpdateSentBesideItsStatus() throws Exception {
        HomeActivity home = home();
        VoucherBookActivity books = fromDrawer(home, 203);
        RecyclerView list = books.findViewById(R.id.rvVoucherBook);
        idleUntil(() -> row(list, "Receipt book") != null, "the voucher books");
        books.findViewById(R.id.ivAdd).performClick();
        settle(300);
        View form = form(books, "AddVoucherBookFragment");
        form.findViewById(R.id.ivBookType).performClick();
        pick(books, "Payment voucher");
        type(form, R.id.etBookName, "Cheque book");
        // Both switches are toggled once before the first save.
        form.findViewById(R.id.switchStatus).performClick();
        form.findViewById(R.id.switchIsLedgerUpdate).performClick();
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Added").findViewById(R.id.btnPos).performClick();
        // The server row is read right after the added dialog is dismissed, before the list is
        // waited on.
        String book = serverRow("get-voucher-book-by-ho", "Cheque book");
        // The pattern also requires status to come before is_ledger_update within the row.
        assertTrue(book, book.matches(".*\"status\":\"?1\\b.*\"is_ledger_update\":\"?1\\b.*"));

        idleUntil(() -> row(list, "Cheque book") != null, "the new book in the list");
        click(row(list, "Cheque book"));
        settle(300);
        View edit = form(books, "AddVoucherBookFragment");
        edit.findViewById(R.id.ivBookType).performClick();
        pick(books, "Payment voucher");
        edit.findViewById(R.id.switchStatus).performClick();
        edit.findViewById(R.id.switchIsLedgerUpdate).performClick();
        edit.findViewById(R.id.btnSave).performClick();
        awaitDialog("Updated");
        book = serverRow("get-voucher-book-by-ho", "Cheque book");
        // After the edit the row must show a status of 0, again before is_ledger_update.
        assertTrue(book, book.matches(".*\"status\":\"?0\\b.*\"is_ledger_update\":\"?1\\b.*"));
    }

    // ---------------------------------------------------------------- as a user does

    private static boolean registered;

    /** One head office for this class (a mobile number registers once): its owner logs in and Home opens. */
    private static HomeActivity home() throws IOException {
        // Registration runs only on the first call, or after the flag is reset; the flag is set
        // only if registration returns without throwing.
        if (!registered) registerVerifiedUser("masters@example.com", "secret1");
        registered = true;
        HomeActivity home = open(logIn("masters@example.com", "secret1"));
        // The long pause gives Home time to load before the drawer is used.
        settle(3000);
        return home;
    }

    /** Adds a supplier, customer or partner from its list screen's add button: an empty name is refused first. */
    private static void addAgent(Activity screen, String name) {
        screen.findViewById(R.id.ivAdd).performClick();
        settle(300);
        View form = form(screen, "AddSupplierFragment");
        form.findViewById(R.id.btnSave).performClick();
        // Every agent add first saves with an empty name to confirm the refusal dialog, and only
        // then fills the form in.
        awaitDialog(screen.getString(R.string.msg_empty_contact_name)).findViewById(R.id.btnPos).performClick();
        type(form, R.id.etContactName, name);
        // A phone number is filled in with every name, so the save goes through with both fields
        // set.
        type(form, R.id.etContactPhone, "9876501234");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Added").findViewById(R.id.btnPos).performClick();
        // The pause lets the list start reloading before the caller looks for the new row.
        settle(300);
    }

    /**
     * setText fires the field's text watchers, so a search box filters just as it would when the
     * user types.
     */
    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Reads any TextView, including an EditText, as a plain string for equality checks.
     */
    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** The row named name, as the server lists it at path. */
    private static String serverRow(String path, String name) throws IOException {
        return serverGet(path).replaceAll("(?s).*(\\{[^{}]*\"name\":\"" + name + "\"[^{}]*\\}).*", "$1");
    }
}
