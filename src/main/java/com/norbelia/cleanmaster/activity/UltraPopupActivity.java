/*
 * Shows a time gain as the difference between two pairs of string extras, falling back to 4 h 20
 * m, then reveals six step rows one per second. Its button stores mode "2" in the "was"
 * preferences and moves to ApplyingUltraActivity. onCreate must set the layout before initViews
 * looks up views.
 */
package com.norbelia.cleanmaster.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.cleanmaster.R;
import com.norbelia.total.view.round.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimationAdapter;
import unnamed.ResultAdapter;
import unnamed.ResultItem;
import unnamed.ResultItemAnimator;

public class UltraPopupActivity extends UltraPopupBase {
    /**
     * Private "was" preferences; the editor is kept so the click handler can write mode.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    TextView bonusLabel;
    TextView durationLabel;
    RoundTextView applyButton;
    RecyclerView resultList;
    ResultAdapter resultAdapter;
    List resultItems;
    int minuteDiff;
    int hourDiff;

    public void addResultItem(String text, int position) {
        ResultItem ri = new ResultItem();
        ri.setText(text);
        resultItems.add(ri);
        resultAdapter.notifyItemInserted(position);
    }

    protected void initViews() {
        Bundle extras = getIntent().getExtras();
        prefs = getSharedPreferences("was", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        bonusLabel = findViewById(R.id.bonus_label);
        durationLabel = findViewById(R.id.duration_label);
        try {
            // Non-digits are stripped before parsing, so "6 h" minus "2h" gives 4. A minus sign is
            // stripped too.
            hourDiff = Integer.parseInt(extras.getString("hour").replaceAll("[^0-9]", ""))
                    - Integer.parseInt(extras.getString("hournomal").replaceAll("[^0-9]", ""));
            // Missing extras throw NullPointerException, and a string with no digits throws
            // NumberFormatException; both land in the catch, which sets 4 h and 20 m.
            minuteDiff = Integer.parseInt(extras.getString("minutes").replaceAll("[^0-9]", ""))
                    - Integer.parseInt(extras.getString("minutesnormal").replaceAll("[^0-9]", ""));
        } catch (Exception e) {
            Log.e("GET_INTENT", e.getMessage());
            hourDiff = 4;
            minuteDiff = 20;
        }
        // A zero difference gets the same 4 h 20 m default as a parse failure.
        if (hourDiff == 0 && minuteDiff == 0) {
            hourDiff = 4;
            minuteDiff = 20;
        }
        bonusLabel.setText("(+" + hourDiff + " h " + Math.abs(minuteDiff) + " m)");
        // The duration label uses absolute values of both parts, so a -3 hour difference shows as
        // 3h.
        durationLabel.setText(getString(R.string.ultra_duration_prefix) + Math.abs(hourDiff) + "h " + Math.abs(minuteDiff) + "m");
        resultItems = new ArrayList<>();
        applyButton = findViewById(R.id.apply_button);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes synchronously, so mode "2" is stored before the next activity
                // starts.
                prefsEditor.putString("mode", "2");
                prefsEditor.commit();
                Intent intent = new Intent(getApplicationContext(), ApplyingUltraActivity.class);
                startActivity(intent);
                // Finishing removes this popup from the back stack after the switch.
                finish();
            }
        });

        resultList = findViewById(R.id.recycler_view);
        resultList.setItemAnimator(new ResultItemAnimator());
        resultList.getItemAnimator().setAddDuration(200);
        resultAdapter = new ResultAdapter(resultItems);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        resultList.setLayoutManager(mLayoutManager);
        // This AnimationAdapter replaces the ResultItemAnimator set above as the list's item
        // animator.
        resultList.setItemAnimator(new AnimationAdapter(new OvershootInterpolator(1)));
        resultList.computeHorizontalScrollExtent();
        resultList.setAdapter(resultAdapter);
        resultAdapter.notifyDataSetChanged();
        // Six rows arrive at 1 s to 6 s, and each position passed equals the list size before that
        // append.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addResultItem(getString(R.string.ultra_step_1), 0);
            }
        }, 1000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addResultItem(getString(R.string.ultra_step_2), 1);
            }
        }, 2000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addResultItem(getString(R.string.ultra_step_3), 2);
            }
        }, 3000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addResultItem(getString(R.string.ultra_step_4), 3);
            }
        }, 4000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addResultItem(getString(R.string.ultra_step_5), 4);
            }
        }, 5000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addResultItem(getString(R.string.ultra_step_6), 5);
            }
        }, 6000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up views by id.
        setContentView(R.layout.activity_ultra_popup);
        initViews();
    }
}
