// Stand-in for the Wi-Fi P2P helper library's receiving side (its file server).
package github.leavesc.wifip2p.task;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Receives the files that WifiClientTask sends, on the same port and framing.
 */
public class WifiServerTask {

    public static final int PORT = 1995;

    /**
     * Listens on PORT, bound at subscribe, until disposed. Each file received whole is written into
     * dir and emitted on the main thread; an I/O failure ends the stream with that error.
     */
    public static Observable<File> receive(File dir) {
        return Observable.using(() -> new ServerSocket(PORT), serverSocket -> Observable.<File>create(emitter -> {
            try {
                while (true) {
                    try (Socket socket = serverSocket.accept()) {
                        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                        File file = new File(dir, new File(in.readUTF()).getName());
                        long left = in.readLong();
                        try (OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            while (left > 0) {
                                int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                                if (n == -1) {
                                    throw new EOFException(file.getName() + ": " + left + " bytes missing");
                                }
                                out.write(buffer, 0, n);
                                left -= n;
                            }
                        }
                        emitter.onNext(file);
                    }
                }
            } catch (IOException e) {
                // After dispose the closed socket lands here too; tryOnError drops it then.
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io()), ServerSocket::close, false).observeOn(AndroidSchedulers.mainThread());
    }
}
