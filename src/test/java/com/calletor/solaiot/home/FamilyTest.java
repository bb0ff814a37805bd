/*
 * Robolectric tests of the family screens under the Mine tab. Each test starts from
 * FamilyManageActivity once its family list has loaded. Tests move between screens with Home.next,
 * given the class expected to start. details() opens the first family's details and waits for its
 * members. Most tests read the last request sent to a server path with Home.lastParam and wait for
 * the screen to show the answer. The QR tests decode the drawn bitmap with ZXing through read().
 * Screens that return a result are started from their recorded intent, and the result is then fed
 * back with receiveResult.
 */
package com.calletor.solaiot.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.mine.family.FamilyManageActivity;
import com.calletor.solaiot.module.mine.family.date.DatePickerActivity;
import com.calletor.solaiot.module.mine.family.details.FamilyActivity;
import com.calletor.solaiot.module.mine.family.info.FamilyMemberInfoActivity;
import com.calletor.solaiot.module.mine.family.invite.InviteFamilyActivity;
import com.calletor.solaiot.module.mine.family.log.FamilyLogActivity;
import com.calletor.solaiot.module.mine.family.member.FamilyMemberManageActivity;
import com.calletor.solaiot.module.mine.family.scan.ScanCodeJoinFamilyActivity;
import com.calletor.solaiot.module.mine.family.transfer.FamilyTransferActivity;
import com.calletor.solaiot.module.mine.family.transfer.FamilyTransferVerifyActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

