/*
 * Checks the Groups_Page screen: the groups it lists on opening, the two combo filters applied by
 * LOAD GROUPS, the beacons of a selected group, and which control panel opens for a beacon. It
 * also reads back the selection values left in Login_Page.qt.glbObj for later screens.
 */
package evmelin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class GroupsPageTest extends ScreenTest {

    /** The groups of the sample user that Groups_Page and GROUP_MANAGEMENT list. */
    static final List<String> OWNED = List.of(
            "1|Office Staff|GENERAL|QR WORK|OWNER",
            "2|City Buses|GENERAL|QR DRIVING|OWNER",
            "3|Branch Staff|GENERAL|QR WORK|OWNER",
            "4|Clinic Desk|CLINIC|QR INFOPEDIA|OWNER",
            "5|Shared Vans|GENERAL|QR DRIVING|OWNER");

    @Test
    void loadGroupsListsOwnedGroupsWithEachFilter() throws Exception {
        // The filters combine: jComboBox1 picks the vertical, jComboBox2 the source, and the
        // serial number restarts at 1 in each filtered list. CLINIC with QRINFO still gives Clinic
        // Desk, and GENERAL with QRDR gives the two QR DRIVING groups. Choosing the Select
        // Vertical entry drops the vertical filter, leaving only QRAT.
        Groups_Page page = groupsPage();
        assertEquals(OWNED, rows(page, "jTable1"));

        act(() -> {
            choose(page, "jComboBox1", "CLINIC");
            click(page, "LOAD GROUPS");
        });
        assertEquals(List.of("1|Clinic Desk|CLINIC|QR INFOPEDIA|OWNER"), rows(page, "jTable1"));

        act(() -> {
            choose(page, "jComboBox2", "QRINFO");
            click(page, "LOAD GROUPS");
        });
        assertEquals(List.of("1|Clinic Desk|CLINIC|QR INFOPEDIA|OWNER"), rows(page, "jTable1"));

        act(() -> {
            choose(page, "jComboBox1", "GENERAL");
            choose(page, "jComboBox2", "QRDR");
            click(page, "LOAD GROUPS");
        });
        assertEquals(List.of("1|City Buses|GENERAL|QR DRIVING|OWNER", "2|Shared Vans|GENERAL|QR DRIVING|OWNER"), rows(page, "jTable1"));

        act(() -> {
            choose(page, "jComboBox2", "QRAT");
            choose(page, "jComboBox1", "Select Vertical ");
            click(page, "LOAD GROUPS");
        });
        assertEquals(List.of("1|Office Staff|GENERAL|QR WORK|OWNER", "2|Branch Staff|GENERAL|QR WORK|OWNER"), rows(page, "jTable1"));
    }

    @Test
    void loadBeaconsShowsNaForNoExpiry() throws Exception {
        Groups_Page page = groupsPage();
        act(() -> {
            selectRow(page, "jTable1", "Office Staff");
            click(page, "LOAD BEACONS");
        });
        // B102 has no expiry and shows NA, while a past date such as 2020-01-31 is listed
        // unchanged.
        assertEquals(List.of(
                "1|B101|AC:23:3F:00:01:01|Front Desk QR|QRAT|12.9716|77.5946|2099-12-31",
                "2|B102|AC:23:3F:00:01:02|Store Room QR|QRAT|12.9721|77.595|NA",
                "3|B103|AC:23:3F:00:01:03|Old Gate QR|QRAT|12.973|77.596|2020-01-31"), rows(page, "jTable2"));
        // Loading beacons also records the selected group's name in the shared state.
        assertEquals("Office Staff", Login_Page.qt.glbObj.Grp_Name);
    }

    @Test
    void controlPanelOpensTheScreenOfTheGroupsSource() throws Exception {
        // A QRAT group opens QRAT_Control_Panel and a QRDR group opens QRDR_Control_Panel. Both
        // record the chosen beacon's id or MAC address in the shared state.
        QRAT_Control_Panel qrat = panel("Office Staff", "B101", QRAT_Control_Panel.class);
        assertEquals("B101", Login_Page.qt.glbObj.BCN_ID);
        assertEquals(2, rows(qrat, "jTable4").size());

        QRDR_Control_Panel qrdr = fromGroups("City Buses", "B201", QRDR_Control_Panel.class);
        assertEquals("AC:23:3F:00:02:01", Login_Page.qt.glbObj.Mac_Adrs);
        assertEquals(List.of("1|4|Mahesh|Driver"), rows(qrdr, "jTable4"));
    }
}
