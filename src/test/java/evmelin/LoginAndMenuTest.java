/*
 * Covers sign-in, the two menus and the case where the server is down. Each test checks the shared
 * Login_Page.qt state, which windows are showing, and the messages act returns.
 */
package evmelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class LoginAndMenuTest extends ScreenTest {

    @Test
    void signInKeepsTheUserAndOpensHome() throws Exception {
        // Sign-in keeps the first id and name from the reply, here "1" and "Ravi Kumar".
        Home_Page home = signIn();
        assertEquals("1", Login_Page.qt.glbObj.usrid);
        assertEquals("Ravi Kumar", Login_Page.qt.glbObj.username);
        assertTrue(home.isShowing());
        assertFalse(showingAny(Login_Page.class));
    }

    @Test
    void signInRefusesAWrongLengthAndAnUnknownNumber() throws Exception {
        // Both attempts run in one act. Eight digits fail the length check before any request is
        // sent, and an unknown ten-digit number gets NO Data Found. usrid stays empty and no menu
        // opens.
        Login_Page login = new Login_Page();
        List<String> shown = act(() -> {
            type(login, "jTextField1", "90000001");
            click(login, "LOGIN");
            type(login, "jTextField1", "9999999999");
            click(login, "LOGIN");
        });
        assertEquals(List.of("Please Enetr Valid Mobile Number", "NO Data Found"), shown);
        assertEquals("", Login_Page.qt.glbObj.usrid);
        assertFalse(showingAny(Home_Page.class));
    }

    @Test
    void homeOpensGroupsAndReports() throws Exception {
        Home_Page home = signIn();
        act(() -> click(home, "GROUPS"));
        showing(Groups_Page.class);
        assertFalse(home.isShowing());

        // A fresh Home_Page is needed because the first one was hidden by the GROUPS click.
        Home_Page again = new Home_Page();
        act(() -> {
            again.setVisible(true);
            click(again, "REPORTS");
        });
        showing(Reports_Home.class);
        assertFalse(again.isShowing());
    }

    @Test
    void reportsHomeOpensGroupwiseAndIndividualReports() throws Exception {
        Home_Page home = signIn();
        act(() -> click(home, "REPORTS"));
        Reports_Home menu = showing(Reports_Home.class);
        act(() -> click(menu, "GROUPWISE REPORTS"));
        showing(KSRTC_REPORTS.class);

        Reports_Home again = new Reports_Home();
        act(() -> {
            again.setVisible(true);
            click(again, "INDIVIDUAL REPORTS");
        });
        Individual_Reports people = showing(Individual_Reports.class);
        // Nothing in this test has filled the driver lists, so the table has no rows.
        assertEquals(List.of(), rows(people, "jTable1"));
    }

    @Test
    void everyScreenShowsNoInternetWithTheServerDown() throws Exception {
        Groups_Page page = groupsPage();
        // With the server stopped, each screen shows NO INTERNET Connection: on LOAD GROUPS, as
        // soon as GROUP_MANAGEMENT becomes visible, and on LOGIN.
        server.stop();
        assertEquals(List.of("NO INTERNET Connection"), act(() -> click(page, "LOAD GROUPS")));
        assertEquals(List.of("NO INTERNET Connection"), act(() -> new GROUP_MANAGEMENT().setVisible(true)));
        Login_Page login = new Login_Page();
        assertEquals(List.of("NO INTERNET Connection"), act(() -> {
            type(login, "jTextField1", "9000000001");
            click(login, "LOGIN");
        }));
    }

    /**
     * Window.getWindows also returns hidden frames, so isShowing decides the result. The method
     * returns true as soon as one matching window is on screen.
     */
    static boolean showingAny(Class<?> type) {
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
