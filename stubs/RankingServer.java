// A small stand-in for the game's ranking server: it speaks the protocol of GVRanking and Leaderboard
// and keeps everything in memory. Start it with `java stubs/RankingServer.java`; it listens on port
// 29303 of the loopback address. Frames both ways: u16 LE length (with itself), u16 LE command, payload.
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.*;

public class RankingServer {
	static final Set<String> names = new HashSet<>();
	// Ranking tables ("total" or "channel X"): name -> {win, lose, seasonWin, batterFame, pitcherFame}.
	static final Map<String, TreeMap<String, short[]>> tables = new HashMap<>();

	public static void main(String[] args) throws Exception {
		ServerSocket server = new ServerSocket(29303, 50, InetAddress.getLoopbackAddress());
		System.out.println("ranking stand-in listening on port 29303");
		while (true) {
			Socket s = server.accept();
			new Thread(() -> serve(s)).start();
		}
	}

	// One connection carries several requests; it ends when the client closes it.
	static void serve(Socket s) {
		try (s) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			while (true) {
				byte[] b = new byte[Short.toUnsignedInt(Short.reverseBytes(in.readShort())) - 2];
				in.readFully(b);
				out.write(answer(ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN)));
			}
		} catch (Exception e) {
		}
	}

	static synchronized byte[] answer(ByteBuffer in) {
		int cmd = in.getShort() & 0xFFFF;
		ByteBuffer out = ByteBuffer.allocate(200).order(ByteOrder.LITTLE_ENDIAN);
		out.putShort((short) 0).putShort((short) (cmd + 1));
		String name = text(in, 12);
		String table = cmd == 258 || cmd >= 268 && cmd <= 274 ? "channel " + text(in, 8) : "total";
		if (cmd == 1280) {
			// Check of a user name: a new one is registered (1), a taken one gets ACK_EXIST_USER_NAME.
			out.put((byte) (names.add(name) ? 1 : -4));
		} else if (cmd == 512) {
			out.put((byte) 1);
		} else if (cmd == 256 || cmd == 258) {
			short[] r = new short[5];
			for (int i = 0; i < 5; i++)
				r[i] = in.getShort();
			tables.computeIfAbsent(table, k -> new TreeMap<>()).put(name, r);
			names.add(name);
			out.put((byte) 1);
		} else if (cmd >= 260 && cmd <= 274 && cmd % 2 == 0) {
			// Kinds 0 normal (win, lose), 1 season (seasonWin, 0), 2 hitter and 3 pitcher (fame).
			int kind = (cmd - 260) % 8 / 2, f = kind == 0 ? 0 : kind + 1;
			List<Map.Entry<String, short[]>> list = new ArrayList<>(tables.getOrDefault(table, new TreeMap<>()).entrySet());
			list.sort(Comparator.comparingInt(e -> -e.getValue()[f]));
			int count = Math.min(10, list.size());
			out.put((byte) 1).putInt(rank(list, name, f)).put((byte) count);
			for (Map.Entry<String, short[]> e : list.subList(0, count)) {
				out.put((byte) rank(list, e.getKey(), f)).put(Arrays.copyOf(e.getKey().getBytes(), 12)).putShort(e.getValue()[f]);
				if (kind < 2)
					out.putShort(kind == 0 ? e.getValue()[1] : 0);
			}
		} else {
			out.put((byte) -1);
		}
		out.putShort(0, (short) out.position());
		return Arrays.copyOf(out.array(), out.position());
	}

	static String text(ByteBuffer in, int len) {
		byte[] b = new byte[len];
		in.get(b);
		return new String(b).trim();
	}

	// Equal values share a rank; 0 for a name not in the table.
	static int rank(List<Map.Entry<String, short[]>> list, String name, int f) {
		for (Map.Entry<String, short[]> e : list)
			if (e.getKey().equals(name))
				return 1 + (int) list.stream().filter(o -> o.getValue()[f] > e.getValue()[f]).count();
		return 0;
	}
}