/** Families and members (job 12): Mine → family management: create, details, roles, members, invite by QR, join by scan, logs, transfer. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    private MainActivity main;
    private FamilyManageActivity families;

    @Before
    public void setUp() {
        Home.start();
        main = TestApp.login();
        TestApp.click(main.findViewById(R.id.rb_nav_mine));
        // The 300 ms run lets the Mine tab show before its family management row is clicked.
        Home.run(300);
        Home.click(main.findViewById(R.id.layout_family_manage));
        families = Home.next(main, FamilyManageActivity.class);
        // familyList is filled when the list answer arrives; tests read rows only after that.
        Home.await(() -> families.familyList != null, 5000);
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private FamilyActivity details() {
        // Clicks the row named My Home and then waits for the member list that every caller reads
        // or acts on.
        Home.click(Home.row(families.findViewById(R.id.recycler_view_family_list), R.id.tv_family_name, "My Home"));
        FamilyActivity details = Home.next(families, FamilyActivity.class);
        Home.await(() -> details.familyUserBeans != null, 5000);
        return details;
    }

    /** The text a camera pointed at the QR code image would read. */
    private static String read(ImageView qr) {
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The pixel array holds width × height ints, e.g. 800 × 800 = 640000 for these codes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // PURE_BARCODE tells ZXing that the image holds only the code, unrotated, which fits a
            // generated bitmap. Any decode failure becomes an AssertionError with a clear message.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        } catch (Exception e) {
            throw new AssertionError("QR code unreadable", e);
        }
    }

    @Test
    public void createFamilyAddsItAndTheListReloads() {
        assertEquals(List.of("My Home"), Home.texts(families.findViewById(R.id.recycler_view_family_list), R.id.tv_family_name));
        // Counting family/list requests before the create lets the wait below see the reload that
        // follows it rather than the first load.
        int listed = TestApp.server.requests("family/list").size();
        // The toolbar subtitle is tapped first so that the create option can be found.
        Home.click(families.findViewById(R.id.toolbar_subtitle));
        Home.click(Home.view(families, R.id.layout_create));
        ((EditText) Home.view(families, R.id.edit_text)).setText("Beach House");
        int toasts = TestApp.toastMark();
        Home.click(Home.view(families, R.id.tv_confirm));
        Home.await(() -> TestApp.server.requests("family/list").size() > listed, 5000);

        // The new family's name is sent as commonName.
        assertEquals("Beach House", Home.lastParam("family/v2/add").get("commonName"));
        TestApp.assertToast(families.getString(R.string.created_successfully), toasts);
    }

    @Test
    public void detailsShowTheMembersAndTheOwnerChangesARole() {
        FamilyActivity details = details();
        assertEquals(List.of("Owner", "Alice"), Home.texts(details.findViewById(R.id.recycler_view_family_member_list), R.id.tv_family_member_name));
        Home.click(Home.row(details.findViewById(R.id.recycler_view_family_member_list), R.id.tv_family_member_name, "Alice"));
        FamilyMemberInfoActivity info = Home.next(details, FamilyMemberInfoActivity.class);
        // The second member starts as admin.
        assertEquals(info.getString(R.string.admin), ((TextView) info.findViewById(R.id.tv_role_type)).getText().toString());
        Home.click(info.findViewById(R.id.layout_modify_limit));
        // Chooses the member role and then the button that saves it.
        Home.click(Home.view(info, R.id.layout_member));
        Home.click(Home.view(info, R.id.button));
        Home.await(() -> !TestApp.server.requests("family/v2/editRole").isEmpty(), 5000);
        Home.run(300);

        assertEquals("10002", String.valueOf(Home.lastParam("family/v2/editRole").get("familyUserId")));
        // The change is sent for member 10002 with roleType 0, and the screen must then show the
        // member role.
        assertEquals("0", String.valueOf(Home.lastParam("family/v2/editRole").get("roleType")));
        assertTrue(Home.await(() -> info.getString(R.string.member).equals(((TextView) info.findViewById(R.id.tv_role_type)).getText().toString()), 5000));
    }

    @Test
    public void memberManagementMovesAMemberOut() {
        FamilyActivity details = details();
        Home.click(details.findViewById(R.id.layout_family_member_management));
        FamilyMemberManageActivity members = Home.next(details, FamilyMemberManageActivity.class);
        RecyclerView list = members.findViewById(R.id.recycler_view_family_member_manage_list);
        // The move-out button inside that member's row is clicked, not the row itself.
        Home.click(Home.row(list, R.id.tv_family_member_name, "Alice").findViewById(R.id.tv_move_out_family));
        Home.click(Home.view(members, R.id.tv_confirm));
        Home.await(() -> !TestApp.server.requests("family/v2/remove").isEmpty(), 5000);
        Home.run(300);

        assertEquals("10002", String.valueOf(Home.lastParam("family/v2/remove").get("familyUserId")));
        // Only the owner row must remain once the list reloads.
        assertTrue(Home.await(() -> List.of("Owner").equals(Home.texts(list, R.id.tv_family_member_name)), 5000));
    }

    @Test
    public void inviteQrCodeIsJoinedByScanning() {
        FamilyActivity details = details();
        Home.click(details.findViewById(R.id.toolbar_subtitle));
        // The admin role is picked in the toolbar menu before the invite screen opens.
        Home.click(Home.view(details, R.id.layout_admin));
        Home.click(Home.view(details, R.id.button));
        InviteFamilyActivity invite = Home.next(details, InviteFamilyActivity.class);
        // the layout's placeholder shows until the 800 px code is drawn
        Home.await(() -> ((ImageView) invite.findViewById(R.id.image_qr_code)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.image_qr_code)).getDrawable()).getBitmap().getWidth() == 800, 5000);
        // read gives the exact text a scanner would see, and the second half of the test feeds
        // that text to the scan callback.
        String qr = read(invite.findViewById(R.id.image_qr_code));

        // the invitee: family management → "+" → scan, and the camera reads the invitation's QR code
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Home.click(families.findViewById(R.id.toolbar_subtitle));
        Home.click(Home.view(families, R.id.layout_scan));
        // nextForResult returns the intent the families screen started for a result; the scanner
        // is then started from that intent by hand.
        ShadowActivity.IntentForResult scan = Home.nextForResult(families, ScanCodeJoinFamilyActivity.class);
        ScanCodeJoinFamilyActivity scanner = TestApp.start(scan.intent);
        // The scan is delivered by calling the callback the scanner registered on its camera scan,
        // since no camera runs under Robolectric.
        currentCallback(scanner).onScanResultCallback(new Result(qr, null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
        // The scanner's result code and data are passed back to the families screen as the system
        // would; its popup then shows the family from the code.
        shadowOf(families).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Home.run(100);
        assertEquals("My Home", ((TextView) Home.popup(families).findViewById(R.id.tv_family_name)).getText().toString());
        Home.click(Home.view(families, R.id.btn_join_family));
        Home.await(() -> !TestApp.server.requests("family/qrcode").isEmpty(), 5000);

        Map<?, ?> sent = Home.lastParam("family/qrcode");
        assertEquals("1", String.valueOf(sent.get("appFamilyId")));
        assertEquals("2", String.valueOf(sent.get("roleType")));
        assertEquals("10001", String.valueOf(sent.get("familyUserId")));
        // The join is confirmed by the toast the families screen shows.
        assertTrue(Home.await(() -> families.getString(R.string.join_successfully).equals(TestApp.toast()), 5000));
    }

    private static com.king.zxing.CameraScan.OnScanResultCallback currentCallback(ScanCodeJoinFamilyActivity scanner) {
        // The callback is read by reflection from cameraScan's mOnScanResultCallback field; the
        // cast fails if that field holds another type.
        return (com.king.zxing.CameraScan.OnScanResultCallback) org.robolectric.util.ReflectionHelpers.getField(scanner.cameraScan, "mOnScanResultCallback");
    }

    @Test
    public void homeQrCodeCarriesTheFamilysMemberInvitation() {
        Home.click(main.findViewById(R.id.image_family_qr_code));
        // The popup title is the family name followed by the app's qr_code string.
        assertEquals("My Home" + main.getString(R.string.qr_code), ((TextView) Home.popup(main).findViewById(R.id.tv_family_name)).getText().toString());
        ImageView qr = Home.popup(main).findViewById(R.id.image_qr_code);
        // As on the invite screen, the wait lasts until the 800 px code replaces the placeholder.
        Home.await(() -> qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() == 800, 5000);
        // The QR text is passed through StubServer.decrypt and parsed as JSON. Numbers come out as
        // Long, hence 1L and 10001L in the checks.
        Map<?, ?> invitation = (Map<?, ?>) stubs.server.StubServer.Json.parse(stubs.server.StubServer.decrypt(read(qr)));

        assertEquals("My Home", invitation.get("familyName"));
        assertEquals(1L, invitation.get("appFamilyId"));
        assertEquals(10001L, invitation.get("familyUserId"));
        assertEquals(0L, invitation.get("roleType"));
    }

    @Test
    public void inviteByPhoneSendsTheInviteAndAWrongNumberGetsTheAppsMessage() {
        FamilyActivity details = details();
        Home.click(details.findViewById(R.id.toolbar_subtitle));
        Home.click(Home.view(details, R.id.layout_admin));
        Home.click(Home.view(details, R.id.button));
        InviteFamilyActivity invite = Home.next(details, InviteFamilyActivity.class);
        ((EditText) invite.findViewById(R.id.edit_phone_number)).setText("12345");
        // A five-digit number is refused on the device: the app's toast shows and no addInvite
        // request is made.
        int toasts = TestApp.toastMark();
        Home.click(invite.findViewById(R.id.btn_next));
        TestApp.assertToast(invite.getString(R.string.enter_correct_phone_number), toasts);
        assertTrue(TestApp.server.requests("family/v2/addInvite").isEmpty());

        ((EditText) invite.findViewById(R.id.edit_phone_number)).setText("13900000002");
        Home.clickAgain(invite.findViewById(R.id.btn_next));
        // The screen closes once the invite has been sent. The phone and roleType 2 are then
        // checked on the recorded request.
        Home.await(invite::isFinishing, 5000);
        assertEquals("13900000002", Home.lastParam("family/v2/addInvite").get("phone"));
        assertEquals("2", String.valueOf(Home.lastParam("family/v2/addInvite").get("roleType")));
    }

    @Test
    public void logsShowTheServersEntriesForTheChosenDates() {
        FamilyActivity details = details();
        Home.click(details.findViewById(R.id.layout_family_log));
        FamilyLogActivity log = Home.next(details, FamilyLogActivity.class);
        RecyclerView list = log.findViewById(R.id.recycler_view_family_log);
        Home.await(() -> list.getAdapter().getItemCount() > 0, 5000);
        // The stub's first page holds these two entries in this order.
        assertEquals(List.of("Owner turned on Socket", "Alice joined the family"), Home.texts(list, R.id.tv_content));

        // (the log rows hold views with the same id, so the screen's own date view is taken from its binding)
        Home.click(log.binding.tvDate);
        ShadowActivity.IntentForResult pick = Home.nextForResult(log, DatePickerActivity.class);
        DatePickerActivity dates = TestApp.start(pick.intent);
        Home.click(dates.findViewById(R.id.layout_end_date));
        Home.click(dates.findViewById(R.id.toolbar_subtitle));
        assertTrue(dates.isFinishing());
        String start = ((TextView) dates.findViewById(R.id.tv_start_date)).getText().toString();
        String end = ((TextView) dates.findViewById(R.id.tv_end_date)).getText().toString();
        // Counting requests before the result is delivered lets the wait see the request made for
        // the returned dates.
        int asked = TestApp.server.requests("log/v2/operate").size();
        // Delivering the picker's result to the log screen by hand makes it ask again for that
        // range.
        shadowOf(log).receiveResult(pick.intent, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        Home.await(() -> TestApp.server.requests("log/v2/operate").size() > asked, 5000);

        assertEquals(start, Home.lastParam("log/v2/operate").get("startTime"));
        assertEquals(end, Home.lastParam("log/v2/operate").get("endTime"));
    }

    @Test
    public void logsLoadMoreAsksAgainForAPageThatFailed() {
        // Page 1 holds one entry and isNext true, so a load-more is allowed.
        String page1 = "{\"match\": {\"pageNum\": 1}, \"status\": 1, \"msg\": \"\", \"data\": {\"search\": {\"isNext\": true}, \"itemList\": ["
                + "{\"listDate\": [{\"result\": \"Owner turned on Socket\", \"itemDate\": \"2026-01-05\", \"itemTime\": \"10:00\"}]}]}}";
        // The stub is given a list of replies, each matched on pageNum: page 1 succeeds, and page
        // 2 answers with status 0 and a message.
        TestApp.answer("log/v2/operate", "[" + page1 + ", {\"match\": {\"pageNum\": 2}, \"status\": 0, \"msg\": \"Server busy\"}]");
        FamilyActivity details = details();
        Home.click(details.findViewById(R.id.layout_family_log));
        FamilyLogActivity log = Home.next(details, FamilyLogActivity.class);
        RecyclerView list = log.findViewById(R.id.recycler_view_family_log);
        Home.await(() -> list.getAdapter().getItemCount() > 0, 5000);

        // the user pulls up for page 2, which fails; page 2 then answers, and the user pulls up again
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener loadMore =
                org.robolectric.util.ReflectionHelpers.getField(log.binding.refresh, "mLoadMoreListener");
        // The load-more listener is read from the refresh layout's private field and called
        // directly, in place of the pull-up gesture.
        loadMore.onLoadMore(log.binding.refresh);
        // Two requests mean page 2 was asked for and failed; the 300 ms run lets the failure be
        // handled.
        Home.await(() -> TestApp.server.requests("log/v2/operate").size() == 2, 5000);
        Home.run(300);
        // Page 2 now succeeds with isNext false. The second pull must ask for page 2 again, not
        // page 3, as the pageNum check below shows.
        TestApp.answer("log/v2/operate", "[" + page1 + ", {\"match\": {\"pageNum\": 2}, \"status\": 1, \"msg\": \"\", \"data\": {\"search\": {\"isNext\": false}, \"itemList\": ["
                + "{\"listDate\": [{\"result\": \"Alice joined the family\", \"itemDate\": \"2026-01-05\", \"itemTime\": \"09:12\"}]}]}}]");
        loadMore.onLoadMore(log.binding.refresh);
        // Two rows means page 1's entry plus the retried page 2's.
        Home.await(() -> list.getAdapter().getItemCount() == 2, 5000);

        assertEquals("2", String.valueOf(Home.lastParam("log/v2/operate").get("pageNum")));
        assertEquals(List.of("Owner turned on Socket", "Alice joined the family"), Home.texts(list, R.id.tv_content));
    }

    @Test
    public void transferGoesToTheChosenMemberWithTheSmsCode() {
        FamilyActivity details = details();
        Home.click(details.findViewById(R.id.layout_transfer_of_family));
        FamilyTransferActivity transfer = Home.next(details, FamilyTransferActivity.class);
        RecyclerView list = transfer.findViewById(R.id.recycler_view_family_transfer_list);
        // Only the member other than the owner is offered for transfer.
        assertEquals(List.of("Alice"), Home.texts(list, R.id.tv_family_member_name));
        Home.click(Home.rows(list).get(0));
        Home.click(Home.view(transfer, R.id.tv_confirm));
        FamilyTransferVerifyActivity verify = Home.next(transfer, FamilyTransferVerifyActivity.class);
        // The verify screen comes prefilled with the account's phone.
        assertEquals(TestApp.PHONE, ((EditText) verify.findViewById(R.id.edit_phone_number)).getText().toString());
        Home.click(verify.findViewById(R.id.tv_send_verification_code));
        // Any request whose path contains code, whatever its exact path, is taken as the sign that
        // the SMS code was requested.
        Home.await(() -> TestApp.server.requests().stream().anyMatch(r -> r.path().contains("Code") || r.path().contains("code")), 5000);
        ((EditText) verify.findViewById(R.id.edit_verification_code)).setText("246810");
        // The short run lets queued main-thread work finish after the code is typed and before the
        // transfer tap.
        Home.run(100);
        Home.click(verify.findViewById(R.id.btn_transfer));
        Home.await(() -> !TestApp.server.requests("family/auth").isEmpty(), 5000);

        Map<?, ?> sent = Home.lastParam("family/auth");
        // The transfer sends the typed code, the account's phone and the chosen member 10002; the
        // family id is only checked to be present.
        assertEquals("246810", sent.get("code"));
        assertEquals(TestApp.PHONE, sent.get("phone"));
        assertEquals("10002", String.valueOf(sent.get("familyUserId")));
        assertNotNull(sent.get("appFamilyId"));
    }

    @Test
    public void invitationsAreAcceptedAndRefused() {
        // The stub serves two unanswered invitations, isAnswer 0, with ids 9001 and 9002.
        TestApp.answer("family/inviteList", "{\"status\": 1, \"msg\": \"\", \"data\": ["
                + "{\"inviteId\": 9001, \"isAnswer\": 0, \"roleType\": 2, \"appFamily\": {\"commonName\": \"Beach House\"},"
                + " \"userInfo\": {\"nickName\": \"Bob\", \"phone\": \"13900000003\"}},"
                + "{\"inviteId\": 9002, \"isAnswer\": 0, \"roleType\": 2, \"appFamily\": {\"commonName\": \"Farm\"},"
                + " \"userInfo\": {\"nickName\": \"Carol\", \"phone\": \"13900000004\"}}]}");
        // A new manage screen is opened from the Mine tab so that it loads the replaced invitation
        // list.
        Home.clickAgain(main.findViewById(R.id.layout_family_manage));
        FamilyManageActivity again = Home.next(main, FamilyManageActivity.class);
        RecyclerView invites = again.findViewById(R.id.recycler_view_invite_family_list);
        Home.await(() -> invites.getAdapter().getItemCount() == 2, 5000);
        assertEquals(List.of("Beach House", "Farm"), Home.texts(invites, R.id.tv_family_name));

        // Agreeing to the first invitation and refusing the second each go through a confirm
        // popup. Waiting on the reply count after each step keeps the two steps in order.
        Home.click(Home.row(invites, R.id.tv_family_name, "Beach House").findViewById(R.id.layout_agree));
        Home.click(Home.popup(again).findViewById(R.id.tv_confirm));
        Home.await(() -> TestApp.server.requests("family/v2/reply").size() == 1, 5000);
        Home.click(Home.row(invites, R.id.tv_family_name, "Farm").findViewById(R.id.layout_refuse));
        Home.click(Home.popup(again).findViewById(R.id.tv_confirm));
        Home.await(() -> TestApp.server.requests("family/v2/reply").size() == 2, 5000);

        List<stubs.server.StubServer.Request> replies = TestApp.server.requests("family/v2/reply");
        // Accept is sent as isAnswer 1 and refuse as 2, each with its own invite id: 9001/1, then
        // 9002/2.
        assertEquals("9001/1", ((Map<?, ?>) replies.get(0).param()).get("inviteId") + "/" + ((Map<?, ?>) replies.get(0).param()).get("isAnswer"));
        assertEquals("9002/2", ((Map<?, ?>) replies.get(1).param()).get("inviteId") + "/" + ((Map<?, ?>) replies.get(1).param()).get("isAnswer"));
    }

    @Test
    public void renamedFamilyShowsItsNewNameInTheList() {
        FamilyActivity details = details();
        Home.click(details.findViewById(R.id.layout_family_name));
        ((EditText) Home.view(details, R.id.edit_text)).setText("Lake House");
        Home.click(Home.view(details, R.id.tv_confirm));
        Home.await(() -> !TestApp.server.requests("family/v2/modify").isEmpty(), 5000);
        Home.run(300);

        // The new name is sent as commonName. It must then show both on the details screen and in
        // the still-open families screen's list.
        assertEquals("Lake House", Home.lastParam("family/v2/modify").get("commonName"));
        assertTrue(Home.await(() -> "Lake House".equals(((TextView) details.findViewById(R.id.tv_family_name)).getText().toString()), 5000));
        assertEquals(List.of("Lake House"), Home.texts(families.findViewById(R.id.recycler_view_family_list), R.id.tv_family_name));
    }

    @Test
    public void ownerDeletesTheFamily() {
        FamilyActivity details = details();
        Home.click(details.findViewById(R.id.layout_leave));
        // As owner, the leave row asks to delete the family rather than to quit it.
        assertTrue(TestApp.texts(details).contains(details.getString(R.string.define_delete_family)));
        Home.click(Home.view(details, R.id.tv_confirm));
        Home.await(details::isFinishing, 5000);

        // The delete request names family 1, and the family list left behind becomes empty.
        assertEquals("1", String.valueOf(Home.lastParam("family/v2/del").get("appFamilyId")));
        assertEquals(List.of(), Home.texts(families.findViewById(R.id.recycler_view_family_list), R.id.tv_family_name));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void memberLeavesTheFamily() throws java.io.IOException {
        // the account is an ordinary member of its family
        Map<String, Object> all = (Map<String, Object>) stubs.server.StubServer.Json.parse(java.nio.file.Files.readString(TestApp.data));
        ((Map<String, Object>) ((List<?>) ((Map<?, ?>) all.get("family/list")).get("data")).get(0)).put("roleType", 2);
        // The first family in the stored family/list reply is given roleType 2 and the file is
        // rewritten. The manage screen opened below then loads the changed data.
        java.nio.file.Files.writeString(TestApp.data, stubs.server.StubServer.Json.write(all));
        // The screen from setUp loaded the old list, so a new one is opened and families is
        // reassigned for details().
        Home.clickAgain(main.findViewById(R.id.layout_family_manage));
        families = Home.next(main, FamilyManageActivity.class);
        Home.await(() -> families.familyList != null, 5000);
        FamilyActivity details = details();
        Home.click(details.findViewById(R.id.layout_leave));
        // The dialog now asks to quit rather than to delete.
        assertTrue(TestApp.texts(details).contains(details.getString(R.string.define_quit_family)));
        Home.click(Home.view(details, R.id.tv_confirm));
        Home.await(details::isFinishing, 5000);

        assertEquals("10001", String.valueOf(Home.lastParam("family/v2/quit").get("familyUserId")));
        // Quitting sends the account's own familyUserId 10001 and never a delete request.
        assertTrue(TestApp.server.requests("family/v2/del").isEmpty());
    }
}
