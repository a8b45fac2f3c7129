// Stand-in for the Wi-Fi P2P helper library's task.WifiClientTask (the sending side).
package github.leavesc.wifip2p.task;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends one file to WifiServerTask at the group owner and toasts the outcome.
 */
public class WifiClientTask {

    private final Context context;

    public WifiClientTask(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * file is a path (the album's), so it is read as a file, whole: a '#' in its name is no fragment.
     */
    public void execute(String host, Uri file) {
        Completable.fromAction(() -> send(host, new File(file.toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Toast.makeText(context, "文件发送成功", Toast.LENGTH_SHORT).show(),
                        e -> Toast.makeText(context, "文件发送失败：" + e.getMessage(), Toast.LENGTH_SHORT).show());
    }

    /**
     * Framing: name (writeUTF), length (writeLong), then the bytes.
     */
    private static void send(String host, File file) throws Exception {
        try (Socket socket = new Socket(); InputStream in = new FileInputStream(file)) {
            socket.connect(new InetSocketAddress(host, WifiServerTask.PORT), 10 * 1000);
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            out.writeUTF(file.getName());
            out.writeLong(file.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        }
    }
}
