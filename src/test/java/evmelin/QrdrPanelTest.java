/*
 * Drives QRDR_Control_Panel for beacon B201 of the group City Buses. It covers the driver table,
 * user search and registration, the speed violation table, and the HTML reports built from trips.
 * ScreenTest starts a new HookServer with its own in-memory database before each test, so users
 * added in one test never reach another. The speed tests load trips above 50 for yesterday to
 * today and read the reports that the viewer window opens.
 */
package evmelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class QrdrPanelTest extends ScreenTest {

    static QRDR_Control_Panel open() throws Exception {
        return panel("City Buses", "B201", QRDR_Control_Panel.class);
    }

    @Test
    void driversLoadSearchAddAndDelete() throws Exception {
        QRDR_Control_Panel p = open();
        assertEquals(List.of("1|4|Mahesh|Driver"), rows(p, "jTable4"));

        List<String> shown = act(() -> {
            // A search text that matches no one empties the table and raises the not-found
            // message.
            type(p, "jTextField2", "xyz");
            click(p, "Load");
        });
        assertEquals(List.of("NO Employees/Drivers Found for selected Beacon"), shown);
        assertEquals(List.of(), rows(p, "jTable4"));

        act(() -> type(p, "jTextField2", ""));
        // Number 9000000005 is Kiran, who becomes the second driver row.
        shown = addUser(p, "9000000005");
        assertEquals(List.of("Role Added Sucessfully"), shown);
        assertEquals(List.of("1|4|Mahesh|Driver", "2|5|Kiran|Driver"), rows(p, "jTable4"));

        shown = act(() -> {
            selectRow(p, "jTable4", "Mahesh");
            click(p, "Delete");
        });
        assertEquals(List.of("Do you really want to Delete ?", "User Deleted Sucessfully"), shown);
        assertEquals(List.of("1|5|Kiran|Driver"), rows(p, "jTable4"));
    }

    @Test
    void searchUserRegistersAnUnknownNumberOnceOnBothPanels() throws Exception {
        QRDR_Control_Panel qrdr = open();
        QRAT_Control_Panel qrat = fromGroups("Office Staff", "B101", QRAT_Control_Panel.class);
        // The same steps run on both kinds of panel, each with a number of its own so that both
        // numbers are unknown.
        for (java.awt.Window p : List.of(qrdr, qrat)) {
            String mobno = p == qrdr ? "9111111111" : "9222222222";
            List<String> shown = act(() -> {
                type(p, "jTextField4", mobno);
                click(p, "Search User");
            }, "Neha");
            assertEquals(List.of("NO Data Found", "Enter Username"), shown);
            // After registration the combo box holds the placeholder and the new user, written as
            // name - (mobile).
            assertEquals(List.of("SELECT USER", "Neha - (" + mobno + ")"), items(p, "jComboBox1"));
        }
    }

    @Test
    void speedViolationLoadAndPrint() throws Exception {
        QRDR_Control_Panel p = open();
        act(() -> {
            dates(p, YESTERDAY, TODAY);
            // jTextField1 is the speed limit; the HookServer lists only trips whose top speed is
            // above it (topspeed > 50).
            type(p, "jTextField1", "50");
            click(p, "LOAD");
        });
        List<String> rows = rows(p, "jTable3");
        assertEquals(2, rows.size());
        // The date cell depends on the day the test runs, so it is matched loosely; the second
        // cell is the trip id, here trip 3 with top speed 65.
        assertTrue(rows.get(0).matches("1\\|3\\|[-0-9]+\\|02:00 PM\\|03:00 PM\\|Kiran\\|9000000005\\|KA01F5678\\|20.5 KM\\|65"), rows.get(0));
        // Rows follow trip start time, so trip 3 comes before trip 1.
        assertTrue(rows.get(1).startsWith("2|1|"), rows.get(1));

        act(() -> click(p, "PRINT REPORT"));
        String html = report("speed_violation_report.html");
        assertTrue(html.contains("SPEED VIOLATION REPORTS") && html.contains("<td>Mahesh</td><td>9000000004</td><td>KA01F1234</td><td>12.5 Km</td><td>72 km/p </td>"), html);
    }

    @Test
    void overallReportTracksTheSelectedTrip() throws Exception {
        QRDR_Control_Panel p = open();
        List<String> shown = act(() -> {
            dates(p, YESTERDAY, TODAY);
            type(p, "jTextField1", "50");
            click(p, "LOAD");
            // The cell 72 picks Mahesh's trip 1, and building its tracking report must raise no
            // dialog.
            selectRow(p, "jTable3", "72");
            click(p, "OVERALL REPORTS");
        });
        assertEquals(List.of(), shown);
        String html = report("speed_tracking.html");
        assertTrue(html.contains("VEHICLE TRACKING REPORT") && html.contains("Mahesh") && html.contains("12.5 Km"), html);
        // Trip 1's point at 09:10:00 must appear both in the sample table and in the chart series.
        assertTrue(html.contains("<td align =\"right\">09:10:00</td>") && html.contains("<td align =\"right\">3.5</td>"), html);
        assertTrue(html.contains("function drawMultSeries1()") && html.contains("[\"09:10:00\", 55]"), html);
        // Kiran's vehicle must be absent, so the report holds only the selected trip.
        assertTrue(!html.contains("KA01F5678"), html);

        // The same loaded table is then used to track both trips at once.
        overallReportOfTwoTrips(p);
    }

    @Test
    void vehicleNotSetTodayAndEachVehicleReport() throws Exception {
        QRDR_Control_Panel p = open();
        // This needs no dates: the list covers the current day, so KA01F1234, which has a trip
        // today, is left out.
        act(() -> click(p, "VEHICLE NOT SET TODAY- GROUPWISE"));
        String html = report("profile_not_set.html");
        assertTrue(html.contains("<td>KA01F5678</td><td>Kiran</td><td>9000000005</td>") && !html.contains("KA01F1234"), html);

        act(() -> {
            dates(p, YESTERDAY, TODAY);
            click(p, "Each Vehicle Report Of Group");
        });
        html = report("groupwise_report.html");
        // Each row shows the vehicle's top speed and its distance in km with two decimals.
        assertTrue(html.contains("<td>KA01F1234</td><td>Mahesh</td><td>72 Km/h</td><td>12.50 Km</td><td>QRCode Set</td>"), html);
        assertTrue(html.contains("<td>KA01F5678</td><td>Kiran</td><td>65 Km/h</td><td>20.50 Km</td><td>Speed Set</td>"), html);
    }

    @Test
    void additionalSettingsRefuseADrivingBeaconAndIndividualReportsListDrivers() throws Exception {
        QRDR_Control_Panel p = open();
        act(() -> click(p, "Additional Settings"));
        QRAT_Additional_Settings s = showing(QRAT_Additional_Settings.class);
        // B201 is not an attendance beacon, so loading its settings is refused with this one
        // message.
        assertEquals(List.of("Only Attendance QRCode allowed for additional Settings"), act(() -> click(s, "Load Settings")));

        act(() -> click(p, "Individual Reports"));
        // Only Mahesh is linked to B201 in this test's data.
        assertEquals(List.of("1|4|Mahesh|9000000004"), rows(showing(Individual_Reports.class), "jTable1"));
    }
}
