/*
 * Base class of the screen tests. Before each test it starts a HookServer on a free port, points
 * the screens at it through the server.url property, and gives Login_Page.qt a fresh GlobalObj
 * whose report folder is a JUnit temporary directory. After each test it disposes all windows and
 * stops the server. Its helpers read the screens' private components by field name through
 * reflection, press controls by their text, and walk a user's path from sign-in through
 * Groups_Page to a beacon's control panel. The other helpers depend on act, which holds the timing
 * rules.
 */
package evmelin;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import genericlib.GlobalObj;
import hookserver.HookServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the screens against the hook server replacement from stubs/, started with its sample data
 * for each test. Actions run on the event thread; the modal dialogs they open are answered and
 * their messages returned.
 */
abstract class ScreenTest {

    static final Date TODAY = new Date();
    /**
     * YESTERDAY is exactly 24 hours before class load, not the previous midnight; the HookServer
     * reduces each date to its calendar day.
     */
    static final Date YESTERDAY = new Date(System.currentTimeMillis() - 24L * 3600 * 1000);

    HookServer server;
    @TempDir
    Path reports;

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through server.port();
        // each test gets a new in-memory database.
        server = new HookServer(0, Path.of("stubs", "sample-data.sql"));
        System.setProperty("server.url", "http://localhost:" + server.port());
        // Login_Page.qt is static and outlives each test, so its GlobalObj is replaced to drop
        // whatever the previous test left in it.
        Login_Page.qt.glbObj = new GlobalObj();
        Login_Page.qt.glbObj.filepath = reports.toString();
    }

    @AfterEach
    void stopAll() throws Exception {
        // Windows are disposed on the event thread, and the test waits for that; showing() skips
        // them afterwards, because it checks isShowing.
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
        server.stop();
    }

    /** Runs the action on the event thread, answers each dialog it opens, and returns their messages. */
    static List<String> act(Runnable action, String... inputs) throws Exception {
        List<String> shown = new ArrayList<>();
        Deque<String> answers = new ArrayDeque<>(Arrays.asList(inputs));
        // Completes when the action returns or throws; the polling loop below ends on either.
        CompletableFuture<Void> done = new CompletableFuture<>();
        // invokeLater keeps the test thread free. A modal dialog blocks action.run() inside a
        // nested event loop that still runs other queued tasks, and that is how the polling task
        // below reaches and answers the dialog.
        SwingUtilities.invokeLater(() -> {
            try {
                action.run();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        // After 60 s the test fails and reports the messages seen so far, which shows where it
        // stopped.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.isDone()) {
            assertTrue(System.currentTimeMillis() < deadline, "still running after " + shown);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        // Every dialog that is showing must hold a JOptionPane; for any other
                        // dialog, get(0) fails.
                        JOptionPane pane = all((JDialog) w, JOptionPane.class).get(0);
                        shown.add(String.valueOf(pane.getMessage()));
                        // Input dialogs take the next answer in the order given; once none are
                        // left, the input is not set.
                        if (pane.getWantsInput() && !answers.isEmpty()) {
                            pane.setInputValue(answers.poll());
                        }
                        // YES_OPTION has the same value as OK_OPTION, so this also acknowledges
                        // plain messages. Setting the value closes the dialog, so the next poll
                        // does not record it twice.
                        pane.setValue(JOptionPane.YES_OPTION);
                    }
                }
            });
            Thread.sleep(20);
        }
        // A failure of the action is rethrown here, wrapped in an ExecutionException.
        done.get();
        return shown;
    }

    /**
     * Walks the tree depth first, leaving out the root itself; a match is still searched inside,
     * so its nested matches follow it.
     */
    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }

    /** The window of that type shown last. */
    static <T extends Window> T showing(Class<T> type) {
        // When several windows of the type are showing, the last one in Window.getWindows order is
        // kept.
        T found = null;
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                found = type.cast(w);
            }
        }
        assertNotNull(found, type.getSimpleName() + " is not showing");
        return found;
    }

    /** Clicks the button or the label with that text, as a user does. */
    static void click(Container root, String text) {
        // Buttons are tried before labels, so a button wins over a label with the same text; texts
        // are trimmed and compared with case.
        for (AbstractButton b : all(root, AbstractButton.class)) {
            if (text.equals(b.getText().trim())) {
                // doClick runs the action listeners at once on the calling thread, which is the
                // event thread whenever this is called inside act.
                b.doClick();
                return;
            }
        }
        for (JLabel l : all(root, JLabel.class)) {
            if (text.equals(l.getText().trim())) {
                mouseClick(l);
                return;
            }
        }
        throw new AssertionError("no control " + text);
    }

    static void mouseClick(Component c) {
        // A single clicked event at (1,1) with no button set; no press or release is sent.
        MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false);
        for (MouseListener l : c.getMouseListeners()) {
            // Only listeners from evmelin classes receive it, so the screens' own handlers run and
            // Swing's internal listeners do not.
            if (l.getClass().getName().startsWith("evmelin.")) {
                l.mouseClicked(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object screen, String name) {
        try {
            // getDeclaredField looks only at the class itself, not its superclasses. An unknown
            // name fails as an AssertionError, while a wrong type fails only where the caller uses
            // the value, since the cast is unchecked.
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void type(Object screen, String fieldName, String text) {
        ScreenTest.<JTextField>field(screen, fieldName).setText(text);
    }

    static void choose(Object screen, String comboName, String item) {
        ScreenTest.<JComboBox<String>>field(screen, comboName).setSelectedItem(item);
    }

    static void dates(Object screen, Date from, Date to) {
        // On these screens jDate2 is the start and jDate1 the end; null clears a date.
        ScreenTest.<com.toedter.calendar.JDateChooser>field(screen, "jDate2").setDate(from);
        ScreenTest.<com.toedter.calendar.JDateChooser>field(screen, "jDate1").setDate(to);
    }

    /** Selects the first row that has a cell with that text and clicks it. */
    static void selectRow(Object screen, String tableName, String cell) {
        JTable t = field(screen, tableName);
        for (int r = 0; r < t.getRowCount(); r++) {
            for (int c = 0; c < t.getColumnCount(); c++) {
                // Cells are compared as text, so a number cell matches its digits, such as "72";
                // rows are scanned top to bottom, then columns left to right.
                if (cell.equals(String.valueOf(t.getValueAt(r, c)))) {
                    t.setRowSelectionInterval(r, r);
                    // The click makes the screen's own table listener react to the new selection.
                    mouseClick(t);
                    return;
                }
            }
        }
        throw new AssertionError("no row " + cell);
    }

    /** Each row of the table, its cells joined with "|". */
    static List<String> rows(Object screen, String tableName) {
        JTable t = field(screen, tableName);
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            List<String> cells = new ArrayList<>();
            for (int c = 0; c < t.getColumnCount(); c++) {
                // A null cell appears as "null".
                cells.add(String.valueOf(t.getValueAt(r, c)));
            }
            rows.add(String.join("|", cells));
        }
        return rows;
    }

    static List<String> items(Object screen, String comboName) {
        JComboBox<String> box = field(screen, comboName);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < box.getItemCount(); i++) {
            items.add(box.getItemAt(i));
        }
        return items;
    }

    /** The report file, once the report viewer shows it. */
    String report(String fileName) throws IOException {
        // The viewer showing now must carry this name, so a report that never opened is not
        // mistaken for a file an earlier action left.
        assertTrue(showing(HtmlEditorKitTest.class).getTitle().endsWith(fileName));
        return Files.readString(reports.resolve(fileName));
    }

    /** Tracks trips 1 and 3 of the speed violation table; each chart holds its own trip's points. */
    void overallReportOfTwoTrips(Window screen) throws Exception {
        act(() -> {
            // After a load with limit 50, rows 0 and 1 hold trips 3 and 1, in start-time order.
            ScreenTest.<JTable>field(screen, "jTable3").setRowSelectionInterval(0, 1);
            click(screen, "OVERALL REPORTS");
        });
        String html = report("speed_tracking.html");
        // Each trip gets its own chart div, numbered by trip id.
        assertTrue(html.contains("<div id=\"chart_div1\"") && html.contains("<div id=\"chart_div3\""), html);
        // The search runs from drawMultSeries3() to the end of the page. So trip 3's chart must
        // not contain trip 1's 09:10:00 point, and trip 1's function must come before trip 3's.
        assertTrue(!html.substring(html.indexOf("function drawMultSeries3()")).contains("09:10:00"), html);
    }

    /** Signs in with the sample user through Login_Page and returns the Home_Page it opens. */
    static Home_Page signIn() throws Exception {
        act(() -> {
            Login_Page login = new Login_Page();
            login.setVisible(true);
            // The mobile number of the user in the sample data.
            type(login, "jTextField1", "9000000001");
            click(login, "LOGIN");
        });
        return showing(Home_Page.class);
    }

    static Groups_Page groupsPage() throws Exception {
        Home_Page home = signIn();
        act(() -> click(home, "GROUPS"));
        Groups_Page page = showing(Groups_Page.class);
        // The groups must be loaded before fromGroups can pick a row of jTable1.
        act(() -> click(page, "LOAD GROUPS"));
        return page;
    }

    /** Searches the number on a control panel and adds the user it finds to the beacon. */
    static List<String> addUser(Window panel, String mobno) throws Exception {
        // Search and add run in one act, so the messages of both come back in a single list.
        return act(() -> {
            type(panel, "jTextField4", mobno);
            click(panel, "Search User");
            click(panel, "Add User");
        });
    }

    /** Signs in and opens the control panel of a beacon the way Groups_Page does. */
    static <T extends Window> T panel(String group, String bcnid, Class<T> type) throws Exception {
        // The Groups_Page opened here stays showing, and later fromGroups calls in the same test
        // reuse it.
        groupsPage();
        return fromGroups(group, bcnid, type);
    }

    /** Opens another control panel from the Groups_Page that is showing. */
    static <T extends Window> T fromGroups(String group, String bcnid, Class<T> type) throws Exception {
        Groups_Page page = showing(Groups_Page.class);
        act(() -> {
            // The group row is found by its name cell and the beacon row by its id cell; all four
            // steps share one act, so the panel is open once it returns.
            selectRow(page, "jTable1", group);
            click(page, "LOAD BEACONS");
            selectRow(page, "jTable2", bcnid);
            click(page, "Control Panel");
        });
        return showing(type);
    }
}
