/*
 * Robolectric test of TencentLocationService. A fix delivered through TencentLocationManager must
 * post 1 on the location event key, reach the server as the rider's site latitude and be stored as
 * SessionHolder.location. The session location is cleared and an observer is registered before the
 * service is created, so the assertions see only this test's fixes. After a repeated fix, an error
 * callback must leave both the stored location and the event list as they were. A fix delivered
 * after the service is destroyed must leave the stored location as it was.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network2.ApiUrls;
import com.common.library.bean.LocationInfoBean;
import com.common.library.util.location.TencentLocationService;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import session.SessionHolder;
import stubserver.State;
import testsupport.TestServer;

/** J30 the location service: each fix is announced, reported to the server and kept in the session. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void fixesAreAnnouncedReportedAndStoredButErrorsAreNot() {
        State.Rider rider = Rider.signIn();
        // Cleared so the await below succeeds only on a location stored by this service.
        SessionHolder.setLocationInfo(null);
        List<Integer> events = new ArrayList<>();
        // observeForever has no lifecycle owner to pause it, so every value posted during the test
        // lands in events.
        LiveEventBus.get(ApiUrls.INSTANCE.getLocationKey(), Integer.class).observeForever(events::add);
        ServiceController<TencentLocationService> service = Robolectric.buildService(TencentLocationService.class).create();

        TencentLocationManager.deliver(new TencentLocation(29.57, 106.56)
                .setArea("重庆市", "重庆市", "500000", "江北区", "重庆市江北区建新北路18号"));
        Rider.await(() -> SessionHolder.location != null);
        LocationInfoBean stored = SessionHolder.location;
        assertEquals("重庆市江北区建新北路18号", stored.getAddress());
        assertEquals(106.56, stored.getLongitude(), 1e-9);
        assertEquals(29.57, rider.siteLat, 1e-9);
        assertEquals(List.of(1), events);

        // The device repeats its fix on the service's interval, five minutes.
        rider.siteLat = 0;
        // Advancing the main looper by five minutes lets the service's repeating request fire once
        // more, which adds a second 1 to events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Rider.await(() -> rider.siteLat != 0);
        assertEquals(List.of(1, 1), events);
        stored = SessionHolder.location;

        // The device reports an error: no fix to announce, report or store.
        service.get().getLocationClient().onLocationChanged(null, 404, "定位失败");
        Rider.await(() -> true);
        assertSame(stored, SessionHolder.location);
        assertEquals(2, events.size());

        service.destroy();
        // Delivered after destroy, this fix must not replace the stored location.
        TencentLocationManager.deliver(new TencentLocation(29.6, 106.6));
        Rider.await(() -> true);
        assertSame(stored, SessionHolder.location);
    }
}
