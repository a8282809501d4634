/*
 * Checks fixed expectations for the cube-root approximation, integer and float interpolation,
 * AndroidPointerIcon equality and the text of ArgumentErrors' invalid-argument exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import androidx.compose.ui.input.pointer.PointerIcon;

import org.junit.Test;

public class SmallClassesTest {

    @Test
    public void cubeRootApproxIsCloseToTheCubeRoot() {
        for (float f : new float[] {0.001f, 0.5f, 8f, 27f, 1000f, 12345.6f}) {
            // The tolerance is a thousandth of the true root, so for 1000f the result must fall
            // within 0.01 of 10.
            assertEquals(Math.cbrt(f), InterpolationUtils.cubeRootApprox(f), Math.cbrt(f) * 1e-3);
        }
    }

    @Test
    public void lerpRoundsHalfUpAndWeighsTheEnds() {
        // 10 + 0.25 * 10 = 12.5 must round up to 13, and the 10.4 from 0.04 must round down to 10.
        assertEquals(13, InterpolationUtils.lerpInt(10, 20, 0.25f));
        assertEquals(10, InterpolationUtils.lerpInt(10, 20, 0.04f));
        assertEquals(12.5f, InterpolationUtils.lerpFloat(10, 20, 0.25f), 0f);
        assertEquals(20f, InterpolationUtils.lerpFloat(10, 20, 1f), 0f);
    }

    @Test
    public void pointerIconEqualsOnlyTheSameClassAndType() {
        // A PointerIcon of another class whose hash is fixed at 7, the type used below; equals
        // must still reject it.
        PointerIcon other = new PointerIcon() {
            @Override
            public int hashCode() {
                return 7;
            }
        };
        assertEquals(new AndroidPointerIcon(7), new AndroidPointerIcon(7));
        assertEquals(new AndroidPointerIcon(7).hashCode(), new AndroidPointerIcon(7).hashCode());
        assertFalse(new AndroidPointerIcon(7).equals(new AndroidPointerIcon(8)));
        assertFalse(new AndroidPointerIcon(7).equals(other));
        assertFalse(new AndroidPointerIcon(7).equals(null));
    }

    @Test
    public void invalidArgumentMessageHasNoSeparator() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> ArgumentErrors.throwInvalidArgument("n=", 5));
        assertEquals("n=5\"", e.getMessage());
    }
}
