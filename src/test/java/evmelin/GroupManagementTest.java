/*
 * Drives the GROUP_MANAGEMENT screen through its buttons against the sample data. It checks the
 * dialogs shown and the rows of three tables: jTable1 for groups, jTable2 for beacons and jTable3
 * for associates. Every user action runs inside act, whose returned list of shown messages is
 * compared in order. Each table row is read back as its cells joined by "|".
 */
package evmelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class GroupManagementTest extends ScreenTest {

    /**
     * Opens the screen the way a user does, through the GROUP MANAGEMENT label on Groups_Page, and
     * returns the frame once it is showing.
     */
    static GROUP_MANAGEMENT open() throws Exception {
        Groups_Page page = groupsPage();
        act(() -> click(page, "GROUP MANAGEMENT"));
        return showing(GROUP_MANAGEMENT.class);
    }

    /** Loads the beacons of Office Staff and selects one. */
    static void loadOfficeBeacons(GROUP_MANAGEMENT gm, String bcnid) {
        // Order matters here: a group row must be selected before LOAD BEACONS, and a beacon row
        // can be chosen only after jTable2 has been filled.
        selectRow(gm, "jTable1", "Office Staff");
        click(gm, "LOAD BEACONS");
        selectRow(gm, "jTable2", bcnid);
    }

    @Test
    void opensWithTheGroupsTheUserOwns() throws Exception {
        assertEquals(GroupsPageTest.OWNED, rows(open(), "jTable1"));
    }

    @Test
    void searchUserFindsANumberOrRegistersItOnce() throws Exception {
        GROUP_MANAGEMENT gm = open();
        act(() -> {
            type(gm, "jTextField4", "9000000002");
            click(gm, "Search User");
        });
        // A known number fills the user combo with the placeholder and one "name - (number)"
        // entry.
        assertEquals(List.of("SELECT USER", "Suresh - (9000000002)"), items(gm, "jComboBox1"));

        // An unknown number shows NO Data Found and then asks for a name. The "Neha" passed to act
        // is used as that answer, and the new user is then listed under the typed number.
        List<String> shown = act(() -> {
            type(gm, "jTextField4", "9111111111");
            click(gm, "Search User");
        }, "Neha");
        assertEquals(List.of("NO Data Found", "Enter Username"), shown);
        assertEquals(List.of("SELECT USER", "Neha - (9111111111)"), items(gm, "jComboBox1"));
    }

    @Test
    void addNewGroup() throws Exception {
        GROUP_MANAGEMENT gm = open();
        List<String> shown = act(() -> {
            type(gm, "jTextField6", "Night Shift");
            choose(gm, "jComboBox4", "GENERAL");
            choose(gm, "jComboBox5", "QRAT");
            click(gm, "Add New Group");
        });
        assertEquals(List.of("New Group Created Sucessfully"), shown);
        // The new group comes sixth, after the five in OWNED, and its QRAT source is listed as QR
        // WORK.
        assertTrue(rows(gm, "jTable1").contains("6|Night Shift|GENERAL|QR WORK|OWNER"));
    }

    @Test
    void updateGroupName() throws Exception {
        GROUP_MANAGEMENT gm = open();
        List<String> shown = act(() -> {
            selectRow(gm, "jTable1", "Office Staff");
            type(gm, "jTextField5", "Head Office");
            click(gm, "Update Group Name");
        });
        assertEquals(List.of("Group Name Updated Sucessfully"), shown);
        assertEquals("1|Head Office|GENERAL|QR WORK|OWNER", rows(gm, "jTable1").get(0));
    }

    @Test
    void moveBeaconToAnotherGroupOfTheSameKind() throws Exception {
        // Office Staff and Branch Staff are both GENERAL and QR WORK, so the move is allowed.
        // Afterwards the beacon table holds B102 beside B104.
        GROUP_MANAGEMENT gm = open();
        List<String> shown = act(() -> {
            loadOfficeBeacons(gm, "B102");
            selectRow(gm, "jTable1", "Branch Staff");
            click(gm, "Move Becon To Other Group");
        });
        assertEquals(List.of("Beacon Moved Sucessfully"), shown);
        assertEquals(List.of("1|B102|AC:23:3F:00:01:02|Store Room QR|QRAT", "2|B104|AC:23:3F:00:01:04|Branch Door QR|QRAT"), rows(gm, "jTable2"));
    }

    @Test
    void refusesMovesAcrossKindsAndRenamingAGroupOwnedBySomeoneElse() throws Exception {
        // Three refusals happen in one act. City Buses differs in source (QR DRIVING), Clinic Desk
        // differs in vertical (CLINIC), and Shared Vans can't be renamed even though its row reads
        // OWNER. The final checks show nothing changed: the name is kept and Office Staff still
        // has three beacons.
        GROUP_MANAGEMENT gm = open();
        List<String> shown = act(() -> {
            loadOfficeBeacons(gm, "B101");
            selectRow(gm, "jTable1", "City Buses");
            click(gm, "Move Becon To Other Group");
            selectRow(gm, "jTable1", "Clinic Desk");
            click(gm, "Move Becon To Other Group");
            selectRow(gm, "jTable1", "Shared Vans");
            type(gm, "jTextField5", "Vans");
            click(gm, "Update Group Name");
        });
        assertEquals(List.of("Source MissMatch", "Verticle MissMatch", "YOU ARE NOT OWNER"), shown);
        assertTrue(rows(gm, "jTable1").contains("5|Shared Vans|GENERAL|QR DRIVING|OWNER"));
        act(() -> loadOfficeBeacons(gm, "B101"));
        assertEquals(3, rows(gm, "jTable2").size());
    }

    @Test
    void addLoadAndDeleteAssociates() throws Exception {
        GROUP_MANAGEMENT gm = open();
        List<String> shown = act(() -> {
            selectRow(gm, "jTable1", "Office Staff");
            type(gm, "jTextField4", "9000000003");
            click(gm, "Search User");
            // Index 1 is the user found by the search, since index 0 holds the SELECT USER
            // placeholder.
            ScreenTest.<JComboBox<String>>field(gm, "jComboBox1").setSelectedIndex(1);
            choose(gm, "jComboBox2", "Co-Owner");
            click(gm, "Associate");
        });
        assertEquals(List.of("Role Updated Sucessfully"), shown);
        assertEquals(List.of("1|1|Ravi Kumar|OWNER|9000000001", "2|2|Suresh|Manager|9000000002", "3|3|Anita|Co-Owner|9000000003"),
                rows(gm, "jTable3"));

        shown = act(() -> {
            selectRow(gm, "jTable3", "Anita");
            click(gm, "Delete Associates");
        });
        assertEquals(List.of("Associate Deleted Sucessfully"), shown);
        // Reloading the associates shows that Anita is gone from the list the screen fetches
        // again, not only from the table on screen.
        act(() -> click(gm, "Load Associates"));
        assertEquals(List.of("1|1|Ravi Kumar|OWNER|9000000001", "2|2|Suresh|Manager|9000000002"), rows(gm, "jTable3"));
    }
}
