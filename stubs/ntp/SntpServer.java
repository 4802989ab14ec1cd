// Stand-in for an NTP server: answers SNTP requests (RFC 4330) with this machine's time plus an offset.
package ntp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

public final class SntpServer implements Runnable, AutoCloseable {
    /**
     * Seconds from the NTP epoch (1900) to the Unix epoch (1970).
     */
    private static final long EPOCH_OFFSET_SECONDS = 2208988800L;

    public final DatagramSocket socket;
    public volatile long offsetMs;

    /**
     * Binds host:port (the NTP port 123 needs root) and answers on a daemon thread until closed.
     */
    public SntpServer(String host, int port, long offsetMs) throws IOException {
        this.offsetMs = offsetMs;
        this.socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(host), port));
        Thread thread = new Thread(this, "sntp-server");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                long received = System.currentTimeMillis() + offsetMs;
                if (request.getLength() < 48) {
                    continue;
                }
                ByteBuffer reply = ByteBuffer.allocate(48);
                int version = (buffer[0] >> 3) & 7;
                // Leap indicator 0, the client's version, mode 4 (server); stratum 1, poll, precision.
                reply.put((byte) ((version << 3) | 4)).put((byte) 1).put(buffer[2]).put((byte) -20);
                reply.putInt(0).putInt(0).put("LOCL".getBytes());
                putTimestamp(reply, received);
                // The originate timestamp is the client's transmit timestamp, so it can match the reply.
                reply.put(buffer, 40, 8);
                putTimestamp(reply, received);
                putTimestamp(reply, System.currentTimeMillis() + offsetMs);
                socket.send(new DatagramPacket(reply.array(), 48, request.getSocketAddress()));
            } catch (IOException e) {
                // A closed socket ends the loop; a failed answer only loses that request.
            }
        }
    }

    private static void putTimestamp(ByteBuffer buffer, long timeMs) {
        long seconds = timeMs / 1000 + EPOCH_OFFSET_SECONDS;
        long fraction = (timeMs % 1000) * 0x100000000L / 1000;
        buffer.putInt((int) seconds).putInt((int) fraction);
    }

    @Override
    public void close() {
        socket.close();
    }
}
