/*
 * Drives the QRAT_Control_Panel of beacon B101 in the group Office Staff against a fresh
 * HookServer per test. It covers the employee table, add and delete, the location switches, the
 * HTML reports, additional settings and individual reports. Every test reaches the panel through
 * open, which signs in, loads the groups and opens the control panel as a user would. Actions go
 * through act, which returns the message of each dialog in the order shown, so each expected list
 * fixes both the texts and their order.
 */
package evmelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;

class QratPanelTest extends ScreenTest {

    static QRAT_Control_Panel open(String group, String bcnid) throws Exception {
        return panel(group, bcnid, QRAT_Control_Panel.class);
    }

    @Test
    void employeesLoadSearchAddDeleteAndSkipLocation() throws Exception {
        QRAT_Control_Panel p = open("Office Staff", "B101");
        // Each expected string is one table row with its cells joined by "|"; the second cell is
        // the user id, and rows follow it in order.
        assertEquals(List.of("1|2|Suresh|9000000002|Strict Location|Employee", "2|3|Anita|9000000003|Skip Location|Employee"),
                rows(p, "jTable4"));

        act(() -> {
            // The HookServer lowercases both the search text and the names before matching, so
            // "ANI" finds Anita by a part of her name.
            type(p, "jTextField1", "ANI");
            click(p, "Load");
        });
        assertEquals(List.of("1|3|Anita|9000000003|Skip Location|Employee"), rows(p, "jTable4"));

        // The search box is emptied first, because the assertion below expects all three users in
        // the table after the add, with Deepa third at get(2).
        act(() -> type(p, "jTextField1", ""));
        List<String> shown = addUser(p, "9000000007");
        // addUser searches and then adds; the only expected message is the success text, so
        // searching a known number raises no dialog.
        assertEquals(List.of("Role Added Sucessfully"), shown);
        assertEquals("3|7|Deepa|9000000007|Strict Location|Employee", rows(p, "jTable4").get(2));

        shown = act(() -> {
            // selectRow selects the row and then sends a click to the table's evmelin listeners,
            // as a user's click would.
            selectRow(p, "jTable4", "Deepa");
            click(p, "Delete");
        });
        // act answers the confirmation question with YES, so the delete goes ahead and reports
        // success.
        assertEquals(List.of("Do you really want to Delete ?", "User Deleted Sucessfully"), shown);
        assertEquals(2, rows(p, "jTable4").size());

        shown = act(() -> {
            selectRow(p, "jTable4", "Suresh");
            // Both switches report the same text, so the table below is what tells them apart:
            // Suresh and Anita swap their modes.
            click(p, "Skip Location");
            selectRow(p, "jTable4", "Anita");
            click(p, "Strict Location");
        });
        assertEquals(List.of("Skip Location Updated Sucessfully", "Skip Location Updated Sucessfully"), shown);
        assertEquals(List.of("1|2|Suresh|9000000002|Skip Location|Employee", "2|3|Anita|9000000003|Strict Location|Employee"),
                rows(p, "jTable4"));
    }

    @Test
    void addUserRefusesADuplicateAnExpiredBeaconAndAFullOne() throws Exception {
        QRAT_Control_Panel p = open("Office Staff", "B101");
        // Suresh's number is already linked to B101, so the add is refused as a duplicate.
        List<String> shown = addUser(p, "9000000002");
        assertEquals(List.of("Duplicate Entry - Driver Alredy Assigned for Selected Beacon/QR"), shown);

        // fromGroups reuses the Groups_Page that is still showing, so this needs no second
        // sign-in.
        QRAT_Control_Panel expired = fromGroups("Office Staff", "B103", QRAT_Control_Panel.class);
        shown = addUser(expired, "9000000007");
        assertEquals(List.of("Beacon / QR Expired"), shown);

        // B104 is expected to be full: the add is refused and its table still holds one row.
        QRAT_Control_Panel full = fromGroups("Branch Staff", "B104", QRAT_Control_Panel.class);
        shown = addUser(full, "9000000007");
        assertEquals(List.of("Limit Exeeded"), shown);
        assertEquals(1, rows(full, "jTable4").size());
    }

