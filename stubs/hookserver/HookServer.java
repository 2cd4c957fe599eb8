// The hook server replacement: a small working stand-in for the hook server that the screens reach
// through evmelin.postWrap. It speaks shared/server-protocol.md and computes every reply from an
// in-memory H2 database, loaded from stubs/schema.sql and a data file (stubs/sample-data.sql unless
// another is named). Start it with the README's command: arguments are the port (default 8080),
// then an optional data file.
package hookserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.h2.tools.RunScript;
import org.json.JSONObject;

public class HookServer {

    private static final String GROUPS = "SELECT g.id, g.grpname, g.vertical, o.usrname AS owner, g.source, m.role, g.owner_usrid"
            + " FROM grp g JOIN members m ON m.grpid = g.id JOIN users o ON o.usrid = g.owner_usrid WHERE m.usrid = ?";
    private static final String LINKED = "SELECT u.usrname AS arg1, u.usrid AS arg2, u.token AS arg3, l.skiploc AS arg4, u.mobno AS arg5"
            + " FROM links l JOIN users u ON u.usrid = l.usrid WHERE l.mac = ?";
    private static final String LINKED_TO_BEACON = "SELECT u.mobno, u.token, u.usrname AS uname"
            + " FROM beacons b JOIN links l ON l.mac = b.mac JOIN users u ON u.usrid = l.usrid WHERE b.bcnid = ?";
    private static final String ATTENDED = " FROM attendance a JOIN users u ON u.usrid = a.usrid WHERE a.bcnid = ? AND a.dt BETWEEN ? AND ?";
    private static final String BY_USER = " GROUP BY u.usrid, u.mobno, u.token, u.usrname ORDER BY u.usrid";
    private static final String TRIP = "SELECT t.qtid AS id, t.qtid, t.dt AS dates, t.usrid, u.usrname, t.topspeed, b.rtono, u.mobno AS contactno,"
            + " t.distance, t.startlat, t.startlng AS startlang, t.endlat, t.endlng AS endlang, t.setepoch, t.endepoch"
            + " FROM trips t JOIN beacons b ON b.bcnid = t.bcnid LEFT JOIN users u ON u.usrid = t.usrid WHERE t.qtid = ?";

    private final Connection db;
    private final HttpServer http;

    public HookServer(int port, Path data) throws IOException, SQLException {
        db = DriverManager.getConnection("jdbc:h2:mem:");
        for (Path script : List.of(Path.of("stubs", "schema.sql"), data)) {
            try (Reader in = Files.newBufferedReader(script)) {
                RunScript.execute(db, in);
            }
        }
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/hook/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() throws SQLException {
        http.stop(0);
        db.close();
    }

    public static void main(String[] args) throws Exception {
        HookServer server = new HookServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Path.of(args.length > 1 ? args[1] : "stubs/sample-data.sql"));
        System.out.println("Hook server listening on http://localhost:" + server.port());
    }

