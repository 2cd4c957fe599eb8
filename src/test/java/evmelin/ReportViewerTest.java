/*
 * Checks that the HTML report viewer, HtmlEditorKitTest, shows a report written after sign-in and
 * closes without taking the home page with it, and that GenericLib.get_2d_bar1 leaves a
 * non-numeric value out of its chart data.
 */
package evmelin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import genericlib.GenericLib;

import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JEditorPane;

import org.junit.jupiter.api.Test;

class ReportViewerTest extends ScreenTest {

    @Test
    void viewerShowsTheReportAndClosesAlone() throws Exception {
        Home_Page home = signIn();
        Login_Page.qt.createReport("<h1>Daily Report</h1>", "daily.html");
        act(() -> {
            try {
                // The viewer is built inside act; the checked URISyntaxException is rethrown as an
                // AssertionError, because a Runnable cannot throw it.
                new HtmlEditorKitTest(Login_Page.qt.glbObj.filepath + "/daily.html");
            } catch (java.net.URISyntaxException e) {
                throw new AssertionError(e);
            }
        });
        HtmlEditorKitTest viewer = showing(HtmlEditorKitTest.class);
        JEditorPane pane = all(viewer.getContentPane(), JEditorPane.class).get(0);
        // The page may load after the window appears, so the text is polled up to 100 times at 50
        // ms, about five seconds.
        for (int i = 0; i < 100 && !pane.getText().contains("Daily Report"); i++) {
            Thread.sleep(50);
        }
        assertTrue(pane.getText().contains("Daily Report"), pane.getText());

        // Closing must dispose only the viewer; the home page stays on screen.
        act(() -> viewer.dispatchEvent(new WindowEvent(viewer, WindowEvent.WINDOW_CLOSING)));
        assertFalse(viewer.isDisplayable());
        assertTrue(home.isShowing());
    }

    @Test
    void chartLeavesOutValuesThatAreNoNumber() {
        String js = new GenericLib().get_2d_bar1(List.of("09:00:00", "09:10:00", "09:20:00"), List.of("30", "-", "72"),
                "Speed Variation Graph", "Time", "Speed", "drawMultSeries", "chart_div", 120);
        // The "-" value drops its whole point, the time 09:10:00 included.
        assertTrue(js.contains("[\"09:00:00\", 30]") && js.contains("[\"09:20:00\", 72]") && !js.contains("09:10:00"), js);
        assertTrue(js.contains("function drawMultSeries()") && js.contains("document.getElementById(\"chart_div\")"), js);
    }
}
