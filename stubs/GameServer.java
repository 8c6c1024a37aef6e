// Stand-in for the game's server, which is not rebuilt: it lets the program run.
// java stubs/GameServer.java [port]: 127.0.0.1, port 5555 by default; users from stubs/users.txt.
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class GameServer {
    // id;fullName;status;mobile;gender;friendPolicy;avatar;experience
    static List<String[]> users = new ArrayList<>();
    static Map<Integer, DataOutputStream> online = new HashMap<>();
    static Map<Integer, Integer> tableOf = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Paths.get("stubs/users.txt"))) users.add(line.split(";"));
        ServerSocket server = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 5555, 50,
                InetAddress.getByName("127.0.0.1"));
        System.out.println("listening");
        while (true) {
            Socket s = server.accept();
            new Thread(() -> serve(s)).start();
        }
    }

    // A connection takes the first user not online.
    static void serve(Socket s) {
        int me = 0;
        try (s) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            synchronized (users) {
                while (online.containsKey(me)) me++;
                users.get(me); // throws when every user is online
                online.put(me, new DataOutputStream(s.getOutputStream()));
                status(me, true);
            }
            while (true) {
                int command = in.readByte();
                synchronized (users) {
                    String[] u = users.get(me);
                    if (command == 1) {
                        join(me, in.readInt());
                    } else if (command == 2) {
                        send(me, (byte) 2, users.size() - 1);
                        for (int i = 0; i < users.size(); i++)
                            if (i != me) send(me, id(i), users.get(i)[1], online.containsKey(i));
                    } else if (command == 3) {
                        send(me, (byte) 3, u[1], u[2], u[3], Byte.valueOf(u[4]), Byte.valueOf(u[5]),
                             Byte.valueOf(u[6]), Integer.valueOf(u[7]));
                    } else if (command == 4) {
                        for (int i = 1; i < 7; i++) u[i] = i < 4 ? in.readUTF() : "" + in.readByte();
                        send(me, (byte) 4, "Cập nhật thành công");
                    } else if (command == 5) {
                        int to = in.readInt();
                        String text = u[1] + ": " + in.readUTF();
                        for (int i : online.keySet()) if (id(i) == to) send(i, (byte) 6, text);
                    }
                }
            }
        } catch (Exception e) {
            synchronized (users) {
                if (online.remove(me) != null) {
                    tableOf.remove(me);
                    status(me, false);
                }
            }
        }
    }

    // Leaves the table, sits at the first table after t with a free seat; a full table starts.
    static void join(int me, int t) {
        tableOf.remove(me);
        int n = Math.max(t, 0) + 1;
        while (Collections.frequency(tableOf.values(), n) == 2) n++;
        tableOf.put(me, n);
        send(me, (byte) 1, n);
        if (Collections.frequency(tableOf.values(), n) == 2)
            for (int i : tableOf.keySet()) if (tableOf.get(i) == n) send(i, (byte) 5);
    }

    static void status(int me, boolean on) {
        for (int i : online.keySet()) if (i != me) send(i, (byte) 7, id(me), on);
    }

    static int id(int i) {
        return Integer.parseInt(users.get(i)[0]);
    }

    static void send(int user, Object... fields) {
        try {
            DataOutputStream out = online.get(user);
            for (Object f : fields) {
                if (f instanceof Byte) out.writeByte((Byte) f);
                else if (f instanceof Integer) out.writeInt((Integer) f);
                else if (f instanceof Boolean) out.writeBoolean((Boolean) f);
                else out.writeUTF((String) f);
            }
            out.flush();
        } catch (IOException e) {
        }
    }
}
