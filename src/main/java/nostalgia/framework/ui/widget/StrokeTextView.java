/*
 * Draws text with a colored outline by calling super.onDraw three times on each frame. The second
 * pass fills and strokes the text in strokeColor, and the third fills it in the view's own colors
 * on top. Stroke width and color come from StrokeStyleable attributes that are read once at
 * construction.
 */
package nostalgia.framework.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import nostalgia.framework.R;

public class StrokeTextView extends AppCompatTextView {
    private float strokeWidth;
    private int strokeColor;
    TextPaint paint = new TextPaint();

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDraw(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDraw(context, attrs);
    }

    private void initDraw(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StrokeStyleable, 0, 0);
        // When the attributes are absent, the stroke defaults to 10 pixels and the main_color
        // resource.
        strokeWidth = a.getDimension(R.styleable.StrokeStyleable_strokeWidth, 10.0f);
        strokeColor = a.getColor(R.styleable.StrokeStyleable_strokeColor, getResources().getColor(R.color.main_color));
        // Both values are read before the TypedArray is recycled, because it must not be used
        // afterwards.
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // The original colors are saved first, because setTextColor below replaces them with
        // strokeColor.
        ColorStateList states = getTextColors();

        // Draw the outline in the stroke color, then the fill in the original colors on top
        paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeMiter(10);
        setTextColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);

        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        // Restoring the saved colors gives the last pass and later frames the view's own text
        // colors.
        this.setTextColor(states);
        super.onDraw(canvas);
    }
}
