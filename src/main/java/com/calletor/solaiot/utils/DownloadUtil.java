/*
 * Downloads one URL to a file with OkHttp and reports progress, completion and failure to a single
 * listener on the main thread. download enqueues the call, whose callback runs on an OkHttp thread
 * and writes the body in 1 KB chunks. Each event is posted as a Message to DownloadHandler, which
 * looks up the current listener on the main looper. The shared instance holds the listener and the
 * latest Call, so cancelListener both detaches the listener and cancels that call, and each new
 * download replaces the stored call.
 */
package com.calletor.solaiot.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 文件下载工具类
 */
public class DownloadUtil {

    //监听下载监听
    public OnDownloadListener listener;
    //单例模式
    public static DownloadUtil instance;
    //调度请求数据
    public Call call;

    /**
     * Lazy creation without locking; the constructor builds a Handler on the main looper.
     */
    public static DownloadUtil getInstance() {
        if (null == instance) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    //取消监听
    public void cancelListener() {
        // The listener is cleared first, so any message still queued on the handler finds null and
        // is dropped. cancel then makes the read loop stop at its next isCanceled check.
        listener = null;
        if (call != null) {
            call.cancel();
        }
    }

    //下载完成
    public static final int MSG_DOWNLOAD_COMPLETE = 0;
    //正在下载
    public static final int MSG_DOWNLOADING = 1;
    //下载失败
    public static final int MSG_DOWNLOAD_FAILED = 2;
    //主线程Handler
    public DownloadHandler handler;

    //创建Handle对象
    public DownloadUtil() {
        // Binding to the main looper means listener calls run on the UI thread, whatever thread
        // sent the message.
        handler = new DownloadHandler(Looper.getMainLooper());
    }

    public class DownloadHandler extends Handler {

        public DownloadHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD_COMPLETE:
                    if (listener != null) {
                        listener.onDownloadComplete((File) msg.obj);
                    }
                    break;
                case MSG_DOWNLOADING:
                    if (listener != null) {
                        // Progress arrives boxed as an Integer and is turned back into an int
                        // through its string form.
                        listener.onDownloading(Integer.parseInt(msg.obj.toString()));
                    }
                    break;
                case MSG_DOWNLOAD_FAILED:
                    if (listener != null) {
                        listener.onDownloadFailed(msg.obj.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 下载文档
     *
     * @param url             下载路径
     * @param destFileDir     文件存放
     * @param destFileNameStr 文件的名称
     */
    public void download(final String url, final String destFileDir, final String destFileNameStr) {

        // Any existing file with that name is deleted before the request starts, so a failed
        // download leaves no old copy behind.
        File portraitFile = new File(destFileDir, destFileNameStr);
        //如果当前文件夹中存在该文件，则进行删除
        if (portraitFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            portraitFile.delete();
        }
        Request request = new Request.Builder().url(url).build();
        OkHttpClient client = new OkHttpClient();
        // Stored in the field so that cancelListener can cancel this download; starting another
        // download replaces it.
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                Message message = new Message();
                message.what = MSG_DOWNLOAD_FAILED;
                message.obj = e.getMessage();
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                //定义输入流
                InputStream in = null;
                //定义输出流
                FileOutputStream fos = null;
                try {
                    // A non-2xx status is turned into an IOException, so the catch below reports
                    // it as a failure whose message is HTTP plus the code, e.g. "HTTP 404".
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buf = new byte[1024];
                    int len;
                    int currentSize = 0;
                    File dir = new File(destFileDir);
                    if (!dir.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        dir.mkdirs();
                    }
                    //创建文件所在的路径
                    File file = new File(destFileDir, destFileNameStr);
                    //下载的文件的输出流
                    in = response.body().byteStream();
                    //总文件的长度
                    long totalSize = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    while ((len = in.read(buf)) != -1) {
                        // A canceled call breaks out of the loop, and the flush and the completion
                        // message after the loop still run.
                        if (call.isCanceled()) {
                            break;
                        }
                        currentSize += len;
                        fos.write(buf, 0, len);
                        // contentLength is -1 when the size is unknown, and then no progress
                        // messages are sent, only completion. Example: 512000 of 1024000 bytes
                        // gives 0.5 * 100 = 50.
                        if (totalSize > 0) {
                            //百分比进度
                            int progress = (int) (((float) currentSize / (float) totalSize) * 100);
                            Message message = new Message();
                            message.what = MSG_DOWNLOADING;
                            message.obj = progress;
                            handler.sendMessage(message);
                        }
                    }
                    //清空当前流
                    fos.flush();
                    //下载完成
                    Message message = new Message();
                    message.what = MSG_DOWNLOAD_COMPLETE;
                    // portraitFile names the same path as file, so the listener receives the file
                    // that was just written.
                    message.obj = portraitFile;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    Message message = new Message();
                    message.what = MSG_DOWNLOAD_FAILED;
                    message.obj = e.getMessage();
                    handler.sendMessage(message);
                } finally {
                    // Both streams are closed whether writing succeeded or failed, and an error
                    // from close propagates out of onResponse.
                    if (null != in) {
                        in.close();
                    }
                    if (null != fos) {
                        fos.close();
                    }
                }
            }
        });
    }

    /**
     * 设置监听回调
     *
     * @param listener 监听器
     */
    public void setOnDownloadListener(OnDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * 进度监听
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadComplete(File file);

        /**
         * 更新下载进度
         *
         * @param progress 进度百分比
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(String errorMsg);
    }

}
