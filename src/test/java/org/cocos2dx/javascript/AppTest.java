/*
 * Robolectric tests of the consent flow, the ad callbacks, the device id setup and the preference
 * storage. Traffic to JS is read back from the log, because evalString logs each script under the
 * bridge's tag. The ads shown here play synchronously through load and show, so a call such as
 * showRewardAd has reported all its events by the time it returns.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.leku.reborn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app as Robolectric starts it from the manifest: MyApp, then AppActivity. What the JS layer
 * got is read from the log of the engine's bridge stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * setup() drives the activity through create, start and resume, so onCreate has already chosen
     * between the consent dialog and the direct start before this returns.
     */
    private static AppActivity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Each entry is one script that evalString logged, such as callBack_IsRewardLoaded('1',''),
     * kept in the order the calls reached JS.
     */
    private static List<String> jsCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            calls.add(item.msg);
        }
        return calls;
    }

    private static float alpha(Activity activity) {
        return activity.getWindow().getAttributes().alpha;
    }

    /**
     * Returns the characters a clickable span covers, so a link can be checked by its visible
     * text.
     */
    private static String linked(Spanned text, ClickableSpan link) {
        return text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
    }

    @Test
    public void firstLaunchShowsConsentDialogWithLinks() {
        AppActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        // The test expects the window to be dimmed to alpha 0.5 while the consent dialog is open.
        assertEquals(0.5f, alpha(activity), 0f);

        TextView content = dialog.findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", linked(text, links[0]));
        assertEquals("《隐私政策》", linked(text, links[1]));

        // Clicking a link should start an ACTION_VIEW intent for that document's web page. Each
        // getNextStartedActivity call takes the next started intent in turn.
        links[0].onClick(content);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://game.example/privacy/reborn_user_agreement.html", intent.getDataString());
        links[1].onClick(content);
        assertEquals("https://game.example/privacy/reborn_privacy.html",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Until consent is given, nothing reaches JS.
        assertTrue(jsCalls().isEmpty());
    }

    @Test
    public void consentYesRunsActivityPhaseThenAgeDialogClosesOnlyByItsButton() {
        AppActivity activity = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.yes).performClick();

        // After yes, consent is stored and the dialog is gone. The activity phase has also run,
        // and a loaded reward ad has been reported to JS as '1'.
        assertTrue(SPUtils.getBoolean("isAgree", false));
        assertFalse(privacy.isShowing());
        // Index 1 is the second Bugly log line, and the test expects it to set the channel to
        // default.
        assertEquals("setAppChannel default", ShadowLog.getLogsForTag("Bugly").get(1).msg);
        assertTrue(jsCalls().contains("callBack_IsRewardLoaded('1','');"));

        Dialog age = ShadowDialog.getLatestDialog();
        assertTrue(age instanceof AgeDialog && age.isShowing());
        assertEquals(0.5f, alpha(activity), 0f);
        // Neither the back key nor a touch outside closes the age dialog. Only its button does,
        // and that click restores the window alpha to 1.
        age.onBackPressed();
        assertTrue(age.isShowing());
        assertFalse(shadowOf(age).isCancelableOnTouchOutside());
        age.findViewById(R.id.tv_i_know).performClick();
        assertFalse(age.isShowing());
        assertEquals(1f, alpha(activity), 0f);
    }

    @Test
    public void consentNoFinishesActivity() {
        AppActivity activity = launch();
        // Declining consent should finish the activity rather than start the app.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchRunsActivityPhaseWithoutConsentDialog() {
        // Stored consent makes onCreate skip both dialogs and go straight to the activity phase.
        SPUtils.put("isAgree", true);
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(jsCalls().contains("callBack_IsRewardLoaded('1','');"));
    }

    @Test
    public void jsAdRequestsReachJsAndReloadAfterClose() {
        SPUtils.put("isAgree", true);
        launch();
        // Showing plays start, reward and close in one call, so reward id 7 with the placement id
        // is reported before the close. The indexOf comparison checks that order.
        AppActivity.showRewardAd(7);
        List<String> calls = jsCalls();
        int shown = calls.indexOf("callBack_ShowReward('7','" + MyApp.sPositionID + "');");
        assertTrue(shown >= 0 && calls.indexOf("callBack_RewardAdClosed('','');") > shown);
        // The close started a reload, so a second show with id 8 finds an ad ready and reports
        // again.
        AppActivity.showRewardAd(8);
        assertTrue(jsCalls().contains("callBack_ShowReward('8','" + MyApp.sPositionID + "');"));

        // The interstitial reports its show with an empty first value and the interstitial
        // placement id.
        AppActivity.showInterAd();
        assertTrue(jsCalls().contains("callBack_InterAdShow('','" + MyApp.sInterID + "');"));
    }

    @Test
    public void emptyRewardPlacementReportsLoadFailed() {
        SPUtils.put("isAgree", true);
        // Set after the application start filled it but before launch, so the reward ad is built
        // with an empty placement. Its load fails, which JS sees as '0'.
        MyApp.sPositionID = "";
        launch();
        assertTrue(jsCalls().contains("callBack_IsRewardLoaded('0','');"));
    }

    @Test
    public void applicationStartFillsIdsAndOaidAndLogsMsaIds() {
        // The application under test is MyApp. Its start has stored the instance and read the
        // three ad ids from string resources.
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertSame(app, MyApp.mInstance);
        assertEquals(app.getString(R.string.appId), MyApp.sAppID);
        assertEquals(app.getString(R.string.rewardAdID), MyApp.sPositionID);
        assertEquals(app.getString(R.string.interID), MyApp.sInterID);

        // With an ANDROID_ID set, running the application start again makes the identifier service
        // answer with that id. As a result, oaid and all three MSA ids become device-id, and the
        // last InitUtils log line lists them after support: true.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-id");
        app.onCreate();
        assertEquals("device-id", MyApp.oaid);
        List<ShadowLog.LogItem> msa = ShadowLog.getLogsForTag("InitUtils");
        assertEquals("support: true\nOAID: device-id\nVAID: device-id\nAAID: device-id\n",
                msa.get(msa.size() - 1).msg);

        // A call that reports no support and passes no supplier is expected to add no log line.
        InitUtils.mIIdentifierListener.OnSupport(false, null);
        assertEquals(msa.size(), ShadowLog.getLogsForTag("InitUtils").size());
    }

    @Test
    public void spUtilsKeepsEachTypeInOneFile() {
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.put("s", "text");
        SPUtils.put("i", 3);
        SPUtils.put("b", true);
        SPUtils.put("f", 1.5f);
        SPUtils.put("l", 9L);
        SPUtils.put("d", 2.5);
        // Seven puts, one of them with a null key and value, should give seven entries in the
        // single preferences file.
        SPUtils.put(null, null);

        assertEquals("text", SPUtils.getString("s"));
        assertTrue(SPUtils.getBoolean("b", false));
        assertEquals(9L, SPUtils.getLong("l"));
        // The double 2.5 is expected to read back through getString as "2.5".
        assertEquals("2.5", SPUtils.getString("d"));
        assertEquals("", SPUtils.getString("", "default"));
        // Reading a key through a getter of another type is expected to give the default:
        // "default" for the int key, and false or 0 for the string key.
        assertEquals("default", SPUtils.getString("i", "default"));
        assertFalse(SPUtils.getBoolean("s", false));
        assertEquals(0L, SPUtils.getLong("s"));
        // A missing key reads as 0 through getLong.
        assertEquals(0L, SPUtils.getLong("missing"));

        Map<String, ?> all = SPUtils.getAll(app);
        assertEquals(7, all.size());
        assertEquals(3, all.get("i"));
        assertEquals(1.5f, all.get("f"));
        // Reading straight from the SharedPreferences file named SPUtils.FILE_NAME shows that
        // SPUtils writes there.
        assertEquals("text", app.getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).getString("s", null));

        // remove drops only the given key, while clear empties the whole file.
        SPUtils.remove("s");
        assertFalse(SPUtils.contains(app, "s"));
        assertTrue(SPUtils.contains(app, "b"));
        SPUtils.clear(app);
        assertTrue(SPUtils.getAll(app).isEmpty());
    }
}
