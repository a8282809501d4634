/*
 * Sets AnimationAdapter's interpolator to an overshoot, so a new step grows past full size and
 * settles back.
 */
package unnamed;

import android.view.animation.OvershootInterpolator;

/** Item animator of the result list: added steps grow in with an overshoot. */
public class ResultItemAnimator extends AnimationAdapter {
    public ResultItemAnimator() {
        super(new OvershootInterpolator());
    }
}
