/*
 * Covers the ultra mode popup and the screens it leads to. The popup reads four duration extras,
 * shows the gain of the ultra figures over the normal ones and lists six steps over time. On apply
 * it stores the mode and hands over to the applying screen, which finishes itself after its
 * message. The second test shows the fallback gain used when the extras are missing or equal.
 */
package com.norbelia.cleanmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.norbelia.cleanmaster.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityComponent;

@RunWith(RobolectricTestRunner.class)
public class UltraPopupActivityTest {

    @Test
    public void popupShowsTheGainListsSixStepsAndApplySavesUltraModeAndOpensTheApplyingScreen() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UltraPopupActivity.class)
                .putExtra("hour", "6h").putExtra("hournomal", "2h")
                .putExtra("minutes", "50m").putExtra("minutesnormal", "10m");
        UltraPopupActivity popup = Robolectric.buildActivity(UltraPopupActivity.class, intent).setup().get();
        // The popup is the first object in its generated component's injected list, which shows
        // that injection ran during setup.
        assertSame(popup, ((ActivityComponent) popup.generatedComponent()).injected.get(0));
        // Ultra 6h 50m minus normal 2h 10m is 280 minutes, shown as 4 h 40 m.
        assertEquals("(+4 h 40 m)", popup.bonusLabel.getText().toString());
        assertEquals(popup.getString(R.string.ultra_duration_prefix) + "4h 40m", popup.durationLabel.getText().toString());
        // Six seconds of clock lets all six steps appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(6, popup.resultItems.size());

        popup.applyButton.performClick();
        // Apply writes "2" under "mode" in the "was" preferences, starts the next screen and
        // finishes.
        assertEquals("2", popup.getSharedPreferences("was", 0).getString("mode", null));
        Intent next = shadowOf(popup).getNextStartedActivity();
        assertEquals(ApplyingUltraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(popup.isFinishing());

        // The applying screen is built from the very intent the popup started.
        ApplyingUltraActivity applying = Robolectric.buildActivity(ApplyingUltraActivity.class, next).setup().get();
        assertEquals(applying.getString(R.string.ultra_applied), ((android.widget.TextView) applying.findViewById(R.id.applying_text)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(applying.isFinishing());

        // This screen is set up without extras; the first child of its content is the TextView
        // carrying the revert text.
        RevertPowerSavingActivity revert = Robolectric.buildActivity(RevertPowerSavingActivity.class).setup().get();
        android.view.ViewGroup content = revert.findViewById(android.R.id.content);
        assertEquals(revert.getString(R.string.revert_power_saving), ((android.widget.TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void badOrEqualReadingsShowTheDefaultGain() {
        UltraPopupActivity noExtras = Robolectric.buildActivity(UltraPopupActivity.class).setup().get();
        // Without extras the fallback gain is 4 h 20 m.
        assertEquals("(+4 h 20 m)", noExtras.bonusLabel.getText().toString());
        Intent equal = new Intent(ApplicationProvider.getApplicationContext(), UltraPopupActivity.class)
                .putExtra("hour", "3h").putExtra("hournomal", "3h")
                .putExtra("minutes", "5m").putExtra("minutesnormal", "5m");
        UltraPopupActivity same = Robolectric.buildActivity(UltraPopupActivity.class, equal).setup().get();
        // Equal readings give no difference to show, so the same 4 h 20 m fallback appears.
        assertEquals("(+4 h 20 m)", same.bonusLabel.getText().toString());
    }
}
