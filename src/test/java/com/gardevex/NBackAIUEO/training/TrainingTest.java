/*
 * Plays whole training sessions through the UI, as a user would. The title screen starts training
 * with request 100. The session itself reports N, the question count and the percentage right.
 * Handing that result back to the title saves a record, opens any newly reachable levels and
 * starts the result screen with request 101. The tests check the saved record, the level buttons
 * that appear, the per-question marks and percentage, and that retry starts the same level again.
 * Time moves only when the main looper is advanced.
 */
package com.gardevex.NBackAIUEO.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.gardevex.NBackAIUEO.MyApplication;
import com.gardevex.NBackAIUEO.R;
import com.gardevex.NBackAIUEO.model.TimedValue;
import com.gardevex.NBackAIUEO.result.ResultActivity;
import com.gardevex.NBackAIUEO.title.TitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    /**
     * JUnit builds a new instance for each test, so each test starts from a fresh title screen.
     */
    private final TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ViewGroup column(int id) {
        // Columns are looked up inside the test container, which holds the slow, normal and fast
        // columns.
        return (ViewGroup) title.findViewById(R.id.test).findViewById(id);
    }

    /**
     * Taps "N = 1" under slow and plays the session as a user, answering wrong at the given
     * questions; hands the result back to the title screen and returns what it started next.
     */
    private ShadowActivity.IntentForResult session(Integer... wrong) {
        // The first slow button is the N = 1 level.
        column(R.id.slow).getChildAt(0).performClick();
        ShadowActivity.IntentForResult start = shadowOf(title).getNextStartedActivityForResult();
        assertEquals(100, start.requestCode);
        TrainingActivity training = Robolectric.buildActivity(TrainingActivity.class, start.intent)
                .setup().windowFocusChanged(true).get();
        assertEquals("N = 1 : slow", training.getTitle().toString());

        List<String> letters = new ArrayList<>();
        List<String> aiueo = Arrays.asList(training.getResources().getStringArray(R.array.aiueo));
        ((TextView) training.findViewById(R.id.display_view)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) {
                if (aiueo.contains(s.toString())) letters.add(s.toString());
            }
        });
        Button equal = (Button) training.findViewById(R.id.equal_button);
        Button notEqual = (Button) training.findViewById(R.id.not_equal_button);
        boolean wasEnabled = false;
        int question = 0;
        // Advances time in 50 ms steps until the session finishes itself.
        while (!training.isFinishing()) {
            idle(50);
            // Answers once per question, on the step where the buttons go from disabled to
            // enabled, so a question is never answered twice.
            if (equal.isEnabled() && !wasEnabled) {
                int last = letters.size() - 1;
                // With N = 1 the right answer compares the newest letter with the one just before
                // it. The answer is flipped for the questions listed in wrong.
                boolean same = letters.get(last).equals(letters.get(last - 1));
                (same != Arrays.asList(wrong).contains(question++) ? equal : notEqual).performClick();
            }
            wasEnabled = equal.isEnabled();
        }
        // Fifteen questions were answered before the session finished.
        assertEquals(15, question);
        assertEquals(100, shadowOf(training).getResultCode());
        Intent result = shadowOf(training).getResultIntent();
        assertEquals(1, result.getIntExtra("N", 0));
        assertEquals(15, result.getIntExtra("numQuestion", 0));
        // For example, two wrong answers give 13 / 15, about 0.867.
        assertEquals((15f - wrong.length) / 15, result.getFloatExtra("percentage", 0), 1e-6);

        // Passing the result to the title saves the record and makes it start the result screen.
        shadowOf(title).receiveResult(start.intent, 100, result);
        ShadowActivity.IntentForResult next = shadowOf(title).getNextStartedActivityForResult();
        assertEquals(101, next.requestCode);
        return next;
    }

    @Test
    public void perfectSessionSavesItsRecordAndOpensTheNextLevels() {
        session();
        MyApplication app = (MyApplication) title.getApplication();
        List records = app.getRecords(1, 0);
        assertEquals(1, records.size());
        assertEquals(1f, ((TimedValue) records.get(0)).getValue(), 0);
        // A perfect N = 1 slow run opens N = 2 slow and N = 1 normal, while fast stays empty.
        assertEquals(2, column(R.id.slow).getChildCount());
        assertEquals("N = 2", ((Button) column(R.id.slow).getChildAt(1)).getText().toString());
        assertEquals("N = 1", ((Button) column(R.id.normal).getChildAt(0)).getText().toString());
        assertEquals(0, column(R.id.fast).getChildCount());
    }

    @Test
    public void wrongAnswersAreMarkedWrongAndOpenNothing() {
        ShadowActivity.IntentForResult next = session(0, 3);
        assertEquals(1, column(R.id.slow).getChildCount());
        assertEquals(0, column(R.id.normal).getChildCount());

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next.intent)
                .setup().windowFocusChanged(true).get();
        // Five simulated seconds let the result screen's timed display finish before it is read.
        idle(5000);
        GridView grid = (GridView) result.findViewById(R.id.result_grid);
        assertEquals(15, grid.getAdapter().getCount());
        for (int i = 0; i < 15; i++) {
            // Only questions 0 and 3 were answered wrong, so only they show ×.
            assertEquals(i == 0 || i == 3 ? "×" : "○", grid.getAdapter().getItem(i));
        }
        // 13 / 15 is 86.67 %, shown rounded as 87％.
        assertEquals("87％", ((TextView) result.findViewById(R.id.percentage)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.percentage_caption).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.retry_button).getVisibility());
    }

    @Test
    public void retryTrainsTheSameLevelAgainAndTitleCloses() {
        BitSet results = new BitSet();
        // All fifteen bits are set, meaning every answer was right.
        results.set(0, 15);
        Intent intent = new Intent(title, ResultActivity.class).putExtra("N", 2).putExtra("speedType", 1)
                .putExtra("numQuestion", 15).putExtra("result", results).putExtra("percentage", 1f);
        title.startActivityForResult(intent, 101);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                shadowOf(title).getNextStartedActivityForResult().intent).setup().get();
        result.findViewById(R.id.retry_button).performClick();
        assertTrue(result.isFinishing());
        // Handing the retry result to the title makes it start training again, with request 100.
        shadowOf(title).receiveResult(intent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        ShadowActivity.IntentForResult again = shadowOf(title).getNextStartedActivityForResult();
        assertEquals(100, again.requestCode);
        assertEquals(TrainingActivity.class.getName(), again.intent.getComponent().getClassName());
        assertEquals(2, again.intent.getIntExtra("N", 0));
        assertEquals(1, again.intent.getIntExtra("speedType", 0));

        ResultActivity other = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        other.findViewById(R.id.title_button).performClick();
        assertTrue(other.isFinishing());
        // The title button finishes the screen without result code 100.
        assertFalse(shadowOf(other).getResultCode() == 100);
    }
}
