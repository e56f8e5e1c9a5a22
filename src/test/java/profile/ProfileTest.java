/*
 * Drives the rider's profile screens under Robolectric against the test server: the profile opened
 * by its route, how the review state changes what its rows do, submitting car info and the
 * address, and opening an authentication photo's preview. One server state is shared by the class.
 * Before a test opens a screen, `rider` sets the review state and signs in. Screens start either
 * through the router, whose intent `started` takes back, or from intents carrying the bean that
 * Rider.bean builds from the server rider. Before each tap that opens the picture selector the
 * tests call pause, and pickPicture then chooses the file.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Steps.await;
import static testsupport.Steps.pause;
import static testsupport.Steps.pickPicture;
import static profile.Rider.started;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.common.library.bean.UserInfoBean;
import com.cq.jsh.user.login.UserInfoActivity;
import com.cq.jsh.user.login.UserRiderAuthActivity;
import com.cq.jsh.user.login.UserRiderCarInfoActivity;
import com.cq.jsh.user.login.UserRiderPhotoInfoActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.SelectorProviders;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import router.RouterHelper;
import stubserver.State;
import testsupport.Steps;
import testsupport.TestServer;
import user.binding.BaseUserInfoBinding;
import user.binding.UserRiderCarInfoBinding;
import user.binding.UserRiderPhotoInfoBinding;

/** J17 profile, J18 car info and address, J19 authentication photos, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Taken once for the class and shared by every test.
     */
    private static State state;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        state = TestServer.start().state();
    }

    /**
     * Sets the review state on the server before signing in, so the profile loads the rider in
     * that state.
     */
    private State.Rider rider(int reviewState) {
        State.Rider r = state.rider(State.RIDER_PHONE);
        r.state = reviewState;
        Steps.signIn(state, r);
        return r;
    }

    /** Opens the profile by its route, as the Mine tab does, and waits for the rider's data. */
    private UserInfoActivity openProfile(String name) {
        // The route starts the profile; started takes that intent back to build the screen.
        RouterHelper.router().build("/user/info").navigation();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class, started(UserInfoActivity.class))
                .setup().get();
        BaseUserInfoBinding b = (BaseUserInfoBinding) a.getDataBinding();
        // The name text includes any review-state suffix, so a test passes the full text it
        // expects.
        await(() -> b.tvName.getText().toString().equals(name));
        return a;
    }

    @Test
    public void profileShowsRiderOpensItsScreensAndChangesAvatar() throws Exception {
        State.Rider r = rider(1);
        UserInfoActivity a = openProfile(r.rider_name);
        BaseUserInfoBinding b = (BaseUserInfoBinding) a.getDataBinding();
        assertEquals(r.id_card, b.tvIdNo.getText().toString());
        assertEquals(r.address, b.tvAddress.getText().toString());

        // The photo row passes the rider as a UserInfoBean under "info".
        b.tvIdphoto.performClick();
        Intent photos = started(UserRiderPhotoInfoActivity.class);
        assertEquals(r.id_card, ((UserInfoBean) photos.getSerializableExtra("info")).getId_card());
        b.tvCardInfo.performClick();
        // Car info and address open the same activity, with type 0 and type 1.
        assertEquals(0, started(UserRiderCarInfoActivity.class).getIntExtra("type", 0));
        b.tvAddress.performClick();
        assertEquals(1, started(UserRiderCarInfoActivity.class).getIntExtra("type", 0));

        // Paused first so the selector isn't blocked by the tap window.
        pause();
        b.llHead.performClick();
        started(PictureSelectorSupporterActivity.class);
        pickPicture("head.png");
        // The avatar becomes a URL under the server's files path, and the server rider stores the
        // same header.
        await(() -> a.getUserInfo().getHeader().startsWith(state.baseUrl + "files/"));
        assertEquals(r.header, a.getUserInfo().getHeader());
    }

    @Test
    public void reviewStateDecidesWhatTheRowsDo() {
        State.Rider r = rider(2);
        BaseUserInfoBinding b = (BaseUserInfoBinding) openProfile(r.rider_name + "(审核中)").getDataBinding();
        // Under review, tapping any of these rows starts nothing, and the address row shows only
        // the suffix.
        for (android.view.View row : new android.view.View[] {b.tvIdphoto, b.tvCardInfo, b.tvAddress, b.tvName}) {
            row.performClick();
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("(审核中)", b.tvAddress.getText().toString());

        // In state 3 the name text changes, and the car photo row opens authentication with the
        // rider's bean.
        r.state = 3;
        b = (BaseUserInfoBinding) openProfile(r.rider_name + "编辑(未通过)").getDataBinding();
        b.tvCarPhoto.performClick();
        Intent auth = started(UserRiderAuthActivity.class);
        assertEquals(r.rider_name, ((UserInfoBean) auth.getSerializableExtra("info")).getRider_name());
    }

    /**
     * type 0 shows car info and type 1 the address, both in the same screen and field.
     */
    private Activity carInfo(int type, UserInfoBean info) {
        Intent intent = new Intent(app, UserRiderCarInfoActivity.class).putExtra("type", type).putExtra("info", info);
        return Robolectric.buildActivity(UserRiderCarInfoActivity.class, intent).setup().get();
    }

    @Test
    public void carInfoAndAddressAreSubmitted() throws Exception {
        State.Rider r = rider(1);
        // With the back image already set, uploading the front completes the licence pair the
        // submit requires.
        r.travel_img_back = state.baseUrl + "files/back.png";
        UserRiderCarInfoActivity car = (UserRiderCarInfoActivity) carInfo(0, Rider.bean(r));
        UserRiderCarInfoBinding b = (UserRiderCarInfoBinding) car.getDataBinding();
        assertEquals(r.car_id, b.carNoEt.getText().toString());
        b.carNoEt.setText("渝B54321");
        pause();
        b.carFrontImg.performClick();
        started(PictureSelectorSupporterActivity.class);
        pickPicture("licence.png");
        // The travel image becomes an uploaded URL under files/img.
        await(() -> car.getViewModel().getTravelImg().getValue().startsWith(state.baseUrl + "files/img"));
        String travel = car.getViewModel().getTravelImg().getValue();
        // A driving licence photo fills its own field, not the travel licence's.
        pause();
        b.driverFrontImg.performClick();
        started(PictureSelectorSupporterActivity.class);
        pickPicture("driver.png");
        await(() -> car.getViewModel().getDriveImg().getValue().startsWith(state.baseUrl + "files/img"));
        // Submitting finishes with RESULT_OK and writes the plate, the travel image and the drive
        // image to the server rider.
        b.okBtn.performClick();
        await(car::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(car).getResultCode());
        assertEquals("渝B54321", r.car_id);
        assertEquals(travel, r.travel_img);
        assertEquals(car.getViewModel().getDriveImg().getValue(), r.drive_img);

        UserRiderCarInfoActivity address = (UserRiderCarInfoActivity) carInfo(1, Rider.bean(r));
        b = (UserRiderCarInfoBinding) address.getDataBinding();
        // In address mode the same field holds the address, and submitting stores the new one.
        assertEquals(r.address, b.carNoEt.getText().toString());
        b.carNoEt.setText("重庆市渝中区民生路1号");
        b.okBtn.performClick();
        await(address::isFinishing);
        assertEquals("重庆市渝中区民生路1号", r.address);
    }

    @Test
    public void carInfoWithoutLicencePhotosShowsTheMessage() {
        State.Rider r = rider(1);
        // With neither licence image, the submit is refused with a toast and the screen stays
        // open.
        r.travel_img = r.travel_img_back = "";
        UserRiderCarInfoActivity car = (UserRiderCarInfoActivity) carInfo(0, Rider.bean(r));
        ((UserRiderCarInfoBinding) car.getDataBinding()).okBtn.performClick();
        await(() -> "请完善车辆信息".equals(Steps.toast()));
        assertFalse(car.isFinishing());
    }

    @Test
    public void authenticationPhotosOpenThePreview() throws Exception {
        State.Rider r = rider(1);
        // The image already stored is what the preview should show.
        r.hold_id_img = state.baseUrl + "files/hold.png";
        Intent intent = new Intent(app, UserRiderPhotoInfoActivity.class).putExtra("info", Rider.bean(r));
        UserRiderPhotoInfoActivity a = Robolectric.buildActivity(UserRiderPhotoInfoActivity.class, intent).setup().get();
        pause();
        ((UserRiderPhotoInfoBinding) a.getDataBinding()).holdImg.performClick();
        // The preview opens on the stored URL, the first entry of the selector's preview result.
        started(PictureSelectorTransparentActivity.class);
        assertEquals(r.hold_id_img,
                SelectorProviders.getInstance().getSelectorConfig().selectedPreviewResult.get(0).getPath());
    }
}
