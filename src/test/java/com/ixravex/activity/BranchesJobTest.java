/*
 * Robolectric tests that drive the branch list and branch form, users, invitation, profile, menu
 * aliases and help screens through the app's own UI, then check what the server holds or mailed.
 * Most tests start from home or homeScreen, which register and log in an owner, sync, and clear
 * any screen Home started by itself. The other screens are reached with fromDrawer, header icons
 * or row clicks, and backTo brings Home forward again when a test comes back to it. Server state
 * is read with serverGet, outbox and the JSON row helper. Data made outside the app goes through a
 * second session obtained with token.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Branches, users, invite, profile, aliases and help, each screen opened as the app opens it (Home's
 * drawer, a header icon, the calling screen's row) and driven as a user does, against the stand-in server.
 */
public class BranchesJobTest extends JobTest {

    /**
     * Three branches are made on the server, East Depot with status 1 and the two markets with 0.
     * The active list should therefore show only East Depot, and the inactive list only the
     * markets.
     */
    @Test
    public void branchListFindsBranchBySearchAndSendsActivationRequest() throws Exception {
        registerVerifiedUser("branchlist@example.com", "secret1");
        String token = token("branchlist@example.com", "secret1");
        for (String[] b : new String[][] {{"0101", "East Depot", "1"}, {"0102", "North Market", "0"}, {"0103", "South Market", "0"}}) {
            postAs(token, "create-branch", "ashram_id", b[0], "name", b[1], "address", "1 Market Road", "country_id", "1", "state_id", "1",
                    "city_id", "1", "city", "Mumbai", "pincode", "400001", "rahebar_id", "1", "rahebar_name", "Ravi Sharma", "status", b[2]);
        }
        // The app's own login runs after the branches exist, so its first sync already receives
        // them.
        HomeActivity home = open(logIn("branchlist@example.com", "secret1"));
        settle(3000);

        // Drawer menu 19 leads to the branch list here because branches already exist.
        BranchListActivity list = fromDrawer(home, 19);
        RecyclerView rows = list.findViewById(R.id.rvMerchant);
        idleUntil(() -> row(rows, "East Depot") != null, "the active branches");
        // Flipping the switch shows inactive branches, so East Depot (status 1) leaves the rows
        // and South Market (status 0) appears.
        list.findViewById(R.id.switchBranchUser).performClick();
        idleUntil(() -> row(rows, "South Market") != null, "the inactive branches");
        assertNull(row(rows, "East Depot"));
        ((EditText) list.findViewById(R.id.etFilterBranch)).setText("north");
        settle(300);
        assertNull(row(rows, "South Market"));
        // Tapping the active label of an inactive branch asks for confirmation, and the yes answer
        // sends the activation request. The (?s) flag lets .* cross the newlines between mails in
        // the outbox file.
        click(rowOf(row(rows, "North Market")).findViewById(R.id.tvActive));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPos).performClick();
        awaitDialog("Your request has been sent");
        assertTrue(outbox().matches("(?s).*Activation requested for merchant \\d+ by Shop Owner.*"));
    }

    @Test
    public void branchListFilteredByStateWithNoDaysKeepsTheFilterWhenShownAgain() throws Exception {
        registerVerifiedUser("branchfilter@example.com", "secret1");
        String token = token("branchfilter@example.com", "secret1");
        // The two branches lie in different states and cities, so a state filter can keep one and
        // drop the other.
        for (String[] b : new String[][] {{"0301", "West Depot", "1", "1"}, {"0302", "Lake Market", "2", "3"}}) {
            postAs(token, "create-branch", "ashram_id", b[0], "name", b[1], "address", "1 Market Road", "country_id", "1", "state_id", b[2],
                    "city_id", b[3], "pincode", "400001", "rahebar_id", "1", "rahebar_name", "Ravi Sharma", "status", "1");
        }
        HomeActivity home = open(logIn("branchfilter@example.com", "secret1"));
        settle(3000);
        home.onItemClick(19);
        // The list is built through an ActivityController from the intent Home started, so the
        // test can pause, stop and resume it by hand.
        ActivityController<BranchListActivity> listScreen = Robolectric.buildActivity(BranchListActivity.class, awaitStartedActivity(home)).setup();
        BranchListActivity list = listScreen.get();
        RecyclerView rows = list.findViewById(R.id.rvMerchant);
        idleUntil(() -> row(rows, "West Depot") != null && row(rows, "Lake Market") != null, "the branches");
        // the filter's days field left empty, a state picked, then filter
        list.findViewById(R.id.ivFilter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        assertNotNull("the filter dialog shows", filter.findViewById(R.id.btnFilter));
        filter.findViewById(R.id.etState).performClick();
        // The list is stopped while the state picker is in use and resumed afterwards, as when
        // another screen covers it. The filter dialog fetched before is then still used, so the
        // picked state must survive the list coming back.
        listScreen.pause().stop();
        pick(list, "Maharashtra");
        listScreen.restart().start().resume();
        settle(1000);
        filter.findViewById(R.id.btnFilter).performClick();
        idleUntil(() -> row(rows, "Lake Market") == null, "the branches of the state");
        assertNotNull(row(rows, "West Depot"));
        // shown again after another screen, the list keeps the filter
        listScreen.pause().stop().restart().start().resume();
        settle(2000);
        assertNotNull(row(rows, "West Depot"));
        assertNull(row(rows, "Lake Market"));
    }

    @Test
    public void branchListFilterLeavesOutABranchWhoseDayIsClosed() throws Exception {
        registerVerifiedUser("branchclosed@example.com", "secret1");
        String token = token("branchclosed@example.com", "secret1");
        // Each pass of the loop overwrites closedId, so it ends as River Market's id. The regex
        // takes the first merchant_id in each create-branch reply.
        String closedId = "";
        for (String[] b : new String[][] {{"0401", "Hill Depot"}, {"0402", "River Market"}}) {
            Matcher id = Pattern.compile("\"merchant_id\":(\\d+)").matcher(postAs(token, "create-branch", "ashram_id", b[0], "name", b[1],
                    "address", "1 Market Road", "country_id", "1", "state_id", "1", "city_id", "1", "pincode", "400001", "rahebar_id", "1", "status", "1"));
            assertTrue(id.find());
            // If the reply held no merchant_id, find() fails the test here before group(1) could
            // throw.
            closedId = id.group(1);
        }
        // River Market's day book is closed for today
        postAs(token, "day-book-close", "merchant_id", closedId, "day_book_date",
                java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        // The day book of River Market is closed for today's date in dd-MM-yyyy form before the
        // app logs in, so the list sees it closed from the start.
        HomeActivity home = open(logIn("branchclosed@example.com", "secret1"));
        settle(3000);
        BranchListActivity list = fromDrawer(home, 19);
        RecyclerView rows = list.findViewById(R.id.rvMerchant);
        idleUntil(() -> row(rows, "Hill Depot") != null && row(rows, "River Market") != null, "the branches");
        // the filter with its days left empty: the branches whose day is not closed by today
        list.findViewById(R.id.ivFilter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFilter).performClick();
        settle(500);
        assertNotNull(row(rows, "Hill Depot"));
        // River Market's day is closed today, so the days-empty filter drops it and keeps Hill
        // Depot.
        assertNull(row(rows, "River Market"));
    }

    @Test
    public void branchesCreatedAndOneEditedWithCheckerAssigned() throws Exception {
        // The controller is kept so that backTo can later bring this same Home to the front.
        ActivityController<HomeActivity> homeScreen = homeScreen("branches@example.com");
        HomeActivity home = homeScreen.get();
        // No branch exists yet, so the same menu 19 leads to the branch form instead of the list,
        // as the assigned type shows.
        BranchDetailActivity detail = fromDrawer(home, 19);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llRahebar).getVisibility());
        // The agent is left unpicked, so the first save is refused with the receiving-agent
        // message. The agent is picked afterwards and the second save creates the branch.
        fillBranch(detail, "0201", "Main Office", false);
        detail.findViewById(R.id.btnAddBranch).performClick();
        awaitDialog("Please select the receiving agent").findViewById(R.id.btnPos).performClick();
        detail.findViewById(R.id.etRahebarName).performClick();
        pick(detail, "Ravi Sharma");
        detail.findViewById(R.id.btnAddBranch).performClick();
        awaitDialog("Branch created").findViewById(R.id.btnPos).performClick();
        // After "Branch created" the form finishes itself, and the test waits for that before
        // resuming Home.
        idleUntil(detail::isFinishing, "the branch screen to close");
        backTo(homeScreen);

        BranchListActivity list = fromDrawer(home, 19);
        RecyclerView created = list.findViewById(R.id.rvMerchant);
        idleUntil(() -> row(created, "Main Office") != null, "the new branch in the list");
        // The second branch comes from the list's add icon, and this time fillBranch picks the
        // agent itself.
        list.findViewById(R.id.ivAddBranch).performClick();
        detail = open(awaitStartedActivity(list));
        fillBranch(detail, "0202", "Second Office", true);
        detail.findViewById(R.id.btnAddBranch).performClick();
        awaitDialog("Branch created").findViewById(R.id.btnPos).performClick();
        backTo(homeScreen);

        // The list is opened again so that it reloads with both branches.
        list = fromDrawer(home, 19);
        RecyclerView rows = list.findViewById(R.id.rvMerchant);
        idleUntil(() -> row(rows, "Second Office") != null, "the new branches in the list");
        // Main Office is renamed to Head Branch. The server check later expects the old name to be
        // gone everywhere.
        click(row(rows, "Main Office"));
        detail = open(awaitStartedActivity(list));
        ((EditText) detail.findViewById(R.id.etBranchName)).setText("Head Branch");
        detail.findViewById(R.id.btnSave).performClick();
        awaitDialog("Branch updated").findViewById(R.id.btnPos).performClick();

        // A checker user is made directly on the server with the app session's token, so the
        // assign dialog has at least one checker, and item 0 is chosen.
        postAs(PiggycoinApplication.Companion.appComponent().sessionManager().getAccessToken(), "create-user", "fname", "Kiran",
                "lname", "Checker", "mobile", "9123400001", "email", "kiran@example.com", "password", "pass1234", "is_checker", "1");
        // rows belongs to the list opened before the rename, and each detail screen is started
        // from that same list.
        click(row(rows, "Second Office"));
        detail = open(awaitStartedActivity(list));
        detail.findViewById(R.id.tvAssignBranch).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, "the checkers to choose from");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        awaitDialog("Checker assigned");
        assertEquals("Kiran Checker", ((TextView) detail.findViewById(R.id.etBranchAssign)).getText().toString());

        String held = serverGet("get-merchant");
        assertTrue(held, held.contains("\"name\":\"Head Branch\"") && held.contains("\"name\":\"Second Office\""));
        assertFalse(held, held.contains("Main Office"));
        // row isolates Second Office's own JSON object, so the checker_id check looks only there.
        // The pattern accepts a quoted or unquoted id whose first digit is 1 to 9, that is, not 0.
        assertTrue(held, row(held, "\"name\":\"Second Office\"").matches(".*\"checker_id\":\"?[1-9].*"));
    }

    @Test
    public void usersAddedAndOnesPermissionsEdited() throws Exception {
        HomeActivity home = home("users@example.com");
        // Drawer menu 9 leads to the user list.
        UserListActivity users = fromDrawer(home, 9);
        // Asha is added with emptyFirst set, so the empty-first-name refusal is checked once. Ravi
        // goes straight through.
        addUser(users, "Asha", "Rao", "9123450001", "asha@example.com", true);
        addUser(users, "Ravi", "Kumar", "9123450002", "ravi@example.com", false);
        // The sync icon reloads the list from the server so both new users can appear.
        users.findViewById(R.id.ivSyncForApi).performClick();
        RecyclerView rows = users.findViewById(R.id.rvUserList);
        idleUntil(() -> row(rows, "Asha Rao") != null && row(rows, "Ravi Kumar") != null, "both users in the list");
        // the Active/Inactive switch: the inactive users (none), then the active ones again
        CompoundButton active = users.findViewById(R.id.switchBranchUser);
        // No user is inactive, so both rows must disappear. The second tap brings the active users
        // back.
        active.performClick();
        idleUntil(() -> row(rows, "Asha Rao") == null && row(rows, "Ravi Kumar") == null, "the inactive users");
        active.performClick();
        idleUntil(() -> row(rows, "Asha Rao") != null && row(rows, "Ravi Kumar") != null, "the active users again");

        click(row(rows, "Ravi Kumar"));
        UserEditActivity edit = open(awaitStartedActivity(users));
        // The edit screen loads permissions after opening. addUser ticked one transaction type, so
        // the field's text starts with "1 " once they arrive.
        idleUntil(() -> ((TextView) edit.findViewById(R.id.etTrxType)).getText().toString().startsWith("1 "), "the user's permissions");
        ((CompoundButton) edit.findViewById(R.id.switchOTP)).performClick();
        edit.findViewById(R.id.btnEditUser).performClick();
        // Saving the edit starts a new UserListActivity, and the later assertions read that list
        // and not the old one.
        UserListActivity after = open(awaitStartedActivity(edit));
        RecyclerView list = after.findViewById(R.id.rvUserList);
        idleUntil(() -> row(list, "Ravi Kumar") != null, "the edited user in the list");
        assertEquals(after.getString(R.string.require_otp),
                ((TextView) rowOf(row(list, "Ravi Kumar")).findViewById(R.id.tvRequireOTP)).getText().toString());
        // The pattern accepts 1 as a number or a string, and \b keeps a value such as 10 from
        // matching.
        assertTrue(row(serverGet("get-user-list"), "\"email\":\"ravi@example.com\"").matches(".*\"required_otp\":\"?1\\b.*"));
        // the own-data option set when the user was added stays after the edit
        assertTrue(row(serverGet("get-user-list"), "\"email\":\"ravi@example.com\"").matches(".*\"show_only_my_data\":\"?1\\b.*"));
    }

    @Test
    public void userAddedWithATransactionStatusKeepsIt() throws Exception {
        UserListActivity users = fromDrawer(home("statuses@example.com"), 9);
        users.findViewById(R.id.ivAdd).performClick();
        settle(500);
        View form = form(users, "AddUserFragment");
        ((EditText) form.findViewById(R.id.etFirstName)).setText("Meena");
        ((EditText) form.findViewById(R.id.etLastName)).setText("Iyer");
        ((EditText) form.findViewById(R.id.etPhoneNumber)).setText("9123450009");
        ((EditText) form.findViewById(R.id.etEmail)).setText("meena@example.com");
        ((EditText) form.findViewById(R.id.etPassword)).setText("pass1234");
        // Transaction type, status and default menu each get their first choice ticked. Without
        // layOut the dialog's list has no child views, and getChildAt(0) would return null.
        for (int field : new int[] {R.id.etTrxType, R.id.etTrxStatus, R.id.etDefualtMenuAppSide}) {
            form.findViewById(field).performClick();
            settle(300);
            Dialog choices = ShadowDialog.getLatestDialog();
            RecyclerView rv = choices.findViewById(R.id.rvCountList);
            layOut(rv);
            rv.getChildAt(0).findViewById(R.id.cbBranch).performClick();
            choices.findViewById(R.id.btnNameClose).performClick();
        }
        // One status ticked shows as the count followed by the selected string.
        assertEquals("1 " + users.getString(R.string.selected), ((TextView) form.findViewById(R.id.etTrxStatus)).getText().toString());
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("User created");
        // replaceAll keeps only the digits of admin_id from the user's object, which then names
        // the permission resource.
        String id = row(serverGet("get-user-list"), "\"email\":\"meena@example.com\"").replaceAll(".*\"admin_id\":(\\d+).*", "$1");
        String held = serverGet("get-user-permission/" + id);
        // The first status offered is the one ticked, and the server must keep it as the only
        // TransactionStatus.
        assertTrue(held, held.contains("\"TransactionStatus\":[\"Draft\"]"));
    }

    @Test
    public void userWithoutAPhoneNumberIsRefused() throws Exception {
        // Everything except the phone number is filled, so the phone check is the one that refuses
        // the save.
        UserListActivity users = fromDrawer(home("nophone@example.com"), 9);
        users.findViewById(R.id.ivAdd).performClick();
        settle(500);
        View form = form(users, "AddUserFragment");
        ((EditText) form.findViewById(R.id.etFirstName)).setText("Asha");
        ((EditText) form.findViewById(R.id.etLastName)).setText("Rao");
        ((EditText) form.findViewById(R.id.etEmail)).setText("asha@example.com");
        ((EditText) form.findViewById(R.id.etPassword)).setText("pass1234");
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("Please enter the phone number");
    }

    @Test
    public void invitationSent() throws Exception {
        HomeActivity home = home("inviter@example.com");
        // Menu 508 opens My Books, and its item 515 starts the invite screen.
        MybookActivity books = fromDrawer(home, 508);
        books.onItemClick(515);
        EninInviteActivity invite = open(awaitStartedActivity(books));
        // The first tap with empty fields is refused with the email message. The second, with all
        // three fields filled, sends the invitation.
        invite.findViewById(R.id.tvInvite).performClick();
        awaitDialog("Please enter the email").findViewById(R.id.btnPos).performClick();
        ((EditText) invite.findViewById(R.id.etEmail)).setText("friend@example.com");
        ((EditText) invite.findViewById(R.id.etMobile)).setText("9123456789");
        ((EditText) invite.findViewById(R.id.etPANOrTrustCode)).setText("ABCDE1234F");
        invite.findViewById(R.id.tvInvite).performClick();
        awaitDialog("Invitation sent");
        assertTrue(outbox().contains("friend@example.com"));
        // The mail must carry the typed code inside the invitation sentence, not just anywhere in
        // the outbox.
        assertTrue(outbox().contains("invites you to join (code ABCDE1234F)"));
    }

    /** Opens the profile from Home's header icon. */
    private ProfileActivity profileFrom(HomeActivity home) throws Exception {
        // The header icon starts the profile screen, and open drives the intent Home recorded.
        home.findViewById(R.id.ivProfile).performClick();
        return open(awaitStartedActivity(home));
    }

    @Test
    public void profileEditedAndSaved() throws Exception {
        HomeActivity home = home("profile@example.com");
        ProfileActivity profile = profileFrom(home);
        EditText first = profile.findViewById(R.id.etFirstName);
        // The profile arrives from the server after the screen opens, so the test waits for the
        // owner's first name before typing.
        idleUntil(() -> first.getText().toString().equals("Shop"), "the profile");
        first.setText("");
        profile.findViewById(R.id.ivSave).performClick();
        // The refused save must leave the server untouched, which the read of get-profile then
        // confirms.
        awaitDialog("Please enter the first name").findViewById(R.id.btnPos).performClick();
        settle(500);
        assertTrue(serverGet("get-profile").contains("\"fname\":\"Shop\""));

        first.setText("Asha");
        ((EditText) profile.findViewById(R.id.etAddress)).setText("12 Hill Road");
        ((EditText) profile.findViewById(R.id.etZipCode)).setText("400001");
        profile.findViewById(R.id.ivSave).performClick();
        awaitDialog("Profile updated");
        String held = serverGet("get-profile");
        assertTrue(held, held.contains("\"fname\":\"Asha\"") && held.contains("\"address\":\"12 Hill Road\""));
    }

    @Test
    public void timestampSwitchedOnStaysOnWhenTheProfileIsSavedAgain() throws Exception {
        HomeActivity home = home("stamp@example.com");
        ProfileActivity profile = profileFrom(home);
        idleUntil(() -> ((EditText) profile.findViewById(R.id.etFirstName)).getText().toString().equals("Shop"), "the profile");
        // The settings tab is tapped before the timestamp switch is toggled on.
        profile.findViewById(R.id.tvSettings).performClick();
        profile.findViewById(R.id.swShowHideTimeStamp).performClick();
        ((EditText) profile.findViewById(R.id.etAddress)).setText("12 Hill Road");
        ((EditText) profile.findViewById(R.id.etZipCode)).setText("400001");
        profile.findViewById(R.id.ivSave).performClick();
        awaitDialog("Profile updated").findViewById(R.id.btnPos).performClick();
        // Finishing the screen makes the next profileFrom build a new one, which has to read the
        // switch state back.
        profile.finish();

        ProfileActivity again = profileFrom(home);
        EditText first = again.findViewById(R.id.etFirstName);
        idleUntil(() -> first.getText().toString().equals("Shop"), "the profile again");
        // The switch is left untouched on the second screen, so a second save must not turn
        // hide_show_timestamp off again.
        assertTrue(((CompoundButton) again.findViewById(R.id.swShowHideTimeStamp)).isChecked());
        first.setText("Asha");
        again.findViewById(R.id.ivSave).performClick();
        awaitDialog("Profile updated");
        String held = serverGet("get-profile");
        assertTrue(held, held.contains("\"fname\":\"Asha\"") && held.matches("(?s).*\"hide_show_timestamp\":\"?1\\b.*"));
    }

    @Test
    public void takePhotoForTheBackgroundOpensTheCamera() throws Exception {
        HomeActivity home = home("camera@example.com");
        ProfileActivity profile = profileFrom(home);
        profile.findViewById(R.id.ivUploadBackground).performClick();
        // Item 0 of the chooser is the camera choice, and the screen must start an image-capture
        // intent for a result.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE,
                shadowOf(profile).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void menuRenamedShowsUnderItsAliasInHomeDrawer() throws Exception {
        ActivityController<HomeActivity> homeScreen = homeScreen("aliases@example.com");
        HomeActivity home = homeScreen.get();
        RecyclerView drawer = home.findViewById(R.id.rvMasterMenuDrawer);
        // The drawer and menu row counts are recorded so that later checks prove renames and the
        // restore neither add nor duplicate rows.
        int drawerRows = drawer.getAdapter().getItemCount();

        NewAliasesActivity aliases = fromDrawer(home, 506);
        RecyclerView menus = aliases.findViewById(R.id.rvMenu);
        idleUntil(() -> row(menus, "Users") != null, "the menus to rename");
        int menuRows = menus.getAdapter().getItemCount();
        row(menus, "Users").performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etMenuOrder)).setText("");
        edit.findViewById(R.id.btnOk).performClick();
        awaitDialog(aliases.getString(R.string.invalid_position)).findViewById(R.id.btnPos).performClick();
        row(menus, "Users").performClick();
        edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etName)).setText("Staff");
        edit.findViewById(R.id.btnOk).performClick();
        // sub-menu rows (Branches' Customers, the screen's second row, and Opening Balance) are renamed the same way
        row(menus, "Customers").performClick();
        edit = ShadowDialog.getLatestDialog();
        // The Customers sub-menu carries order 2, its place on the screen.
        assertEquals("2", ((EditText) edit.findViewById(R.id.etMenuOrder)).getText().toString());
        ((EditText) edit.findViewById(R.id.etName)).setText("Clients");
        edit.findViewById(R.id.btnOk).performClick();
        row(menus, "Opening Balance").performClick();
        edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etName)).setText("Opening Figures");
        edit.findViewById(R.id.btnOk).performClick();
        // the renames left the rows in place: row 9, Cash book, shows its own order
        assertEquals("9", ((TextView) rowOf(row(menus, "Cash book")).findViewById(R.id.tvMenuOrder)).getText().toString());
        row(menus, "Cash book").performClick();
        edit = ShadowDialog.getLatestDialog();
        assertEquals("9", ((EditText) edit.findViewById(R.id.etMenuOrder)).getText().toString());
        edit.findViewById(R.id.btnCancel).performClick();
        // a parent's own row is renamed too: row 14, Branches (menu 19)
        click(menus.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.tvMenuName));
        edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etName)).setText("Outlets");
        edit.findViewById(R.id.btnOk).performClick();
        ((CompoundButton) aliases.findViewById(R.id.switchAliasOnOff)).setChecked(true);
        aliases.findViewById(R.id.ivSave).performClick();
        awaitDialog(aliases.getString(R.string.updated)).findViewById(R.id.btnPos).performClick();

        backTo(homeScreen);
        idleUntil(() -> row(drawer, "Staff") != null, "the alias in Home's drawer");
        // After the renames the drawer holds exactly as many rows as before, while untouched
        // entries such as Trial Balance and Partners stay.
        assertEquals(drawerRows, drawer.getAdapter().getItemCount());
        assertNotNull(row(drawer, "Trial Balance"));
        assertNotNull(row(drawer, "Partners"));
        assertNotNull(row(drawer, "Outlets"));
        assertNotNull(row(drawer, "Clients"));
        assertNotNull(row(bookMenu(home), "Tags"));
        // reopened in the same session, the Aliases screen lists each row once
        RecyclerView reopened = fromDrawer(home, 506).findViewById(R.id.rvMenu);
        idleUntil(() -> row(reopened, "Clients") != null, "the renamed sub-menu on the reopened Aliases screen");
        assertEquals(menuRows, reopened.getAdapter().getItemCount());
        assertEquals("Outlets", ((TextView) reopened.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.tvMenuName)).getText().toString());

        // the next login takes the menu the server saved: the renamed sub-menus in the drawer and on the Aliases screen,
        // and My Books' menu still holds its entries
        ActivityController<HomeActivity> againScreen = Robolectric.buildActivity(HomeActivity.class, logIn("aliases@example.com", "secret1")).setup();
        HomeActivity again = againScreen.get();
        settle(3000);
        while (shadowOf(again).getNextStartedActivity() != null) continue;
        RecyclerView drawerAgain = again.findViewById(R.id.rvMasterMenuDrawer);
        idleUntil(() -> row(drawerAgain, "Clients") != null && row(drawerAgain, "Opening Figures") != null && row(drawerAgain, "Outlets") != null, "the renamed menus in Home's drawer");
        NewAliasesActivity aliasesAgain = fromDrawer(again, 506);
        RecyclerView menusAgain = aliasesAgain.findViewById(R.id.rvMenu);
        idleUntil(() -> row(menusAgain, "Clients") != null && row(menusAgain, "Opening Figures") != null, "the renamed sub-menus on the Aliases screen");
        RecyclerView bookMenu = bookMenu(again);
        for (String entry : new String[] {"Invite", "My Account", "Document Scanner", "Tags"}) assertNotNull(entry, row(bookMenu, entry));

        // Restore: Home and the reopened screen show the default menu in the same session, each row once
        aliasesAgain.findViewById(R.id.btnRestore).performClick();
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPos).performClick();
        awaitDialog(aliases.getString(R.string.updated)).findViewById(R.id.btnPos).performClick();
        backTo(againScreen);
        idleUntil(() -> row(drawerAgain, "Customers") != null && row(drawerAgain, "Opening Balance") != null, "the default menu in Home's drawer");
        assertEquals(drawerRows, drawerAgain.getAdapter().getItemCount());
        RecyclerView restored = fromDrawer(again, 506).findViewById(R.id.rvMenu);
        idleUntil(() -> row(restored, "Customers") != null, "the default menu on the reopened Aliases screen");
        assertEquals(menuRows, restored.getAdapter().getItemCount());
        assertNull(row(restored, "Clients"));
    }

    @Test
    public void aScannedPhotoBecomesTheMenusIcon() throws Exception {
        HomeActivity home = home("aliasicon@example.com");
        NewAliasesActivity aliases = fromDrawer(home, 506);
        RecyclerView menus = aliases.findViewById(R.id.rvMenu);
        idleUntil(() -> row(menus, "Users") != null, "the menus");
        // The row's icon opens a photo dialog, and take-photo starts a scan.
        // DocumentsJobTest.scanOnePageFor answers it with one page.
        rowOf(row(menus, "Users")).findViewById(R.id.ivMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTakePhoto).performClick();
        Intent scan = awaitStartedActivity(aliases);
        DocumentsJobTest.scanOnePageFor(aliases, scan);
        settle(300);
        aliases.findViewById(R.id.ivSave).performClick();
        awaitDialog(aliases.getString(R.string.updated));
        // After save the merchant must hold a non-empty alias_icon string.
        assertTrue(serverGet("get-merchant").matches("(?s).*\"alias_icon\":\"[^\"]+\".*"));
    }

    @Test
    public void theAliasSwitchIsKeptWhenBackIsAnsweredWithYes() throws Exception {
        HomeActivity home = home("aliasswitch@example.com");
        NewAliasesActivity aliases = fromDrawer(home, 506);
        RecyclerView menus = aliases.findViewById(R.id.rvMenu);
        idleUntil(() -> row(menus, "Users") != null, "the menus");
        ((CompoundButton) aliases.findViewById(R.id.switchAliasOnOff)).setChecked(true);
        // Back with an unsaved switch change asks whether to save, and yes must save it to the
        // session as well.
        aliases.onBackPressed(); // asks to save the change
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPos).performClick();
        awaitDialog(aliases.getString(R.string.updated)).findViewById(R.id.btnPos).performClick();
        assertTrue(PiggycoinApplication.Companion.appComponent().sessionManager().isUseAliases());
    }

    @Test
    public void helpShowsItsTextAndContacts() throws Exception {
        HomeActivity home = home("help@example.com");
        home.findViewById(R.id.ivHelp).performClick();
        HelpActivity help = open(awaitStartedActivity(home));
        TextView text = help.findViewById(R.id.tvHelpData);
        // The help text loads after the screen opens, so the test waits for its known first words
        // before switching to the help-line tab.
        idleUntil(() -> text.getText().toString().startsWith("Makers enter receipts"), "the help text");
        help.findViewById(R.id.btntabhelpline).performClick();
        RecyclerView contacts = help.findViewById(R.id.rvContact);
        idleUntil(() -> row(contacts, "Help desk") != null, "the help-line contacts");
        assertEquals("9000000010", ((TextView) rowOf(row(contacts, "Help desk")).findViewById(R.id.tvSupplierNumber)).getText().toString());
    }

    // ---------------------------------------------------------------- the user's steps

    /** A new head office's owner, verified, logged in, on Home after its first sync. */
    private static HomeActivity home(String email) throws IOException {
        // Only the activity is returned; tests that must bring Home back use homeScreen to keep
        // the controller.
        return homeScreen(email).get();
    }

    /**
     * Registers the owner with password secret1, which later logins in these tests reuse. It then
     * logs in, builds Home through create, start and resume, and lets three seconds of sync run.
     */
    private static ActivityController<HomeActivity> homeScreen(String email) throws IOException {
        registerVerifiedUser(email, "secret1");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, logIn(email, "secret1")).setup();
        settle(3000);
        // Home opens the branch form on its own for a head office without branches; the user closes it.
        while (shadowOf(home.get()).getNextStartedActivity() != null) continue;
        return home;
    }

    /** Home comes back to the front, as when the screen opened from it closes. */
    private static void backTo(ActivityController<HomeActivity> home) {
        // The full lifecycle cycle makes Home rerun its resume work, such as reloading its drawer,
        // and settle gives that a second.
        home.pause().stop().restart().start().resume();
        settle(1000);
    }

    /** My Books' menu (its header's menu icon), opened from Home's drawer. */
    private static RecyclerView bookMenu(HomeActivity home) {
        fromDrawer(home, 508).findViewById(R.id.ivMenuLine).performClick();
        // My Books' menu shows in a popup window whose content view is the list itself, so the
        // latest popup's content is cast directly.
        return (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Types a branch's id, name and address, and picks its country, state, city and (if asked) agent. */
    private static void fillBranch(BranchDetailActivity detail, String id, String name, boolean agent) {
        // The id is spread one character per field, so "0201" becomes 0, 2, 0 and 1. An id shorter
        // than four characters would make substring throw.
        int[] digits = {R.id.etBranchId1, R.id.etBranchId2, R.id.etBranchId3, R.id.etBranchId4};
        for (int i = 0; i < 4; i++) ((EditText) detail.findViewById(digits[i])).setText(id.substring(i, i + 1));
        ((EditText) detail.findViewById(R.id.etBranchName)).setText(name);
        ((EditText) detail.findViewById(R.id.etBranchAddress)).setText("5 Market Street");
        detail.findViewById(R.id.etBranchCountry).performClick();
        pick(detail, "India");
        detail.findViewById(R.id.etBranchState).performClick();
        pick(detail, "Maharashtra");
        detail.findViewById(R.id.etBranchCity).performClick();
        pick(detail, "Mumbai");
        ((EditText) detail.findViewById(R.id.etBranchPinCode)).setText("400001");
        // With agent false the agent stays empty, which is how the first save in the branches test
        // is refused.
        if (agent) {
            detail.findViewById(R.id.etRahebarName).performClick();
            pick(detail, "Ravi Sharma");
        }
        ((EditText) detail.findViewById(R.id.etBranchIncharge)).setText("Anil Desai");
        ((EditText) detail.findViewById(R.id.etBranchContact)).setText("9000000099");
    }

    /** Adds a user on the list's add form with one transaction type and one default menu. */
    private static void addUser(UserListActivity users, String first, String last, String phone, String email, boolean emptyFirst) {
        users.findViewById(R.id.ivAdd).performClick();
        settle(500);
        View form = form(users, "AddUserFragment");
        // When asked, save is first tapped on an empty form to check the first-name refusal and
        // dismiss it.
        if (emptyFirst) {
            form.findViewById(R.id.btnSave).performClick();
            awaitDialog("Please enter the first name").findViewById(R.id.btnPos).performClick();
        }
        ((EditText) form.findViewById(R.id.etFirstName)).setText(first);
        ((EditText) form.findViewById(R.id.etLastName)).setText(last);
        ((EditText) form.findViewById(R.id.etPhoneNumber)).setText(phone);
        ((EditText) form.findViewById(R.id.etEmail)).setText(email);
        ((EditText) form.findViewById(R.id.etPassword)).setText("pass1234");
        // Both toggles are tapped once from their defaults. The users test then expects the new
        // user among the active users and show_only_my_data 1 on the server.
        form.findViewById(R.id.switchStatus).performClick();
        form.findViewById(R.id.chkShowYourTrx).performClick();
        // Unlike the status test, only transaction type and default menu get a choice here. Each
        // ticks the first entry after layOut gives the dialog's list its rows.
        for (int field : new int[] {R.id.etTrxType, R.id.etDefualtMenuAppSide}) {
            form.findViewById(field).performClick();
            settle(300);
            Dialog choices = ShadowDialog.getLatestDialog();
            RecyclerView rv = choices.findViewById(R.id.rvCountList);
            layOut(rv);
            rv.getChildAt(0).findViewById(R.id.cbBranch).performClick();
            choices.findViewById(R.id.btnNameClose).performClick();
        }
        form.findViewById(R.id.btnSave).performClick();
        awaitDialog("User created").findViewById(R.id.btnPos).performClick();
        settle(300);
    }

    private static void layOut(RecyclerView rv) {
        // Measuring and laying out the list at an exact 1080 by 6000 makes it bind its rows, so
        // child 0 exists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
    }

    // ---------------------------------------------------------------- what the server holds

    private static String outbox() throws IOException {
        // The whole outbox file is read on each call, so a check sees every mail written so far.
        return new String(Files.readAllBytes(server.outboxFile()), StandardCharsets.UTF_8);
    }

    /** The JSON object (without nested objects) in {@code json} that holds {@code field}, or "". */
    private static String row(String json, String field) {
        // Only brace-free objects match, so an object with nested objects is skipped. The first
        // match wins: in {"a":{"email":"x","id":2}} the field "email":"x" gives
        // {"email":"x","id":2}.
        Matcher m = Pattern.compile("\\{[^{}]*" + Pattern.quote(field) + "[^{}]*\\}").matcher(json);
        // An empty result makes the matches assertions fail instead of throwing, because the empty
        // string matches none of their patterns.
        return m.find() ? m.group() : "";
    }

    /** A session of the user on another device, for data made outside this app. */
    private static String token(String email, String password) throws IOException {
        // A separate login yields a second access token without touching the app's session. find()
        // fails the test if the reply lacks one.
        Matcher m = Pattern.compile("\"access-token\":\"([^\"]+)\"").matcher(post("login", "email", email, "password", password));
        assertTrue(m.find());
        return m.group(1);
    }
}
