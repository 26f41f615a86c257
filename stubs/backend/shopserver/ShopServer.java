// Stand-in for the shop's server (AndyConstants.BASE_URL), which cannot be had here: the five
// endpoints of AndyConstants.Service over HTTP on localhost, doing their work for real. Users live
// in memory, products come from products.csv beside this file, and the mail that send_mail.php
// would send is kept in an outbox folder instead.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.MultipartReader;
import okio.Okio;

public class ShopServer {

    private static final Pattern DISPOSITION = Pattern.compile("(name|filename)=\"([^\"]*)\"");

    private final HttpServer server;
    private final File outbox;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private int mails;

    /** A form field, or an uploaded file (fileName and content set). */
    private static class Field {
        String value;
        String fileName;
        byte[] content;
    }

    public ShopServer(int port, File outbox) throws IOException {
        this.outbox = outbox;
        outbox.mkdirs();
        loadProducts();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void loadProducts() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ShopServer.class.getResourceAsStream("products.csv"), StandardCharsets.UTF_8))) {
            List<String> lines = reader.lines().collect(Collectors.toList());
            String[] names = lines.get(0).split(",");
            for (String line : lines.subList(1, lines.size())) {
                String[] values = line.split(",");
                JsonObject product = new JsonObject();
                for (int i = 0; i < names.length; i++) {
                    product.addProperty(names[i], values[i]);
                }
                products.put(values[0], product);
            }
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            Map<String, Field> fields = readFields(exchange);
            String path = exchange.getRequestURI().getPath();
            switch (path.substring(path.lastIndexOf('/') + 1)) {
                case "sign_up.php":
                    reply = signUp(fields);
                    break;
                case "login.php":
                    reply = login(value(fields, "username"), value(fields, "password"));
                    break;
                case "check_username.php":
                    boolean free = !users.containsKey(value(fields, "username"));
                    reply = reply(free, free ? "Username is available" : "Username already exists", null);
                    break;
                case "scanner.php":
                    reply = scanner(value(fields, "qr_code"), value(fields, "full_qr_code"));
                    break;
                case "send_mail.php":
                    reply = sendMail(fields);
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
        } catch (RuntimeException e) {
            reply = reply(false, "Bad request: " + e.getMessage(), null);
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject signUp(Map<String, Field> fields) throws IOException {
        String username = value(fields, "username");
        if (username.isEmpty() || users.containsKey(username)) {
            return reply(false, "Username already exists", null);
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(users.size() + 1));
        for (String name : new String[]{"full_name", "username", "branch_number", "home_town", "government_id_number", "phone_number"}) {
            user.addProperty(name, value(fields, name));
        }
        Field picture = fields.get("government_id_picture");
        if (picture != null && picture.content != null) {
            File pictures = new File(outbox, "pictures");
            pictures.mkdirs();
            File file = new File(pictures, user.get("user_id").getAsString() + "_" + new File(picture.fileName).getName());
            Files.write(file.toPath(), picture.content);
            user.addProperty("government_id_picture", file.getName());
        }
        user.addProperty("createdAt", now());
        users.put(username, user);
        passwords.put(username, value(fields, "password"));
        return reply(true, "Registered successfully", user);
    }

    private JsonObject login(String username, String password) {
        if (users.containsKey(username) && passwords.get(username).equals(password)) {
            return reply(true, "Login successful", users.get(username));
        }
        return reply(false, "Invalid username or password", null);
    }

    private JsonObject scanner(String productCode, String fullCode) {
        JsonObject product = products.containsKey(fullCode) ? products.get(fullCode) : products.get(productCode);
        return product != null ? reply(true, "Product found", product) : reply(false, "Product not found", null);
    }

    private JsonObject sendMail(Map<String, Field> fields) throws IOException {
        Field file = fields.get("file");
        if (file == null || file.content == null) {
            return reply(false, "No file received", null);
        }
        String prefix = ++mails + "_";
        Files.write(new File(outbox, prefix + new File(file.fileName).getName()).toPath(), file.content);
        JsonObject mail = new JsonObject();
        fields.forEach((name, field) -> {
            if (field.content == null) {
                mail.addProperty(name, field.value);
            }
        });
        Files.write(new File(outbox, prefix + "fields.json").toPath(), new Gson().toJson(mail).getBytes(StandardCharsets.UTF_8));
        return reply(true, "File sent successfully", null);
    }

    private static JsonObject reply(boolean status, String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static String value(Map<String, Field> fields, String name) {
        Field field = fields.get(name);
        return field == null || field.value == null ? "" : field.value;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The fields of a form-urlencoded or multipart/form-data request body. */
    private static Map<String, Field> readFields(HttpExchange exchange) throws IOException {
        Map<String, Field> fields = new LinkedHashMap<>();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/")) {
            String boundary = contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(exchange.getRequestBody())), boundary)) {
                for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    Field field = new Field();
                    String name = null;
                    Matcher matcher = DISPOSITION.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                    while (matcher.find()) {
                        if (matcher.group(1).equals("name")) {
                            name = matcher.group(2);
                        } else {
                            field.fileName = matcher.group(2);
                        }
                    }
                    byte[] bytes = part.body().readByteArray();
                    if (field.fileName != null) {
                        field.content = bytes;
                    } else {
                        field.value = new String(bytes, StandardCharsets.UTF_8);
                    }
                    fields.put(name, field);
                }
            }
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (!pair.isEmpty()) {
                    String[] nameValue = pair.split("=", 2);
                    Field field = new Field();
                    field.value = URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8);
                    fields.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), field);
                }
            }
        }
        return fields;
    }

    /** Starts the stand-in: ShopServer PORT OUTBOX_FOLDER. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File outbox = new File(args.length > 1 ? args[1] : "target/outbox");
        ShopServer server = new ShopServer(port, outbox);
        System.out.println("Shop server stand-in on http://localhost:" + server.getPort() + "/ (outbox " + outbox.getAbsolutePath() + ")");
    }
}
