/*
 * Walks a member from the games list (forms host, FRGID 09) through GameStartActivity into
 * GameQuestionActivity, passing each started intent on as the next activity's input. The default
 * time zone is switched to Asia/Dhaka for the validity text and put back after each test from the
 * saved field, so later tests in the same JVM keep their zone. A second test starts the question
 * screen directly with GID and GTIME extras and checks that cancel finishes it.
 */
package com.shop.welcome.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.GameQuestionActivity;
import com.shop.welcome.activity.GameStartActivity;
import com.shop.welcome.activity.MemberFormLoadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * Captured when the test instance is built, before any test changes the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void gameListOpensAGameAndStepsThroughItsQuestions() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"));
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.login(app, "member1", "secret1", "member");
        MemberFormLoadActivity forms = Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent(app, MemberFormLoadActivity.class).putExtra("FRGID", "09")).setup().get();
        RecyclerView list = forms.findViewById(R.id.rv_games);
        // Waits for the first item before the layout, because laying out an empty list would
        // attach no children to read.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // member1 has exactly one game.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("General Knowledge", ((TextView) list.getChildAt(0).findViewById(R.id.txt_rowFreeGameName)).getText().toString());
        // The five-minute game time is shown split into hours, minutes and seconds.
        assertEquals("Time: 0H : 5Min : 0Sec", ((TextView) list.getChildAt(0).findViewById(R.id.txt_rowFreeGameTime)).getText().toString());
        // Valid to 2100-01-01 00:00 UTC, shown in the device's zone (UTC+6).
        assertEquals("Validity: 01 Jan, 2100 06:00:00 AM", ((TextView) list.getChildAt(0).findViewById(R.id.txt_rowFreeGameValidity)).getText().toString());

        list.getChildAt(0).performClick();
        Intent start = shadowOf(forms).getNextStartedActivity();
        // GID "7" is the same id the cancel test uses to start the question screen directly.
        assertEquals("7", start.getStringExtra("GID"));
        GameStartActivity game = Robolectric.buildActivity(GameStartActivity.class, start).setup().get();
        // The same five minutes, now zero-padded as hh : mm : ss.
        assertEquals("00 : 05 : 00", ((TextView) game.findViewById(R.id.txt_gameTime)).getText().toString());

        game.findViewById(R.id.img_gamePlay).performClick();
        GameQuestionActivity questions = Robolectric.buildActivity(GameQuestionActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        TextView question = questions.findViewById(R.id.txt_GameQuestion_Question);
        // Questions arrive after the screen starts, so the wait is for non-empty text.
        TestBackend.waitUntil(() -> question.getText().length() > 0);
        assertEquals("What is the capital of Bangladesh?", question.getText().toString());
        assertEquals("Dhaka", ((TextView) questions.findViewById(R.id.rdo_GameQuestion_OptionOne)).getText().toString());
        TextView next = questions.findViewById(R.id.txt_GameQuestion_NextQuestion);
        // There is no wait after Next: the second question must be on screen as soon as the click
        // returns.
        next.performClick();
        assertEquals("How many days are in a leap year?", question.getText().toString());
        next.performClick();
        // After the second and last question, the Next label becomes Done.
        assertEquals("Done", next.getText().toString());
    }

    @Test
    public void cancelLeavesTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.login(app, "member1", "secret1", "member");
        // Starts the question screen without the list or start screen, giving it the GID and GTIME
        // extras directly.
        GameQuestionActivity questions = Robolectric.buildActivity(GameQuestionActivity.class,
                new Intent(app, GameQuestionActivity.class).putExtra("GID", "7").putExtra("GTIME", "300")).setup().get();
        questions.findViewById(R.id.txt_GameQuestion_CancelGame).performClick();
        // isFinishing is true once finish() has been called on the activity.
        assertTrue(questions.isFinishing());
    }
}
