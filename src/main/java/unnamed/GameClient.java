/*
 * Owns the single server connection. A background thread opens the socket, then reads one-byte
 * commands in a loop and updates screens, while UI-side methods write requests on the shared
 * output stream. Requests are command bytes 1 to 4, some followed by an int or by strings in
 * DataOutputStream's UTF encoding. Each received command is applied while holding the canvas lock,
 * so screen state never changes during a paint, a key event or an update. An I/O error on either
 * side ends in the same connection-failure message.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

public final class GameClient implements Runnable {

    private static GameClient ins;
    public static GameClient getInstance() {
        // The first call creates the client, and its constructor starts the connection thread.
        return (ins == null) ? (ins = new GameClient()) : ins;
    }

    /**
     * This stays null until run() has connected, so a request sent earlier throws
     * NullPointerException, which the catch turns into the failure message.
     */
    private DataOutputStream out;

    private GameClient() {
        new Thread(this).start();
    }

    /**
     * Every send or read error ends here.
     */
    private void failed() {
        main.instance.showMessage("Không kết nối được máy chủ");
    }

    public final void joinTable(int id) {
        try {
            // Request 1 is one command byte, then the table id as a four-byte big-endian int.
            out.writeByte(1);
            out.writeInt(id);
            out.flush();
        } catch (Exception e) {
            failed();
        }
    }

    public final void requestFriends() {
        // Request 2 has no payload, and the list comes back as reply 2.
        send(2);
    }

    public final void requestProfile() {
        send(3);
    }

    /**
     * Shared by the payload-free requests. It flushes so the server receives the byte at once.
     */
    private void send(int command) {
        try {
            out.writeByte(command);
            out.flush();
        } catch (Exception e) {
            failed();
        }
    }

    public final void saveProfile(UserProfile p) {
        try {
            // Request 4 sends three UTF strings, then gender, friend policy and avatar as single
            // bytes; this order is the wire layout. A null string makes writeUTF throw, and the
            // whole save fails.
            out.writeByte(4);
            out.writeUTF(p.fullName);
            out.writeUTF(p.status);
            out.writeUTF(p.mobile);
            out.writeByte(p.gender);
            out.writeByte(p.friendPolicy);
            out.writeByte(p.avatar);
            out.flush();
        } catch (Exception e) {
            failed();
        }
    }

    /** Ket noi, roi doc tin cua may chu */
    public final void run() {
        // A "server" system property replaces the default local address; the test sets it to port
        // 5599.
        String url = System.getProperty("server");
        try {
            StreamConnection c = (StreamConnection) Connector.open(url == null ? "socket://localhost:5555" : url);
            DataInputStream in = c.openDataInputStream();
            // The output stream is assigned only after the input stream has opened, so a failed
            // connect leaves it null.
            out = c.openDataOutputStream();
            while (true) {
                // A command outside 1 to 7 is read as one byte and falls through every branch
                // unhandled.
                int command = in.readByte();
                // This is the same lock that the canvas's paint, key and update methods take.
                synchronized (main.instance) {
                    TableState state = TableScreen.getState(TableScreen.getInstance());
                    FriendListScreen friends = FriendListScreen.getInstance();
                    if (command == 1) {
                        state.tableId = in.readInt();
                        // A completed join ends any switch in progress and any game.
                        state.switching = state.playing = false;
                        TableScreen.getInstance().show();
                    } else if (command == 2) {
                        Vector list = new Vector();
                        // The count comes first; zero or a negative count gives an empty list.
                        // Each entry is then id, UTF name and online flag.
                        for (int n = in.readInt(); n > 0; n--) {
                            FriendEntry f = new FriendEntry();
                            f.userId = in.readInt();
                            f.name = in.readUTF();
                            f.online = in.readBoolean();
                            list.addElement(f);
                        }
                        friends.setFriends(list);
                        friends.setTitle("Bạn bè");
                    } else if (command == 3) {
                        // The profile reply also carries experience, which saveProfile never sends
                        // back.
                        UserProfile p = new UserProfile();
                        p.fullName = in.readUTF();
                        p.status = in.readUTF();
                        p.mobile = in.readUTF();
                        p.gender = in.readByte();
                        p.friendPolicy = in.readByte();
                        p.avatar = in.readByte();
                        p.experience = in.readInt();
                        ProfileScreen.getInstance().setProfile(p);
                    } else if (command == 4) {
                        // Reply 4 shows server text in a dialog. Because showMessage clears the
                        // waiting flag, this also replaces a wait box.
                        main.instance.showMessage(in.readUTF());
                    } else if (command == 5) {
                        // A game start is ignored while a switch is pending, so the table waiting
                        // for the join reply is not marked as playing.
                        if (!state.switching) state.playing = true;
                    } else if (command == 6) {
                        // The message is appended for MessageScreen, and the home screen is
                        // flagged as having unread mail.
                        MessageScreen.getInstance().messages.addElement(in.readUTF());
                        HomeScreen.mode = 1;
                    } else if (command == 7) {
                        // The id and flag are always read so the stream stays aligned. They are
                        // applied only if the friend list is current and holds that id.
                        int userId = in.readInt();
                        boolean online = in.readBoolean();
                        if (main.instance.currentScreen == friends) {
                            FriendEntry f = friends.findFriendById(userId);
                            if (f != null) f.online = online;
                        }
                    }
                }
            }
        } catch (Exception e) {
            failed();
        }
    }
}
