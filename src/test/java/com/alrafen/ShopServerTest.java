/*
 * Base class for the Robolectric tests. Before each test it makes a temporary outbox and starts a
 * fresh shop server on a free port. It then points the app's API base URL at that server through a
 * system property and opens the app's preferences and database. Subclasses prepare state either on
 * the server (register) or directly in preferences (logIn). They drive views with type, text and
 * click, and read the screens the app starts through nextStarted and waitForStarted. waitFor turns
 * the main looper, because the app's callbacks arrive there.
 */
package com.alrafen;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.alrafen.database.StockCounterDatabase;
import com.alrafen.retrofit.APIClient;
import com.alrafen.retrofit.APIInterface;
import com.alrafen.retrofitmodel.SignUpResponse.SignUpResponse;
import com.alrafen.utils.AndyUtils;
import com.alrafen.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Test helper: the app in Robolectric, talking to the shop server stand-in on a free local port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopServerTest {

    protected Application app;
    protected ShopServer server;
    protected File outbox;
    protected PreferenceHelper preferenceHelper;
    protected StockCounterDatabase database;
    /**
     * Set only by pointAtAServerAnswering and stopped after the test if present.
     */
    private HttpServer failingServer;

    @Before
    public void startServer() throws IOException {
        app = RuntimeEnvironment.getApplication();
        outbox = Files.createTempDirectory("outbox").toFile();
        // Port 0 lets the system pick a free port; getPort reports the one in use.
        server = new ShopServer(0, outbox);
        // Set before any activity is built, so the app's client is made against this server.
        System.setProperty(APIClient.BASE_URL_PROPERTY, "http://localhost:" + server.getPort() + "/apis/");
        preferenceHelper = new PreferenceHelper(app);
        database = new StockCounterDatabase(app);
    }

    @After
    public void stopServer() {
        // Stopping both servers frees their ports for the next test.
        server.stop();
        if (failingServer != null) {
            failingServer.stop(0);
        }
    }

    /** Points the app at a server that answers every request with this HTTP status and body; counts the requests. */
    protected AtomicInteger pointAtAServerAnswering(int status, String body) throws IOException {
        AtomicInteger requests = new AtomicInteger();
        // Listens on loopback, port 0; a zero backlog leaves the system default.
        failingServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failingServer.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A length of 0 means a chunked reply, so a body of any length, even empty, can
            // follow.
            exchange.sendResponseHeaders(status, 0);
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        failingServer.start();
        // Replaces the base URL, so later calls reach this server instead of the shop server.
        System.setProperty(APIClient.BASE_URL_PROPERTY, "http://localhost:" + failingServer.getAddress().getPort() + "/apis/");
        return requests;
    }

    /** The user's answer to the permission dialog, as the host hands it to the activity. */
    protected void answerPermissionRequest(Activity activity, int answer) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every requested permission gets the same answer.
        int[] answers = new int[request.requestedPermissions.length];
        Arrays.fill(answers, answer);
        // Only a grant is recorded with the application, so later permission checks agree with the
        // answer.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // Delivers the answer the way the system returns a requestPermissions result, which
        // reaches the activity's permission result callback.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answers));
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    protected static void waitFor(BooleanSupplier condition) {
        // Runs at most 500 rounds with a 20 ms sleep each, about ten seconds, before failing. Each
        // round first runs the tasks posted to the main looper.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    protected SignUpResponse register(String username, String password) throws IOException {
        // Calls the sign-up endpoint synchronously with fixed details and no picture part, and
        // returns the parsed body.
        APIInterface api = APIClient.getClient().create(APIInterface.class);
        return api.callSignUpAPI(AndyUtils.makeTextRequestBody("Sam Counter"), AndyUtils.makeTextRequestBody(username),
                AndyUtils.makeTextRequestBody(password), AndyUtils.makeTextRequestBody("101"),
                AndyUtils.makeTextRequestBody("Town"), AndyUtils.makeTextRequestBody("ID-9"),
                AndyUtils.makeTextRequestBody("0501234567"), null).execute().body();
    }

    /** The state a login leaves: profile, branch, area and a 72-hour session. */
    protected void logIn(boolean weighted) throws IOException {
        // Registers "sam" on the server, which is new for every test, and stores the returned
        // profile.
        preferenceHelper.putProfileData(register("sam", "secret1").getData());
        preferenceHelper.putBranchCode("101");
        preferenceHelper.putArea("F");
        preferenceHelper.putIsWeightedItems(weighted);
        preferenceHelper.putIsIndividualItems(!weighted);
        // Stores the session's end time, 72 hours from now.
        AndyUtils.getTimeAfter72Hours(preferenceHelper);
    }

    /** The fields that the stand-in kept with the first upload in its outbox. */
    protected JsonObject firstUploadFields() throws IOException {
        // Reads "1_fields.json", the name the server gives the first upload's fields in the
        // outbox.
        return new Gson().fromJson(new String(Files.readAllBytes(new File(outbox, "1_fields.json").toPath())), JsonObject.class);
    }

    /**
     * Takes the intent off the list, so each started screen is read once; returns null when none
     * is left.
     */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected Intent waitForStarted() {
        // peek leaves the intent in the list for nextStarted to take.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /**
     * Replaces the whole text in one step, unlike typing key by key.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
