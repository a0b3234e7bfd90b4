/*
 * Renders StrokeTextView into a real bitmap and looks at which pixel colours appear, checking that
 * the outline is drawn in the configured stroke colour or in main_color by default, while the text
 * keeps its own colour.
 */
package nostalgia.framework;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import nostalgia.framework.ui.widget.StrokeTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Robolectric rasterise text into the bitmap, so the pixel checks below
 * can find the colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrokeTextViewTest {

    /**
     * Gives the view fixed text, size and green colour, lets it size itself, draws it onto an ARGB
     * bitmap of that size, then collects every distinct pixel colour.
     */
    private static Set<Integer> draw(StrokeTextView view) {
        view.setText("WM");
        view.setTextSize(60);
        view.setTextColor(Color.GREEN);
        // UNSPECIFIED places no limit on width or height, so the measured size is the text's
        // natural size including its outline.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Set<Integer> colours = new HashSet<>();
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        return colours;
    }

    @Test
    public void outlineInStrokeColourAroundText() {
        // An 8px red stroke, so red pixels should appear around the green glyphs.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.strokeWidth, "8px")
                .addAttribute(R.attr.strokeColor, "#FFFF0000")
                .build();
        StrokeTextView view = new StrokeTextView(RuntimeEnvironment.getApplication(), attrs);
        Set<Integer> colours = draw(view);
        assertTrue(colours.contains(Color.RED));
        assertTrue(colours.contains(Color.GREEN));
        // After drawing, the view must still report green, so painting the outline must restore
        // the text colour.
        assertEquals(Color.GREEN, view.getCurrentTextColor());
    }

    @Test
    public void outlineDefaultsToMainColour() {
        // With no stroke attributes the outline colour must come from R.color.main_color.
        StrokeTextView view = new StrokeTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        int mainColor = RuntimeEnvironment.getApplication().getColor(R.color.main_color);
        assertTrue(draw(view).contains(mainColor));
    }
}
