/*
 * Covers the web page screen and the push service through the real views and receivers.
 * Robolectric shadows record what the web view, the broadcasts and the media player do. The push
 * service is looked up by route and initialised. Its alias requests go out as broadcasts, which
 * aliases() reads back in order. The receiver's callbacks are called directly to drive messages,
 * notifications and alias results. The main looper is idled or advanced by hand so that pending
 * and delayed work runs at known times.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.Rider.started;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.auth.WxAuthorizeOnResultListener;
import app.navigation.RouteNavigator;
import app.network2.ApiUrls;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import com.common.library.router.provider.UserPushService;
import com.cq.jsh.start.main.MainActivity;
import com.cq.jsh.start.push.JPushMyMessageReceiver;
import com.cq.jsh.start.webview.WebViewActivity;
import com.jsh.transfer.horseman.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

import router.RouterHelper;
import testsupport.TestServer;

/** J28 web pages, J31 push (alias, messages, notifications, WeChat) and the alias retry after a timeout. */
@RunWith(RobolectricTestRunner.class)
public class WebPushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        // Only starts the stub server; the loaded page URL is later checked against the
        // rider.server property.
        TestServer.start();
    }

    @Test
    public void webPageLoadsWithTitleProgressBackAndClose() {
        // Opens the web screen through the navigator; started checks the intent before the screen
        // is built from it.
        RouteNavigator.INSTANCE.openH5WithTitle(ApiUrls.INSTANCE.getLogoutUrl(), "账号注销协议");
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, started(WebViewActivity.class))
                .setup().get();
        TextView title = a.findViewById(R.id.tool_titleView);
        assertEquals("账号注销协议", title.getText().toString());
        android.webkit.WebView view = (android.webkit.WebView) a.getWebView().getView();
        ShadowWebView web = shadowOf(view);
        assertEquals(ApiUrls.INSTANCE.getLogoutUrl(), web.getLastLoadedUrl());
        // The page URL is built on the base address held in the rider.server property.
        assertTrue(web.getLastLoadedUrl().startsWith(System.getProperty("rider.server")));

        // The clients are called directly, as the web view would call them. Progress 40 shows on
        // the bar, the finished page puts the web view's title into the toolbar, and 100 hides the
        // bar.
        web.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(40, a.getProgressBar().getProgress());
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        assertEquals(view.getTitle(), title.getText().toString());
        web.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, a.getProgressBar().getVisibility());

        // With history available, back steps the web view back once and the screen stays open;
        // only the close button finishes it.
        web.setCanGoBack(true);
        a.findViewById(R.id.tool_btn_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btn_close).performClick();
        assertTrue(a.isFinishing());
    }

    private UserPushService push() {
        // Looked up by route and initialised with the application, so each call returns a service
        // ready for bindPushId.
        UserPushService push = (UserPushService) RouterHelper.router().build("/start/push").navigation();
        push.init(app);
        return push;
    }

    /** The aliases the app asked the push service for, in order (null = delete). */
    private List<String> aliases() {
        // The looper is idled first so that pending alias work has sent its broadcast. The list
        // holds every alias broadcast since the test began, so later requests come after earlier
        // ones.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> JPushMessageReceiver.ACTION.equals(i.getAction()))
                .map(i -> i.getStringExtra(JPushMessageReceiver.EXTRA_ALIAS)).collect(Collectors.toList());
    }

    @Test
    public void pushBindsAliasHandlesMessagesAndNotificationsAndAuthorisesWeChat() {
        UserPushService push = push();
        push.bindPushId("rider_101");
        // Binding sends exactly one alias request, carrying the given id.
        assertEquals(List.of("rider_101"), aliases());

        JPushMyMessageReceiver receiver = new JPushMyMessageReceiver();
        CustomMessage message = new CustomMessage();
        message.message = "新订单";
        receiver.onMessage(app, message);
        // The custom message is relayed as the last broadcast, with its text in the msg extra.
        Intent relayed = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.jiguang.demo.message", relayed.getAction());
        assertEquals("新订单", relayed.getStringExtra("msg"));

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports an 800 ms length, and the shadow of each player created is
        // collected so that the notification sound can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        NotificationMessage note = new NotificationMessage();
        note.notificationTitle = "新订单";
        note.notificationContent = "附近有新的配送单";
        receiver.onNotifyMessageArrived(app, note);
        // The arriving notification starts the first player created. Opening the notification
        // starts MainActivity with the content in the ALERT extra.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        receiver.onNotifyMessageOpened(app, note);
        Intent main = started(MainActivity.class);
        assertEquals("附近有新的配送单", main.getStringExtra("cn.jpush.android.ALERT"));

        String[] answer = new String[1];
        // The listener gets its answer during this call, before the assertion, through onError, so
        // answer[0] holds the error message and not an openid.
        push.setWxAuthorizeListener(new WxAuthorizeOnResultListener() {
            @Override
            public void onSuccess(String openid, String unionid) {
                answer[0] = openid;
            }

            @Override
            public void onError(String msg) {
                answer[0] = msg;
            }
        });
        assertEquals("授权失败", answer[0]);

        push.setPushDeleted(true);
        // Marking the push as deleted sends a second alias request with no alias, which aliases()
        // gives as null.
        assertNull(aliases().get(1));
    }

    @Test
    public void aliasTimeoutIsRetriedAfterThirtySeconds() {
        push().bindPushId("rider_102");
        // There is one request before the failed result, so any later request is the retry.
        assertEquals(1, aliases().size());
        // The receiver is told that the alias operation for rider_102 ended with code 6002.
        new JPushMyMessageReceiver().onAliasOperatorResult(app, new JPushMessage("rider_102", 1, 6002));
        // 29 s of clock time is not enough: no new request has been sent yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(1, aliases().size());
        // One more second, 30 in all, and the same alias is requested a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("rider_102", "rider_102"), aliases());
    }
}
