/*
 * End-to-end tests that run the program headless in an emulator against a server process on port
 * 5599. A second socket acts as another client. Each test drives the canvas by calling its key and
 * pointer handlers directly, then polls through until() while the reader thread applies server
 * replies. All tests share one program instance, and before each test any dialog is dropped and
 * the home screen is shown.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.*;

// The program headless (user 1), the stand-in server and a second phone (user 2).
public class GameTest {
    static DataOutputStream phone;
    static main m;

    @BeforeClass
    public static void start() throws Exception {
        Process server = new ProcessBuilder("java", "stubs/GameServer.java", "5599").start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // The server's first output line is taken as the signal that it is listening.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        // This must be set before the MIDlet starts, because the client reads it when its thread
        // connects.
        System.setProperty("server", "socket://localhost:5599");
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "unnamed.GameMidlet"});
        // The loop waits until the canvas exists, then pauses so the client can connect.
        until(() -> (m = main.instance) != null);
        Thread.sleep(1000);
        // The second connection opens after the program's own connection.
        phone = new DataOutputStream(new Socket("localhost", 5599).getOutputStream());
        Thread.sleep(500);
    }

    @Before
    public void home() {
        // The field is cleared directly, which also dismisses a wait box that ignores keys.
        m.dialog = null;
        HomeScreen.getInstance().show();
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked up to 100 times at 50 ms intervals, about 5 seconds, then
        // asserted.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    static void key(int... codes) {
        // Each code goes through the full dispatch path, just as a real key press would.
        for (int code : codes) m.keyPressed(code);
    }

    static void send(int command, int value) throws IOException {
        phone.writeByte(command);
        // Writes a command byte followed by an int on the second connection.
        phone.writeInt(value);
    }

    static void menu(int item) {
        // The left soft key opens the menu, -2 is pressed once per row to reach the entry, and -5
        // chooses it.
        key(-6);
        for (int i = 0; i < item; i++) key(-2);
        key(-5);
    }

    @Test
    public void startOpensHomeAndMenu() {
        // The left soft key opens the menu, and the right one closes it back to home.
        key(-6);
        assertSame(MenuScreen.getInstance(), m.currentScreen);
        key(-7);
        assertSame(HomeScreen.getInstance(), m.currentScreen);
    }

    @Test
    public void quickPlayAndSwitchTable() throws Exception {
        TableState state = TableScreen.getState(TableScreen.getInstance());
        menu(0);
        // Quick play ends on the table screen once the join reply has set an id.
        until(() -> m.currentScreen == TableScreen.getInstance() && state.tableId > 0);
        int first = state.tableId;
        // When not playing, "Đổi bàn" switches at once and the reply brings a higher id.
        key(-7);
        until(() -> state.tableId > first);
        int second = state.tableId;
        // The second client sends request 1 with an id one below the current table.
        send(1, second - 1);
        until(() -> state.playing);
        key(-7);
        // While a game runs, switching tables first asks for confirmation.
        assertEquals("Nếu chuyển sang bàn khác bạn sẽ bị xử thua. Bạn có muốn chuyển?", m.dialog);
        // The left soft key answers yes, and the join reply clears playing at a newer table.
        key(-6);
        until(() -> state.tableId > second && !state.playing);
    }

    @Test
    public void friendList() throws Exception {
        FriendListScreen list = FriendListScreen.getInstance();
        menu(1);
        until(() -> m.currentScreen == list);
        // The first friend is selected when the list appears.
        assertEquals("Trần Thị Bình", list.getSelectedFriend().name);
        assertTrue(list.findFriendById(2).online);
        // The list holds no entry for this client's own user.
        assertNull(list.findFriendById(1));
        // A third connection must arrive as a status update while the list is current.
        Socket third = new Socket("localhost", 5599);
        until(() -> list.findFriendById(3).online);
        third.close();
        // The first tap here only selects the row. A second tap on the same spot shows the
        // friend's status.
        m.pointerPressed(40, 90);
        assertNull(m.dialog);
        m.pointerPressed(40, 90);
        assertEquals("Lê Văn Cường đang trực tuyến", m.dialog);
        // -5 closes the status message, then -7 leaves the list for home.
        key(-5, -7);
        assertSame(HomeScreen.getInstance(), m.currentScreen);
    }

    @Test
    public void profileIsEditedAndSaved() throws Exception {
        ProfileScreen screen = ProfileScreen.getInstance();
        InputBox[] items = ProfileScreen.getItems(screen);
        menu(2);
        until(() -> m.currentScreen == screen);
        assertEquals("Nguyễn Văn An", items[0].text);
        // -1 moves focus onto the sixth box.
        key(-1);
        assertTrue(items[5].focused);
        // The mobile box accepts only digits, so 'a' is dropped and '5' is appended.
        key(-2, -2, -2, 'a', '5');
        assertEquals("09123456785", items[2].text);
        // This appends '!' to the name and saves; the success message comes from the server.
        key(-2, -7, -1, -1, -1, '!', -5);
        until(() -> "Cập nhật thành công".equals(m.dialog));
        // -5 closes the message, and -6 closes the profile back to home.
        key(-5, -6);
        assertSame(HomeScreen.getInstance(), m.currentScreen);
        menu(2);
        // Reopening the profile reloads it from the server, so the saved name proves the save.
        until(() -> m.currentScreen == screen && items[0].text.equals("Nguyễn Văn An!"));
        assertEquals("Nữ", items[3].text);
    }

    @Test
    public void messages() throws Exception {
        menu(3);
        // With no messages, opening the list shows a dialog instead.
        assertEquals("Không có tin nhắn đến", m.dialog);
        // The second client sends command 5 and a text; the arrival sets the unread flag.
        send(5, 1);
        phone.writeUTF("Chào bạn");
        until(() -> HomeScreen.mode == 1);
        home();
        menu(3);
        assertSame(MessageScreen.getInstance(), m.currentScreen);
        // The stored message is prefixed with the sender's name.
        assertEquals("Trần Thị Bình: Chào bạn", MessageScreen.getInstance().messages.elementAt(0));
        // Opening the message list clears the unread flag.
        assertEquals(0, HomeScreen.mode);
    }

    @Test
    public void forumAsksFirst() {
        menu(4);
        // The forum entry asks for confirmation before leaving the program.
        assertEquals("Bạn có muốn chuyển đến diễn đàn không?", m.dialog);
    }

    @Test
    public void visibleRange() {
        // Rows 1 to 3 are visible: start 50 / 40 = 1, end (50 + 100 + 39) / 40 = 4. At scroll 300
        // the end is capped at the count of 10.
        Range r = m.getVisibleRange(50, 40, 10, 1, 100);
        assertEquals(1, r.start);
        assertEquals(4, r.end);
        assertEquals(10, m.getVisibleRange(300, 40, 10, 1, 100).end);
    }
}
