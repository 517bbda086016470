/*
 * Drives the app's launcher activity under Robolectric from text steps read from the app.steps
 * system property, then prints the final view tree, any open dialog and the last toast, and writes
 * a PNG of the screen. show resolves each step to a view by resource id or, for a click, by the
 * text it shows through showing, then types into it or clicks it. After each step it calls settle
 * and follows any activity the step started through start. start and every step end in settle, so
 * the next step and the final print see a screen whose queued replies have already been applied.
 */
package com.shop.welcome.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

/** The screen AppStart shows: launches the manifest's MAIN/LAUNCHER activity and goes through the given steps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppScreen {

    @Test
    public void show() throws Exception {
        TestBackend.baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's MAIN/LAUNCHER entry; if none is declared this is null and start
        // fails on getComponent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(launch);
        // Steps arrive joined by newlines; the isEmpty check matters because "".split("\n") gives
        // one empty step, which would be looked up as a view named "".
        String steps = System.getProperty("app.steps", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\n")) {
            System.out.println("> " + step);
            if (step.equals("back")) {
                activity.onBackPressed();
            } else {
                // The limit of 2 keeps any later '=' in the text, so "note=a=b" types "a=b" into
                // the view with id note; a step without '=' has one part and is a click.
                String[] parts = step.split("=", 2);
                View root = activity.getWindow().getDecorView();
                // getIdentifier gives 0 when no id resource has this name, as for a step that is a
                // button's label, and the lookup by id is then skipped.
                int id = activity.getResources().getIdentifier(parts[0], "id", app.getPackageName());
                View view = id == 0 ? null : root.findViewById(id);
                // Only clicks fall back to matching shown text; a typing step must name an id.
                if (view == null && parts.length == 1) {
                    view = showing(root, step);
                }
                if (view == null) {
                    throw new IllegalArgumentException("no view " + parts[0] + " on this screen");
                }
                // A view found by id that is not a TextView makes this cast throw
                // ClassCastException.
                if (parts.length == 2) {
                    ((TextView) view).setText(parts[1]);
                } else {
                    view.performClick();
                }
            }
            // Settling first lets a click whose activity starts only after a reply arrives still
            // be caught below; getNextStartedActivity consumes the intent, so each started screen
            // is followed once and later steps act on it.
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
            }
        }
        print(activity.getWindow().getDecorView(), "");
        // The latest dialog may come from an earlier step or screen, so it is printed only while
        // it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        // This is the latest toast of the whole run, not necessarily one from the last step.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // A relative default path resolves against the working directory of the run.
        save(activity.getWindow().getDecorView(), System.getProperty("app.picture", "target/screen.png"));
    }

    /** The view a tap on this text reaches: the shown text itself or its nearest clickable parent. Lists are laid out in full first. */
    private static View showing(View view, String text) {
        // GONE and INVISIBLE subtrees are skipped, so hidden text cannot be tapped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView) {
            // Height spec 0 is UNSPECIFIED, so the list measures every item rather than only those
            // that fit, and text on rows below the fold becomes findable.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), 0);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getTop() + view.getMeasuredHeight());
        }
        // The whole text must match exactly, case included.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            // Climbs until a clickable view or until the parent is no longer a View, so with no
            // clickable ancestor the topmost view is returned.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        // Depth-first in child order, so with duplicate texts the first one in the tree wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = showing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        System.out.println("screen: " + type.getSimpleName());
        return activity;
    }

    /** Lets the stand-in's answers arrive on the main looper. */
    private static void settle() throws InterruptedException {
        // Each round runs the tasks posted so far, then sleeps 20 ms so other threads can post
        // more; 30 rounds give at least 600 ms, and anything later is missed.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Views without an id have NO_ID (-1), and generated ids are positive but have no resource
        // entry, so the lookup throws Resources.NotFoundException and the raw number is printed
        // instead.
        if (view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(View root, String file) throws IOException {
        // createBitmap rejects a zero width or height, as a view that was never laid out would
        // give, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }
}
