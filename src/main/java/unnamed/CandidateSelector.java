/*
 * Picks the best candidate from a group by handing the source candidate, flipped when entering, to
 * a replaceable strategy. computeBounds asks the same strategy to scale bounds between a target
 * and the source. The strategy starts as DefaultSelectionStrategy, and setStrategy changes what
 * every later select and computeBounds call uses.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public class CandidateSelector {
    private int index;
    private Candidate source;
    private boolean hasResult =false;
    private SelectionStrategy strategy=new DefaultSelectionStrategy();

    public CandidateSelector(int index, Candidate source) {
        this.index = index;
        this.source = source;
    }

    public Candidate select(List group, boolean isEnter) {
        // With no source this passes null to the strategy, so the strategy decides what a missing
        // source means.
        Candidate candidate = resolveCandidate(isEnter);
        Candidate bestCandidate = strategy.selectBest(group, candidate);


        return bestCandidate;
    }

    public Candidate resolveCandidate(boolean isEnter) {
        Candidate candidate =  source;
        if (candidate == null) {
            return null;
        }
        if (isEnter) {
            return candidate.flipped();
        }

        return candidate;
    }

    public int getIndex() {
        return index;
    }

    public Rect computeBounds(Candidate to) {
        Rect bounds = strategy.scaleBounds(to,source);
        return bounds;

    }

    public void setStrategy(SelectionStrategy strategy) {
        this.strategy = strategy;
    }


}
