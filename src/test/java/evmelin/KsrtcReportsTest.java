/*
 * Walks through the groupwise reports screen. It finds a user by mobile number, loads that user's
 * groups and then one group's beacons, loads speed data over a date range, and writes HTML reports
 * whose text the tests search for expected cells.
 */
package evmelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class KsrtcReportsTest extends ScreenTest {

    /**
     * Reaches KSRTC_REPORTS the way a user does: sign in, click REPORTS on the menu, then
     * GROUPWISE REPORTS.
     */
    static KSRTC_REPORTS open() throws Exception {
        Home_Page home = signIn();
        act(() -> click(home, "REPORTS"));
        Reports_Home menu = showing(Reports_Home.class);
        act(() -> click(menu, "GROUPWISE REPORTS"));
        return showing(KSRTC_REPORTS.class);
    }

    /**
     * Row 0 of the user table is selected directly, because the search leaves one matching row.
     * Any names given are passed on to act, as the answers for an unknown number.
     */
    static void searchAndLoadGroups(KSRTC_REPORTS k, String mobno, String... name) throws Exception {
        act(() -> {
            type(k, "jTextField3", mobno);
            click(k, "Search User");
            ScreenTest.<javax.swing.JTable>field(k, "jTable4").setRowSelectionInterval(0, 0);
            click(k, "LOAD GROUPS");
        }, name);
    }

    @Test
    void searchUserThenLoadGroupsAndBeacons() throws Exception {
        KSRTC_REPORTS k = open();
        searchAndLoadGroups(k, "9000000001");
        assertEquals(List.of("1|1|Ravi Kumar|9000000001"), rows(k, "jTable4"));
        // There are six rows here, one more than OWNED holds, and the fifth names Priya where
        // every OWNED row reads OWNER.
        assertEquals(6, rows(k, "jTable1").size());
        assertEquals("5|Partner Fleet|GENERAL|QR DRIVING|Priya", rows(k, "jTable1").get(4));

        act(() -> {
            selectRow(k, "jTable1", "City Buses");
            click(k, "LOAD BEACONS");
        });
        assertEquals(List.of("1|B201|AC:23:3F:00:02:01|Bus 1|QRDR", "2|B202|AC:23:3F:00:02:02|Bus 2|QRDR"), rows(k, "jTable2"));

        searchAndLoadGroups(k, "9111111111", "Neha");
        assertEquals(List.of("1|8|Neha|9111111111"), rows(k, "jTable4"));
    }

    @Test
    void reportsOfTheSelectedGroup() throws Exception {
        KSRTC_REPORTS k = open();
        searchAndLoadGroups(k, "9000000001");
        // A speed limit that isn't a number, "fast", is refused with a message. "50" then loads
        // two rows into jTable3.
        List<String> shown = act(() -> {
            selectRow(k, "jTable1", "City Buses");
            dates(k, YESTERDAY, TODAY);
            type(k, "jTextField1", "fast");
            click(k, "LOAD");
            type(k, "jTextField1", "50");
            click(k, "LOAD");
        });
        assertEquals(List.of("Please Eneter Valid Speed Limit"), shown);
        assertEquals(2, rows(k, "jTable3").size());

        act(() -> click(k, "PRINT REPORT"));
        assertTrue(report("speed_violation_report.html").contains("<td>Kiran</td><td>9000000005</td><td>KA01F5678</td><td>20.5 Km</td><td>65 km/p </td>"));

        act(() -> {
            // Selects the row containing 72. The tracking report written for it names Mahesh and
            // charts a reading of 55 at 09:10:00.
            selectRow(k, "jTable3", "72");
            click(k, "OVERALL REPORTS");
        });
        String html = report("speed_tracking.html");
        assertTrue(html.contains("VEHICLE TRACKING REPORT") && html.contains("Mahesh") && html.contains("[\"09:10:00\", 55]"), html);

        overallReportOfTwoTrips(k);

        act(() -> click(k, "VEHICLE NOT SET TODAY- GROUPWISE"));
        assertTrue(report("profile_not_set.html").contains("<td>KA01F5678</td><td>Kiran</td><td>9000000005</td>"));

        act(() -> click(k, "Each Vehicle Report Of Group"));
        assertTrue(report("groupwise_report.html").contains("<td>KA01F1234</td><td>Mahesh</td><td>72 Km/h</td><td>12.50 Km</td><td>QRCode Set</td>"));
    }
}