    /** Answers the error code on the first line, then the reply JSON. */
    private synchronized void serve(HttpExchange ex) throws IOException {
        String answer;
        try {
            int op = Integer.parseInt(ex.getRequestURI().getPath().substring("/hook/".length()));
            answer = handle(op, new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } catch (SQLException e) {
            // 23505: the row is there already, as when a user is linked twice.
            answer = "23505".equals(e.getSQLState()) ? "8\n{}" : "1\n{}";
        } catch (RuntimeException e) {
            answer = "1\n{}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private String handle(int op, JSONObject q) throws SQLException {
        String key = op == 189 || op == 219 ? "" : q.getString("key");
        switch (op + "/" + key) {
            case "134/5":
                return list("SELECT usrid, usrname, mobno, salesperson, chptr FROM users WHERE mobno = ? ORDER BY usrid", q.getString("mobno"));
            case "131/12":
                return write("INSERT INTO users (usrname, mobno, bcnid) VALUES (?, ?, ?)", q.getString("usrid"), q.getString("bcnat"), q.getString("bcnid"));
            case "192/5":
            case "192/5a":
            case "192/5b":
            case "192/5c": {
                String sql = GROUPS;
                List<Object> p = new ArrayList<>(List.of(q.getString("usrids")));
                if (key.equals("5a") || key.equals("5c")) {
                    sql += " AND g.source = ?";
                    p.add(q.getString("src"));
                }
                if (key.equals("5b") || key.equals("5c")) {
                    sql += " AND g.vertical = ?";
                    p.add(q.getString("vert"));
                }
                return list(sql + " ORDER BY g.id", p.toArray());
            }
            case "189/":
                return list("SELECT b.mac AS macstr, b.btype AS btypestr, b.name AS namestr, b.model, b.frmver, b.frmlnk, b.csum, b.bcnid, b.rtono,"
                        + " g.source, g.vertical, b.epmcount, b.expiry_dt, b.lat, b.lng FROM beacons b JOIN grp g ON g.id = b.grpid"
                        + " WHERE b.grpid = ? ORDER BY b.bcnid", q.getString("grpid"));
            case "190/18":
                try (PreparedStatement st = prepare("INSERT INTO grp (grpname, vertical, source, owner_usrid) VALUES (?, ?, ?, ?)",
                        q.getString("grpname"), q.getString("vertical"), q.getString("source"), q.getString("usrid"))) {
                    st.executeUpdate();
                    ResultSet keys = st.getGeneratedKeys();
                    keys.next();
                    return write("INSERT INTO members (grpid, usrid, role) VALUES (?, ?, 'OWNER')", keys.getInt(1), q.getString("usrid"));
                }
            case "190/19":
                return write("MERGE INTO members (grpid, usrid, role) KEY (grpid, usrid) VALUES (?, ?, ?)", q.getString("grpid"), q.getString("usrid"), q.getString("role"));
            case "203/7":
                return write("UPDATE grp SET grpname = ? WHERE id = ?", q.getString("grpname"), q.getString("grpid"));
            case "203/8":
                return write("UPDATE beacons SET grpid = ? WHERE bcnid = ?", q.getString("grpid"), q.getString("bcnid"));
            case "203/29":
                return list("SELECT m.usrid, u.usrname, 'NA' AS lnk, m.role, u.token, u.mobno FROM members m JOIN users u ON u.usrid = m.usrid"
                        + " WHERE m.grpid = ? ORDER BY m.usrid", q.getString("grpid"));
            case "203/30":
                return write("DELETE FROM members WHERE grpid = ? AND usrid = ?", q.getString("grpid"), q.getString("dusrid"));
            case "190/1":
                return write("INSERT INTO links (mac, usrid, source, mode) VALUES (?, ?, ?, ?)", q.getString("mac"), q.getString("usrid"), q.getString("source"), q.getString("mode"));
            case "190/3":
                return write("DELETE FROM links WHERE mac = ? AND usrid = ?", q.getString("mac"), q.getString("usrid"));
            case "190/6":
                return list(LINKED + " ORDER BY u.usrid", q.getString("mac"));
            case "190/6a": {
                String s = q.optString("Search_ele").toLowerCase(Locale.ROOT);
                return list(LINKED + " AND (LOCATE(?, LOWER(u.usrname)) > 0 OR LOCATE(?, u.mobno) > 0 OR LOCATE(?, CAST(u.usrid AS VARCHAR)) > 0)"
                        + " ORDER BY u.usrid", q.getString("mac"), s, s, s);
            }
            case "213/9":
                return write("UPDATE links SET skiploc = ? WHERE mac = ? AND usrid = ?", q.getString("skiploc"), q.getString("macaddr"), q.getString("euid"));
            case "200/3":
                return list("SELECT setting AS opcode FROM beacons WHERE bcnid = ? AND setting IS NOT NULL", q.getString("bcid"));
            case "200/2":
                return write("UPDATE beacons SET setting = ? WHERE bcnid = ?", q.getString("opcode"), q.getString("bcid"));
            case "213/5":
                return list(LINKED_TO_BEACON + " AND NOT EXISTS (SELECT 1 FROM attendance a WHERE a.bcnid = b.bcnid AND a.usrid = u.usrid"
                        + " AND a.dt BETWEEN ? AND ?) ORDER BY u.usrid", q.getString("bcnid"), day(q.getString("stdt")), day(q.getString("eddt")));
            case "213/5a":
                return list("SELECT u.mobno, u.token, u.usrname AS uname, CASE WHEN MIN(a.closed) = 0 THEN '1' ELSE '0' END AS isactive" + ATTENDED + BY_USER,
                        q.getString("bcnid"), day(q.getString("stdt")), day(q.getString("eddt")));
            case "213/7":
                return list("SELECT u.mobno, u.token, u.usrname AS uname" + ATTENDED + " AND a.closed = 1" + BY_USER,
                        q.getString("bcnid"), day(q.getString("stdt")), day(q.getString("eddt")));
            case "213/6":
                return list(LINKED_TO_BEACON + " AND NOT EXISTS (SELECT 1 FROM workstatus w WHERE w.bcnid = b.bcnid AND w.usrid = u.usrid"
                        + " AND w.dt BETWEEN ? AND ?) ORDER BY u.usrid", q.getString("bcnid"), day(q.getString("stdt")), day(q.getString("eddt")));
            case "213/8":
                return list("SELECT w.completed, u.token, w.progress, w.plan, w.dt, u.usrname, w.estimate, w.isactive, w.setepoch, w.endepoch"
                        + " FROM workstatus w JOIN users u ON u.usrid = w.usrid WHERE w.bcnid = ? AND w.dt BETWEEN ? AND ? ORDER BY w.dt, w.setepoch",
                        q.getString("bcnid"), day(q.getString("stdt")), day(q.getString("eddt")));
            case "214/1":
                return list("SELECT t.qtid, t.usrid, u.usrname, t.bcnid, t.dt, t.topspeed AS topspd, b.rtono, u.mobno AS contact, t.distance,"
                        + " t.setepoch, t.endepoch FROM trips t JOIN beacons b ON b.bcnid = t.bcnid LEFT JOIN users u ON u.usrid = t.usrid"
                        + " WHERE b.grpid = ? AND t.dt BETWEEN ? AND ? AND t.topspeed > ? ORDER BY t.setepoch",
                        q.getString("grpid"), LocalDate.parse(q.getString("sdate")), LocalDate.parse(q.getString("edate")), Double.parseDouble(q.getString("speed")));
            case "215/1":
                return list("SELECT b.bcnid, b.mac, l.usrid, u.usrname, b.rtono, u.mobno AS contact FROM beacons b"
                        + " LEFT JOIN links l ON l.mac = b.mac AND l.usrid = (SELECT MIN(l2.usrid) FROM links l2 WHERE l2.mac = b.mac)"
                        + " LEFT JOIN users u ON u.usrid = l.usrid WHERE b.grpid = ?"
                        + " AND NOT EXISTS (SELECT 1 FROM trips t WHERE t.bcnid = b.bcnid AND t.dt = CURRENT_DATE) ORDER BY b.bcnid", q.getString("grpid"));
            case "215/2":
                // The screens read these columns shifted: mac is the driver, usrname the RTO number,
                // rtono the top speed and contact the distance in km.
                return list("SELECT t.bcnid, MIN(u.usrname) AS mac, MIN(t.usrid) AS usrid, MIN(b.rtono) AS usrname, MAX(t.topspeed) AS rtono,"
                        + " CAST(SUM(t.distance) / 1000.0 AS DECIMAL(12, 2)) AS contact, t.dt, MIN(t.source) AS source"
                        + " FROM trips t JOIN beacons b ON b.bcnid = t.bcnid LEFT JOIN users u ON u.usrid = t.usrid"
                        + " WHERE b.grpid = ? AND t.dt BETWEEN ? AND ? GROUP BY t.bcnid, t.dt ORDER BY t.dt, t.bcnid",
                        q.getString("grpid"), LocalDate.parse(q.getString("sdate")), LocalDate.parse(q.getString("edate")));
            case "216/1": {
                Map<String, List<String>> out = new LinkedHashMap<>();
                for (String qtid : q.getString("qtid").split(",")) {
                    Map<String, List<String>> trip = query(TRIP, qtid);
                    if (!trip.get("id").isEmpty()) {
                        add(out, trip);
                        add(out, hashed(query("SELECT lat AS lats, lng AS lngs, epoch AS epochs, speed AS spds FROM samples WHERE qtid = ? ORDER BY epoch", qtid)));
                        add(out, hashed(query("SELECT epoch AS shocks_epochs, force AS shocks, lat AS shocklat, lng AS shocklng, speed AS shockspeed"
                                + " FROM shocks WHERE qtid = ? ORDER BY epoch", qtid)));
                    }
                }
                return reply(out);
            }
            case "217/1": {
                Map<String, List<String>> out = new LinkedHashMap<>();
                for (String qtid : q.getString("qtid").split(",")) {
                    add(out, Map.of("qtid", List.of(qtid)));
                    add(out, hashed(query("SELECT s.stopid, s.lat AS lats, s.lng AS lngs, s.epoch AS epochs, t.dt AS dates"
                            + " FROM stops s JOIN trips t ON t.qtid = s.qtid WHERE s.qtid = ? ORDER BY s.epoch", qtid)));
                }
                return reply(out);
            }
            case "219/":
                return "0\n{}";
            default:
                return "1\n{}";
        }
    }

    /** The calendar day of a java.util.Date.toString() text such as "Thu Dec 17 10:23:45 IST 2026". */
    private static LocalDate day(String text) {
        String[] p = text.trim().split("\\s+");
        return LocalDate.parse(p[p.length - 1] + " " + p[1] + " " + p[2], DateTimeFormatter.ofPattern("yyyy MMM d", Locale.US));
    }

    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement st = db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
        for (int i = 0; i < params.length; i++) {
            st.setObject(i + 1, params[i]);
        }
        return st;
    }

    /** A write answers 0 when it changed a row, else 1. */
    private String write(String sql, Object... params) throws SQLException {
        try (PreparedStatement st = prepare(sql, params)) {
            return st.executeUpdate() > 0 ? "0\n{}" : "1\n{}";
        }
    }

    private String list(String sql, Object... params) throws SQLException {
        return reply(query(sql, params));
    }

    /**
     * The query's columns, named by their lower-case labels, each with one value per row. An empty
     * value becomes NA, and the separators of the replies become spaces.
     */
    private Map<String, List<String>> query(String sql, Object... params) throws SQLException {
        Map<String, List<String>> cols = new LinkedHashMap<>();
        try (PreparedStatement st = prepare(sql, params); ResultSet rs = st.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            for (int c = 1; c <= md.getColumnCount(); c++) {
                cols.put(md.getColumnLabel(c).toLowerCase(Locale.ROOT), new ArrayList<>());
            }
            while (rs.next()) {
                int c = 1;
                for (List<String> col : cols.values()) {
                    String v = rs.getString(c++);
                    col.add(v == null || v.isEmpty() ? "NA" : v.replace(',', ' ').replace('#', ' '));
                }
            }
        }
        return cols;
    }

    /** One entry per column: its values joined with "#", or NA when there are none. */
    private static Map<String, List<String>> hashed(Map<String, List<String>> cols) {
        Map<String, List<String>> one = new LinkedHashMap<>();
        cols.forEach((name, values) -> one.put(name, List.of(values.isEmpty() ? "NA" : String.join("#", values))));
        return one;
    }

    private static void add(Map<String, List<String>> out, Map<String, List<String>> cols) {
        cols.forEach((name, values) -> out.computeIfAbsent(name, n -> new ArrayList<>()).addAll(values));
    }

    /** Error code 2 when there are no rows; else each column's values joined with ",". */
    private static String reply(Map<String, List<String>> cols) {
        if (cols.isEmpty() || cols.values().iterator().next().isEmpty()) {
            return "2\n{}";
        }
        JSONObject json = new JSONObject();
        cols.forEach((name, values) -> json.put(name, String.join(",", values)));
        return "0\n" + json;
    }
}
