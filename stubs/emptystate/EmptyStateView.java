package emptystate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.TextView;

/**
 * Stand-in for the empty-state view library, which Maven Central does not serve: a text shown
 * when a list has nothing. Shortened name as the app calls it: c shows it with an animation.
 */
public class EmptyStateView extends TextView {

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the view, animating it in with the animation resource and interpolator. */
    public void c(int animation, Interpolator interpolator) {
        setVisibility(VISIBLE);
        Animation in = AnimationUtils.loadAnimation(getContext(), animation);
        in.setInterpolator(interpolator);
        startAnimation(in);
    }
}
