/*
 * Drives the Compose main screen of MainActivity under Robolectric, finding nodes by the text they
 * show. Actions are checked by their effects: changed score and gauge texts, report files written
 * to the app's external "reports" directory, and activities recorded as started. PayStandIn's paid
 * flag is cleared after each test, so the paid state of the VIP test does not carry over.
 */
package unnamed

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.norbelia.cleanmaster.activity.BatterySaverBlackActivity
import com.norbelia.cleanmaster.activity.CpuScanerActivity
import com.norbelia.cleanmaster.activity.MainActivity
import com.norbelia.cleanmaster.activity.ScaningJunkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pay.PayStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CleanMasterMainScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Looks up strings through the activity, so nodes are matched by the text resolved at run
     * time.
     */
    private fun text(id: Int) = rule.activity.getString(id)

    /**
     * Only non-empty files named clean_report_<module>_… count, so a file that is created but not
     * yet written does not end the wait; orEmpty turns a null listing into an empty list.
     */
    private fun reports(moduleId: String): List<File> =
        rule.activity.getExternalFilesDir("reports")!!.listFiles().orEmpty()
            .filter { it.name.startsWith("clean_report_${moduleId}_") && it.length() > 0 }

    @After
    fun unpay() = PayStandIn.setPaid(false)

    @Test
    fun showsTheScoreBoard() {
        rule.onNodeWithText(text(R.string.clean_master_clean_suggestion)).assertExists()
        // The starting board shows score 86 and gauges at 72% and 65%.
        rule.onNodeWithText("86").assertExists()
        rule.onNodeWithText("72%").assertExists()
        rule.onNodeWithText("65%").assertExists()
        rule.onNodeWithText(text(R.string.clean_master_clean_one_click)).assertExists()
    }

    @Test
    fun oneKeyBoostIsBusyThenCleansTheScoreAndGaugesAndWritesItsReport() {
        // With the clock frozen, a single frame shows the busy cm_cleaning label before the
        // cleaning finishes.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText(text(R.string.clean_master_clean_one_click)).performClick()
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithText(text(R.string.cm_cleaning)).assertExists()
        // Once the clock runs again, the report appears, the score becomes 100, the gauges read
        // 38% and 52%, and the button shows the clean label.
        rule.mainClock.autoAdvance = true
        rule.waitUntil(5000) { reports("one_key_boost").isNotEmpty() }
        rule.onNodeWithText("100").assertExists()
        rule.onNodeWithText("38%").assertExists()
        rule.onNodeWithText("52%").assertExists()
        rule.onNodeWithText(text(R.string.clean_master_clean_clean)).assertExists()
    }

    @Test
    fun phoneBoosterLowersTheJunkGaugeAndWritesItsReport() {
        rule.onNodeWithText(text(R.string.clean_master_clean_cpu)).performScrollTo().performClick()
        rule.waitUntil(5000) { reports("phone_booster").isNotEmpty() }
        // Phone booster moves one gauge to 42% while the score stays 86.
        rule.onNodeWithText("42%").assertExists()
        rule.onNodeWithText("86").assertExists()
    }

    @Test
    fun vipCardShowsTheOfferWhenUnpaidAndRunsWhenPaid() {
        val card = rule.onNodeWithText(text(R.string.cm_deep_clean))
        card.performScrollTo().performClick()
        // While unpaid, the click shows the VIP offer and writes no report.
        rule.onNodeWithText(text(R.string.vipSectionTitle)).assertExists()
        assertTrue(reports("vip_deep_clean").isEmpty())

        PayStandIn.setPaid(true)
        // waitForIdle lets the screen recompose with the paid flag before the card is clicked
        // again.
        rule.waitForIdle()
        rule.onNodeWithText(text(R.string.cm_deep_clean)).performClick()
        rule.waitUntil(5000) { reports("vip_deep_clean").isNotEmpty() }
    }

    @Test
    fun tilesOpenTheJunkScanCpuAndBatterySaverScreens() {
        // nextStartedActivity takes starts off the queue in order, so each tile is checked against
        // the start it caused.
        val opened = shadowOf(rule.activity)
        rule.onNodeWithText(text(R.string.clean_master_clean_app)).performScrollTo().performClick()
        val junk = opened.nextStartedActivity
        assertEquals(ScaningJunkActivity::class.java.name, junk.component!!.className)
        // The junk tile passes "380" as the string extra "junk".
        assertEquals("380", junk.getStringExtra("junk"))
        rule.onNodeWithText(text(R.string.clean_master_clean_battery)).performScrollTo().performClick()
        assertEquals(CpuScanerActivity::class.java.name, opened.nextStartedActivity.component!!.className)
        rule.onNodeWithText(text(R.string.clean_master_clean_cooling)).performScrollTo().performClick()
        assertEquals(BatterySaverBlackActivity::class.java.name, opened.nextStartedActivity.component!!.className)
    }
}
