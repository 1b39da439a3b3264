/*
 * One Robolectric test opens the food category page through its route and checks two category
 * texts served by StandIn. It then taps a tag and follows the intent that tap starts into
 * TagListActivity to find a recipe carrying it. Both screens are built from intents the shadow
 * application recorded. settle runs after each build or tap so server replies are rendered before
 * the view tree is read.
 */
package com.ralvavan.fushi.kind;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.ralvavan.fushi.tag.list.TagListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The food categories from the server; a tag opens the recipes carrying it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FoodKindActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void aTagOfTheCategoriesListsItsRecipes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouterEx.FuShi.skipToFoodKindPaage().navigation(app);
        settle();
        // The intent recorded by the route is consumed here, so the next getNextStartedActivity
        // returns only what the tag tap starts.
        Activity kinds = Robolectric.buildActivity(FoodKindActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        String texts = texts(kinds.getWindow().getDecorView());
        assertTrue(texts, texts.contains("满8个月"));
        assertTrue(texts, texts.contains("便秘"));

        // find returns the TextView with exactly this text; the loop below climbs to the first
        // ancestor with a click listener, since the text itself may not carry it.
        View tag = find(kinds.getWindow().getDecorView(), "南瓜");
        while (!tag.hasOnClickListeners()) tag = (View) tag.getParent();
        tag.performClick();
        settle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TagListActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the same intent, so the list page gets whatever the tag tap put in it.
        Activity list = Robolectric.buildActivity(TagListActivity.class, intent).setup().get();
        settle();
        texts = texts(list.getWindow().getDecorView());
        assertTrue(texts, texts.contains("南瓜小米粥"));
    }

    private static View find(View view, String text) {
        // The first exact match in depth-first order wins; null means no view has that text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        // A TextView ends the walk on that branch; a group yields its children's texts in order,
        // and any other view yields an empty string.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
