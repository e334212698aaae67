/*
 * Drives the event assessment screens under Robolectric against the in-process TestServer. Each
 * test binds a phone to event 1 in a role by adding a roster row to the server's workers list,
 * then opens a screen. It waits with TestServer.until for server replies to reach the views,
 * clicks through, and checks both the views and the fields the app wrote back into that same row.
 * The checklist, study text, exams, goods photos and offline certificate are covered, and
 * pickPhoto injects the photo picker's result. Roster changes are shared server state, so
 * dropRoster removes every row that bound added.
 */
package com.md.yuhetong.ui.events;

import static com.md.yuhetong.TestServer.next;
import static com.md.yuhetong.TestServer.rows;
import static com.md.yuhetong.TestServer.start;
import static com.md.yuhetong.TestServer.started;
import static com.md.yuhetong.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.ui.events.apply.AnswerActivity;
import com.md.yuhetong.ui.events.apply.AssessmentItemsActivity;
import com.md.yuhetong.ui.events.apply.GoodsActivity;
import com.md.yuhetong.ui.events.apply.OfflineAssessmentActivity;
import com.md.yuhetong.ui.events.apply.ShowScoresActivity;
import com.md.yuhetong.ui.events.apply.StudyActivity;
import com.md.yuhetong.ui.mine.ApplyVolunteersActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AssessmentJobsTest {
    /**
     * The Robolectric application serves as the context for every Intent here and supplies the
     * cache directory that pickPhoto writes into.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rows this test put on the shared server roster; the server list outlives a single test, so
     * they must be taken off afterwards or a later test would still see the phone bound.
     */
    private final List<JsonObject> added = new ArrayList<>();

    @After
    public void dropRoster() {
        // Undoes every bound call of this test, so the next test starts from the server's own
        // roster.
        TestServer.get().workers.removeAll(added);
    }

    /** Signs the phone in and binds it to event 1 in this role (a roster row removed after the test). */
    private JsonObject bound(String phone, int role) {
        TestServer.signIn(phone);
        // Starts from the server's row for this phone and role; setting the phone field is what
        // binds it, as the refused-upload test shows by removing it again.
        JsonObject w = TestServer.rosterRow(phone, role);
        w.addProperty("phone", phone);
        // The live row is both added to the server and returned, so a test can set progress fields
        // before a screen loads and read back what the app wrote after.
        TestServer.get().workers.add(w);
        added.add(w);
        return w;
    }

    private static String text(Activity a, int id) {
        // Searches the whole decor view, so ids inside included layouts such as the title bar are
        // found too.
        return TestServer.text(a.getWindow().getDecorView(), id);
    }

    private AssessmentItemsActivity checklist() {
        AssessmentItemsActivity a = start(AssessmentItemsActivity.class,
                new Intent(app, AssessmentItemsActivity.class).putExtra("eventId", "1"));
        // Which of the two appears depends on the role, so the wait accepts either the tool exam
        // status text or the visible tool layout.
        TestServer.until(() -> text(a, R.id.assessmentGongJuKaoHeStatusTv).length() > 0
                || a.findViewById(R.id.assessmentGongJuShowLayout).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void checklistShowsEachRowDoneOrToDoAndOpensItsScreen() {
        // Only tool_usage_study is set, so the tool study row is expected to read differently
        // (text_assessmentItems12) from the untouched exam and study rows.
        bound("13800001420", 108).addProperty("tool_usage_study", "1");
        AssessmentItemsActivity a = checklist();
        // checklist only waits for the tool exam row, so the registration row is awaited
        // separately before its neighbours are asserted.
        TestServer.until(() -> text(a, R.id.assessmentZhuCeStatusTv).equals(a.getString(R.string.text_mine9)));
        assertEquals("2030北京马拉松", text(a, R.id.baseTitleTextTv));
        assertEquals("急救队员", text(a, R.id.assessmentItemsRoleTv));
        assertEquals(a.getString(R.string.text_assessmentItems12), text(a, R.id.assessmentGongJuXueXiStatusTv));
        assertEquals(a.getString(R.string.text_assessmentItems11), text(a, R.id.assessmentGongJuKaoHeStatusTv));
        assertEquals(a.getString(R.string.text_assessmentItems10), text(a, R.id.assessmentJiJiuXueXiStatusTv));
        assertEquals(a.getString(R.string.text_assessmentItems15), text(a, R.id.assessmentWuZiPaiZhaoStatusTv));

        // Rows are clicked one at a time because started reads the next intent the activity fired,
        // which must belong to the last click.
        a.findViewById(R.id.assessmentGongJuXueXiStatusLayout).performClick();
        Intent study = started(a, StudyActivity.class);
        assertEquals("tool_l", study.getStringExtra("studyKey"));
        assertTrue(study.getBooleanExtra("isShow", false));
        a.findViewById(R.id.assessmentSaiShiKaoHeStatusLayout).performClick();
        Intent exam = started(a, AnswerActivity.class);
        assertEquals("match_e", exam.getStringExtra("answerKey"));
        assertEquals("1", exam.getStringExtra("eventId"));
        a.findViewById(R.id.assessmentWuZiPaiZhaoStatusLayout).performClick();
        // The default passed here is true, so the assertion also fails if the goods intent lacks
        // the isShow extra altogether.
        assertFalse(started(a, GoodsActivity.class).getBooleanExtra("isShow", true));
        a.findViewById(R.id.assessmentZhuCeStatusLayout).performClick();
        started(a, ApplyVolunteersActivity.class);
    }

    @Test
    public void eachPassedExamShowsItsOwnGrade() {
        JsonObject w = bound("13800001421", 108);
        // Marks three exams passed (state "1") with distinct grades 67, 100 and 85, so each row
        // can be told apart by the score it leads to.
        for (String[] g : new String[][]{{"tool_usage", "67"}, {"match_intro", "100"}, {"aid", "85"}}) {
            w.addProperty(g[0] + "_state", "1");
            w.addProperty(g[0] + "_grade", g[1]);
        }
        AssessmentItemsActivity a = checklist();
        int[] rows = {R.id.assessmentGongJuKaoHeStatusLayout, R.id.assessmentSaiShiKaoHeStatusLayout, R.id.assessmentJiJiuKaoHeStatusLayout};
        String[] grades = {"67", "100", "85"};
        // Row i should open a score screen carrying grade i; the first row, for example, should
        // show "考核成功!得分:67".
        for (int i = 0; i < 3; i++) {
            a.findViewById(rows[i]).performClick();
            ShowScoresActivity s = next(a, ShowScoresActivity.class);
            assertEquals("考核成功!得分:" + grades[i], text(s, R.id.showScoresTv));
        }
    }

    @Test
    public void checklistRowsFollowTheRole() {
        // With role 100 the goods and offline rows are expected hidden while registration stays
        // visible.
        bound("13800001422", 100);
        AssessmentItemsActivity runner = checklist();
        assertEquals(View.GONE, runner.findViewById(R.id.assessmentWuZiLayout).getVisibility());
        assertEquals(View.VISIBLE, runner.findViewById(R.id.assessmentZhuCeLayout).getVisibility());
        assertEquals(View.GONE, runner.findViewById(R.id.assessmentXianXiaLayout).getVisibility());

        // A second bound in the same test leaves the first row on the roster as well; dropRoster
        // removes both.
        bound("13800001423", 111);
        AssessmentItemsActivity observer = checklist();
        assertEquals(View.GONE, observer.findViewById(R.id.assessmentZhuCeLayout).getVisibility());
        assertEquals(View.VISIBLE, observer.findViewById(R.id.assessmentJiJiuShowLayout).getVisibility());

        bound("13800001424", 112);
        AssessmentItemsActivity commander = checklist();
        // With role 112 the tool and first-aid rows are hidden, and its race layout opens the race
        // study text (match_l) in show mode instead of an exam.
        assertEquals(View.GONE, commander.findViewById(R.id.assessmentGongJuStatusLayout).getVisibility());
        assertEquals(View.GONE, commander.findViewById(R.id.assessmentJiJiuLayout).getVisibility());
        commander.findViewById(R.id.assessmentSaiShiShowLayout).performClick();
        Intent study = started(commander, StudyActivity.class);
        assertEquals("match_l", study.getStringExtra("studyKey"));
        assertTrue(study.getBooleanExtra("isShow", false));
    }

    @Test
    public void studyShowsTheTextAndMarksItDoneAfterTheCountdown() {
        JsonObject w = bound("13800001425", 108);
        StudyActivity s = start(StudyActivity.class, new Intent(app, StudyActivity.class).putExtra("title", "器材学习")
                .putExtra("eventId", "1").putExtra("studyKey", "tool_l").putExtra("isShow", false));
        View save = s.findViewById(R.id.studySaveTv);
        // The bottom bar appears once the study text has loaded, so the WebView data can be read
        // only after this wait.
        TestServer.until(() -> s.findViewById(R.id.bottomLayout).getVisibility() == View.VISIBLE);
        assertTrue(shadowOf((WebView) s.findViewById(R.id.studyWebView))
                .getLastLoadDataWithBaseURL().data.contains("放电前确认无人接触患者"));
        // Save stays disabled during the countdown; 31 seconds of main-looper time is enough to
        // end it and enable the button.
        assertFalse(save.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(save.isEnabled());
        save.performClick();
        // The screen finishes after saving, and only then is tool_usage_study read back from the
        // roster row.
        TestServer.until(s::isFinishing);
        assertEquals("1", w.get("tool_usage_study").getAsString());
    }

    private AnswerActivity exam(String key) {
        AnswerActivity a = start(AnswerActivity.class, new Intent(app, AnswerActivity.class)
                .putExtra("title", "2030北京马拉松").putExtra("eventId", "1").putExtra("answerKey", key));
        // Both exams used here have three questions, so the intro's count of "3" marks the
        // questions as loaded before start is tapped.
        TestServer.until(() -> text(a, R.id.answerHintCountTv).equals("3"));
        a.findViewById(R.id.answerHintStartTv).performClick();
        return a;
    }

    /** Picks option n (0-based) of the question on screen. */
    private static void choose(AnswerActivity a, int n) {
        RecyclerView list = a.findViewById(R.id.answerList);
        // rows lays out the list so that getChildAt returns the option rows; n counts among the
        // visible children.
        rows(list);
        list.getChildAt(n).performClick();
    }

    @Test
    public void examRefusesAnUnansweredQuestionThenSubmitsAndShowsTheScore() {
        JsonObject w = bound("13800001426", 108);
        AnswerActivity a = exam("tool_e");
        choose(a, 0);
        // Only question 1 is answered; the second press skips the unanswered question 2, so moving
        // forward is allowed without an answer.
        a.findViewById(R.id.answerNextTv).performClick();
        a.findViewById(R.id.answerNextTv).performClick();
        assertEquals("3", text(a, R.id.answerCurrentIndexTv));
        // On the last question the next button carries the submit label, and submitting names the
        // first unanswered question in the toast.
        assertEquals(a.getString(R.string.text_answer15), text(a, R.id.answerNextTv));
        a.findViewById(R.id.answerNextTv).performClick();
        assertEquals(String.format(a.getString(R.string.text_answer16), "AED分析心律时施救者应？"), toast());

        a.findViewById(R.id.answerPreviousTv).performClick();
        assertEquals("AED分析心律时施救者应？", text(a, R.id.answerContentTv));
        // Option 0 on question 1 and option 1 on questions 2 and 3 are expected to score 100.
        choose(a, 1);
        a.findViewById(R.id.answerNextTv).performClick();
        choose(a, 1);
        a.findViewById(R.id.answerNextTv).performClick();
        // The final press opens a confirmation dialog; confirming submits, opens the score screen
        // and finishes the exam.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.hintConfirmTv).performClick();
        ShowScoresActivity s = next(a, ShowScoresActivity.class);
        assertTrue(a.isFinishing());
        // The tool_e exam writes its grade to tool_usage_grade on the roster row.
        assertEquals("100", w.get("tool_usage_grade").getAsString());
        assertEquals("考核成功!得分:100", text(s, R.id.showScoresTv));
        assertEquals(s.getString(R.string.text_complete), text(s, R.id.showScoresCompleteTv));
    }

    @Test
    public void aFailedExamOffersARetry() {
        JsonObject w = bound("13800001427", 108);
        AnswerActivity a = exam("aid_e");
        for (int q = 0; q < 3; q++) {
            // Option 3 on every question is expected to score 0 and set aid_state to "2".
            choose(a, 3);
            a.findViewById(R.id.answerNextTv).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.hintConfirmTv).performClick();
        ShowScoresActivity s = next(a, ShowScoresActivity.class);
        assertEquals("2", w.get("aid_state").getAsString());
        assertEquals("考核未通过!得分:0", text(s, R.id.showScoresTv));
        assertEquals(s.getString(R.string.text_answer14), text(s, R.id.showScoresCompleteTv));
        // After a failure the complete button shows the retry label (text_answer14), starts the
        // same aid_e exam again and closes the score screen.
        s.findViewById(R.id.showScoresCompleteTv).performClick();
        assertEquals("aid_e", started(s, AnswerActivity.class).getStringExtra("answerKey"));
        assertTrue(s.isFinishing());
    }

    /**
     * The device's picker: once the app has opened it, hands back one photo with these bytes,
     * compressed by the engine the app gave it.
     */
    private void pickPhoto(Activity a, String name, String content) throws Exception {
        // Asserts that the app launched the picker, then skips the picker's own screen by driving
        // the config the app registered in SelectorProviders.
        started(a, PictureSelectorSupporterActivity.class);
        File f = new File(app.getCacheDir(), name);
        // The file holds plain text rather than image data; later assertions compare these exact
        // bytes after upload, so the content acts as a marker.
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        LocalMedia m = LocalMedia.generateLocalMedia(f.getAbsolutePath(), "image/jpeg");
        SelectorConfig c = SelectorProviders.getInstance().getSelectorConfig();
        // Runs the app's compress engine on the file and records its output on the media; the
        // result is delivered only once that compress path is set.
        c.compressFileEngine.onStartCompress(app, new ArrayList<>(List.of(Uri.fromFile(f))), (src, out) -> m.setCompressPath(out));
        TestServer.until(() -> m.getCompressPath() != null);
        c.onResultCallListener.onResult(new ArrayList<>(List.of(m)));
    }

    private void openAlbum(View tapped) throws Exception {
        // Clears TestServer's record of the last tap and grants photo access before tapping, then
        // picks the album entry in the bottom dialog the tap opens.
        TestServer.forgetLastTap();
        TestServer.grantPhotos();
        tapped.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogBottomAlbumTv).performClick();
    }

    @Test
    public void goodsPhotoIsUploadedAndSubmitted() throws Exception {
        JsonObject w = bound("13800001428", 108);
        GoodsActivity g = start(GoodsActivity.class, new Intent(app, GoodsActivity.class).putExtra("eventId", "1"));
        RecyclerView cells = g.findViewById(R.id.goodsList);
        // Waits for all three goods cells; only the first, titled text_goods2, gets a photo.
        TestServer.until(() -> cells.getAdapter().getItemCount() == 3);
        rows(cells);
        assertEquals(g.getString(R.string.text_goods2), TestServer.text(cells.getChildAt(0), R.id.itemGoodsTitleTv));
        openAlbum(cells.getChildAt(0).findViewById(R.id.itemGoodsNotAddLayout));
        pickPhoto(g, "aed.jpg", "aed photo");
        // Lays the rows out again on each poll, because the cell's image view turns visible only
        // after the list refreshes following the upload.
        TestServer.until(() -> {
            rows(cells);
            return cells.getChildAt(0).findViewById(R.id.itemGoodsImageIv).getVisibility() == View.VISIBLE;
        });
        g.findViewById(R.id.goodsSubmitTv).performClick();
        TestServer.until(g::isFinishing);
        // goods_aed holds the uploaded path; its bytes in the server's files map must equal what
        // pickPhoto wrote, and goods_interphone, never photographed, must stay unset.
        String url = w.get("goods_aed").getAsString();
        assertTrue(url, url.startsWith("/upload/") && url.endsWith("aed.jpg"));
        assertEquals("aed photo", new String(TestServer.get().files.get(url), StandardCharsets.UTF_8));
        assertFalse(w.has("goods_interphone"));
    }

    private OfflineAssessmentActivity offline(boolean isShow, String url, String message) {
        AssessmentItemsActivity a = checklist();
        // Enters through the screen's own enterThis helper from a loaded checklist, passing show
        // mode, a stored image url and a stored result message.
        OfflineAssessmentActivity.enterThis(a, "1", isShow, url, message);
        return next(a, OfflineAssessmentActivity.class);
    }

    @Test
    public void offlineCertificateIsUploadedVerifiedAndShown() throws Exception {
        JsonObject w = bound("13800001429", 108);
        OfflineAssessmentActivity o = offline(false, null, null);
        openAlbum(o.findViewById(R.id.offlineImgIv));
        // The server is expected to report the first line of the uploaded text, here "通过", which
        // the screen shows and which is stored in orc_res.
        pickPhoto(o, "cert.jpg", "通过\n线下考核合格证");
        TestServer.until(() -> text(o, R.id.offlineStatusTv).length() > 0);
        assertEquals("通过", text(o, R.id.offlineStatusTv));
        assertEquals("13800001429", text(o, R.id.offlinePhoneTv));
        assertEquals("通过", w.get("orc_res").getAsString());

        // Reopens in show mode from the stored url and result: submit is hidden and the image
        // can't be tapped, yet the stored result still shows.
        OfflineAssessmentActivity shown = offline(true, w.get("ocr_url").getAsString(), w.get("orc_res").getAsString());
        assertEquals(View.GONE, shown.findViewById(R.id.offlineSubmitTv).getVisibility());
        assertFalse(shown.findViewById(R.id.offlineImgIv).isEnabled());
        assertEquals("通过", text(shown, R.id.offlineStatusTv));
    }

    @Test
    public void aRefusedCertificateUploadShowsTheFailure() throws Exception {
        JsonObject w = bound("13800001430", 108);
        OfflineAssessmentActivity o = offline(false, null, null);
        w.remove("phone");  // taken off the event's roster meanwhile
        openAlbum(o.findViewById(R.id.offlineImgIv));
        pickPhoto(o, "cert2.jpg", "通过");
        TestServer.until(() -> text(o, R.id.offlineStatusTv).length() > 0);
        // The upload is refused for a phone no longer bound, and the server's message is shown
        // beside the error icon.
        assertEquals("您未绑定该赛事", text(o, R.id.offlineStatusTv));
        assertEquals(R.mipmap.ic_error, shadowOf(((ImageView) o.findViewById(R.id.offlineStatusIv)).getDrawable()).getCreatedFromResId());
    }
}
