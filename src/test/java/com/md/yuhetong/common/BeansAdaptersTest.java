/*
 * Checks two list adapters against real rendering under Robolectric. A notice list is fetched
 * through NetworkEngine from TestServer, parsed by JSONUtils into MessageDataBean and bound by
 * MessageDetailsItemAdapter. An AddImageItemAdapter cell is checked for which path it hands to
 * Glide. Both tests go through show, which hosts the adapter in a fresh activity and forces a
 * measure and layout so view holders exist at the asserted positions.
 */
package com.md.yuhetong.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.base.ApiService;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.AddImageItemAdapter;
import com.md.yuhetong.common.adapter.MessageDetailsItemAdapter;
import com.md.yuhetong.common.bean.AddImageItemBean;
import com.md.yuhetong.common.bean.MessageDataBean;
import com.md.yuhetong.common.network.NetworkEngine;
import com.md.yuhetong.common.utils.JSONUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A server list parses into its bean and shows in its adapter; the image cell shows the local file. */
@RunWith(RobolectricTestRunner.class)
public class BeansAdaptersTest {
    @Test
    public void noticeListParsesIntoBeanAndShowsReadStateInAdapter() {
        TestServer.signIn("13800000501");
        JsonObject first = TestServer.get().notices.get(0);
        // Marks the first notice read for this phone before the fetch, so the server's list holds
        // one read and one unread entry; the read key is phone, a slash, then the notice id.
        TestServer.get().noticesRead.add("13800000501/" + first.get("id").getAsString());
        // blockingFirst waits on the Observable, so the JSON string is ready before parsing; the
        // request uses the token stored by signIn above.
        String json = NetworkEngine.getInstance(null, HttpConst.BASE_URL, true).createInterface(ApiService.class)
                .getPostRequest(HttpConst.HTTP_QUERY_NOTICE_LIST).blockingFirst();
        List<MessageDataBean.DataChild> list = JSONUtils.toObjectClass(json, MessageDataBean.class).getData();
        RecyclerView rv = show(new MessageDetailsItemAdapter(list));

        assertEquals(TestServer.get().notices.size(), rv.getAdapter().getItemCount());
        // Only rows 0 and 1 are checked, which needs at least two seeded notices; with fewer,
        // findViewHolderForAdapterPosition returns null and the test fails there.
        for (int i = 0; i < 2; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            JsonObject n = TestServer.get().notices.get(i);
            assertEquals(n.get("title").getAsString(), ((TextView) row.findViewById(R.id.itemMessageTitleTv)).getText().toString());
            assertEquals(n.get("content").getAsString(), ((TextView) row.findViewById(R.id.itemMessageContentTv)).getText().toString());
            assertEquals(n.get("create_time").getAsString(), ((TextView) row.findViewById(R.id.itemMessageTimeTv)).getText().toString());
            // only the unread notice (read_state "2") shows the dot
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.itemMessageUnreadView).getVisibility());
        }
    }

    /** Callers build the cell from onUploadProgressPath(index, serverPath, localPath) in that order. */
    @Test
    public void uploadedImageShowsLocalFile() {
        // The server path and the local path differ, so the assertion below shows which of the two
        // the cell hands to Glide.
        AddImageItemBean cell = new AddImageItemBean(AddImageItemBean.Type.IMAGE, "/upload/7_a.png", "/sdcard/DCIM/a.png");
        RecyclerView rv = show(new AddImageItemAdapter(Arrays.asList(cell), "1"));
        View image = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemAddImageIv);
        // Glide keeps its request on the view under this tag; its string form includes the model
        // being loaded, which is matched by the bracketed prefix below.
        String request = String.valueOf(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertTrue(request, request.contains("[model=/sdcard/DCIM/a.png"));
    }

    /**
     * Hosts the adapter in a set-up activity and forces an exact 1080 x 4000 measure and layout.
     * Without this, RecyclerView binds no rows and findViewHolderForAdapterPosition returns null.
     * Only rows that fit in those 4000 px get holders.
     */
    public static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }
}
