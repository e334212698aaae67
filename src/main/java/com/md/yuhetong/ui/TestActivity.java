/*
 * Test screen that posts a fixed form of a mobile number and a message to the chat endpoint and
 * shows the streamed reply as it arrives. The button calls sendRequestWithStreamingResponse, which
 * disables the button and shows a progress bar; the OkHttp callback thread reads the body piece by
 * piece and hands each decoded piece to the UI thread. Failure, a bad status, the end of the
 * stream and a read error each re-enable the button. The call is kept in a field so onDestroy can
 * cancel it.
 */
package com.md.yuhetong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.databinding.ActivityTestBinding;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/*测试页*/
public class TestActivity extends BaseActivity {

    public static void enterThis(Context mContext) {
        Intent intent = new Intent(mContext, TestActivity.class);
        mContext.startActivity(intent);
    }

    private ActivityTestBinding binding;

    @Override
    public View initLayoutView() {
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    private OkHttpClient client;

    @Override
    protected void initData() {
        // Connect, read and write timeouts of 30 seconds each; the read timeout applies to each
        // read, so a long stream is fine as long as data keeps arriving.
        client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequestWithStreamingResponse();
            }
        });
    }

    @Override
    protected void initClick() {

    }

    private void sendRequestWithStreamingResponse() {
        // 显示加载指示器
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.sendButton.setEnabled(false);
        binding.responseTextView.setText("正在发送请求...\n");
        // The same sample values are sent on every press.
        FormBody requestBody = new FormBody.Builder().add("mobile", "13000000000").add("msg", "t3怎么连接wifi").build();

        // The base address comes from the "yuhetong.server" system property, with a built-in
        // default when it is unset.
        Request request = new Request.Builder().url(System.getProperty("yuhetong.server", "http://appapi.example") + "/api/busCsChat/bcc/sendChatMsg").post(requestBody).build();

        // Stored so that onDestroy can cancel the request.
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Callbacks run off the UI thread, so view updates go through runOnUiThread.
                runOnUiThread(() -> {
                    binding.responseTextView.append("请求失败: " + e.getMessage() + "\n");
                    binding.progressBar.setVisibility(View.GONE);
                    binding.sendButton.setEnabled(true);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // For a non-2xx status the code is shown, the controls are reset and the response
                // is closed to release the connection.
                if (!response.isSuccessful()) {
                    runOnUiThread(() -> {
                        binding.responseTextView.append("请求失败，状态码: " + response.code() + "\n");
                        binding.progressBar.setVisibility(View.GONE);
                        binding.sendButton.setEnabled(true);
                    });
                    response.close();
                    return;
                }

                // 处理流式响应
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    try {
                        // 获取输入流
                        BufferedSource source = responseBody.source();
                        // Each pass reads up to 8192 bytes into buffer, and readUtf8 then takes every
                        // complete character, so a split character waits for the next read.
                        Buffer buffer = new Buffer();
                        // 持续读取数据
                        while (!source.exhausted()) {
                            // 读取一部分数据
                            long bytesRead = source.read(buffer, 8192);
                            // read returns -1 at the end of the stream; only positive counts are
                            // decoded.
                            if (bytesRead > 0) {
                                String chunk = buffer.readUtf8(completeUtf8Length(buffer));
                                // 在UI线程更新显示
                                runOnUiThread(() -> {
                                    // Rebuilds the whole text on the UI thread; the updates are
                                    // posted from one thread, so chunks appear in arrival order.
                                    String currentText = binding.responseTextView.getText().toString();
                                    binding.responseTextView.setText(currentText + "收到数据: " + chunk + "\n");
                                });

                                // 模拟处理延迟
                                try {
                                    // Pauses the callback thread between reads, which slows how
                                    // fast chunks are shown.
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        runOnUiThread(() -> {
                            binding.responseTextView.append("响应接收完成\n");
                            binding.progressBar.setVisibility(View.GONE);
                            binding.sendButton.setEnabled(true);
                        });
                    } catch (IOException e) {
                        // A read error mid-stream takes the same failure path, so the button is
                        // re-enabled; the finally block closes the body in every case.
                        onFailure(call, e);
                    } finally {
                        responseBody.close();
                    }
                }
            }
        });
    }

    private Call call;

    /**
     * Returns how many leading bytes of the buffer form whole UTF-8 characters. It scans back over
     * at most the last 4 bytes to the last byte that is not a continuation byte (10xxxxxx), takes
     * the character length from that lead byte, and keeps everything if the character is complete.
     * Example: 5 bytes ending E6 88 put lead E6 at index 3 with length 3; 3 + 3 = 6 > 5, so 3 is
     * returned and 2 bytes wait. An empty buffer returns 0.
     */
    private static long completeUtf8Length(Buffer buffer) {
        long size = buffer.size();
        for (long i = size - 1; i >= 0 && i >= size - 4; i--) {
            int b = buffer.getByte(i) & 0xff;
            if ((b & 0xc0) != 0x80) {
                // A byte that fits no lead pattern counts as length 1.
                int len = b < 0x80 ? 1 : (b & 0xe0) == 0xc0 ? 2 : (b & 0xf0) == 0xe0 ? 3 : (b & 0xf8) == 0xf0 ? 4 : 1;
                return i + len <= size ? size : i;
            }
        }
        // When the last 4 bytes are all continuation bytes, the whole buffer is passed to
        // readUtf8.
        return size;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消请求
        if (call != null) {
            // Cancelling stops the request; a read still in progress then ends with an
            // IOException.
            call.cancel();
        }
    }
}