    @Test
    void attendanceReportsOpenInTheViewer() throws Exception {
        QRAT_Control_Panel p = open("Office Staff", "B101");
        act(() -> {
            // dates sets jDate2 to the start and jDate1 to the end; the HookServer compares
            // calendar days inclusively, so yesterday to today spans two days.
            dates(p, YESTERDAY, TODAY);
            click(p, "Attendance Not Given");
        });
        // report first checks that the viewer is showing Employee_report.html, then reads it; each
        // report below rewrites that same file.
        String html = report("Employee_report.html");
        assertTrue(html.contains("Attendance Not Given Report") && html.contains("<td>Anita</td><td>9000000003</td>"), html);
        // Suresh gave attendance in the range, so he must be absent from the not-given list.
        assertTrue(!html.contains("Suresh"), html);

        act(() -> click(p, "Attendance Given"));
        html = report("Employee_report.html");
        assertTrue(html.contains("Attendance Given Report") && html.contains("<td>Suresh</td><td>9000000002</td><td>  Logged In   </td>"), html);

        act(() -> click(p, "Attendance Close Report"));
        html = report("Employee_report.html");
        assertTrue(html.contains("Closed Attendance Report") && html.contains("<td>Suresh</td>"), html);

        act(() -> click(p, "Work Status Not Uploaded"));
        html = report("Employee_report.html");
        assertTrue(html.contains("Work Status Not Uploaded Report") && html.contains("<td>Anita</td>") && !html.contains("Suresh"), html);
    }

    @Test
    void viewWorkStatus() throws Exception {
        QRAT_Control_Panel p = open("Office Staff", "B101");
        act(() -> {
            dates(p, YESTERDAY, TODAY);
            click(p, "View Work Status");
        });
        String html = report("Employee_report.html");
        // One work status row must appear with exactly these cells in this order.
        assertTrue(html.contains("Employee Work Status") && html.contains("<td>09:00 AM</td><td>05:00 PM</td><td>Suresh</td>"
                + "<td>Filed the stock report</td><td>Audit half done</td><td>Finish the audit</td><td>2h</td>"), html);
    }

    @Test
    void reportsNeedBothDates() throws Exception {
        QRAT_Control_Panel p = open("Office Staff", "B101");
        List<String> shown = act(() -> {
            // Each report checks its dates first: a missing start date or a missing end date
            // raises its message, and nothing else is shown.
            dates(p, null, TODAY);
            click(p, "Attendance Given");
            dates(p, YESTERDAY, null);
            click(p, "View Work Status");
        });
        assertEquals(List.of("Please Enter Start Date", "Please Enter End Date"), shown);
    }

    @Test
    void additionalSettingsLoadAndUpdate() throws Exception {
        QRAT_Control_Panel p = open("Office Staff", "B101");
        act(() -> click(p, "Additional Settings"));
        QRAT_Additional_Settings s = showing(QRAT_Additional_Settings.class);
        act(() -> click(s, "Load Settings"));
        // ticked gives the labels of the selected boxes, so exactly one box, Att Only, is on after
        // loading.
        assertEquals(List.of("Att Only"), ticked(s));

        List<String> shown = act(() -> {
            // The box is ticked and saved, then unticked without saving before the reload, which
            // proves the ticks come back from the server and not from the box's own state.
            ScreenTest.<JCheckBox>field(s, "jCheckBox1").setSelected(true);
            click(s, "Update QRAT Settings");
            ScreenTest.<JCheckBox>field(s, "jCheckBox1").setSelected(false);
            click(s, "Load Settings");
        });
        assertEquals(List.of("Settings Updated Sucessfully"), shown);
        assertEquals(List.of("Busy + Att"), ticked(s));
    }

    @Test
    void individualReportsListThePeopleOfTheBeacon() throws Exception {
        QRAT_Control_Panel p = open("Office Staff", "B101");
        act(() -> click(p, "Individual Reports"));
        Individual_Reports people = showing(Individual_Reports.class);
        // The individual reports list the same two users as the panel's table, with fewer columns.
        assertEquals(List.of("1|2|Suresh|9000000002", "2|3|Anita|9000000003"), rows(people, "jTable1"));
        // jLabel7 is fetched by its field name and clicked directly; afterwards the Home_Page must
        // be showing.
        act(() -> mouseClick(field(people, "jLabel7")));
        showing(Home_Page.class);
    }

    /**
     * Finds every JCheckBox in the window, nested ones included, in the order all() walks them.
     */
    static List<String> ticked(QRAT_Additional_Settings s) {
        return all(s, JCheckBox.class).stream().filter(JCheckBox::isSelected).map(JCheckBox::getText).toList();
    }
}
