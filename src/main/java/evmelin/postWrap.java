package evmelin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends one request to the hook server and keeps its answer in shared fields. The body of
 * POST <server.url>/hook/<opcode> is the request JSON; the answer is the error code on its first
 * line, then the reply JSON. When the server can't be reached, error_code is 101 and rcv_buff
 * stays empty.
 */
public class postWrap {

    public static String rcv_buff = "";
    public static int error_code = 0;

    public static void get_generic_hook(String tlvStr, int opcode) {
        rcv_buff = "";
        try {
            URL url = new URL(System.getProperty("server.url", "http://localhost:8080") + "/hook/" + opcode);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = con.getOutputStream()) {
                out.write(tlvStr.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = con.getInputStream()) {
                in.transferTo(buf);
            }
            String answer = buf.toString(StandardCharsets.UTF_8);
            int nl = answer.indexOf('\n');
            error_code = Integer.parseInt((nl < 0 ? answer : answer.substring(0, nl)).trim());
            rcv_buff = nl < 0 ? "" : answer.substring(nl + 1);
        } catch (IOException e) {
            error_code = 101;
        }
    }
}
